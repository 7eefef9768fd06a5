/*
 * Maps a JSON array keyed Table to a list of MedicalHistoryTable rows, each holding an id, a text
 * entry and a Selected flag.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicalHistoryPojo implements Serializable
{
    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("Table")
    ArrayList<MedicalHistoryTable> Table;

    public ArrayList<MedicalHistoryTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<MedicalHistoryTable> table) {
        Table = table;
    }

    //MedicalHistoryTable
    public class MedicalHistoryTable implements Serializable
    {
        /**
         * MedicalHistoryTable is a non-static inner class, so each row holds a reference to its
         * enclosing MedicalHistoryPojo, which Java serialization writes along with the row.
         */
        @Expose
        @SerializedName("MedicalHistoryId")
        Integer MedicalHistoryId;

        @Expose
        @SerializedName("MedicalHistory")
        String MedicalHistory;

        /**
         * A primitive boolean, so a row defaults to unselected until setSelected changes it.
         */
        @Expose
        @SerializedName("Selected")
        boolean Selected;

        public Integer getMedicalHistoryId() {
            return MedicalHistoryId;
        }

        public void setMedicalHistoryId(Integer medicalHistoryId) {
            MedicalHistoryId = medicalHistoryId;
        }

        public String getMedicalHistory() {
            return MedicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            MedicalHistory = medicalHistory;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }
    }
}
