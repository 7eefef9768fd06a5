/*
 * Gives Gson a target for a payload whose "Table" array becomes a list of GetFollowUpTable rows.
 * The list stays null if the key is missing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFollowupNotesPojo {

    @SerializedName("Table")
    @Expose
    private List<GetFollowUpTable> table = null;

    public List<GetFollowUpTable> getTable() {
        return table;
    }

    public void setTable(List<GetFollowUpTable> table) {
        this.table = table;
    }

}
