/*
 * Holds a Gson-mapped JSON payload whose "Table" key is an array of rows, each with a type id, a
 * duration, a description, a combined description and a selected flag. The wrapper and its rows
 * are Serializable, so a parsed result can be passed through Java serialization. The row class is
 * a non-static inner class, so each row holds a hidden reference to an enclosing
 * GetExaminTypePojo, and Java serialization writes that enclosing object along with the row.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExaminTypePojo implements Serializable {

    /**
     * Stays null until it is set or filled from a "Table" key. getTable hands back this same list,
     * so a caller's edits to it change this object.
     */
    @SerializedName("Table")
    @Expose
    ArrayList<GetExaminationTable> Table;

    public ArrayList<GetExaminationTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<GetExaminationTable> table) {
        Table = table;
    }

    /**
     * Code can create a row only through an enclosing instance, as outer.new
     * GetExaminationTable().
     */
    public class GetExaminationTable implements Serializable {

        @SerializedName("CombDescription")
        @Expose
        String CombDescription;

        public String getCombDescription() {
            return CombDescription;
        }

        public void setCombDescription(String combDescription) {
            CombDescription = combDescription;
        }

        @SerializedName("TypeId")
        @Expose
        Integer TypeId;

        @SerializedName("Duration")
        @Expose
        String Duration;

        @SerializedName("Description")
        @Expose
        String Description;

        /**
         * Selected is a primitive, so a row whose JSON lacks this key reads as false rather than
         * null.
         */
        @SerializedName("Selected")
        @Expose
        boolean Selected;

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

}
