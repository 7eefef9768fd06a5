/*
 * Holds the same Username and Password pair as the login-entry bean plus a third value keyed
 * ConnectionString; each accessor only reads or writes its field.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputLoginMainResponse
{
    @Expose
    @SerializedName("Username")
    private String Username;

    @Expose
    @SerializedName("Password")
    private String Password;

    /**
     * The key here is ConnectionString, whereas other beans in this package use ConnString or
     * Conn, so the names are not interchangeable in JSON.
     */
    @Expose
    @SerializedName("ConnectionString")
    private String ConnectionString;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getConnectionString() {
        return ConnectionString;
    }

    public void setConnectionString(String connectionString) {
        ConnectionString = connectionString;
    }
}
