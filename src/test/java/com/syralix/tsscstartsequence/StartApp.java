/*
 * Serves as a helper for the other tests, which call launchFromManifest, and as a runnable check
 * that prints the launched screen's texts and then stores and prints rows through the two DAOs.
 * The configuration and fleets printed are the ones read back from the database, not the objects
 * that were inserted.
 */
package com.syralix.tsscstartsequence;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host; run by name (see README), it is not part of the
 * test suite. It starts the activity that the manifest names as the launcher, as the launcher
 * does, prints what its screen shows, then keeps one configuration with two fleets and prints
 * them as they are read back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the activity that the manifest names as the launcher, as the launcher does. */
    static Activity launchFromManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This resolves the activity that carries the launcher category; if the manifest names
        // none, the result is null and the next line throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an activity; setup takes
        // the activity through create, start, resume and visible, so its views exist before
        // anything reads them.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launchFromManifest();
        System.out.println("== " + activity.getComponentName().getShortClassName() + " shows:");
        printTexts(activity.getWindow().getDecorView());

        Application app = activity.getApplication();
        StartSequenceDatabase db = StartSequenceDatabase.getInstance(app);
        // The insert returns the new row id as a long; the cast assumes it fits in an int, and
        // both fleets below pass it so they belong to this configuration.
        int configId = (int) db.configDAO().insertConfig(
                new Config("Club race", "One sound, flag X", "Two sounds, First Substitute"));
        db.fleetDAO().insertFleet(new Fleet(configId, "Class", "Laser", "L", 1, 0));
        db.fleetDAO().insertFleet(new Fleet(configId, "Class", "Optimist", "O", 2, 0));
        System.out.println("== Stored in " + db.getOpenHelper().getDatabaseName() + ":");
        for (Config config : db.configDAO().getConfigListForConfigId(configId)) {
            System.out.println("Configuration " + config.getId() + ": " + config.getConfigName()
                    + "; general recall: " + config.getConfigGeneralRecall()
                    + "; individual recall: " + config.getConfigIndividualRecall());
        }
        for (Fleet fleet : db.fleetDAO().getFleetListForConfig(configId)) {
            System.out.println("  Fleet " + fleet.getId() + ": " + fleet.getFleetType() + " "
                    + fleet.getFleetName() + ", flag " + fleet.getFleetFlag());
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so text under hidden
        // containers is skipped; a hidden TextView matches neither branch and prints nothing.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
