/*
 * Carries a Gson-parsed list of stressor-type rows under the key Table. Each row holds a type id,
 * a description, a duration, a combined description and a selection flag. The row class is a
 * non-static inner class, and both classes implement Serializable.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StressorsTypePojo implements Serializable {
    /**
     * Null until it is parsed or set; a response without Table leaves it null.
     */
    @SerializedName("Table")
    @Expose
    ArrayList<GetStressorsTable> Table;

    /**
     * As a non-static inner class, each row keeps a reference to an enclosing StressorsTypePojo,
     * and Java serialization of a row writes that object too.
     */
    public class GetStressorsTable implements Serializable {
        @SerializedName("TypeId")
        @Expose
        Integer TypeId;
        @SerializedName("Description")
        @Expose
        String Description;
        @SerializedName("Duration")
        @Expose
        String Duration;

        /**
         * Stored apart from Description and Duration; nothing here builds it from them, so it
         * holds whatever the response or a setter supplies.
         */
        @SerializedName("CombDescription")
        @Expose
        String CombDescription;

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

        /**
         * A primitive boolean, so a row starts unselected (false) when the key is absent.
         */
        @SerializedName("Selected")
        @Expose
        boolean Selected;

    }

    public ArrayList<GetStressorsTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<GetStressorsTable> table) {
        Table = table;
    }

}
