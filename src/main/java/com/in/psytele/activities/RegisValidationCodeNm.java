package com.in.psytele.activities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the registration code check response; Allow may be null when the field is missing
 * from the JSON.
 */
public class RegisValidationCodeNm {
    @SerializedName("Allow")
    @Expose
    private Boolean allow;
    /**
     * No args constructor for use in serialization
     * 
     */
    public RegisValidationCodeNm() {
    }
    /**
     * 
     * @return
     *     The allow
     */
    public Boolean getAllow() {
        return allow;
    }

    /**
     * 
     * @param allow
     *     The Allow
     */
    public void setAllow(Boolean allow) {
        this.allow = allow;
    }

}
