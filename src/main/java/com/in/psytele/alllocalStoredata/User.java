/*
 * Maps one row of the PatientDetail table to the User class, with each column read and written
 * through its getter and setter. ComplaintID is its required integer id.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "PatientDetail")
public class User {

    @PrimaryKey(autoGenerate = true)
    private int uid;


    @ColumnInfo(name = "Description")
    private String Description;

    @ColumnInfo(name = "Duration")
    private String Duration;

    /**
     * ComplaintID and TypeId are primitive ints, so both columns are NOT NULL and default to 0
     * when unset.
     */
    @ColumnInfo(name = "ComplaintID")
    private int ComplaintID;

    @ColumnInfo(name = "TypeId")
    private int TypeId;

    /**
     * Selected is a Boolean, so the column is nullable and getSelected may return null.
     */
    @ColumnInfo(name = "Selected")
    private Boolean Selected;

    public int getUid() {
        return uid;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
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

    public int getComplaintID() {
        return ComplaintID;
    }

    public void setComplaintID(int complaintID) {
        ComplaintID = complaintID;
    }

    public Boolean getSelected() {
        return Selected;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }
}
