/*
 * Holds one patient record as Gson reads it from JSON, each field filled from the key named in its
 * @SerializedName. Several Java field names differ in case from their keys, for example patientId
 * from "PatientId", so renaming a field is harmless but changing an annotation string breaks the
 * mapping. Keys missing from the JSON leave their fields null; the numeric fields are boxed
 * Integers, so callers that unbox them must check for null first.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentOldPatientNm {

    @SerializedName("Email")
    @Expose
    private String Email;

    @SerializedName("CityId")
    @Expose
    private Integer CityId;

    @SerializedName("Age")
    @Expose
    private Integer Age;

    @SerializedName("Gender")
    @Expose
    private Integer Gender;

    @SerializedName("CellNo")
    @Expose
    private String CellNo;

    /**
     * Kept as the raw text from the JSON; no date parsing happens here, so its format is whatever
     * the server sends.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String DateOfBirth;

    @SerializedName("Address")
    @Expose
    private String Address;

    @SerializedName("PatientId")
    @Expose
    private Integer patientId;

    @SerializedName("RegNo")
    @Expose
    private String regNo;

    @SerializedName("PatientName")
    @Expose
    private String patientName;

    /**
     * Typed Object so Gson accepts any JSON shape here: a string stays a String, a number becomes
     * a Double, and a nested object or array becomes a map or list.
     */
    @SerializedName("ConnString")
    @Expose
    private Object connString;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public Integer getCityId() {
        return CityId;
    }

    public void setCityId(Integer cityId) {
        CityId = cityId;
    }

    public Integer getAge() {
        return Age;
    }

    public void setAge(Integer age) {
        Age = age;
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

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Object getConnString() {
        return connString;
    }

    public void setConnString(Object connString) {
        this.connString = connString;
    }
}
