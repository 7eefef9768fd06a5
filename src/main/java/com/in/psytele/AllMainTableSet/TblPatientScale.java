/*
 * Records one scale answer as JSON-mapped fields: question id, answer id, patient id, examination
 * id and a selected flag, each tied to its JSON key by @SerializedName.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientScale {

    /**
     * This is the only primitive field here, so a missing QueID key reads as 0, while the boxed
     * fields below read as null.
     */
    @Expose
    @SerializedName("QueID")
    private int QueID;
    @Expose
    @SerializedName("AnsId")
    private Integer ansId;
    @Expose
    @SerializedName("PatientId")
    private Integer patientId;
    @Expose
    @SerializedName("ExaminationId")
    private Integer examinationId;
    @Expose
    @SerializedName("Selected")
    private Boolean selected;

    public int getQueID() {
        return QueID;
    }

    public void setQueID(int queID) {
        this.QueID = queID;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Integer getAnsId() {
        return ansId;
    }

    public void setAnsId(Integer ansId) {
        this.ansId = ansId;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(Integer examinationId) {
        this.examinationId = examinationId;
    }

    /**
     * Returns null, not false, when Selected was never set.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
