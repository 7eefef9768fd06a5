/*
 * Wraps a Gson reply of doctor rows. An absent Success key leaves the primitive flag false, and
 * the list stays null when Response is missing, so null-check the list even on success.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/getDoctors: Success, and the rows under Response.
 */
public class AppointmentDoctorResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentDoctorNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentDoctorNm> getResponse() {
        return response;
    }
}
