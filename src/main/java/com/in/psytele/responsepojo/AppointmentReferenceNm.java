/*
 * Holds a reference id and its ReferenceType text, decoded by Gson, with getters only. ReferenceId
 * is a boxed Integer, so an absent key yields null rather than 0.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reference row of a Response list.
 */
public class AppointmentReferenceNm {

    @SerializedName("ReferenceId")
    @Expose
    private Integer referenceId;
    @SerializedName("ReferenceType")
    @Expose
    private String referenceType;

    public Integer getReferenceId() {
        return referenceId;
    }

    public String getReferenceType() {
        return referenceType;
    }
}
