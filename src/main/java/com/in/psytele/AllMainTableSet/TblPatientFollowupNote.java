/*
 * Holds one follow-up note for Gson: its id, a follow-up date, a file path and the note text, with
 * no checks or conversions in any accessor.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblPatientFollowupNote {

    @SerializedName("FollowupNoteId")
    @Expose
    private Integer followupNoteId;
    /**
     * The date stays a plain string, so its format is whatever the JSON sent and nothing here
     * parses or validates it.
     */
    @SerializedName("FollowupDate")
    @Expose
    private String followupDate;
    /**
     * Stored as the given text; nothing here checks that a file exists.
     */
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("Notes")
    @Expose
    private String notes;

    public Integer getFollowupNoteId() {
        return followupNoteId;
    }

    public void setFollowupNoteId(Integer followupNoteId) {
        this.followupNoteId = followupNoteId;
    }

    public String getFollowupDate() {
        return followupDate;
    }

    public void setFollowupDate(String followupDate) {
        this.followupDate = followupDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }


}
