/*
 * Holds a gender id and a display name decoded by Gson, with getters only. The id is a boxed
 * Integer that reads null whenever GenderId is missing from the row.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gender row of a Response list.
 */
public class AppointmentGenderNm {

    @SerializedName("GenderId")
    @Expose
    private Integer genderId;
    @SerializedName("GenderName")
    @Expose
    private String genderName;

    public Integer getGenderId() {
        return genderId;
    }

    public String getGenderName() {
        return genderName;
    }
}
