/*
 * Records one past-history entry as a PatientPastHistoryId with a Selected flag, both bound to
 * JSON by Gson and both null when their keys are missing, since neither is a primitive.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientPastHistory {

    @SerializedName("PatientPastHistoryId")
    @Expose
    private Integer patientPastHistoryId;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getPatientPastHistoryId() {
        return patientPastHistoryId;
    }

    public void setPatientPastHistoryId(Integer patientPastHistoryId) {
        this.patientPastHistoryId = patientPastHistoryId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
