/*
 * Gson bean for one prescription row: chemist name and id, examination id and date, and a Drugs
 * string; some Java fields are lower-case while their JSON keys stay capitalized.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientPricriptionTable {
    @Expose
    @SerializedName("Chemist")
    private String Chemist;
    @Expose
    @SerializedName("ChemistId")
    private Integer ChemistId;

    @Expose
    @SerializedName("ExaminationId")
    private Integer examinationId;

    @Expose
    @SerializedName("ExaminationDate")
    private String examinationDate;

    /**
     * Drugs is a single String, so any list of drugs stays in whatever text form the JSON holds
     * and is not split here.
     */
    @Expose
    @SerializedName("Drugs")
    private String drugs;

    public String getChemist() {
        return Chemist;
    }

    /**
     * setChemist and setChemistId return this so both can be chained, while the remaining setters
     * return void.
     */
    public PatientPricriptionTable setChemist(String chemist) {
        Chemist = chemist;
        return this;
    }

    public Integer getChemistId() {
        return ChemistId;
    }

    public PatientPricriptionTable setChemistId(Integer chemistId) {
        ChemistId = chemistId;
        return this;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(Integer examinationId) {
        this.examinationId = examinationId;
    }

    public String getExaminationDate() {
        return examinationDate;
    }

    public void setExaminationDate(String examinationDate) {
        this.examinationDate = examinationDate;
    }

    public String getDrugs() {
        return drugs;
    }

    public void setDrugs(String drugs) {
        this.drugs = drugs;
    }
}
