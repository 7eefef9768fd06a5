/*
 * Describes one progress type as JSON-mapped fields: type id, description, duration and selected
 * flag. The accessors read and write the private fields without checks.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblProgressType {
    @Expose
    @SerializedName("TypeId")
    private Integer typeId;
    @Expose
    @SerializedName("Description")
    private String Description;
    /**
     * Stored as a string exactly as given, with no parsing.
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

    /**
     * Null until it is set or supplied by the TypeId JSON key.
     */
    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns null rather than false when no value has been set.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
