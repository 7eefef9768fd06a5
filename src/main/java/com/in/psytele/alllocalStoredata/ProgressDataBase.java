/*
 * Maps one row of the ProgressPatient table to an object, with a getter and setter pair for each
 * annotated column through which Room reads and writes the fields.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "ProgressPatient")
public class ProgressDataBase {

    /**
     * uid stays 0 on new objects. With autoGenerate, Room treats 0 as unset and lets SQLite assign
     * the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "Description")
    private String Description;

    @ColumnInfo(name = "Duration")
    private String Duration;

    /**
     * An int field maps to an INTEGER NOT NULL column, so a ProgressID never set is stored as 0
     * rather than NULL.
     */
    @ColumnInfo(name = "ProgressID")
    private int ProgressID;

    @ColumnInfo(name = "TypeId")
    private int TypeId;

    /**
     * Selected is a Boolean rather than a boolean, so the column is nullable and this getter can
     * return null.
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

    public int getProgressID() {
        return ProgressID;
    }

    public void setProgressID(int progressID) {
        ProgressID = progressID;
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
