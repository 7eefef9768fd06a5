package com.in.psytele.activities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the registration code check response; tbl stays null when the JSON has no "tbl"
 * field.
 */
public class RegisValidationCodeResponse {
    @SerializedName("tbl")
    @Expose
    private List<RegisValidationCodeNm> tbl = null;
    /**
     * No args constructor for use in serialization
     * 
     */
    public RegisValidationCodeResponse() {
    }

    /**
     * 
     * @return
     *     The tbl
     */
    public List<RegisValidationCodeNm> getTbl() {
        return tbl;
    }

    /**
     * 
     * @param tbl
     *     The tbl
     */
    public void setTbl(List<RegisValidationCodeNm> tbl) {
        this.tbl = tbl;
    }

}
