/*
 * Gson-mapped response holding a Boolean read from the JSON key "Column1", exposed as
 * getExistsUser and setExistsUser, and an int read from "Result".
 */
package com.in.psytele.activities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessResponse {

    @SerializedName("Column1")
    @Expose
    private Boolean flag ;

    @SerializedName("Result")
    @Expose
    private int Result;

    public Boolean getExistsUser() {
        return flag;
    }

    public void setExistsUser(Boolean flag) {
        this.flag = flag;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
