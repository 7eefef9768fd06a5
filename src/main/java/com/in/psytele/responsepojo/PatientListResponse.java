/*
 * Wraps a patient list reply for Gson, and each element becomes a PatientListNm. A missing
 * Response leaves the list null, while a missing Success reads false.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/GetPatianDetails: Success, and the rows under Response.
 */
public class PatientListResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<PatientListNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<PatientListNm> getResponse() {
        return response;
    }
}
