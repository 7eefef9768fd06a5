/*
 * Maps one row of the SubExaminPatient table to an object, with each column read and written
 * through its getter and setter. The required ExaminationID column sets it apart from the other
 * entity tables.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "SubExaminPatient")
public class SubExaminLocalPatientData {

    @PrimaryKey(autoGenerate = true)
    private int uid;


    @ColumnInfo(name = "Description")
    private String Description;

    @ColumnInfo(name = "Duration")
    private String Duration;

    /**
     * ExaminationID is a primitive int, which makes the column NOT NULL. An object whose setter
     * was never called stores 0.
     */
    @ColumnInfo(name = "ExaminationID")
    private int ExaminationID;

    @ColumnInfo(name = "TypeId")
    private int TypeId;

    /**
     * Selected is a boxed Boolean, so this column stays nullable and getSelected can return null.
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

    public int getExaminationID() {
        return ExaminationID;
    }

    public void setExaminationID(int examinationID) {
        ExaminationID = examinationID;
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
