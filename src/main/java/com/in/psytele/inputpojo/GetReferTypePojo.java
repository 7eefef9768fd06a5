/*
 * Maps a Gson payload whose "Table" array holds rows, each pairing a numeric id with a text label.
 * The wrapper and its rows are Serializable, and each row is a non-static inner class that keeps a
 * reference to its enclosing GetReferTypePojo.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetReferTypePojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<ReferTable> Table;

    public ArrayList<ReferTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<ReferTable> table) {
        Table = table;
    }

    public class ReferTable implements Serializable {

        /**
         * ReferById is a primitive int, so a row that lacks the key reads as 0. A missing ReferBy
         * stays null.
         */
        @SerializedName("ReferById")
        @Expose
        int ReferById;

        @SerializedName("ReferBy")
        @Expose
        String ReferBy;

        public int getReferById() {
            return ReferById;
        }

        public void setReferById(int referById) {
            ReferById = referById;
        }

        public String getReferBy() {
            return ReferBy;
        }

        public void setReferBy(String referBy) {
            ReferBy = referBy;
        }
    }
}
