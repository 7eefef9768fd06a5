/*
 * Maps one row of the PsychoPatient table to an object, exposing every column through a getter and
 * setter pair. Unlike the other entities, it has a nullable integer sub-type column in place of a
 * required id.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "PsychoPatient")
public class PsychoDatabase {

    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "Description")
    private String Description;

    /**
     * Because this is an Integer, the sub-type may be null, and its column carries no NOT NULL
     * constraint, unlike TypeId.
     */
    @ColumnInfo(name = "PhychoTherapySubTypeId")
    private Integer PhychoTherapySubTypeId;

    @ColumnInfo(name = "Duration")
    private String Duration;

    /**
     * TypeId is a primitive int, so it is never null and defaults to 0 when unset.
     */
    @ColumnInfo(name = "TypeId")
    private int TypeId;

    /**
     * Selected may be null, and callers unboxing getSelected must handle that case.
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

    public Integer getPhychoTherapySubTypeId() {
        return PhychoTherapySubTypeId;
    }

    public void setPhychoTherapySubTypeId(Integer phychoTherapySubTypeId) {
        PhychoTherapySubTypeId = phychoTherapySubTypeId;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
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
