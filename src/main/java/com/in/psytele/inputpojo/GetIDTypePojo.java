/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of GetIDTypeTable rows. The
 * list stays null if the key is missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIDTypePojo {

    @SerializedName("Table")
    @Expose
    private List<GetIDTypeTable> table = null;

    public List<GetIDTypeTable> getTable() {
        return table;
    }

    public void setTable(List<GetIDTypeTable> table) {
        this.table = table;
    }

}
