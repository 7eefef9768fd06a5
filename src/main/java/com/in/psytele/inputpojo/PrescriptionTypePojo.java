/*
 * Wraps a Gson-parsed response that has up to three row lists, under the keys Table, Table1 and
 * Table2. Each list starts as null and stays null when its key is missing, so callers must check
 * before iterating.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrescriptionTypePojo {
    @SerializedName("Table")
    @Expose
    private List<PrescripTypeTable> table = null;

    public List<PrescripTypeTable> getTable() {
        return table;
    }

    public void setTable(List<PrescripTypeTable> table) {
        this.table = table;
    }

    public List<Object> getTable1() {
        return table1;
    }

    public void setTable1(List<Object> table1) {
        this.table1 = table1;
    }

    public List<PrescripTypeTable2> getTable2() {
        return table2;
    }

    public void setTable2(List<PrescripTypeTable2> table2) {
        this.table2 = table2;
    }

    /**
     * Declared as List<Object>, so Gson fills it with its generic values, such as maps for JSON
     * objects and Double for numbers.
     */
    @SerializedName("Table1")
    @Expose
    private List<Object> table1 = null;
    @SerializedName("Table2")
    @Expose
    private List<PrescripTypeTable2> table2 = null;
}
