/*
 * Binds one chemist link, a ChemistId and an ExaminationId, to JSON through Gson; the setters
 * return this, so both ids can be set in one chained expression.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TablePatientChemist  implements Serializable {
    /**
     * Primitive ints, so a missing or null key leaves 0.
     */
    @SerializedName("ChemistId")
    @Expose
    int ChemistId;
    @SerializedName("ExaminationId")
    @Expose
    int ExaminationId;

    public int getChemistId() {
        return ChemistId;
    }

    public TablePatientChemist setChemistId(int chemistId) {
        ChemistId = chemistId;
        return this;
    }

    public int getExaminationId() {
        return ExaminationId;
    }

    public TablePatientChemist setExaminationId(int examinationId) {
        ExaminationId = examinationId;
        return this;
    }
}
