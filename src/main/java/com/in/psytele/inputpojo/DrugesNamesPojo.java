/*
 * Gson maps the response's "Table" array onto a list of GetDrugsTable rows here; getTable returns
 * null when the key was absent or null.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugesNamesPojo {

    @SerializedName("Table")
    @Expose
    private List<GetDrugsTable> table = null;

    public List<GetDrugsTable> getTable() {
        return table;
    }

    public void setTable(List<GetDrugsTable> table) {
        this.table = table;
    }

}
