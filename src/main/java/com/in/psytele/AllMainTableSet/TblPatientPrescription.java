/*
 * Holds one prescribed drug line as JSON-mapped fields: drug id, free-text doses for morning,
 * afternoon, evening and night, day count, alert flag, remarks and quantity. Each @SerializedName
 * pins the JSON key, so renaming a Java field leaves the wire format unchanged. The fields are
 * boxed, so any key missing from the JSON leaves null.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientPrescription {

    @Expose
    @SerializedName("DrugId")
    private Integer drugId;

    /**
     * Doses are kept as text exactly as received, and nothing here parses or checks them.
     */
    @Expose
    @SerializedName("Morning")
    private String morning;

    @Expose
    @SerializedName("Afternoon")
    private String afternoon;

    @Expose
    @SerializedName("Evening")
    private String evening;

    @Expose
    @SerializedName("Night")
    private String night;

    @Expose
    @SerializedName("PrescDays")
    private Integer prescDays;

    @Expose
    @SerializedName("IsAlert")
    private Boolean isAlert;

    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("Qty")
    private Integer Qty;

    /**
     * getAlert and getIsAlert read the same isAlert field, and either may return null, so unboxing
     * the result into a boolean throws.
     */
    public Boolean getAlert() {
        return isAlert;
    }

    /**
     * Unlike the void setters, setAlert and setQty return this so calls can chain, e.g. new
     * TblPatientPrescription().setAlert(true).setQty(10).
     */
    public TblPatientPrescription setAlert(Boolean alert) {
        isAlert = alert;
        return this;
    }

    public Integer getQty() {
        return Qty;
    }

    public TblPatientPrescription setQty(Integer qty) {
        Qty = qty;
        return this;
    }

    public Integer getDrugId() {
        return drugId;
    }

    public void setDrugId(Integer drugId) {
        this.drugId = drugId;
    }

    public String getMorning() {
        return morning;
    }

    public void setMorning(String morning) {
        this.morning = morning;
    }

    public String getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(String afternoon) {
        this.afternoon = afternoon;
    }

    public String getEvening() {
        return evening;
    }

    public void setEvening(String evening) {
        this.evening = evening;
    }

    public String getNight() {
        return night;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public Integer getPrescDays() {
        return prescDays;
    }

    public void setPrescDays(Integer prescDays) {
        this.prescDays = prescDays;
    }

    public Boolean getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(Boolean isAlert) {
        this.isAlert = isAlert;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
