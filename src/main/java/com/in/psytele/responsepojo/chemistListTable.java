/*
 * Holds one chemist row from the Table array in ChemistListResponsePojo, mapping the JSON keys
 * userid and UserName onto chemistId and chemistName.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class chemistListTable {

    @SerializedName("userid")
    @Expose
    private Integer chemistId;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("UserName")
    @Expose
    private String chemistName;

    @SerializedName("RoleId")
    @Expose
    private Integer roleId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }



    public Integer getChemistId() {
        return chemistId;
    }

    /**
     * This setter and those for chemistName and roleId return this so calls can be chained, as in
     * new chemistListTable().setChemistId(3).setChemistName(n); setAddress returns nothing, so it
     * must be a separate call.
     */
    public chemistListTable setChemistId(Integer chemistId) {
        this.chemistId = chemistId;
        return this;
    }

    public String getChemistName() {
        return chemistName;
    }

    public chemistListTable setChemistName(String chemistName) {
        this.chemistName = chemistName;
        return this;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public chemistListTable setRoleId(Integer roleId) {
        this.roleId = roleId;
        return this;
    }

}
