/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of SQandATable rows. The
 * list stays null if the key is missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScaleAnsQuesPojo {

    @SerializedName("Table")
    @Expose
    private List<SQandATable> table = null;

    public List<SQandATable> getTable() {
        return table;
    }

    public void setTable(List<SQandATable> table) {
        this.table = table;
    }

}
