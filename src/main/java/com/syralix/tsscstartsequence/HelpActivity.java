package com.syralix.tsscstartsequence;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the bundled instructions HTML as styled text in a single TextView.
 */
public class HelpActivity extends AppCompatActivity {

    // Objects
    TextView tvHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Creating the objects from the activity_help.xml
        tvHelp = findViewById(R.id.tvHelp);

        // Loading the help html
        Spanned formattedText = Html.fromHtml(loadDataFromAsset("TSSC Start Sequence Instructions.html"));
        tvHelp.setText(formattedText);
    }

    /**
     * Keeps a line break after each of the asset's lines, because readLine strips line ends. On an
     * IOException it returns whatever was read before the failure.
     */
    public String loadDataFromAsset(String inFile) {
        StringBuilder sBuilder = new StringBuilder(); // Holding reference to string buffer

        // try-with-resources closes the reader and the asset stream, even when reading fails.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open(inFile)))) {
            String line;
            while((line = br.readLine()) != null) {
                sBuilder.append(line).append('\n');
            }
        } catch (IOException e) {
            // A missing or unreadable asset leaves whatever was read so far
        }

        return sBuilder.toString();
    }
}
