/*
 * Describes one therapy sub-type as JSON-mapped fields: its own id, a description, a TypeId, a
 * duration and a selected flag. TypeId uses the same JSON key as the identifier in
 * TblPhyTheraphyType. The public accessors wrap the private fields with no checks.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPhyTheraphySubType {

    @Expose
    @SerializedName("PhychoTherapySubTypeId")
    private Integer phychoTherapySubTypeId;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("TypeId")
    private Integer TypeId;
    /**
     * Duration stays a string as received, and no unit or numeric form is imposed here.
     */
    @Expose
    @SerializedName("Duration")
    private String duration;
    @Expose
    @SerializedName("Selected")
    private Boolean selected;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Integer getTypeId() {
        return TypeId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }

    public Integer getPhychoTherapySubTypeId() {
        return phychoTherapySubTypeId;
    }

    public void setPhychoTherapySubTypeId(Integer phychoTherapySubTypeId) {
        this.phychoTherapySubTypeId = phychoTherapySubTypeId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The field is boxed, so this is null until it is set or read from JSON.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
