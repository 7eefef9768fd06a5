package com.in.psytele.responsepojo;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All data Names for Local
 */

@Table(name = "AllDataLocal1Nms")
public class AllDataLocal1Nm extends Model {
    /**
     * Has a table of its own: AllDataLocalNm's table also needs userName, userDate and Notes,
     * which this two-column model would leave out if it created a shared table first.
     */
    @SerializedName("DataNm")
    @Expose
    @Column(name="DataNm")
    private String DataNm;
    @SerializedName("DataNmlabel")
    @Expose
    @Column(name="DataNmlabel")
    private String DataNmlabel;


    /**
     * Null until set or loaded, since no constructor fills it.
     */
    public String getDataNm() {
        return DataNm;
    }

    public void setDataNm(String dataNm) {
        DataNm = dataNm;
    }

    public String getDataNmlabel() {
        return DataNmlabel;
    }

    public void setDataNmlabel(String dataNmlabel) {
        DataNmlabel = dataNmlabel;
    }
}
