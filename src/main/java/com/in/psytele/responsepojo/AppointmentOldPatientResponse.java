/*
 * Wraps a Gson reply of AppointmentOldPatientNm rows. The boolean defaults to false when Success
 * is missing, and the list is null when Response is missing.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/getPatientForAppmnt: Success, and the rows under Response.
 */
public class AppointmentOldPatientResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentOldPatientNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentOldPatientNm> getResponse() {
        return response;
    }
}
