/*
 * Maps one patient entry of the reply, with id, name, address and mobile number, all read-only
 * once Gson has filled them.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One patient row of a Response list.
 */
public class PatientListNm {

    /**
     * Integer rather than int, so a missing or null PatientId reads as null, not 0, and unboxing
     * it unchecked would throw.
     */
    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    public Integer getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAddress() {
        return address;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
