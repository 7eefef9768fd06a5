/*
 * Wraps a JSON array under the key Table into a list of UpdateTable objects; UpdateTable declares
 * no fields, so nothing from each JSON element is kept.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MainUpdatePatinetDetailPojo implements Serializable {

    @Expose
    @SerializedName("Table")
    ArrayList<UpdateTable> Table;

    public ArrayList<UpdateTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<UpdateTable> table) {
        Table = table;
    }

    //Table
    public class UpdateTable implements Serializable
    {

    }


}
