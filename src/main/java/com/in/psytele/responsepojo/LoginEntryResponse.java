/*
 * Gson fills both fields from the reply. An absent Success stays false, and an absent Response
 * leaves getResponse returning null, so a caller reading rows needs both checks.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of user/getConnectionString: Success, and the rows under Response.
 */
public class LoginEntryResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<LoginEntryNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<LoginEntryNm> getResponse() {
        return response;
    }
}
