/*
 * Gathers several lookup lists from one JSON response, where Gson maps the keys "Table" through
 * "Table6" onto seven separate list fields. The nested row classes are all non-static inner
 * classes, so each row holds a reference to its GetComboTypePojo instance. Most rows pair an id
 * with a display string, such as a pallor or examination type, which callers fetch through the
 * matching table getter.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetComboTypePojo implements Serializable {

    /**
     * The id is a primitive int, so a row whose JSON lacks "PallorId" reads as 0 instead of null,
     * and 0 cannot tell a missing id from a real one.
     */
    public class PallorTable implements Serializable {
        @Expose
        @SerializedName("PallorId")
        int PallorId;
        @Expose
        @SerializedName("Pallor")
        String Pallor;

        public String getPallor() {
            return Pallor;
        }

        public void setPallor(String pallor) {
            Pallor = pallor;
        }

        public int getPallorId() {
            return PallorId;
        }

        public void setPallorId(int pallorId) {
            PallorId = pallorId;
        }
    }

    /**
     * Binds the keys "IcterusId" and "Icterus"; a missing id likewise reads as 0.
     */
    public class ICterosTable implements Serializable {
        @Expose
        @SerializedName("IcterusId")
        int IcterusId;
        @Expose
        @SerializedName("Icterus")
        String Icterus;

        public String getIcterus() {
            return Icterus;
        }

        public void setIcterus(String icterus) {
            Icterus = icterus;
        }

        public int getIcterusId() {
            return IcterusId;
        }

        public void setIcterusId(int icterusId) {
            IcterusId = icterusId;
        }
    }

    /**
     * Binds the JSON keys "PallorId" and "Pallor", both as strings, and has no accessors, so its
     * fields can be reached only from code in this package.
     */
    public class AlertNessTable implements Serializable {
        @Expose
        @SerializedName("PallorId")
        String PallorId;
        @Expose
        @SerializedName("Pallor")
        String Pallor;
    }

    /**
     * Uses the same key bindings as AlertNessTable; both fields are package-private and have no
     * accessors.
     */
    public class OrientationTable implements Serializable {
        @Expose
        @SerializedName("PallorId")
        String PallorId;
        @Expose
        @SerializedName("Pallor")
        String Pallor;
    }

    /**
     * Exposes the id and text for examination types; the id is an int, so a missing key reads as
     * 0.
     */
    public class ExaTypeTable implements Serializable {
        @Expose
        @SerializedName("ExaminationTypeId")
        int ExaminationTypeId;
        @Expose
        @SerializedName("ExaminationType")
        String ExaminationType;

        public String getExaminationType() {
            return ExaminationType;
        }

        public void setExaminationType(String examinationType) {
            ExaminationType = examinationType;
        }

        public int getExaminationTypeId() {
            return ExaminationTypeId;
        }

        public void setExaminationTypeId(int examinationTypeId) {
            ExaminationTypeId = examinationTypeId;
        }
    }

    public ArrayList<PallorTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<PallorTable> table) {
        Table = table;
    }

    public ArrayList<ICterosTable> getTable1() {
        return Table1;
    }

    public void setTable1(ArrayList<ICterosTable> table1) {
        Table1 = table1;
    }

    public ArrayList<String> getTable2() {
        return Table2;
    }

    public void setTable2(ArrayList<String> table2) {
        Table2 = table2;
    }

    public ArrayList<String> getTable3() {
        return Table3;
    }

    public void setTable3(ArrayList<String> table3) {
        Table3 = table3;
    }

    public ArrayList<AlertNessTable> getTable4() {
        return Table4;
    }

    public void setTable4(ArrayList<AlertNessTable> table4) {
        Table4 = table4;
    }

    public ArrayList<OrientationTable> getTable5() {
        return Table5;
    }

    public void setTable5(ArrayList<OrientationTable> table5) {
        Table5 = table5;
    }

    public ArrayList<ExaTypeTable> getTable6() {
        return Table6;
    }

    public void setTable6(ArrayList<ExaTypeTable> table6) {
        Table6 = table6;
    }

    @Expose
    @SerializedName("Table")
    ArrayList<PallorTable> Table;

    @Expose
    @SerializedName("Table1")
    ArrayList<ICterosTable> Table1;

    /**
     * Unlike the other lists, Table2 and Table3 hold plain strings, so each element of those JSON
     * arrays must be a primitive and not an object for Gson to read it into this field.
     */
    @Expose
    @SerializedName("Table2")
    ArrayList<String> Table2;

    @Expose
    @SerializedName("Table3")
    ArrayList<String> Table3;

    @Expose
    @SerializedName("Table4")
    ArrayList<AlertNessTable> Table4;

    @Expose
    @SerializedName("Table5")
    ArrayList<OrientationTable> Table5;

    @Expose
    @SerializedName("Table6")
    ArrayList<ExaTypeTable> Table6;
}
