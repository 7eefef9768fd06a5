/*
 * Gson maps the JSON keys TypeId, Description, Duration and Selected onto four boxed fields, so a
 * missing key leaves its field null. Only typeId has a getter; the other fields are filled by
 * their setters or by Gson and read back only through reflection in toStrings.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * A top-level complaint category of the tblPatientComplaintType list that SetExamination saves.
 */
public class TblPatientComplaintType {

    @SerializedName("TypeId")
    @Expose
    private Integer typeId;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * Multi-line dump of the declared fields, for MainPatientSaveDataResponse.toStrings.
     */
    public String toStrings() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        result.append(this.getClass().getName());
        result.append(" {");
        result.append(newLine);
        // getDeclaredFields returns just this class's own fields. Reading a private field works
        // here without setAccessible, because the reflective call is made from inside the same
        // class.
        for (Field field : this.getClass().getDeclaredFields()) {
            result.append("  ");
            try {
                result.append(field.getName());
                result.append(": ");
                // StringBuilder.append(Object) goes through String.valueOf, so a null field prints
                // as "null" and typeId 3 prints as "typeId: 3".
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                // If reading fails, the name and ": " stay without a value and the line separator
                // is still added, so the dump keeps one line per field.
                System.out.println(ex);
            }
            result.append(newLine);
        }
        result.append("}");
        return result.toString();
    }
}
