/*
 * Holds one Gson-decoded prescription row for the chemist view and exposes it through getters
 * only. Gson fills the private fields by reflection from the JSON keys given in each
 * @SerializedName, so renaming a Java field is harmless but changing a key string breaks the
 * mapping.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One prescription line of GetPatientPriscriptionforChemist; QTY is the quantity left.
 */
public class ChemistTable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Value")
    @Expose
    private String value;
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
     * QTY is a boxed Integer, so a row whose JSON lacks QTY or sends null reads back as null, not
     * 0; check for null before doing arithmetic with it.
     */
    @SerializedName("QTY")
    @Expose
    private Integer qty;

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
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

    public Integer getQTY() {
        return qty;
    }
}
