/*
 * Carries a Gson-parsed list of sub-examination rows under the key Table. Each row pairs an
 * ExaminId with a TypeId and carries a description, a duration, a combined description and a
 * selection flag. The row class is a static nested class, so rows can be built without an outer
 * instance, and both classes implement Serializable.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubExaminTypePojo implements Serializable {
    /**
     * Null until it is parsed or set; a response without Table leaves it null.
     */
    @SerializedName("Table")
    @Expose
    ArrayList<SubExamTable> Table;

    public static class SubExamTable implements Serializable {
        /**
         * ExaminId and TypeId are both boxed, so either one stays null, rather than becoming 0,
         * when its key is absent.
         */
        @SerializedName("ExaminId")
        @Expose
        Integer ExaminId;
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

        public Integer getExaminId() {
            return ExaminId;
        }

        public void setExaminId(Integer examinId) {
            ExaminId = examinId;
        }

        public Integer getTypeId() {
            return TypeId;
        }

        public void setTypeId(Integer typeId) {
            TypeId = typeId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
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

    public ArrayList<SubExamTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<SubExamTable> table) {
        Table = table;
    }

}
