/*
 * Maps one row of table tblCT to an object with an integer key and three text columns: Config,
 * GeneralRecall and IndividualRecall. ConfigDAO reads and writes these objects. Its generated
 * implementation binds the getters into insert and update statements. It rebuilds each loaded row
 * through the four-argument constructor, so the stored key comes back with the object.
 */
package com.syralix.tsscstartsequence;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tblCT")
public class Config {

    /**
     * With autoGenerate, an id of 0 means the row is not yet stored, and the insert statement
     * turns 0 into NULL so SQLite picks the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;

    @ColumnInfo(name = "Config")
    private String configName;

    @ColumnInfo(name = "GeneralRecall")
    private String configGeneralRecall;

    @ColumnInfo(name = "IndividualRecall")
    private String configIndividualRecall;

    /**
     * Leaves id at 0, the form for a new row; the id returned by insertConfig can then be applied
     * with setId.
     */
    public Config(String configName, String configGeneralRecall, String configIndividualRecall) {
        this.configName = configName;
        this.configGeneralRecall = configGeneralRecall;
        this.configIndividualRecall = configIndividualRecall;
    }

    @Ignore
    public Config(int id, String configName, String configGeneralRecall, String configIndividualRecall) {
        this.id = id;
        this.configName = configName;
        this.configGeneralRecall = configGeneralRecall;
        this.configIndividualRecall = configIndividualRecall;
    }

    public int getId() { return id; }

    public String getConfigName() {
        return configName;
    }

    public String getConfigGeneralRecall() {
        return configGeneralRecall;
    }

    public String getConfigIndividualRecall() {
        return configIndividualRecall;
    }

    public void setId(int id) { this.id = id; }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigGeneralRecall(String configGeneralRecall) {
        this.configGeneralRecall = configGeneralRecall;
    }

    public void setConfigIndividualRecall(String configIndividualRecall) {
        this.configIndividualRecall = configIndividualRecall;
    }
}
