/*
 * Holds four values that Gson maps to and from JSON under the keys ConnString, PatientId,
 * dtFromdate and UserId, with no logic beyond plain getters and setters.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAppointmentListResponse
{
    @Expose
    @SerializedName("ConnString")
    private String ConnString;

    /**
     * PatientId is a boxed Integer here, so it stays null until set, and under Gson's default
     * settings a null field is left out of the JSON.
     */
    @Expose
    @SerializedName("PatientId")
    private Integer PatientId;

    @Expose
    @SerializedName("dtFromdate")
    private String dtFromdate;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    public Integer getPatientId() {
        return PatientId;
    }

    public void setPatientId(Integer patientId) {
        PatientId = patientId;
    }

    public String getDtFromdate() {
        return dtFromdate;
    }

    public void setDtFromdate(String dtFromdate) {
        this.dtFromdate = dtFromdate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }
}
