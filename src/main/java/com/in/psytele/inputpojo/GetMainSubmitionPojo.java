/*
 * Carries one submission id under the JSON key "submittionID". As a primitive int, it reads 0 when
 * the key is absent, and serializing writes that 0 as a real value.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMainSubmitionPojo implements Serializable {

    @SerializedName("submittionID")
    @Expose
    int submittionID;

    public int getSubmittionID() {
        return submittionID;
    }

    public void setSubmittionID(int submittionID) {
        this.submittionID = submittionID;
    }

}
