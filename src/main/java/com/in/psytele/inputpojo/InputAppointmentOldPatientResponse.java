/*
 * Plain Gson bean with three String values serialized under the keys Search, ConnString and
 * UserId; every accessor only reads or writes its field.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAppointmentOldPatientResponse
{

    /**
     * All fields are String, so an unset one is null rather than empty, and nothing here trims or
     * checks the Search text.
     */
    @Expose
    @SerializedName("Search")
    private String Search;

    @Expose
    @SerializedName("ConnString")
    private String ConnString;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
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
