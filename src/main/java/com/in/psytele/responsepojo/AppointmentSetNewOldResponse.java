package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Appointment/SetNewPatianAppointment and SetOldPatianAppointment: Success, and the
 * new appointment id in Message.
 */
public class AppointmentSetNewOldResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Message")
    @Expose
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
