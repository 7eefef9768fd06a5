/*
 * Holds a doctor id and a doctor name decoded by Gson, with getters only. DoctorId is a boxed
 * Integer and decodes as null, not 0, when it is absent from the JSON.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One doctor row of a Response list.
 */
public class AppointmentDoctorNm {

    @SerializedName("DoctorId")
    @Expose
    private Integer doctorId;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;

    public Integer getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
