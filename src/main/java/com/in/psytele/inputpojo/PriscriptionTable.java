/*
 * Holds a given quantity and an id that Gson reads from the keys GivenQty and Id.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriscriptionTable {
    /**
     * A primitive int, so a missing GivenQty reads as 0, while a missing Id stays null.
     */
    @SerializedName("GivenQty")
    @Expose
    int GivenQty;
    @SerializedName("Id")
    @Expose
    Integer Id;

    public int getGivenQty() {
        return GivenQty;
    }

    public void setGivenQty(int givenQty) {
        GivenQty = givenQty;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }
}
