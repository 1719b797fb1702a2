/*
 * Declares Room access to tblFT: single-row insert, delete and update, a full wipe, and two reads.
 * Unlike ConfigDAO, insertFleet returns nothing, so the new key is not reported back.
 */
package com.syralix.tsscstartsequence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FleetDAO {

    @Insert
    void insertFleet(Fleet fleet);

    @Delete
    void deleteFleet(Fleet fleet);

    @Update
    void updateFleet(Fleet fleet);

    @Query("DELETE FROM tblFT")
    void deleteAll();

    @Query("SELECT * FROM tblFT")
    List<Fleet> getFleetList();

    @Query("SELECT * FROM tblFT WHERE FleetConfig = :id AND DisplayRow = 1")
    List<Fleet> getFleetListForConfig(int id);
}
