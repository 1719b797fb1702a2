/*
 * Checks, under Robolectric, that the activity the manifest launches shows its instructions as
 * styled text built from markup, and that an asset that cannot be opened reads as an empty string.
 * Both tests start that activity through StartApp.launchFromManifest.
 */
package com.syralix.tsscstartsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HelpActivity launch() throws Exception {
        // The cast holds only while the manifest's launcher is HelpActivity; any other launcher
        // makes it throw ClassCastException.
        return (HelpActivity) StartApp.launchFromManifest();
    }

    @Test
    public void launcherShowsInstructionsAsStyledText() throws Exception {
        TextView tvHelp = launch().findViewById(R.id.tvHelp);
        Spanned text = (Spanned) tvHelp.getText();
        String shown = text.toString();

        assertTrue(shown.contains("TSSC Start Sequence Instructions"));
        // No angle bracket in the shown text means the markup was turned into styling rather than
        // shown as raw text.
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
