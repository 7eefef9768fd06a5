/*
 * Holds one examination type row for Gson: TypeId, Description, Duration and Selected, all boxed
 * or string types, so each is null when its key is absent from the JSON.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblExaminType {

    @SerializedName("TypeId")
    @Expose
    private Integer typeId;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * Duration is kept as free text; no unit or format is parsed.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Null, not false, when Selected is missing.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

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

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
