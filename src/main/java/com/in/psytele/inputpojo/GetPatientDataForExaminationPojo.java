package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for GetPatientDataForExamination rows under the JSON key "Table".
 */
public class GetPatientDataForExaminationPojo {

    @SerializedName("Table")
    @Expose
    private List<Table> table;

    public List<Table> getTable() {
        return table;
    }
}
