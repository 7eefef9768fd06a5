/*
 * Holds the parsed login reply as Gson builds it, and only the two getters expose it. A reply
 * without Response gives a null list, not an empty one.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of user/checkUserLoginDetials: Success, and the rows under Response.
 */
public class LoginMainResponse {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("Response")
    @Expose
    private List<LoginMainNm> response;

    public boolean getSuccess() {
        return success;
    }

    public List<LoginMainNm> getResponse() {
        return response;
    }
}
