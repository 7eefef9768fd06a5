/*
 * Records one family-history entry as a FamilyHistoryId with a Selected flag, bound to JSON
 * through Gson; a missing key leaves the boxed field null rather than 0 or false.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientFamilyHistory {

    @SerializedName("FamilyHistoryId")
    @Expose
    private Integer familyHistoryId;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getFamilyHistoryId() {
        return familyHistoryId;
    }

    public void setFamilyHistoryId(Integer familyHistoryId) {
        this.familyHistoryId = familyHistoryId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
