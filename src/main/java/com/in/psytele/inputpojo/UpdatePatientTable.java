/*
 * Holds a patient's editable details decoded by Gson, with getters only. Gender, city and ID type
 * are kept as numeric ids rather than names. Getter names follow the JSON key spelling, such as
 * getIDofpatient for IDofpatient, while the Java fields use camelCase; Gson uses only the
 * @SerializedName strings.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One patient row of GetPatinetDtlForUpdate.
 */
public class UpdatePatientTable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("Age")
    @Expose
    private Integer age;
    @SerializedName("CellNo")
    @Expose
    private String cellNo;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Gender")
    @Expose
    private Integer gender;
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    /**
     * Gender, CityId and IDTypeId are Integers that decode as null when missing, so a lookup by id
     * has to handle null.
     */
    @SerializedName("IDTypeId")
    @Expose
    private Integer idTypeId;
    @SerializedName("IDofpatient")
    @Expose
    private String idOfPatient;
    /**
     * AdvancedDirective is a boxed Boolean and is null when the key is absent, so unboxing it into
     * a boolean without a check throws NullPointerException.
     */
    @SerializedName("AdvancedDirective")
    @Expose
    private Boolean advancedDirective;

    public Integer getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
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

    public String getAddress() {
        return address;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getIDTypeId() {
        return idTypeId;
    }

    public String getIDofpatient() {
        return idOfPatient;
    }

    public Boolean getAdvancedDirective() {
        return advancedDirective;
    }
}
