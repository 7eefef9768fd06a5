/*
 * Holds one scale row decoded by Gson, with getters only: a patient and an examination linked to
 * one scale by ScaleId, with the scale's name and the exam date. Every id is a boxed Integer that
 * reads null when its key is absent.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answered scale of an examination, from GetScalreRptForAnd.
 */
public class ScaleRptTable {

    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    @SerializedName("ExaminationId")
    @Expose
    private Integer examinationId;
    @SerializedName("ScaleId")
    @Expose
    private Integer scaleId;
    @SerializedName("ScaleName")
    @Expose
    private String scaleName;
    /**
     * ActualExamDate stays as the server's raw text; any date parsing is left to callers.
     */
    @SerializedName("ActualExamDate")
    @Expose
    private String actualExamDate;

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public Integer getScaleId() {
        return scaleId;
    }

    public String getScaleName() {
        return scaleName;
    }

    public String getActualExamDate() {
        return actualExamDate;
    }
}
