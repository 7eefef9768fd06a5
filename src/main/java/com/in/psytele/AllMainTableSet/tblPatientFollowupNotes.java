/*
 * Holds one follow-up note: id, date, file path, note text and a case-paper flag, exposed both as
 * public fields and through accessors.
 */
package com.in.psytele.AllMainTableSet;

public class tblPatientFollowupNotes {
    public int FollowupNoteId;
    /**
     * The date is plain text, with no format checked or parsed.
     */
    public String FollowupDate;
    public String FilePath;
    public String Notes;
    public boolean ForCasePaper;

    public int getFollowupNoteId() {
        return FollowupNoteId;
    }

    public void setFollowupNoteId(int followupNoteId) {
        FollowupNoteId = followupNoteId;
    }

    public String getFollowupDate() {
        return FollowupDate;
    }

    public void setFollowupDate(String followupDate) {
        FollowupDate = followupDate;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public boolean isForCasePaper() {
        return ForCasePaper;
    }

    public void setForCasePaper(boolean forCasePaper) {
        ForCasePaper = forCasePaper;
    }

    /**
     * This is the only constructor and it needs all five values, so there is no way to create an
     * instance without arguments. Each parameter is copied straight into its field.
     */
    public tblPatientFollowupNotes(int followupNoteId, String followupDate, String filePath, String notes, boolean forCasePaper) {
        FollowupNoteId = followupNoteId;
        FollowupDate = followupDate;
        FilePath = filePath;
        Notes = notes;
        ForCasePaper = forCasePaper;
    }
}
