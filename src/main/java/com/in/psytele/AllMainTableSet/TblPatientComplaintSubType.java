/*
 * Holds one complaint sub-type row for Gson: ComplaintId, description, duration text, a Selected
 * flag and a TypeId, all boxed or string types that stay null when their key is missing from the
 * JSON.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientComplaintSubType {

    @SerializedName("ComplaintId")
    @Expose
    private Integer complaintId;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Boxed: null when absent, so unboxing it directly would throw.
     */
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    /**
     * Package-private rather than private, yet bound by Gson through its annotation just like the
     * other fields.
     */
    @SerializedName("TypeId")
    @Expose
    Integer TypeId;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Integer getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(Integer complaintId) {
        this.complaintId = complaintId;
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

    public Integer getTypeId() {
        return TypeId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }
}
