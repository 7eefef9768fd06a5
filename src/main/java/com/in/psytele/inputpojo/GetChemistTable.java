/*
 * Holds one examination row decoded by Gson, with getters only: a PatientId and an ExaminationId
 * together with a name and a date for display. Both Integer ids become null, not 0, when their
 * JSON keys are missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One examination row of GetPatientDeatilForChemist.
 */
public class GetChemistTable {

    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    @SerializedName("ExaminationId")
    @Expose
    private Integer examinationId;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * The date is kept as the raw JSON string, with no parsing or format applied here.
     */
    @SerializedName("ExaminationDate")
    @Expose
    private String examinationDate;

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getExaminationDate() {
        return examinationDate;
    }
}
