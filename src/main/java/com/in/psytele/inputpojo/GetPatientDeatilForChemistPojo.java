/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of GetChemistTable rows.
 * The list is null when the key is absent.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPatientDeatilForChemistPojo {

    @SerializedName("Table")
    @Expose
    private List<GetChemistTable> table = null;

    public List<GetChemistTable> getTable() {
        return table;
    }

    public void setTable(List<GetChemistTable> table) {
        this.table = table;
    }

}
