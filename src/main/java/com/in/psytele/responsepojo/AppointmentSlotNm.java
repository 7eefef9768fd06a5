/*
 * Holds one appointment slot read from JSON by Gson, tying the slot id and its text label to a
 * doctor id.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentSlotNm {

    @SerializedName("AppointmentSlotId")
    @Expose
    private Integer appointmentSlotId;
    @SerializedName("AppointmentSlot")
    @Expose
    private String appointmentSlot;
    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    /**
     * Declared as Object, so its runtime type follows the JSON: text gives a String, null leaves
     * it null, and a number or nested value gives a Double, map or list; callers must check the
     * type before casting.
     */
    @SerializedName("AppDate")
    @Expose
    private Object appDate;
    /**
     * Likewise untyped; Gson fills it by the same rules as appDate.
     */
    @SerializedName("ConnString")
    @Expose
    private Object connString;

    public Integer getAppointmentSlotId() {
        return appointmentSlotId;
    }

    public void setAppointmentSlotId(Integer appointmentSlotId) {
        this.appointmentSlotId = appointmentSlotId;
    }

    public String getAppointmentSlot() {
        return appointmentSlot;
    }

    public void setAppointmentSlot(String appointmentSlot) {
        this.appointmentSlot = appointmentSlot;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public Object getAppDate() {
        return appDate;
    }

    public void setAppDate(Object appDate) {
        this.appDate = appDate;
    }

    public Object getConnString() {
        return connString;
    }

    public void setConnString(Object connString) {
        this.connString = connString;
    }
}
