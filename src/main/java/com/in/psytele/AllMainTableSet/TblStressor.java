/*
 * Marks one stressor by id with a selected flag, both bound to JSON keys by @SerializedName.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblStressor {

    @Expose
    @SerializedName("StressorId")
    private Integer stressorId;
    @Expose
    @SerializedName("Selected")
    private Boolean selected;

    public Integer getStressorId() {
        return stressorId;
    }

    public void setStressorId(Integer stressorId) {
        this.stressorId = stressorId;
    }

    /**
     * Returns null when the JSON omitted the key or nothing set it, because the field is boxed.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
