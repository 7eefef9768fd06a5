/*
 * Holds one Gson-mapped row describing a visit type: its text name, its fee and its id. Fees and
 * the id are Integer, so absent keys give null, and unboxing such a null to int throws
 * NullPointerException.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVisitTable {

    @SerializedName("ApptVisitType")
    @Expose
    private String apptVisitType;
    @SerializedName("Fees")
    @Expose
    private Integer fees;
    @SerializedName("ApptVisitTypeId")
    @Expose
    private Integer apptVisitTypeId;

    public Integer getApptVisitTypeId() {
        return apptVisitTypeId;
    }

    public void setApptVisitTypeId(Integer apptVisitTypeId) {
        this.apptVisitTypeId = apptVisitTypeId;
    }

    public String getApptVisitType() {
        return apptVisitType;
    }

    public void setApptVisitType(String apptVisitType) {
        this.apptVisitType = apptVisitType;
    }

    public Integer getFees() {
        return fees;
    }

    public void setFees(Integer fees) {
        this.fees = fees;
    }

}
