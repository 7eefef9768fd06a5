/*
 * Holds one row of a Gson-mapped "Table" array, pairing an id with its text label. Both fields are
 * object types, so a missing key leaves null rather than 0 or an empty string.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetIDTypeTable {

    @SerializedName("IDTypeId")
    @Expose
    private Integer iDTypeId;
    @SerializedName("IDType")
    @Expose
    private String iDType;

    public Integer getIDTypeId() {
        return iDTypeId;
    }

    public void setIDTypeId(Integer iDTypeId) {
        this.iDTypeId = iDTypeId;
    }

    public String getIDType() {
        return iDType;
    }

    public void setIDType(String iDType) {
        this.iDType = iDType;
    }

}
