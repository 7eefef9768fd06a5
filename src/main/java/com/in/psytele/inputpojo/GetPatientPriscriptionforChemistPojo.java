/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of ChemistTable rows. The
 * list is null when the key is absent.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPatientPriscriptionforChemistPojo {

    @SerializedName("Table")
    @Expose
    private List<ChemistTable> table = null;

    public List<ChemistTable> getTable() {
        return table;
    }

    public void setTable(List<ChemistTable> table) {
        this.table = table;
    }

}
