/*
 * A request row that is only written: callers set each field, and serialization emits it under the
 * @SerializedName keys. It has no getters to read the values back.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attachment of the tblPatientAttachment list that SetExamination saves; Id 0 is a new one.
 */
public class TblPatientAttachment {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    /**
     * UserId is a String while PatientId is an Integer, so the two ids are set and sent as
     * different JSON types.
     */
    @SerializedName("UserId")
    @Expose
    private String userId;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
