/*
 * Gson bean holding only a user name and password under the keys Username and Password, exposed
 * through plain getters and setters.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputLoginEntryResponse
{
    @Expose
    @SerializedName("Username")
    private String Username;

    /**
     * Stored as an ordinary String with no processing in this class.
     */
    @Expose
    @SerializedName("Password")
    private String Password;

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
}
