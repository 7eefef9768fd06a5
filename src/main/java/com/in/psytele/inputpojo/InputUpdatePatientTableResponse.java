/*
 * Gson bean holding one patient's profile values: ids, age, city, gender, phone, date of birth,
 * address, name, an AdvancedDirective flag and ConnString. Every field uses a boxed type, so any
 * of them can be null, and under Gson's default settings a null field is omitted from the JSON
 * rather than sent as null. Each accessor only reads or writes one field.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputUpdatePatientTableResponse
{
    /**
     * A Boolean rather than boolean, so it has three states: true, false, or null when never set.
     */
    @Expose
    @SerializedName("AdvancedDirective")
    Boolean AdvancedDirective;

    @Expose
    @SerializedName("IDTypeId")
    Integer IDTypeId;

    @Expose
    @SerializedName("IDofpatient")
    Integer IDofpatient;

    @Expose
    @SerializedName("ConnString")
    String  ConnString;

    @Expose
    @SerializedName("PatientId")
    Integer PatientId;

    /**
     * Age is an Integer while DateOfBirth is a String; the class never derives one from the other,
     * so both must be set consistently by the caller.
     */
    @Expose
    @SerializedName("Age")
    Integer Age;

    @Expose
    @SerializedName("CityId")
    Integer CityId;

    /**
     * Gender and CityId are numeric here, whereas the appointment bean carries its GenderId and
     * CityId as Strings.
     */
    @Expose
    @SerializedName("Gender")
    Integer Gender;

    @Expose
    @SerializedName("CellNo")
    String CellNo;

    @Expose
    @SerializedName("DateOfBirth")
    String DateOfBirth;

    @Expose
    @SerializedName("Address")
    String Address;

    @Expose
    @SerializedName("PatientName")
    String PatientName;

    public Boolean getAdvancedDirective() {
        return AdvancedDirective;
    }

    public void setAdvancedDirective(Boolean advancedDirective) {
        AdvancedDirective = advancedDirective;
    }

    public Integer getIDTypeId() {
        return IDTypeId;
    }

    public void setIDTypeId(Integer IDTypeId) {
        this.IDTypeId = IDTypeId;
    }

    public Integer getIDofpatient() {
        return IDofpatient;
    }

    public void setIDofpatient(Integer IDofpatient) {
        this.IDofpatient = IDofpatient;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }

    public Integer getPatientId() {
        return PatientId;
    }

    public void setPatientId(Integer patientId) {
        PatientId = patientId;
    }

    public Integer getAge() {
        return Age;
    }

    public void setAge(Integer age) {
        Age = age;
    }

    public Integer getCityId() {
        return CityId;
    }

    public void setCityId(Integer cityId) {
        CityId = cityId;
    }

    public Integer getGender() {
        return Gender;
    }

    public void setGender(Integer gender) {
        Gender = gender;
    }

    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }
}
