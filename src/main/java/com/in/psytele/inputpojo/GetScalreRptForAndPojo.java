/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of ScaleRptTable rows. The
 * list stays null if the key is missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScalreRptForAndPojo {

    @SerializedName("Table")
    @Expose
    private List<ScaleRptTable> table = null;

    public List<ScaleRptTable> getTable() {
        return table;
    }

    public void setTable(List<ScaleRptTable> table) {
        this.table = table;
    }

}
