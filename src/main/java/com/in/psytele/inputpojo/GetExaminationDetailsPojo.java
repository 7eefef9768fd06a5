/*
 * Wraps the "Table" JSON array as a list of GetEXaDetailTable rows for Gson. The list is null when
 * the key is absent, and getTable returns that same list.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetExaminationDetailsPojo {

    @SerializedName("Table")
    @Expose
    private List<GetEXaDetailTable> table = null;

    public List<GetEXaDetailTable> getTable() {
        return table;
    }

    public void setTable(List<GetEXaDetailTable> table) {
        this.table = table;
    }

}
