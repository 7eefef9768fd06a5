/*
 * Carries three Gson-parsed lists from one response: scales under Table, questions under Table1
 * and answer options under Table2. Questions carry the ScaleId of their scale, and answers carry
 * both QueId and ScaleId. A caller can therefore group answers under questions, and questions
 * under scales, by matching those ids; nothing in this class does the matching. The outer class
 * and all three row classes implement Serializable, and the row classes are non-static inner
 * classes.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScaleTypePojo implements Serializable {
    /**
     * Each of the three lists is null until it is parsed or set; a response without the matching
     * key leaves that list null.
     */
    @SerializedName("Table")
    @Expose
    ArrayList<GetScaleTable> Table;

    public ArrayList<AnsTable> getTable2() {
        return Table2;
    }

    public void setTable2(ArrayList<AnsTable> table2) {
        Table2 = table2;
    }

    public ArrayList<QuestionTable> getTable1() {
        return Table1;
    }

    public void setTable1(ArrayList<QuestionTable> table1) {
        Table1 = table1;
    }

    @SerializedName("Table1")
    @Expose
    ArrayList<QuestionTable> Table1;
    @SerializedName("Table2")
    @Expose
    ArrayList<AnsTable> Table2;

    /**
     * As a non-static inner class, each answer row holds a reference to its enclosing
     * ScaleTypePojo, and Java serialization writes that object along with the row.
     */
    public class AnsTable implements Serializable {
        /**
         * The int ids read as 0 when their keys are absent, so here a 0 cannot be told apart from
         * a missing id.
         */
        @SerializedName("QueId")
        @Expose
        int QueId;
        @SerializedName("ScaleId")
        @Expose
        int ScaleId;
        @SerializedName("AnsId")
        @Expose
        int AnsId;
        @SerializedName("AnsDescription")
        @Expose
        String AnsDescription;
        /**
         * A boxed Double, so a missing score stays null rather than 0.0; a JSON value such as 2 is
         * read as 2.0.
         */
        @SerializedName("Score")
        @Expose
        Double Score;


        public int getAnsId() {
            return AnsId;
        }

        public void setAnsId(int ansId) {
            AnsId = ansId;
        }

        public int getQueId() {
            return QueId;
        }

        public void setQueId(int queId) {
            QueId = queId;
        }

        public int getScaleId() {
            return ScaleId;
        }

        public void setScaleId(int scaleId) {
            ScaleId = scaleId;
        }

        public Double getScore() {
            return Score;
        }

        public void setScore(Double score) {
            Score = score;
        }

        public String getAnsDescription() {
            return AnsDescription;
        }

        public void setAnsDescription(String ansDescription) {
            AnsDescription = ansDescription;
        }

        /**
         * Returns the boxed flag, which may be null; using it directly as an if condition then
         * throws a NullPointerException.
         */
        public Boolean getSelected() {
            return Selected;
        }

        public void setSelected(Boolean selected) {
            Selected = selected;
        }

        /**
         * Boxed Boolean rather than boolean, so it has three states: true, false, and null when it
         * was never sent or set.
         */
        @SerializedName("Selected")
        @Expose
        Boolean Selected;
    }

    public class GetScaleTable implements Serializable {
        @SerializedName("ScaleId")
        @Expose
        Integer ScaleId;
        /**
         * CreatedBy is a primitive int and reads as 0 when absent, while the boxed ScaleId above
         * stays null.
         */
        @SerializedName("CreatedBy")
        @Expose
        int CreatedBy;
        @SerializedName("ScaleName")
        @Expose
        String ScaleName;
        /**
         * Kept as the raw string from the response; no date parsing happens here.
         */
        @SerializedName("CreatedDate")
        @Expose
        String CreatedDate;

        public Integer getScaleId() {
            return ScaleId;
        }

        public void setScaleId(Integer scaleId) {
            ScaleId = scaleId;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getScaleName() {
            return ScaleName;
        }

        public void setScaleName(String scaleName) {
            ScaleName = scaleName;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }
    }

    public class QuestionTable implements Serializable {
        @SerializedName("QueId")
        @Expose
        int QueId;
        /**
         * Holds the same value as the ScaleId of a scale row, which is how a question can be
         * placed under its scale.
         */
        @SerializedName("ScaleId")
        @Expose
        int ScaleId;
        @SerializedName("QueDescription")
        @Expose
        String QueDescription;

        public int getQueId() {
            return QueId;
        }

        public void setQueId(int queId) {
            QueId = queId;
        }

        public int getScaleId() {
            return ScaleId;
        }

        public void setScaleId(int scaleId) {
            ScaleId = scaleId;
        }

        public String getQueDescription() {
            return QueDescription;
        }

        public void setQueDescription(String queDescription) {
            QueDescription = queDescription;
        }
    }


    public ArrayList<GetScaleTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<GetScaleTable> table) {
        Table = table;
    }

}
