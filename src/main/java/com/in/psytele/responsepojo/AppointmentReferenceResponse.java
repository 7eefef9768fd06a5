/*
 * Wraps a Gson reply of reference rows. Success is a primitive, so a missing key reads as false. A
 * missing Response leaves getResponse returning null, which callers must guard against before
 * looping.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/getReference: Success, and the rows under Response.
 */
public class AppointmentReferenceResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentReferenceNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentReferenceNm> getResponse() {
        return response;
    }
}
