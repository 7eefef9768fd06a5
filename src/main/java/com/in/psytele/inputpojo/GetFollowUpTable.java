/*
 * Holds a single notes string decoded by Gson; a missing Notes key leaves it null.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One follow-up note row of GetFollowupNotes.
 */
public class GetFollowUpTable {

    @SerializedName("Notes")
    @Expose
    private String notes;

    public String getNotes() {
        return notes;
    }
}
