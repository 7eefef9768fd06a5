/*
 * Wraps a Gson reply. success is a primitive boolean, so a missing Success key decodes as false. A
 * missing Response key leaves the list null, so check both before iterating.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/getCity: Success, and the rows under Response.
 */
public class AppointmentCityResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentCityNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentCityNm> getResponse() {
        return response;
    }
}
