/*
 * Holds one examination sub-type row bound to JSON by Gson: an ExaminId, description and duration
 * text, a Selected flag, and a TypeId read from the same JSON key that TblExaminType uses for its
 * own id.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblExaminSubType {

    @SerializedName("ExaminId")
    @Expose
    private Integer examinId;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Boxed, so an absent key gives null rather than false; callers testing it must not unbox
     * without a null check.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("TypeId")
    @Expose
    Integer TypeId;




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

    public Integer getExaminId() {
        return examinId;
    }

    public void setExaminId(Integer examinId) {
        this.examinId = examinId;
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
