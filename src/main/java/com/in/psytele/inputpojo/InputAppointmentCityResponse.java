/*
 * Gathers one appointment's clinical record into a single Gson-mapped object. It holds ids for the
 * doctor, user, patient, appointment and examination, free-text history and advice, vital signs,
 * coded findings, and eighteen lists of rows typed from the AllMainTableSet package. Each field's
 * JSON key is fixed by its @SerializedName, so renaming a Java field does not change the wire
 * format. Six fields are private and reachable only through accessors. The rest are public, so
 * code can write them directly as well as through setters, which assign what they receive without
 * any check.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.in.psytele.AllMainTableSet.TblExaminSubType;
import com.in.psytele.AllMainTableSet.TblExaminType;
import com.in.psytele.AllMainTableSet.TblMedicalHistory;
import com.in.psytele.AllMainTableSet.TblPatientComplaintSubType;
import com.in.psytele.AllMainTableSet.TblPatientComplaintType;
import com.in.psytele.AllMainTableSet.TblPatientFamilyHistory;
import com.in.psytele.AllMainTableSet.TblPatientPastHistory;
import com.in.psytele.AllMainTableSet.TblPatientPrescription;
import com.in.psytele.AllMainTableSet.TblPatientScale;
import com.in.psytele.AllMainTableSet.TblPhyTheraphySubType;
import com.in.psytele.AllMainTableSet.TblPhyTheraphyType;
import com.in.psytele.AllMainTableSet.TblProgressSubType;
import com.in.psytele.AllMainTableSet.TblProgressType;
import com.in.psytele.AllMainTableSet.TblStressor;
import com.in.psytele.AllMainTableSet.TblStressorsSubType;
import com.in.psytele.AllMainTableSet.TblStressorsType;
import com.in.psytele.AllMainTableSet.tblPatientDiagnosis;
import com.in.psytele.AllMainTableSet.tblPatientFollowupNotes;

import java.util.ArrayList;

public class InputAppointmentCityResponse {

    /**
     * This is a primitive int. When the key is missing from parsed JSON it stays 0, and
     * serializing writes 0 as a real value, so an unset id cannot be told from id 0.
     */
    @SerializedName("DoctorId")
    @Expose
    private int DoctorId;

    /**
     * ConnString and conn are two separate string fields with distinct JSON keys, and setting one
     * leaves the other unchanged.
     */
    @SerializedName("ConnString")
    @Expose
    private String ConnString;

    @SerializedName("conn")
    @Expose
    private String conn;

    /**
     * The date is kept as raw text. No format is parsed or checked here, so any string that is set
     * is serialized as is.
     */
    @SerializedName("AppDate")
    @Expose
    private String AppDate;

    /**
     * ExaminationTypeId and ExaminationId are separate keys, and both default to 0 when absent.
     */
    @SerializedName("ExaminationTypeId")
    @Expose
    private int ExaminationTypeId;

    @SerializedName("ExaminationId")
    @Expose
    private int ExaminationId;

    /**
     * UserId and the fields after it are public, so they can be changed without their setters. The
     * setters add nothing beyond assignment.
     */
    @SerializedName("UserId")
    @Expose
    public int UserId;

    @SerializedName("PatientId")
    @Expose
    public int PatientId;

    @SerializedName("AppointmentId")
    @Expose
    public int AppointmentId;

    /**
     * ReferBy is text only, while the rows in GetReferTypePojo carry a numeric ReferById beside
     * the text. Nothing in this class converts between the two.
     */
    @SerializedName("ReferBy")
    @Expose
    public String ReferBy;

    /**
     * FollowupBefore and ETCAppointment are plain strings that are null when absent, and no format
     * is imposed on them.
     */
    @SerializedName("FollowupBefore")
    @Expose
    public String FollowupBefore;

    @SerializedName("ETCAppointment")
    @Expose
    public String ETCAppointment;

    /**
     * This field and the other free-text notes are omitted from the output when null, because Gson
     * by default skips null fields. An unset note is therefore left out rather than sent as an
     * empty value.
     */
    @SerializedName("TreatmentAdvice")
    @Expose
    public String TreatmentAdvice;

    @SerializedName("ImportantHistory")
    @Expose
    public String ImportantHistory;

    @SerializedName("OtherHistory")
    @Expose
    public String OtherHistory;

    /**
     * Pulse is an int and PulseDetails is a separate string. A missing pulse reads 0, which cannot
     * be told apart from a recorded zero.
     */
    @SerializedName("Pulse")
    @Expose
    public int Pulse;

    @SerializedName("PulseDetails")
    @Expose
    public String PulseDetails;

    @SerializedName("Informant")
    @Expose
    public String Informant;

    /**
     * BP is kept as text, so a value such as "120/80" fits in one field without parsing.
     */
    @SerializedName("BP")
    @Expose
    public String BP;

    /**
     * This primitive flag defaults to false when the key is absent.
     */
    @SerializedName("ShowExamination")
    @Expose
    public boolean ShowExamination;

    /**
     * Fever and Weight are boxed Double, unlike the int vitals, so they stay null when missing.
     * Unboxing either one to double without a null check throws NullPointerException.
     */
    @SerializedName("Fever")
    @Expose
    public Double Fever;

    @SerializedName("Weight")
    @Expose
    public Double Weight;

    /**
     * PallorId, OrientationId, AlertNessId and IcterusId are int codes that default to 0. This
     * class does not define what each code means.
     */
    @SerializedName("PallorId")
    @Expose
    public int PallorId;

    @SerializedName("OrientationId")
    @Expose
    public int OrientationId;

    @SerializedName("AlertNessId")
    @Expose
    public int AlertNessId;

    @SerializedName("IcterusId")
    @Expose
    public int IcterusId;

    /**
     * Scale is a single string, separate from the tblPatientScale list, and setting one leaves the
     * other untouched.
     */
    @SerializedName("Scale")
    @Expose
    public String Scale;

    /**
     * Each list field below maps to a JSON array under the same key. A missing array leaves the
     * field null, not empty, so callers must check before iterating.
     */
    @SerializedName("tblStressor")
    @Expose
    public ArrayList<TblStressor> tblStressor;

    @SerializedName("tblMedicalHistory")
    @Expose
    public ArrayList<TblMedicalHistory> tblMedicalHistory;

    @SerializedName("tblPatientPastHistory")
    @Expose
    public ArrayList<TblPatientPastHistory> tblPatientPastHistory;

    @SerializedName("tblPatientFamilyHistory")
    @Expose
    public ArrayList<TblPatientFamilyHistory> tblPatientFamilyHistory;

    /**
     * The field name equals the simple name of its element type. Inside the type argument, that
     * name still resolves as the type.
     */
    @SerializedName("tblPatientDiagnosis")
    @Expose
    public ArrayList<tblPatientDiagnosis> tblPatientDiagnosis;

    @SerializedName("tblPatientFollowupNotes")
    @Expose
    public ArrayList<tblPatientFollowupNotes> tblPatientFollowupNotes;

    @SerializedName("tblPatientPrescription")
    @Expose
    public ArrayList<TblPatientPrescription> tblPatientPrescription;

    @SerializedName("tblPatientScale")
    @Expose
    public ArrayList<TblPatientScale> tblPatientScale;

    @SerializedName("tblExaminType")
    @Expose
    public ArrayList<TblExaminType> tblExaminType;

    @SerializedName("tblExaminSubType")
    @Expose
    public ArrayList<TblExaminSubType> tblExaminSubType;

    @SerializedName("tblPhyTheraphyType")
    @Expose
    public ArrayList<TblPhyTheraphyType> tblPhyTheraphyType;

    @SerializedName("tblPhyTheraphySubType")
    @Expose
    public ArrayList<TblPhyTheraphySubType> tblPhyTheraphySubType;

    @SerializedName("tblStressorsType")
    @Expose
    public ArrayList<TblStressorsType> tblStressorsType;

    @SerializedName("tblStressorsSubType")
    @Expose
    public ArrayList<TblStressorsSubType> tblStressorsSubType;

    @SerializedName("tblProgressType")
    @Expose
    public ArrayList<TblProgressType> tblProgressType;

    @SerializedName("tblProgressSubType")
    @Expose
    public  ArrayList<TblProgressSubType> tblProgressSubType;

    @SerializedName("tblPatientComplaintType")
    @Expose
    public  ArrayList<TblPatientComplaintType> tblPatientComplaintType;

    @SerializedName("tblPatientComplaintSubType")
    @Expose
    public  ArrayList<TblPatientComplaintSubType> tblPatientComplaintSubType;

    /**
     * Each accessor here only reads or assigns its backing field. The list getters return the
     * stored list itself, so edits through them change this object.
     */
    public String getAppDate() {
        return AppDate;
    }

    public void setAppDate(String appDate) {
        AppDate = appDate;
    }

    /**
     * Returns 0 when no doctor id has been set or parsed.
     */
    public int getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(int doctorId) {
        DoctorId = doctorId;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }

    /**
     * getConn and getConnString read different fields, so they can return different strings.
     */
    public String getConn() {
        return conn;
    }

    public void setConn(String conn) {
        this.conn = conn;
    }

    public int getExaminationTypeId() {
        return ExaminationTypeId;
    }

    public void setExaminationTypeId(int examinationTypeId) {
        ExaminationTypeId = examinationTypeId;
    }

    public int getExaminationId() {
        return ExaminationId;
    }

    public void setExaminationId(int examinationId) {
        ExaminationId = examinationId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getPatientId() {
        return PatientId;
    }

    public void setPatientId(int patientId) {
        PatientId = patientId;
    }

    public int getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getReferBy() {
        return ReferBy;
    }

    public void setReferBy(String referBy) {
        ReferBy = referBy;
    }

    /**
     * Returns the text field, not the tblPatientScale list.
     */
    public String getScale() {
        return Scale;
    }

    public void setScale(String scale) {
        Scale = scale;
    }

    public int getIcterusId() {
        return IcterusId;
    }

    public void setIcterusId(int icterusId) {
        IcterusId = icterusId;
    }

    public String getFollowupBefore() {
        return FollowupBefore;
    }

    public void setFollowupBefore(String followupBefore) {
        FollowupBefore = followupBefore;
    }

    public String getETCAppointment() {
        return ETCAppointment;
    }

    public void setETCAppointment(String ETCAppointment) {
        this.ETCAppointment = ETCAppointment;
    }

    public String getTreatmentAdvice() {
        return TreatmentAdvice;
    }

    public void setTreatmentAdvice(String treatmentAdvice) {
        TreatmentAdvice = treatmentAdvice;
    }

    public String getImportantHistory() {
        return ImportantHistory;
    }

    public void setImportantHistory(String importantHistory) {
        ImportantHistory = importantHistory;
    }

    public String getOtherHistory() {
        return OtherHistory;
    }

    public void setOtherHistory(String otherHistory) {
        OtherHistory = otherHistory;
    }

    public int getPulse() {
        return Pulse;
    }

    public void setPulse(int pulse) {
        Pulse = pulse;
    }

    public String getPulseDetails() {
        return PulseDetails;
    }

    public void setPulseDetails(String pulseDetails) {
        PulseDetails = pulseDetails;
    }

    public String getInformant() {
        return Informant;
    }

    public void setInformant(String informant) {
        Informant = informant;
    }

    public String getBP() {
        return BP;
    }

    public void setBP(String BP) {
        this.BP = BP;
    }

    /**
     * Uses the "is" prefix, the bean convention for a boolean property.
     */
    public boolean isShowExamination() {
        return ShowExamination;
    }

    public void setShowExamination(boolean showExamination) {
        ShowExamination = showExamination;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Double getFever() {
        return Fever;
    }

    public void setFever(Double fever) {
        Fever = fever;
    }

    public Double getWeight() {
        return Weight;
    }

    public void setWeight(Double weight) {
        Weight = weight;
    }

    public int getPallorId() {
        return PallorId;
    }

    public void setPallorId(int pallorId) {
        PallorId = pallorId;
    }

    public int getOrientationId() {
        return OrientationId;
    }

    public void setOrientationId(int orientationId) {
        OrientationId = orientationId;
    }

    public int getAlertNessId() {
        return AlertNessId;
    }

    public void setAlertNessId(int alertNessId) {
        AlertNessId = alertNessId;
    }

    /**
     * List setters store the reference they are given, so later changes the caller makes to that
     * list show up here.
     */
    public ArrayList<TblPatientScale> getTblPatientScale() {
        return tblPatientScale;
    }

    public void setTblPatientScale(ArrayList<TblPatientScale> tblPatientScale) {
        this.tblPatientScale = tblPatientScale;
    }

    public ArrayList<TblPatientPrescription> getTblPatientPrescription() {
        return tblPatientPrescription;
    }

    public void setTblPatientPrescription(ArrayList<TblPatientPrescription> tblPatientPrescription) {
        this.tblPatientPrescription = tblPatientPrescription;
    }

    public ArrayList<tblPatientFollowupNotes> getTblPatientFollowupNotes() {
        return tblPatientFollowupNotes;
    }

    public void setTblPatientFollowupNotes(ArrayList<tblPatientFollowupNotes> tblPatientFollowupNotes) {
        this.tblPatientFollowupNotes = tblPatientFollowupNotes;
    }

    /**
     * The fully qualified name here refers to the same type as the element type in the field
     * declaration.
     */
    public ArrayList<com.in.psytele.AllMainTableSet.tblPatientDiagnosis> getTblPatientDiagnosis() {
        return tblPatientDiagnosis;
    }

    public void setTblPatientDiagnosis(ArrayList<com.in.psytele.AllMainTableSet.tblPatientDiagnosis> tblPatientDiagnosis) {
        this.tblPatientDiagnosis = tblPatientDiagnosis;
    }

    public ArrayList<TblPatientFamilyHistory> getTblPatientFamilyHistory() {
        return tblPatientFamilyHistory;
    }

    public void setTblPatientFamilyHistory(ArrayList<TblPatientFamilyHistory> tblPatientFamilyHistory) {
        this.tblPatientFamilyHistory = tblPatientFamilyHistory;
    }

    public ArrayList<TblPatientPastHistory> getTblPatientPastHistory() {
        return tblPatientPastHistory;
    }

    public void setTblPatientPastHistory(ArrayList<TblPatientPastHistory> tblPatientPastHistory) {
        this.tblPatientPastHistory = tblPatientPastHistory;
    }

    public ArrayList<TblMedicalHistory> getTblMedicalHistory() {
        return tblMedicalHistory;
    }

    public void setTblMedicalHistory(ArrayList<TblMedicalHistory> tblMedicalHistory) {
        this.tblMedicalHistory = tblMedicalHistory;
    }

    public ArrayList<TblStressor> getTblStressor() {
        return tblStressor;
    }

    public void setTblStressor(ArrayList<TblStressor> tblStressor) {
        this.tblStressor = tblStressor;
    }

    public ArrayList<TblExaminType> getTblExaminType() {
        return tblExaminType;
    }

    public void setTblExaminType(ArrayList<TblExaminType> tblExaminType) {
        this.tblExaminType = tblExaminType;
    }

    public ArrayList<TblExaminSubType> getTblExaminSubType() {
        return tblExaminSubType;
    }

    public void setTblExaminSubType(ArrayList<TblExaminSubType> tblExaminSubType) {
        this.tblExaminSubType = tblExaminSubType;
    }

    public ArrayList<TblPhyTheraphyType> getTblPhyTheraphyType() {
        return tblPhyTheraphyType;
    }

    public void setTblPhyTheraphyType(ArrayList<TblPhyTheraphyType> tblPhyTheraphyType) {
        this.tblPhyTheraphyType = tblPhyTheraphyType;
    }

    public ArrayList<TblPhyTheraphySubType> getTblPhyTheraphySubType() {
        return tblPhyTheraphySubType;
    }

    public void setTblPhyTheraphySubType(ArrayList<TblPhyTheraphySubType> tblPhyTheraphySubType) {
        this.tblPhyTheraphySubType = tblPhyTheraphySubType;
    }

    public ArrayList<TblStressorsType> getTblStressorsType() {
        return tblStressorsType;
    }

    public void setTblStressorsType(ArrayList<TblStressorsType> tblStressorsType) {
        this.tblStressorsType = tblStressorsType;
    }

    public ArrayList<TblStressorsSubType> getTblStressorsSubType() {
        return tblStressorsSubType;
    }

    public void setTblStressorsSubType(ArrayList<TblStressorsSubType> tblStressorsSubType) {
        this.tblStressorsSubType = tblStressorsSubType;
    }

    public ArrayList<TblProgressType> getTblProgressType() {
        return tblProgressType;
    }

    public void setTblProgressType(ArrayList<TblProgressType> tblProgressType) {
        this.tblProgressType = tblProgressType;
    }

    public ArrayList<TblProgressSubType> getTblProgressSubType() {
        return tblProgressSubType;
    }

    public void setTblProgressSubType(ArrayList<TblProgressSubType> tblProgressSubType) {
        this.tblProgressSubType = tblProgressSubType;
    }

    public ArrayList<TblPatientComplaintType> getTblPatientComplaintType() {
        return tblPatientComplaintType;
    }

    public void setTblPatientComplaintType(ArrayList<TblPatientComplaintType> tblPatientComplaintType) {
        this.tblPatientComplaintType = tblPatientComplaintType;
    }

    public ArrayList<TblPatientComplaintSubType> getTblPatientComplaintSubType() {
        return tblPatientComplaintSubType;
    }

    public void setTblPatientComplaintSubType(ArrayList<TblPatientComplaintSubType> tblPatientComplaintSubType) {
        this.tblPatientComplaintSubType = tblPatientComplaintSubType;
    }
}
