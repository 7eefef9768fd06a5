/*
 * Gson model for a save reply: the JSON array under key "tbl" maps to field tbl1 of
 * SuccessResponse items, and stays null when the key is absent.
 */
package com.in.psytele.activities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveDataResponse {
    @SerializedName("tbl")
    @Expose
    private List<SuccessResponse> tbl1 = null;
    /**
     * No args constructor for use in serialization
     * 
     */
    public SaveDataResponse() {
    }


    public List<SuccessResponse> getTbl1() {
        return tbl1;
    }


    public void setTbl1(List<SuccessResponse> tbl1) {
        this.tbl1 = tbl1;
    }


}
