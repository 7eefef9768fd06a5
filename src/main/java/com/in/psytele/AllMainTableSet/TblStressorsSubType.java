/*
 * Describes one stressor sub-type as JSON-mapped fields: stressor id, description, TypeId,
 * duration and selected flag. TypeId shares its JSON key with the identifier in TblStressorsType.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblStressorsSubType {

    @Expose
    @SerializedName("StressorId")
    private Integer stressorId;
    @Expose
    @SerializedName("Description")
    private String Description;
    /**
     * Package-private rather than private, so classes in this package can change it without going
     * through setTypeId.
     */
    @Expose
    @SerializedName("TypeId")
    Integer TypeId;
    @Expose
    @SerializedName("Duration")
    private String duration;
    @Expose
    @SerializedName("Selected")
    private Boolean selected;

    public Integer getTypeId() {
        return TypeId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Integer getStressorId() {
        return stressorId;
    }

    public void setStressorId(Integer stressorId) {
        this.stressorId = stressorId;
    }

    /**
     * Stored text, with no format or unit enforced.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Null, not false, if never set.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
