/*
 * Wraps a list of sub-stressor rows that Gson fills from "Table". The class implements
 * Serializable so Java serialization can copy the holder together with its rows. Each nested row
 * carries both decoded fields and a Selected flag that callers change through setSelected, so the
 * same objects hold server data and the selection state.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for sub-stressor rows under "Table".
 */
public class SubStressorsTypePojo implements Serializable {
    /**
     * The field stays null when the JSON has no Table key, so getTable can return null.
     */
    @SerializedName("Table")
    @Expose
    ArrayList<SubStressorsTable> Table;

    /**
     * Static nested, so rows can be built standalone, as the local list does.
     */
    public static class SubStressorsTable implements Serializable {
        @SerializedName("StressorId")
        @Expose
        Integer StressorId;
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
         * CombDescription has a getter but no setter, unlike the other row fields, so outside the
         * package it can only be filled by Gson.
         */
        @SerializedName("CombDescription")
        @Expose
        String CombDescription;
        /**
         * Selected is a primitive boolean, so a missing Selected key decodes as false rather than
         * null.
         */
        @SerializedName("Selected")
        @Expose
        boolean Selected;

        public String getCombDescription() {
            return CombDescription;
        }

        public Integer getStressorId() {
            return StressorId;
        }

        public void setStressorId(Integer stressorId) {
            StressorId = stressorId;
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
    }

    public ArrayList<SubStressorsTable> getTable() {
        return Table;
    }

}
