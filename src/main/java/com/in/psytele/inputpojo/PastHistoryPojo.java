/*
 * Maps a JSON array keyed Table to a list of PastHistoryTable rows, each holding an id, a text
 * entry and a Selected flag.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PastHistoryPojo implements Serializable
{
    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("Table")
    ArrayList<PastHistoryTable> Table;

    public ArrayList<PastHistoryTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<PastHistoryTable> table) {
        Table = table;
    }

    /**
     * A non-static inner class, so each row keeps a reference to its enclosing PastHistoryPojo,
     * which Java serialization writes along with the row.
     */
    public class PastHistoryTable implements Serializable
    {
        /**
         * A primitive int, unlike the Integer id in MedicalHistoryTable, so a missing id reads as
         * 0 rather than null.
         */
        @Expose
        @SerializedName("PatientPastHistoryId")
        int PatientPastHistoryId;

        @Expose
        @SerializedName("PatientPastHistory")
        String PatientPastHistory;

        /**
         * Defaults to false, so rows start unselected until setSelected changes them.
         */
        @Expose
        @SerializedName("Selected")
        boolean Selected;

        public int getPatientPastHistoryId() {
            return PatientPastHistoryId;
        }

        public void setPatientPastHistoryId(int patientPastHistoryId) {

            PatientPastHistoryId = patientPastHistoryId;
        }

        public String getPatientPastHistory() {
            return PatientPastHistory;
        }

        public void setPatientPastHistory(String patientPastHistory) {
            PatientPastHistory = patientPastHistory;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }
    }
}
