/*
 * Wraps a JSON object whose "Table" array Gson reads into a list of chemistListTable rows; the
 * list stays null when the key is missing.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChemistListResponsePojo {

    @SerializedName("Table")
    @Expose
    private List<chemistListTable> table = null;

    public List<chemistListTable> getTable() {
        return table;
    }

    public void setTable(List<chemistListTable> table) {
        this.table = table;
    }

}
