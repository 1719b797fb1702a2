/*
 * Declares Room access to tblCT: an insert that returns the new row id, a delete and an update
 * matched by _id, a full wipe, and reads of whole rows, of names only, or by id.
 */
package com.syralix.tsscstartsequence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ConfigDAO {

    @Insert
    long insertConfig(Config config);

    @Delete
    void deleteConfig(Config config);

    @Update
    void updateConfig(Config config);

    @Query("DELETE FROM tblCT")
    void deleteAll();

    @Query("SELECT * FROM tblCT")
    List<Config> getConfigList();

    @Query("SELECT Config FROM tblCT")
    List<String> getConfigNameList();

    @Query("SELECT * FROM tblCT WHERE _id = :id")
    List<Config> getConfigListForConfigId(int id);

    /**
     * Despite the shared name, this overload fetches only _id, so each returned Config has null
     * strings.
     */
    @Query("SELECT _id FROM tblCT WHERE Config = :strName")
    List<Config> getConfigListForConfigId(String strName);
}
