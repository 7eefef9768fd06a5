/*
 * Carries family-history choices that Gson reads from a response's "Table" array. Each row pairs
 * an id and text with a Selected flag that setSelected can flip, so the same objects can also hold
 * a user's picks. Both levels implement Serializable, so the whole tree can be passed as one
 * serialized object.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FamilyHistoryPojo implements Serializable {

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * FamilyHistoryPojo; an absent id reads as 0 and an absent Selected reads as false.
     */
    public class FamilyHistoryTable implements Serializable {
        @Expose
        @SerializedName("FamilyHistoryId")
        int FamilyHistoryId;
        @Expose
        @SerializedName("FamilyHistory")
        String FamilyHistory;
        @Expose
        @SerializedName("Selected")
        boolean Selected;

        public int getFamilyHistoryId() {
            return FamilyHistoryId;
        }

        public void setFamilyHistoryId(int familyHistoryId) {
            FamilyHistoryId = familyHistoryId;
        }

        public String getFamilyHistory() {
            return FamilyHistory;
        }

        public void setFamilyHistory(String familyHistory) {
            FamilyHistory = familyHistory;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }
    }

    public ArrayList<FamilyHistoryTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<FamilyHistoryTable> table) {
        Table = table;
    }

    @Expose
    @SerializedName("Table")
    ArrayList<FamilyHistoryTable> Table;
}
