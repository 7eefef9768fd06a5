/*
 * Holds a city id and a city name decoded by Gson, with getters only. A missing CityId decodes as
 * null, so comparisons by id need a null check.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city row of a Response list.
 */
public class AppointmentCityNm {

    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("CityName")
    @Expose
    private String cityName;

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
