/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of GetVisitTable rows. The
 * list stays null if the key is missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVisitTypePojo {

    @SerializedName("Table")
    @Expose
    private List<GetVisitTable> table = null;

    public List<GetVisitTable> getTable() {
        return table;
    }

    public void setTable(List<GetVisitTable> table) {
        this.table = table;
    }

}
