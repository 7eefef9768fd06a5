/*
 * Gson bean describing one video file: its id, patient and examination ids, file name, date and a
 * Conn value, each behind a plain getter and setter.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputVideoSendingResponse
{
    /**
     * The key and accessors keep the spelling VedioId, so the Java field can be renamed freely but
     * the annotation must stay as it is to match the JSON.
     */
    @Expose
    @SerializedName("VedioId")
    Integer VedioId;

    @Expose
    @SerializedName("PatientId")
    Integer PatientId;

    @Expose
    @SerializedName("ExaminationId")
    Integer ExaminationId;

    @Expose
    @SerializedName("FileName")
    String FileName;

    /**
     * VideoDate is a String and is not parsed or checked here.
     */
    @Expose
    @SerializedName("VideoDate")
    String VideoDate;

    @Expose
    @SerializedName("Conn")
    String Conn;

    public Integer getVedioId() {
        return VedioId;
    }

    public void setVedioId(Integer vedioId) {
        VedioId = vedioId;
    }

    public Integer getPatientId() {
        return PatientId;
    }

    public void setPatientId(Integer patientId) {
        PatientId = patientId;
    }

    public Integer getExaminationId() {
        return ExaminationId;
    }

    public void setExaminationId(Integer examinationId) {
        ExaminationId = examinationId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getVideoDate() {
        return VideoDate;
    }

    public void setVideoDate(String videoDate) {
        VideoDate = videoDate;
    }

    public String getConn() {
        return Conn;
    }

    public void setConn(String conn) {
        Conn = conn;
    }
}
