/*
 * Gson populates this from the JSON reply. Success defaults to false if the key is absent, and the
 * list is null, not empty, when Response is missing or null.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Appointment/GetPatianHistory: Success, and the rows under Response.
 */
public class PatientListDetailsResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<PatientListDetailsNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<PatientListDetailsNm> getResponse() {
        return response;
    }
}
