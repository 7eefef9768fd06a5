/*
 * Models one drug entry as Gson reads it from JSON, binding each field by its @SerializedName key,
 * so the order of declaration (Molecule3 before Molecule2) has no effect on parsing. All fields
 * are wrapper or String types, so any key missing from the JSON leaves that field null.
 * DrugesNamesPojo collects these rows from a response's "Table" array.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDrugsTable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Molecule1")
    @Expose
    private String molecule1;
    @SerializedName("Molecule3")
    @Expose
    private String molecule3;
    @SerializedName("Molecule2")
    @Expose
    private String molecule2;
    @SerializedName("Molecule4")
    @Expose
    private String molecule4;
    @SerializedName("Company")
    @Expose
    private String company;
    /**
     * Boolean wrapper: null when "Availability" is absent, which is distinct from an explicit
     * false.
     */
    @SerializedName("Availability")
    @Expose
    private Boolean availability;
    /**
     * The cost is kept as the string the JSON supplies; this class does no numeric parsing.
     */
    @SerializedName("UnitCost")
    @Expose
    private String unitCost;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Content")
    @Expose
    private String content;
    /**
     * This key is separate from "Value" and "Content"; the class stores it as given and does not
     * build it from them.
     */
    @SerializedName("DrugNameWithContent")
    @Expose
    private String drugNameWithContent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMolecule1() {
        return molecule1;
    }

    public void setMolecule1(String molecule1) {
        this.molecule1 = molecule1;
    }

    public String getMolecule3() {
        return molecule3;
    }

    public void setMolecule3(String molecule3) {
        this.molecule3 = molecule3;
    }

    public String getMolecule2() {
        return molecule2;
    }

    public void setMolecule2(String molecule2) {
        this.molecule2 = molecule2;
    }

    public String getMolecule4() {
        return molecule4;
    }

    public void setMolecule4(String molecule4) {
        this.molecule4 = molecule4;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Boolean getAvailability() {
        return availability;
    }

    public void setAvailability(Boolean availability) {
        this.availability = availability;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDrugNameWithContent() {
        return drugNameWithContent;
    }

    public void setDrugNameWithContent(String drugNameWithContent) {
        this.drugNameWithContent = drugNameWithContent;
    }
}
