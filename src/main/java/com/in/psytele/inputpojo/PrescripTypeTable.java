/*
 * Holds one prescription line that Gson decodes from JSON and that callers can also edit through
 * setters, so a line can be read, changed field by field and serialized back under the same keys.
 * The four dose fields are Strings, one for each time of day. PrescDays and Qty are boxed Integers
 * that decode as null when absent.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One prescription line of the "Table" array of PrescriptionTypePojo.
 */
public class PrescripTypeTable {

    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("DrugId")
    @Expose
    private Integer drugId;
    @SerializedName("Morning")
    @Expose
    private String morning;
    @SerializedName("Afternoon")
    @Expose
    private String afternoon;
    @SerializedName("Evening")
    @Expose
    private String evening;
    @SerializedName("Night")
    @Expose
    private String night;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("PrescDays")
    @Expose
    private Integer prescDays;
    /**
     * IsAlert is a boxed Boolean, so it has three states: true, false, or null when IsAlert is
     * missing. Unboxing it straight into a boolean throws NullPointerException on null.
     */
    @SerializedName("IsAlert")
    @Expose
    private Boolean isAlert;
    /**
     * The key here is Qty, but ChemistTable uses QTY. Gson matches keys case-sensitively, so
     * neither class reads this field from JSON written with the other's key.
     */
    @SerializedName("Qty")
    @Expose
    private Integer qty;

    public String getValue() {
        return value;
    }

    public Integer getDrugId() {
        return drugId;
    }

    public String getMorning() {
        return morning;
    }

    public String getAfternoon() {
        return afternoon;
    }

    public String getEvening() {
        return evening;
    }

    public String getNight() {
        return night;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getPrescDays() {
        return prescDays;
    }

    public Boolean getIsAlert() {
        return isAlert;
    }

    public Integer getQty() {
        return qty;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDrugId(Integer drugId) {
        this.drugId = drugId;
    }

    public void setMorning(String morning) {
        this.morning = morning;
    }

    public void setAfternoon(String afternoon) {
        this.afternoon = afternoon;
    }

    public void setEvening(String evening) {
        this.evening = evening;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPrescDays(Integer prescDays) {
        this.prescDays = prescDays;
    }

    public void setIsAlert(Boolean isAlert) {
        this.isAlert = isAlert;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
