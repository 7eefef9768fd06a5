/*
 * Holds one string, allnamedata, in a plain object with no Gson or database annotations.
 */
package com.in.psytele.responsepojo;

public class AppointmentOKLocalData {

    private String allnamedata;

    public String getAllnamedata() {
        return allnamedata;
    }

    public void setAllnamedata(String allnamedata) {
        this.allnamedata = allnamedata;
    }
}
