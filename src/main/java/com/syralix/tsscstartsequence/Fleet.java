package com.syralix.tsscstartsequence;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tblFT")
public class Fleet {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "FleetConfig")
    private int fleetConfigId;

    @ColumnInfo(name = "Type")
    private String fleetType;

    @ColumnInfo(name = "Fleet")
    private String fleetName;

    @ColumnInfo(name = "Flag")
    private String fleetFlag;

    /**
     * getFleetListForConfig returns only rows whose value is exactly 1, so 0 or any other number
     * keeps a row out of that list.
     */
    @ColumnInfo(name = "DisplayRow")
    private int fleetDisplay;

    @ColumnInfo(name = "RemoveRow")
    private int fleetRemove;

    /**
     * Leaves id at 0 so that inserting the object lets Room assign the key.
     */
    @Ignore
    public Fleet(int fleetConfigId, String fleetType, String fleetName, String fleetFlag,
                 int fleetDisplay, int fleetRemove) {
        this.fleetConfigId = fleetConfigId;
        this.fleetType = fleetType;
        this.fleetName = fleetName;
        this.fleetFlag = fleetFlag;
        this.fleetDisplay = fleetDisplay;
        this.fleetRemove = fleetRemove;
    }

    public Fleet(int id, int fleetConfigId, String fleetType, String fleetName, String fleetFlag,
                 int fleetDisplay, int fleetRemove) {
        this.id = id;
        this.fleetConfigId = fleetConfigId;
        this.fleetType = fleetType;
        this.fleetName = fleetName;
        this.fleetFlag = fleetFlag;
        this.fleetDisplay = fleetDisplay;
        this.fleetRemove = fleetRemove;
    }

    public int getId() {
        return id;
    }

    public int getFleetConfigId() {
        return fleetConfigId;
    }

    public String getFleetType() {
        return fleetType;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getFleetFlag() {
        return fleetFlag;
    }

    public int getFleetDisplay() {
        return fleetDisplay;
    }

    public int getFleetRemove() {
        return fleetRemove;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFleetType(String fleetType) {
        this.fleetType = fleetType;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setFleetFlag(String fleetFlag) {
        this.fleetFlag = fleetFlag;
    }

    public void setFleetConfigId(int configId) {
        this.fleetConfigId = configId;
    }

    public void setFleetDisplay(int fleetDisplay) {
        this.fleetDisplay = fleetDisplay;
    }

    public void setFleetRemove(int fleetRemove) {
        this.fleetRemove = fleetRemove;
    }
}
