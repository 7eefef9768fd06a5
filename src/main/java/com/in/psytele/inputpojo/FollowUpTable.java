/*
 * Models one follow-up note row as Gson reads it from JSON. Each field is bound by its
 * @SerializedName key, so renaming a Java field is harmless but changing a key string breaks the
 * mapping. All fields are wrapper, String or Object types, so a key missing from the JSON leaves
 * null rather than a default such as 0 or false.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowUpTable {

    @SerializedName("FollowupNoteId")
    @Expose
    private Integer followupNoteId;
    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    /**
     * The date is kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("FollowupDate")
    @Expose
    private String followupDate;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("ForCasePaper")
    @Expose
    private Boolean forCasePaper;
    @SerializedName("PersonName")
    @Expose
    private String personName;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String for text, a
     * Double for a number, a map for an object, a list for an array, or null.
     */
    @SerializedName("FilePath")
    @Expose
    private Object filePath;
    @SerializedName("ExaminationId")
    @Expose
    private Integer examinationId;
    /**
     * Boolean wrapper: getIsAdd may return null, and unboxing it in a condition throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("IsAdd")
    @Expose
    private Boolean isAdd;

    public Integer getFollowupNoteId() {
        return followupNoteId;
    }

    public void setFollowupNoteId(Integer followupNoteId) {
        this.followupNoteId = followupNoteId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getFollowupDate() {
        return followupDate;
    }

    public void setFollowupDate(String followupDate) {
        this.followupDate = followupDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getForCasePaper() {
        return forCasePaper;
    }

    public void setForCasePaper(Boolean forCasePaper) {
        this.forCasePaper = forCasePaper;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public Object getFilePath() {
        return filePath;
    }

    public void setFilePath(Object filePath) {
        this.filePath = filePath;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(Integer examinationId) {
        this.examinationId = examinationId;
    }

    public Boolean getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(Boolean isAdd) {
        this.isAdd = isAdd;
    }

}
