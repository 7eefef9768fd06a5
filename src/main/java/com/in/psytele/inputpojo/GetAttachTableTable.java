/*
 * Carries one attachment row that Gson fills from the @SerializedName keys. The public setters
 * also let a row be built or changed in memory without Gson.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attachment row of GetPatientFileUpload; Id 0 marks a file not saved yet.
 */
public class GetAttachTableTable {

    /**
     * Id is boxed, so an absent Id decodes as null, which is not the same as the 0 that the class
     * comment gives to unsaved files.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    public Integer getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
