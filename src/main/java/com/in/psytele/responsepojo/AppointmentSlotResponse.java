/*
 * Wraps a Gson reply of AppointmentSlotNm rows. The list comes back null if Response is absent,
 * and success reads false both on a real failure and on a missing key.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/getSlots: Success, and the rows under Response.
 */
public class AppointmentSlotResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentSlotNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentSlotNm> getResponse() {
        return response;
    }
}
