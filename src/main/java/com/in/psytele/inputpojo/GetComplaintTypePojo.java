/*
 * Holds the complaint-type rows that Gson reads from a response's "Table" array. Each row carries
 * an id, descriptions, a duration and a Selected flag that callers can set to record choices. The
 * row class is static nested, so it can be built with new
 * GetComplaintTypePojo.ComplaintTypeTable() without an outer instance.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetComplaintTypePojo implements Serializable {


    public static class ComplaintTypeTable implements Serializable {


        /**
         * Integer wrapper, so a missing "TypeId" gives null, and unboxing it to int would throw
         * NullPointerException.
         */
        @Expose
        @SerializedName("TypeId")
        Integer TypeId;

        @Expose
        @SerializedName("CombDescription")
        String CombDescription;

        /**
         * Duration is kept as plain text and is not parsed.
         */
        @Expose
        @SerializedName("Duration")
        String Duration;


        @Expose
        @SerializedName("Description")
        String Description;

        /**
         * Primitive boolean, so it is false by default when "Selected" is absent from the JSON.
         */
        @Expose
        @SerializedName("Selected")
        boolean Selected;

        public String getCombDescription() {
            return CombDescription;
        }

        public void setCombDescription(String combDescription) {
            CombDescription = combDescription;
        }

        public Integer getTypeId() {
            return TypeId;
        }

        public void setTypeId(Integer typeId) {
            TypeId = typeId;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }
    }

    public ArrayList<ComplaintTypeTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<ComplaintTypeTable> table) {
        Table = table;
    }

    @Expose
    @SerializedName("Table")
    ArrayList<ComplaintTypeTable> Table;

}
