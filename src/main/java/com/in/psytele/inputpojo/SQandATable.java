/*
 * Holds one scale question with its chosen answer and score, as Gson reads them from the keys
 * ScaleName, QueDescription, AnsDescription and Score. The getters and setters pass values through
 * unchanged.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SQandATable {
    @SerializedName("ScaleName")
    @Expose
    private String scaleName;
    @SerializedName("QueDescription")
    @Expose
    private String queDescription;
    @SerializedName("AnsDescription")
    @Expose
    private String ansDescription;
    /**
     * A boxed Integer, so a missing or null Score stays null, and unboxing it into an int then
     * throws a NullPointerException.
     */
    @SerializedName("Score")
    @Expose
    private Integer score;

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public String getQueDescription() {
        return queDescription;
    }

    public void setQueDescription(String queDescription) {
        this.queDescription = queDescription;
    }

    public String getAnsDescription() {
        return ansDescription;
    }

    public void setAnsDescription(String ansDescription) {
        this.ansDescription = ansDescription;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
