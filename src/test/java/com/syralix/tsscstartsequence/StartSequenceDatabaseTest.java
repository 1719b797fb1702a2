/*
 * Exercises the shared database and its two DAOs under Robolectric: adding, changing, looking up
 * and removing configurations and fleets, rejecting a reused primary key, keeping rows across a
 * close and reopen, and clearing all tables. Every test first takes the shared instance and
 * empties both tables. The reopen test swaps in a fresh instance by clearing a private static
 * field, and the next test's setup then uses whatever instance getInstance returns.
 */
package com.syralix.tsscstartsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartSequenceDatabaseTest {

    /**
     * Robolectric's application context, used both to get the database and to delete its file.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StartSequenceDatabase db;
    private ConfigDAO configs;
    private FleetDAO fleets;

    // The shared instance outlives each test, and its rows with it
    @Before
    public void emptyTables() {
        db = StartSequenceDatabase.getInstance(context);
        configs = db.configDAO();
        fleets = db.fleetDAO();
        configs.deleteAll();
        fleets.deleteAll();
    }

    private static List<String> names(List<Fleet> list) {
        List<String> names = new ArrayList<>();
        for (Fleet fleet : list) {
            names.add(fleet.getFleetName());
        }
        return names;
    }

    @Test
    public void configurationsAreAddedChangedAndRemoved() {
        int first = (int) configs.insertConfig(new Config("Club", "X", "First Substitute"));
        int second = (int) configs.insertConfig(new Config("Regatta", "X", "X"));
        // The test expects ids handed out by the insert to increase from one row to the next.
        assertTrue(second > first);

        // The four-argument constructor carries the id that the update uses to find the row; every
        // other column is overwritten, so the null individual recall is stored as null.
        configs.updateConfig(new Config(first, "Club race", "Flag X", null));
        Config changed = configs.getConfigListForConfigId(first).get(0);
        assertEquals("Club race", changed.getConfigName());
        assertEquals("Flag X", changed.getConfigGeneralRecall());
        assertNull(changed.getConfigIndividualRecall());

        configs.deleteConfig(changed);
        assertEquals(Arrays.asList("Regatta"), configs.getConfigNameList());
        configs.deleteAll();
        assertTrue(configs.getConfigList().isEmpty());
    }

    @Test
    public void configurationsAreLookedUp() {
        int club = (int) configs.insertConfig(new Config("Club", "X", "First Substitute"));
        configs.insertConfig(new Config("Regatta", null, "X"));

        assertEquals(2, configs.getConfigList().size());
        assertEquals(Arrays.asList("Club", "Regatta"), configs.getConfigNameList());
        Config found = configs.getConfigListForConfigId(club).get(0);
        assertEquals("First Substitute", found.getConfigIndividualRecall());
        List<Config> byName = configs.getConfigListForConfigId("Club");
        assertEquals(1, byName.size());
        assertEquals(club, byName.get(0).getId());
        // The lookup by name is expected to return the matching id while leaving the name null.
        assertNull(byName.get(0).getConfigName());

        assertTrue(configs.getConfigListForConfigId("No such name").isEmpty());
        // An id 100 above the first row's matches no row, and the lookup returns an empty list
        // rather than null.
        assertTrue(configs.getConfigListForConfigId(club + 100).isEmpty());
    }

    @Test
    public void fleetsAreAddedChangedAndRemoved() {
        fleets.insertFleet(new Fleet(1, "Class", "Laser", "L", 1, 0));
        fleets.insertFleet(new Fleet(1, "Class", "Optimist", "O", 2, 0));
        // get(0) is Laser because it was inserted first; the test relies on getFleetList returning
        // rows in that order.
        Fleet laser = fleets.getFleetList().get(0);

        laser.setFleetFlag("Z");
        laser.setFleetType("Handicap");
        fleets.updateFleet(laser);
        Fleet changed = fleets.getFleetList().get(0);
        assertEquals(laser.getId(), changed.getId());
        assertEquals("Handicap", changed.getFleetType());
        assertEquals("Z", changed.getFleetFlag());

        fleets.deleteFleet(changed);
        assertEquals(Arrays.asList("Optimist"), names(fleets.getFleetList()));
        fleets.deleteAll();
        assertTrue(fleets.getFleetList().isEmpty());
    }

    @Test
    public void fleetsOfOneConfigurationListInDisplayOrder() {
        fleets.insertFleet(new Fleet(1, "Class", "Laser", "L", 3, 0));
        fleets.insertFleet(new Fleet(2, "Class", "Finn", "F", 2, 0));
        fleets.insertFleet(new Fleet(1, "Class", "Optimist", "O", 1, 1));
        fleets.insertFleet(new Fleet(1, "Class", "470", "4", 2, 0));

        assertEquals(4, fleets.getFleetList().size());
        // Finn belongs to configuration 2 and is left out; the other three are expected in the
        // order of their fifth constructor argument: Optimist 1, 470 2, Laser 3.
        assertEquals(Arrays.asList("Optimist", "470", "Laser"), names(fleets.getFleetListForConfig(1)));
        assertTrue(fleets.getFleetListForConfig(3).isEmpty());
    }

    @Test
    public void insertWithKeyAlreadyUsedFailsAndLeavesTableAsItWas() {
        int id = (int) configs.insertConfig(new Config("Club", "X", "X"));
        // Reusing the id of an existing row makes the insert throw rather than replace that row,
        // and the table still holds only the first configuration.
        assertThrows(SQLiteConstraintException.class,
                () -> configs.insertConfig(new Config(id, "Other", null, null)));
        assertEquals(Arrays.asList("Club"), configs.getConfigNameList());

        fleets.insertFleet(new Fleet(id, "Class", "Laser", "L", 1, 0));
        // The seven-argument form sets the fleet's own id, here copied from the stored Laser row.
        Fleet used = new Fleet(fleets.getFleetList().get(0).getId(), id, "Class", "Finn", "F", 2, 0);
        assertThrows(SQLiteConstraintException.class, () -> fleets.insertFleet(used));
        assertEquals(Arrays.asList("Laser"), names(fleets.getFleetList()));
    }

    private static void forgetSharedInstance() throws Exception {
        // Clearing the private static field named instance makes the next getInstance build a new
        // database object rather than return the cached one.
        Field instance = StartSequenceDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void databaseIsSharedCreatedOnFirstOpenAndKeptWhenOpenedAgain() throws Exception {
        String name = db.getOpenHelper().getDatabaseName();
        // The instance is closed and dropped before its file is deleted, so the next open starts
        // from no file at all.
        db.close();
        forgetSharedInstance();
        context.deleteDatabase(name);

        db = StartSequenceDatabase.getInstance(context);
        // A second call returns the very same object, which shows the instance is shared.
        assertSame(db, StartSequenceDatabase.getInstance(context));
        List<String> tables = new ArrayList<>();
        // sqlite_master lists every table in the file; finding both names shows they were created
        // on this first open.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.containsAll(Arrays.asList("tblCT", "tblFT")));

        int id = (int) db.configDAO().insertConfig(new Config("Club", "X", "X"));
        db.fleetDAO().insertFleet(new Fleet(id, "Class", "Laser", "L", 1, 0));
        db.close();
        // Closing and forgetting again, this time without deleting the file, lets the next open
        // read back the rows written above.
        forgetSharedInstance();

        db = StartSequenceDatabase.getInstance(context);
        assertEquals(Arrays.asList("Club"), db.configDAO().getConfigNameList());
        assertEquals(Arrays.asList("Laser"), names(db.fleetDAO().getFleetListForConfig(id)));
    }

    @Test
    public void clearAllTablesOffTheMainThreadEmptiesBothTables() throws Exception {
        int id = (int) configs.insertConfig(new Config("Club", "X", "X"));
        fleets.insertFleet(new Fleet(id, "Class", "Laser", "L", 1, 0));

        // The call runs on its own thread, off the main thread that runs the test body; join waits
        // for it to finish so the checks below see both tables emptied.
        Thread worker = new Thread(db::clearAllTables);
        worker.start();
        worker.join();
        assertTrue(configs.getConfigList().isEmpty());
        assertTrue(fleets.getFleetList().isEmpty());
    }
}
