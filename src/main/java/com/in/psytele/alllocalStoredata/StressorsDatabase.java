/*
 * Maps one row of the StressorsPatient table to an object, with each column read and written
 * through its getter and setter. It has the same shape as the other patient entities, with
 * StressorsID as the required id.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "StressorsPatient")
public class StressorsDatabase {

    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "Description")
    private String Description;

    @ColumnInfo(name = "Duration")
    private String Duration;

    /**
     * StressorsID is a primitive int, so its column is NOT NULL and an unset value is stored as 0.
     */
    @ColumnInfo(name = "StressorsID")
    private int StressorsID;

    @ColumnInfo(name = "TypeId")
    private int TypeId;

    /**
     * Selected is a Boolean, so the column accepts NULL and getSelected may return null.
     */
    @ColumnInfo(name = "Selected")
    private Boolean Selected;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getStressorsID() {
        return StressorsID;
    }

    public void setStressorsID(int stressorsID) {
        StressorsID = stressorsID;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public Boolean getSelected() {
        return Selected;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }
}
