/*
 * Holds one row of a Gson-parsed response that carries investigation advice, treatment advice and
 * doctor details as plain strings. Each field is bound to its JSON key by @SerializedName, and the
 * getters and setters only read and write that field.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrescripTypeTable2 {
    /**
     * Gson matches keys exactly, case included, so a response that spells this key another way
     * leaves the field null.
     */
    @SerializedName("InvestigateAdvise")
    @Expose
    private String InvestigateAdvise;

    public String getInvestigateAdvise() {
        return InvestigateAdvise;
    }

    public void setInvestigateAdvise(String investigateAdvise) {
        InvestigateAdvise = investigateAdvise;
    }

    @SerializedName("DoctorName")
    @Expose
    private String DoctorName;
    @SerializedName("CityName")
    @Expose
    private String CityName;
    @SerializedName("DrRegNo")
    @Expose
    private String DrRegNo;
    /**
     * Age is kept as text exactly as the response sends it; nothing here parses it or checks it as
     * a number.
     */
    @SerializedName("Age")
    @Expose
    private String Age;

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDrRegNo() {
        return DrRegNo;
    }

    public void setDrRegNo(String drRegNo) {
        DrRegNo = drRegNo;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getTreatmentAdvice() {
        return treatmentAdvice;
    }

    public void setTreatmentAdvice(String treatmentAdvice) {
        this.treatmentAdvice = treatmentAdvice;
    }

    /**
     * The Java field is lowercase while the JSON key is capitalised; the annotation, not the field
     * name, decides which key fills it.
     */
    @SerializedName("TreatmentAdvice")
    @Expose
    private String treatmentAdvice;
}
