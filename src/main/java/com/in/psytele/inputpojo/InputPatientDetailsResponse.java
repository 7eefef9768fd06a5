/*
 * Gson bean with two String values, PatientId and ConnString, each behind a plain getter and
 * setter.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputPatientDetailsResponse
{
    /**
     * PatientId is a String here, so a numeric id must be converted before it is set.
     */
    @Expose
    @SerializedName("PatientId")
    private String PatientId;

    @Expose
    @SerializedName("ConnString")
    private String ConnString;

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }
}
