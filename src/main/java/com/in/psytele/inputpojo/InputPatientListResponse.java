/*
 * Gson bean with a patient id, ConnString, UserId and a Search string, where only setSearch
 * returns the object for chaining.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputPatientListResponse
{
    /**
     * A primitive int, so it defaults to 0 and is always written to the JSON even when never set.
     */
    @Expose
    @SerializedName("PatientId")
    private int PatientId;

    @Expose
    @SerializedName("ConnString")
    private String ConnString;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    @Expose
    @SerializedName("Search")
    private String Search;

    public String getSearch() {
        return Search;
    }

    /**
     * Returns this so a new instance can be created and given its search text in one expression.
     */
    public InputPatientListResponse setSearch(String search) {
        Search = search;
        return this;
    }

    public int getPatientId() {
        return PatientId;
    }

    public void setPatientId(int patientId) {
        PatientId = patientId;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
