/*
 * Defines an ActiveAndroid model saved in the AllDataLocalNms table, whose five annotated columns
 * carry the same names in JSON through Gson. The getAllList list has a Gson name but no @Column,
 * so it travels in JSON yet is never written to or read from the table. The two three-argument
 * constructors fill the user name and date plus either the notes text or the list, and leave the
 * rest null until setters or a load fill them.
 */
package com.in.psytele.responsepojo;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * All data Names for Local
 */

@Table(name = "AllDataLocalNms")
public class AllDataLocalNm extends Model {
    @SerializedName("DataNm")
    @Expose
    @Column(name="DataNm")
    private String DataNm;
    @SerializedName("DataNmlabel")
    @Expose
    @Column(name="DataNmlabel")
    private String DataNmlabel;

    @SerializedName("userName")
    @Expose
    @Column(name="userName")
    private String userName;

    @SerializedName("userDate")
    @Expose
    @Column(name="userDate")
    private String userDate;

    public String getUserDate() {
        return userDate;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object's
     * list.
     */
    public ArrayList<String> getGetAllList() {
        return getAllList;
    }

    public void setGetAllList(ArrayList<String> getAllList) {
        this.getAllList = getAllList;
    }

    @SerializedName("getAllList")
    ArrayList<String> getAllList;

    public void setUserDate(String userDate) {
        this.userDate = userDate;
    }

    @SerializedName("Notes")
    @Expose
    @Column(name="Notes")
    private String Notes;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }



    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    /**
     * Used by the ORM to build the rows it loads; every field stays null until set or loaded.
     */
    public AllDataLocalNm() {
        super();
    }

    /**
     * Leaves getAllList null; Model's no-argument constructor still runs implicitly before these
     * assignments.
     */
    public AllDataLocalNm(String userName, String userDate, String notes) {
        this.userName = userName;
        this.userDate = userDate;
        Notes = notes;
    }

    /**
     * Leaves Notes null, so saving this object writes a null Notes column, and the list given here
     * is not saved with the row.
     */
    public AllDataLocalNm(String userName, String userDate, ArrayList<String> getAllList) {
        this.userName = userName;
        this.getAllList = getAllList;
        this.userDate = userDate;
    }


    /**
     * DataNm and DataNmlabel stay null unless set, as no constructor takes them.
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
