package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One clinic login row of a Response list.
 */
public class LoginEntryNm {

    @SerializedName("ConnectionString")
    @Expose
    private String connectionString;

    public String getConnectionString() {
        return connectionString;
    }
}
