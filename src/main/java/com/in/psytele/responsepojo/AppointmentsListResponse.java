/*
 * Wraps a Gson reply of AppointmentsListNm rows. A false getSuccess covers both a failure and a
 * missing Success key, and getResponse is null when no Response array was sent.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of user/getAppointmentsList: Success, and the rows under Response.
 */
public class AppointmentsListResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<AppointmentsListNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<AppointmentsListNm> getResponse() {
        return response;
    }
}
