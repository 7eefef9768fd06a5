/*
 * Carries one row's four JSON fields as Gson sets them. Every value stays a String, including the
 * date and the slot, so any parsing or formatting is left to the reader, and an absent key makes
 * its getter return null.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One past appointment row of a Response list.
 */
public class PatientListDetailsNm {

    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("VisitType")
    @Expose
    private String visitType;
    @SerializedName("ApptDate")
    @Expose
    private String apptDate;
    @SerializedName("AppointmentSlot")
    @Expose
    private String appointmentSlot;

    public String getPatientName() {
        return patientName;
    }

    public String getVisitType() {
        return visitType;
    }

    public String getApptDate() {
        return apptDate;
    }

    public String getAppointmentSlot() {
        return appointmentSlot;
    }
}
