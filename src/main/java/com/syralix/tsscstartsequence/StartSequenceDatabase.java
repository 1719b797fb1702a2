package com.syralix.tsscstartsequence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

// Class designed to allow for the storing of all configurations and their fleets and associated data
public abstract class StartSequenceDatabase extends RoomDatabase {

    /**
     * One instance is shared by all callers. getInstance is synchronized, so only the first call
     * builds it.
     */
    private static StartSequenceDatabase instance;

    private static final String DATABASE_NAME = "TSSCStartSequence.DB";

    // Create Singleton Instance of the Database
    public static synchronized StartSequenceDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the instance from holding an Activity. Because of
            // fallbackToDestructiveMigration, a version change with no migration drops every
            // stored configuration and fleet. allowMainThreadQueries lets DAO calls run on the UI
            // thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), StartSequenceDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    // Links to Data Access Objects
    public abstract FleetDAO fleetDAO();
    public abstract ConfigDAO configDAO();
}
