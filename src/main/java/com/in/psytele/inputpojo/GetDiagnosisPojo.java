/*
 * Carries the diagnosis rows that Gson reads from the "Table" array of a JSON response, each with
 * an id, a label and a Selected flag. The row class is a non-static inner class, so each row is
 * tied to an enclosing GetDiagnosisPojo instance.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDiagnosisPojo implements Serializable {



    public class DiagnosisTable implements Serializable {
        @Expose
        @SerializedName("DiagnosisId")
        int DiagnosisId;

        @Expose
        @SerializedName("Diagnosis")
        String Diagnosis;

        /**
         * Boolean wrapper rather than boolean, so getSelected returns null, not false, when the
         * key is absent; callers must null-check before unboxing.
         */
        @Expose
        @SerializedName("Selected")
        Boolean Selected;

        public int getDiagnosisId() {
            return DiagnosisId;
        }

        public void setDiagnosisId(int diagnosisId) {
            DiagnosisId = diagnosisId;
        }

        public String getDiagnosis() {
            return Diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            Diagnosis = diagnosis;
        }

        public Boolean getSelected() {
            return Selected;
        }

        public void setSelected(Boolean selected) {
            Selected = selected;
        }
    }

    public ArrayList<DiagnosisTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<DiagnosisTable> table) {
        Table = table;
    }

    @Expose
    @SerializedName("Table")
    ArrayList<DiagnosisTable> Table;

}
