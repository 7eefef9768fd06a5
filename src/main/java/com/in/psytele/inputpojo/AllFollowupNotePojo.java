/*
 * Holds the follow-up rows that Gson reads from the "Table" array of a JSON response; if that key
 * is absent, the list stays null.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllFollowupNotePojo {

    @SerializedName("Table")
    @Expose
    private List<FollowUpTable> table = null;

    public List<FollowUpTable> getTable() {
        return table;
    }

    public void setTable(List<FollowUpTable> table) {
        this.table = table;
    }

}
