/*
 * Describes one progress sub-type as JSON-mapped fields: progress id, description, TypeId,
 * duration and selected flag. TypeId carries the same JSON key as the identifier in
 * TblProgressType.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblProgressSubType {
    @Expose
    @SerializedName("ProgressId")
    private Integer progressId;
    @Expose
    @SerializedName("Description")
    private String Description;
    /**
     * Has no private modifier, so code in this package can read or write it directly and skip
     * setTypeId.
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

    public Integer getProgressId() {
        return progressId;
    }

    public void setProgressId(Integer progressId) {
        this.progressId = progressId;
    }

    /**
     * Returned as stored text, and nothing converts it to a number.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Null when not set, since the field is boxed.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
