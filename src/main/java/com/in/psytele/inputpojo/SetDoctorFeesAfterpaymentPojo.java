/*
 * Holds three strings, a connection string, an appointment id and an amount, which Gson binds to
 * the keys ConnString, ApptId and amount.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetDoctorFeesAfterpaymentPojo {
    @SerializedName("ConnString")
    @Expose
    private String connString;

    public String getConnString() {
        return connString;
    }

    public void setConnString(String connString) {
        this.connString = connString;
    }

    public String getApptId() {
        return apptId;
    }

    public void setApptId(String apptId) {
        this.apptId = apptId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @SerializedName("ApptId")
    @Expose
    private String apptId;
    /**
     * Unlike the other keys, this one is lowercase. The amount is kept as a string, so no numeric
     * parsing or checking happens here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
}
