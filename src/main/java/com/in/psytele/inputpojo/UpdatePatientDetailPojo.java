package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for GetPatinetDtlForUpdate rows under the JSON key "Table".
 */
public class UpdatePatientDetailPojo {

    @SerializedName("Table")
    @Expose
    private List<UpdatePatientTable> table;

    public List<UpdatePatientTable> getTable() {
        return table;
    }
}
