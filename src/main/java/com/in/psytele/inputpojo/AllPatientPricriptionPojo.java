/*
 * Holds the PatientPricriptionTable rows that Gson reads from the "Table" array of a JSON
 * response; if that key is missing, the list is left null.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPatientPricriptionPojo {

    @SerializedName("Table")
    @Expose
    private List<PatientPricriptionTable> table = null;

    public List<PatientPricriptionTable> getTable() {
        return table;
    }

    public void setTable(List<PatientPricriptionTable> table) {
        this.table = table;
    }

}
