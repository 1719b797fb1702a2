package com.syralix.tsscstartsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HelpActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(HelpActivity.class), intent)
                .setup().get();
    }

    @Test
    public void launcherShowsInstructionsAsStyledText() throws Exception {
        TextView tvHelp = launch().findViewById(R.id.tvHelp);
        Spanned text = (Spanned) tvHelp.getText();
        String shown = text.toString();

        assertTrue(shown.contains("TSSC Start Sequence Instructions"));
        assertFalse(shown.contains("<"));
        assertTrue(text.getSpans(0, text.length(), StyleSpan.class).length > 0);
        // "recall" ends a line of the asset, "and" starts the next one
        assertTrue(shown.contains("general recall and its individual recall"));
    }

    @Test
    public void assetThatCannotBeOpenedGivesEmptyString() throws Exception {
        assertEquals("", launch().loadDataFromAsset("No Such Instructions.html"));
    }
}
