/*
 * Records one diagnosis entry as a DiagnosisId with a Selected flag, mapped from JSON by Gson;
 * both are boxed, so a missing key leaves null, not 0 or false.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientDiagnosi {

    @SerializedName("DiagnosisId")
    @Expose
    private Integer diagnosisId;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(Integer diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
