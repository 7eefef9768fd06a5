/*
 * A request body that holds a patient id and a ConnString value. SerializedName maps them to the
 * JSON keys PatientId and ConnString, and Expose keeps both included when Gson is set to honour
 * that annotation.
 */
package com.in.psytele.adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAppointmentFollowUp {

    @SerializedName("PatientId")
    @Expose
    Integer PatientId;

    @SerializedName("ConnString")
    @Expose
    String ConnString;

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }

    public Integer getPatientId() {
        return PatientId;
    }

    public void setPatientId(Integer patientId) {
        PatientId = patientId;
    }
}
