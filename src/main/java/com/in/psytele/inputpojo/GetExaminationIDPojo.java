/*
 * Maps a Gson payload whose "Table" array holds rows made of an examination id and a show flag.
 * Both classes are Serializable, and the row class is a non-static inner class tied to an
 * enclosing GetExaminationIDPojo.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExaminationIDPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<GetExaminTable> Table;

    public ArrayList<GetExaminTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<GetExaminTable> table) {
        Table = table;
    }

    public class GetExaminTable implements Serializable {

        /**
         * These fields are primitives, so a missing key leaves ExaminationId at 0 and
         * ShowExamination at false. A missing key therefore cannot be told apart from those
         * values.
         */
        @SerializedName("ExaminationId")
        @Expose
        int ExaminationId;

        @SerializedName("ShowExamination")
        @Expose
        boolean ShowExamination;

        public int getExaminationId() {
            return ExaminationId;
        }

        public void setExaminationId(int examinationId) {
            ExaminationId = examinationId;
        }

        public boolean isShowExamination() {
            return ShowExamination;
        }

        public void setShowExamination(boolean showExamination) {
            ShowExamination = showExamination;
        }
    }

}
