/*
 * Marks one medical-history entry by its MedicalHistoryId together with a Selected flag, both
 * mapped from JSON by Gson and both null when their keys are absent.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblMedicalHistory {

    @SerializedName("MedicalHistoryId")
    @Expose
    private Integer medicalHistoryId;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getMedicalHistoryId() {
        return medicalHistoryId;
    }

    public void setMedicalHistoryId(Integer medicalHistoryId) {
        this.medicalHistoryId = medicalHistoryId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
