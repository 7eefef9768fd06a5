/*
 * Gson reads the response's "Table" array into the GetAttachTableTable rows held here; without
 * that key the list remains null.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAttachmentFilePojo {

    @SerializedName("Table")
    @Expose
    private List<GetAttachTableTable> table = null;

    public List<GetAttachTableTable> getTable() {
        return table;
    }

    public void setTable(List<GetAttachTableTable> table) {
        this.table = table;
    }

}
