/*
 * Models one examination record as Gson reads it from JSON, binding each field to the key in its
 * @SerializedName, so Java names like bP or bMI can differ in case from the keys "BP" and "BMI".
 * The field types fall into three groups: Integer and String fields hold typed values, Object
 * fields take whatever JSON shape arrives, and one primitive boolean defaults to false. Two
 * setters, for the informant relation and the nominee flag, return this so they can be chained,
 * while the rest return void. Gson's reflective mapping fills the fields directly, so none of
 * these setters run during parsing.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEXaDetailTable {

    /**
     * Integer wrapper fields such as this one read as null when their key is absent, and unboxing
     * one to int would throw NullPointerException.
     */
    @SerializedName("ExaminationId")
    @Expose
    private Integer examinationId;
    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    /**
     * Dates stay as the raw strings from the JSON; this class does no date parsing.
     */
    @SerializedName("ExaminationDate")
    @Expose
    private String examinationDate;
    @SerializedName("ReferById")
    @Expose
    private Integer referById;
    @SerializedName("Informant")
    @Expose
    private String informant;
    /**
     * Object-typed: Gson's default mapping gives a String for JSON text, a Double for a number, a
     * map for an object, a list for an array, or null.
     */
    @SerializedName("StressorDetails")
    @Expose
    private Object stressorDetails;
    @SerializedName("SystemicDetails")
    @Expose
    private Object systemicDetails;
    @SerializedName("PychExaminDetails")
    @Expose
    private Object pychExaminDetails;
    @SerializedName("ProgressDetails")
    @Expose
    private Object progressDetails;
    @SerializedName("ImpressionDetails")
    @Expose
    private Object impressionDetails;
    /**
     * Because the type is Integer, Gson accepts only whole numbers for this key; a JSON value like
     * 72.5 fails parsing with a syntax error instead of rounding.
     */
    @SerializedName("Pulse")
    @Expose
    private Integer pulse;
    @SerializedName("PulseDetails")
    @Expose
    private String pulseDetails;
    /**
     * BP is kept as a string, so a value with a separator such as a slash is stored unchanged.
     */
    @SerializedName("BP")
    @Expose
    private String bP;
    /**
     * Like Pulse, Fever and Weight accept only whole JSON numbers.
     */
    @SerializedName("Fever")
    @Expose
    private Integer fever;
    @SerializedName("Weight")
    @Expose
    private Integer weight;
    /**
     * Pallor, icterus, alertness and orientation arrive as numeric ids; GetComboTypePojo holds
     * lists of PallorId and IcterusId rows, but this class does not link to them.
     */
    @SerializedName("PallorId")
    @Expose
    private Integer pallorId;
    @SerializedName("IcterusId")
    @Expose
    private Integer icterusId;
    @SerializedName("TremorsId")
    @Expose
    private Integer tremorsId;
    /**
     * BMI is Object, not a number type, so a JSON number arrives as a Double and a string as a
     * String; callers must check the runtime type.
     */
    @SerializedName("BMI")
    @Expose
    private Object bMI;
    @SerializedName("AlertNessId")
    @Expose
    private Integer alertNessId;
    @SerializedName("OrientationId")
    @Expose
    private Integer orientationId;
    /**
     * Follow-up and appointment values are strings and are taken as given.
     */
    @SerializedName("FollowupBefore")
    @Expose
    private String followupBefore;
    @SerializedName("ETCAppointment")
    @Expose
    private String eTCAppointment;
    @SerializedName("TreatmentAdvice")
    @Expose
    private String treatmentAdvice;
    @SerializedName("ExaminationTypeId")
    @Expose
    private Integer examinationTypeId;
    @SerializedName("InvestigationAdvice")
    @Expose
    private String investigationAdvice;
    /**
     * This duration is Object, unlike the String Duration on ComplaintTypeTable, so its runtime
     * type depends on the JSON.
     */
    @SerializedName("ComplaintDuration")
    @Expose
    private Object complaintDuration;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("ModifiedBy")
    @Expose
    private Integer modifiedBy;
    /**
     * ModifiedDate is Object while CreatedDate is String, so the two can arrive as different
     * runtime types.
     */
    @SerializedName("ModifiedDate")
    @Expose
    private Object modifiedDate;
    @SerializedName("ReferBy")
    @Expose
    private String referBy;
    @SerializedName("OtherComplaints")
    @Expose
    private Object otherComplaints;
    /**
     * The prescription number is a string, so leading zeros and letters are kept.
     */
    @SerializedName("PrescriptionNo")
    @Expose
    private String prescriptionNo;
    /**
     * Boolean wrapper: null when the key is absent, which is separate from an explicit false.
     */
    @SerializedName("ShowExamination")
    @Expose
    private Boolean showExamination;
    /**
     * The key is spelled "Informatantrelation", and the JSON must use exactly this spelling for
     * the field to be filled.
     */
    @SerializedName("Informatantrelation")
    @Expose
    private String Informatantrelation;
    /**
     * Primitive boolean, so a missing "Isnominee" key reads as false and cannot be told apart from
     * an explicit false.
     */
    @SerializedName("Isnominee")
    @Expose
    private boolean Isnominee;

    public String getInformatantrelation() {
        return Informatantrelation;
    }

    /**
     * Returns this so calls can chain, for example setInformatantrelation(r).setIsnominee(true);
     * the other setters return void and cannot be chained.
     */
    public GetEXaDetailTable setInformatantrelation(String informatantrelation) {
        Informatantrelation = informatantrelation;
        return this;
    }

    /**
     * The getter name keeps the field's casing, which gives isIsnominee.
     */
    public boolean isIsnominee() {
        return Isnominee;
    }

    public GetEXaDetailTable setIsnominee(boolean isnominee) {
        Isnominee = isnominee;
        return this;
    }

    public Integer getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(Integer examinationId) {
        this.examinationId = examinationId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getExaminationDate() {
        return examinationDate;
    }

    public void setExaminationDate(String examinationDate) {
        this.examinationDate = examinationDate;
    }

    public Integer getReferById() {
        return referById;
    }

    public void setReferById(Integer referById) {
        this.referById = referById;
    }

    public String getInformant() {
        return informant;
    }

    public void setInformant(String informant) {
        this.informant = informant;
    }

    public Object getStressorDetails() {
        return stressorDetails;
    }

    public void setStressorDetails(Object stressorDetails) {
        this.stressorDetails = stressorDetails;
    }

    public Object getSystemicDetails() {
        return systemicDetails;
    }

    public void setSystemicDetails(Object systemicDetails) {
        this.systemicDetails = systemicDetails;
    }

    public Object getPychExaminDetails() {
        return pychExaminDetails;
    }

    public void setPychExaminDetails(Object pychExaminDetails) {
        this.pychExaminDetails = pychExaminDetails;
    }

    public Object getProgressDetails() {
        return progressDetails;
    }

    public void setProgressDetails(Object progressDetails) {
        this.progressDetails = progressDetails;
    }

    public Object getImpressionDetails() {
        return impressionDetails;
    }

    public void setImpressionDetails(Object impressionDetails) {
        this.impressionDetails = impressionDetails;
    }

    public Integer getPulse() {
        return pulse;
    }

    public void setPulse(Integer pulse) {
        this.pulse = pulse;
    }

    public String getPulseDetails() {
        return pulseDetails;
    }

    public void setPulseDetails(String pulseDetails) {
        this.pulseDetails = pulseDetails;
    }

    public String getBP() {
        return bP;
    }

    public void setBP(String bP) {
        this.bP = bP;
    }

    public Integer getFever() {
        return fever;
    }

    public void setFever(Integer fever) {
        this.fever = fever;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getPallorId() {
        return pallorId;
    }

    public void setPallorId(Integer pallorId) {
        this.pallorId = pallorId;
    }

    public Integer getIcterusId() {
        return icterusId;
    }

    public void setIcterusId(Integer icterusId) {
        this.icterusId = icterusId;
    }

    public Integer getTremorsId() {
        return tremorsId;
    }

    public void setTremorsId(Integer tremorsId) {
        this.tremorsId = tremorsId;
    }

    /**
     * Returns the raw Object; see the BMI field for the types it may hold.
     */
    public Object getBMI() {
        return bMI;
    }

    public void setBMI(Object bMI) {
        this.bMI = bMI;
    }

    public Integer getAlertNessId() {
        return alertNessId;
    }

    public void setAlertNessId(Integer alertNessId) {
        this.alertNessId = alertNessId;
    }

    public Integer getOrientationId() {
        return orientationId;
    }

    public void setOrientationId(Integer orientationId) {
        this.orientationId = orientationId;
    }

    public String getFollowupBefore() {
        return followupBefore;
    }

    public void setFollowupBefore(String followupBefore) {
        this.followupBefore = followupBefore;
    }

    public String getETCAppointment() {
        return eTCAppointment;
    }

    public void setETCAppointment(String eTCAppointment) {
        this.eTCAppointment = eTCAppointment;
    }

    public String getTreatmentAdvice() {
        return treatmentAdvice;
    }

    public void setTreatmentAdvice(String treatmentAdvice) {
        this.treatmentAdvice = treatmentAdvice;
    }

    public Integer getExaminationTypeId() {
        return examinationTypeId;
    }

    public void setExaminationTypeId(Integer examinationTypeId) {
        this.examinationTypeId = examinationTypeId;
    }

    public String getInvestigationAdvice() {
        return investigationAdvice;
    }

    public void setInvestigationAdvice(String investigationAdvice) {
        this.investigationAdvice = investigationAdvice;
    }

    public Object getComplaintDuration() {
        return complaintDuration;
    }

    public void setComplaintDuration(Object complaintDuration) {
        this.complaintDuration = complaintDuration;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Object getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Object modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public Object getOtherComplaints() {
        return otherComplaints;
    }

    public void setOtherComplaints(Object otherComplaints) {
        this.otherComplaints = otherComplaints;
    }

    /**
     * May return null, so unboxing it in a boolean condition throws when the key was absent.
     */
    public Boolean getShowExamination() {
        return showExamination;
    }

    public void setShowExamination(Boolean showExamination) {
        this.showExamination = showExamination;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }
}
