/*
 * Plain Gson bean holding three String values keyed DoctorId, AppDate and ConnString, with one
 * getter and setter per field.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAppointmentSlotResponse
{
    @Expose
    @SerializedName("DoctorId")
    private String DoctorId;
    /**
     * AppDate is kept as text, so whatever date format the JSON consumer expects must be produced
     * by the caller.
     */
    @Expose
    @SerializedName("AppDate")
    private String AppDate;
    @Expose
    @SerializedName("ConnString")
    private String ConnString;
    public String getDoctorId() {
        return DoctorId;
    }
    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }
    public String getAppDate() {
        return AppDate;
    }
    public void setAppDate(String appDate) {
        AppDate = appDate;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }
}
