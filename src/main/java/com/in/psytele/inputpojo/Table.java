/*
 * Holds one patient row decoded by Gson: identity fields, gender and city as names, history text
 * and contact details. Every field is private and has only a getter, so callers read rows but do
 * not fill them. Integer fields read null when their keys are missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One patient row of GetPatientDataForExamination.
 */
public class Table {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("RegNo")
    @Expose
    private String regNo;
    /**
     * GenderName and CityName arrive as names, whereas UpdatePatientTable carries Gender and
     * CityId as Integer ids.
     */
    @SerializedName("GenderName")
    @Expose
    private String genderName;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("Reference")
    @Expose
    private String reference;
    @SerializedName("ImportantHistory")
    @Expose
    private String importantHistory;
    @SerializedName("OtherHistory")
    @Expose
    private String otherHistory;
    /**
     * DateOfBirth and Age arrive as separate values and nothing here derives one from the other,
     * so they can disagree if the server sends mismatched data.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("Age")
    @Expose
    private Integer age;
    @SerializedName("CellNo")
    @Expose
    private String cellNo;

    public Integer getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getReference() {
        return reference;
    }

    public String getImportantHistory() {
        return importantHistory;
    }

    public String getOtherHistory() {
        return otherHistory;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Integer getAge() {
        return age;
    }

    public String getCellNo() {
        return cellNo;
    }
}
