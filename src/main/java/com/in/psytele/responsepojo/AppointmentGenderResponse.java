/*
 * Wraps a Gson reply of gender rows. getSuccess returns false both on failure and when Success is
 * absent, and getResponse can return null, so check it before use.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/getGender: Success, and the rows under Response.
 */
public class AppointmentGenderResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentGenderNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentGenderNm> getResponse() {
        return response;
    }
}
