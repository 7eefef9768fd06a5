/*
 * Carries one patient examination record between JSON and Java through Gson. Every field names its
 * JSON key with @SerializedName and is marked @Expose, so even a Gson instance limited to exposed
 * fields reads and writes all of them. Single examination details are held mostly as strings. Each
 * related table arrives as a list of row objects: attachments come from the input package and the
 * rest mostly from this package. Besides plain accessors, toStrings walks the declared fields by
 * reflection to build a readable dump, hiding the connection value and expanding complaint-type
 * rows one by one.
 */
package com.in.psytele.AllMainTableSet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.in.psytele.inputpojo.TblPatientAttachment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * With no constructor declared, Gson can build instances through the implicit no-argument
 * constructor, so the field initializers run and any key missing from the JSON leaves its field at
 * that initial value.
 */
public class MainPatientSaveDataResponse {

    /**
     * Held as text: if the JSON sends a number here, Gson keeps its literal form, so 42 arrives as
     * "42" and no numeric check is made.
     */
    @SerializedName("ExaminationId")
    @Expose
    private String examinationId;
    /**
     * Primitive int, so an absent PatientId key or a JSON null leaves 0 rather than null, and 0
     * cannot be told apart from a missing id.
     */
    @SerializedName("PatientId")
    @Expose
    private int patientId;
    @SerializedName("AppointmentId")
    @Expose
    private String appointmentId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("ReferBy")
    @Expose
    private String referBy;
    @SerializedName("Scale")
    @Expose
    private String scale;
    @SerializedName("IcterusId")
    @Expose
    private String icterusId;
    /**
     * The JSON key comes from the annotation, so the capitalised field name only shows up in
     * toStrings, which labels this entry PrescriptionNo.
     */
    @SerializedName("PrescriptionNo")
    @Expose
    private String PrescriptionNo;
    @SerializedName("FollowupBefore")
    @Expose
    private String followupBefore;
    /**
     * Reached through two accessor pairs, getETCAppointment/setETCAppointment and
     * geteTCAppointment/seteTCAppointment; all four touch this one field, so a value set through
     * either pair is read back through both.
     */
    @SerializedName("ETCAppointment")
    @Expose
    private String eTCAppointment;
    @SerializedName("InvestigationAdvice")
    @Expose
    private String InvestigationAdvice;
    @SerializedName("TreatmentAdvice")
    @Expose
    private String treatmentAdvice;
    @SerializedName("ImportantHistory")
    @Expose
    private String importantHistory;
    @SerializedName("OtherHistory")
    @Expose
    private String otherHistory;
    @SerializedName("ExaminationTypeId")
    @Expose
    private String examinationTypeId;
    @SerializedName("Pulse")
    @Expose
    private String pulse;
    @SerializedName("PulseDetails")
    @Expose
    private String pulseDetails;
    @SerializedName("Informant")
    @Expose
    private String informant;
    /**
     * Likewise shared by getBP/setBP and getbP/setbP.
     */
    @SerializedName("BP")
    @Expose
    private String bP;
    @SerializedName("ShowExamination")
    @Expose
    private String showExamination;
    @SerializedName("Fever")
    @Expose
    private String fever;
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("PallorId")
    @Expose
    private String pallorId;
    @SerializedName("OrientationId")
    @Expose
    private String orientationId;
    @SerializedName("AlertNessId")
    @Expose
    private String alertNessId;
    /**
     * Bound to the key "Icterus", apart from icterusId above; toStrings prints it under the Java
     * name IcterusName, not under its JSON key.
     */
    @SerializedName("Icterus")
    @Expose
    private String IcterusName;

    /**
     * Same pattern as IcterusName: JSON key "Pallor", shown by toStrings as PallorName.
     */
    @SerializedName("Pallor")
    @Expose
    private String PallorName;

    public String getConn() {
        return conn;
    }

    public void setConn(String conn) {
        this.conn = conn;
    }

    /**
     * Masking happens only in toStrings; getConn returns the real value and Gson writes it under
     * "conn" whenever this object is serialized.
     */
    @SerializedName("conn")
    @Expose
    private String conn;

    /**
     * Element type comes from the inputpojo package; like every list here it starts null and
     * remains null unless the JSON carries the key.
     */
    @SerializedName("tblPatientAttachment")
    @Expose
    private List<TblPatientAttachment> tblPatientAttachment = null;

    public List<TblPatientAttachment> getTblPatientAttachment() {
        return tblPatientAttachment;
    }

    public void setTblPatientAttachment(List<TblPatientAttachment> tblPatientAttachment) {
        this.tblPatientAttachment = tblPatientAttachment;
    }

    /**
     * An omitted key keeps these lists null, while an empty JSON array gives an empty list, so
     * code that iterates them must handle both cases.
     */
    @SerializedName("tblPatientScale")
    @Expose
    private List<TblPatientScale> tblPatientScale = null;
    @SerializedName("tblPatientPrescription")
    @Expose
    private List<TblPatientPrescription> tblPatientPrescription = null;
    @SerializedName("tblPatientFollowupNotes")
    @Expose
    private List<TblPatientFollowupNote> tblPatientFollowupNotes = null;
    @SerializedName("tblPatientDiagnosis")
    @Expose
    private List<TblPatientDiagnosi> tblPatientDiagnosis = null;
    @SerializedName("tblPatientFamilyHistory")
    @Expose
    private List<TblPatientFamilyHistory> tblPatientFamilyHistory = null;
    @SerializedName("tblPatientPastHistory")
    @Expose
    private List<TblPatientPastHistory> tblPatientPastHistory = null;
    @SerializedName("tblMedicalHistory")
    @Expose
    private List<TblMedicalHistory> tblMedicalHistory = null;
    @SerializedName("tblStressor")
    @Expose
    private List<TblStressor> tblStressor = null;
    @SerializedName("tblExaminType")
    @Expose
    private List<TblExaminType> tblExaminType = null;
    @SerializedName("tblExaminSubType")
    @Expose
    private List<TblExaminSubType> tblExaminSubType = null;
    @SerializedName("tblPhyTheraphyType")
    @Expose
    private List<TblPhyTheraphyType> tblPhyTheraphyType = null;
    @SerializedName("tblPhyTheraphySubType")
    @Expose
    private List<TblPhyTheraphySubType> tblPhyTheraphySubType = null;
    @SerializedName("tblStressorsType")
    @Expose
    private List<TblStressorsType> tblStressorsType = null;
    @SerializedName("tblStressorsSubType")
    @Expose
    private List<TblStressorsSubType> tblStressorsSubType = null;
    @SerializedName("tblProgressType")
    @Expose
    private List<TblProgressType> tblProgressType = null;
    @SerializedName("tblProgressSubType")
    @Expose
    private List<TblProgressSubType> tblProgressSubType = null;
    /**
     * Only this list is expanded row by row in toStrings; every other list is printed through its
     * own string form.
     */
    @SerializedName("tblPatientComplaintType")
    @Expose
    private List<TblPatientComplaintType> tblPatientComplaintType = null;
    @SerializedName("tblPatientComplaintSubType")
    @Expose
    private List<TblPatientComplaintSubType> tblPatientComplaintSubType = null;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent or null in the
     * JSON.
     */
    @SerializedName("Isnominee")
    @Expose
    private Boolean Isnominee;

    public String getInvestigationAdvice() {
        return InvestigationAdvice;
    }

    /**
     * Unlike the other setters in this class it returns this, so another call on the same object
     * can follow directly.
     */
    public MainPatientSaveDataResponse setInvestigationAdvice(String investigationAdvice) {
        InvestigationAdvice = investigationAdvice;
        return this;
    }

    public String getIcterusName() {
        return IcterusName;
    }

    public void setIcterusName(String icterusName) {
        IcterusName = icterusName;
    }

    public String getInformatantrelation() {
        return Informatantrelation;
    }

    public void setInformatantrelation(String informatantrelation) {
        Informatantrelation = informatantrelation;
    }

    /**
     * Its position among the accessors does not affect Gson binding, which goes by the annotation
     * key.
     */
    @SerializedName("Informatantrelation")
    @Expose
    private String Informatantrelation;


    public String getPallorName() {
        return PallorName;
    }

    public void setPallorName(String pallorName) {
        PallorName = pallorName;
    }


    public Boolean getIsnominee() {
        return Isnominee;
    }

    public void setIsnominee(Boolean isnominee) {
        Isnominee = isnominee;
    }

    public String getPrescriptionNo() {
        return PrescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        PrescriptionNo = prescriptionNo;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    /**
     * Returns 0 when no id was set or received, as the field is a primitive.
     */
    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getIcterusId() {
        return icterusId;
    }

    public void setIcterusId(String icterusId) {
        this.icterusId = icterusId;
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

    public String getImportantHistory() {
        return importantHistory;
    }

    public void setImportantHistory(String importantHistory) {
        this.importantHistory = importantHistory;
    }

    public String getOtherHistory() {
        return otherHistory;
    }

    public void setOtherHistory(String otherHistory) {
        this.otherHistory = otherHistory;
    }

    public String getExaminationTypeId() {
        return examinationTypeId;
    }

    public void setExaminationTypeId(String examinationTypeId) {
        this.examinationTypeId = examinationTypeId;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getPulseDetails() {
        return pulseDetails;
    }

    public void setPulseDetails(String pulseDetails) {
        this.pulseDetails = pulseDetails;
    }

    public String getInformant() {
        return informant;
    }

    public void setInformant(String informant) {
        this.informant = informant;
    }

    public String getBP() {
        return bP;
    }

    public void setBP(String bP) {
        this.bP = bP;
    }

    public String getShowExamination() {
        return showExamination;
    }

    public void setShowExamination(String showExamination) {
        this.showExamination = showExamination;
    }

    public String getFever() {
        return fever;
    }

    public void setFever(String fever) {
        this.fever = fever;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPallorId() {
        return pallorId;
    }

    public void setPallorId(String pallorId) {
        this.pallorId = pallorId;
    }

    public String getOrientationId() {
        return orientationId;
    }

    public void setOrientationId(String orientationId) {
        this.orientationId = orientationId;
    }

    public String getAlertNessId() {
        return alertNessId;
    }

    public void setAlertNessId(String alertNessId) {
        this.alertNessId = alertNessId;
    }

    public List<TblPatientScale> getTblPatientScale() {
        return tblPatientScale;
    }

    public void setTblPatientScale(List<TblPatientScale> tblPatientScale) {
        this.tblPatientScale = tblPatientScale;
    }

    public List<TblPatientPrescription> getTblPatientPrescription() {
        return tblPatientPrescription;
    }

    public void setTblPatientPrescription(List<TblPatientPrescription> tblPatientPrescription) {
        this.tblPatientPrescription = tblPatientPrescription;
    }

    public List<TblPatientFollowupNote> getTblPatientFollowupNotes() {
        return tblPatientFollowupNotes;
    }

    public void setTblPatientFollowupNotes(List<TblPatientFollowupNote> tblPatientFollowupNotes) {
        this.tblPatientFollowupNotes = tblPatientFollowupNotes;
    }

    public List<TblPatientDiagnosi> getTblPatientDiagnosis() {
        return tblPatientDiagnosis;
    }

    public void setTblPatientDiagnosis(List<TblPatientDiagnosi> tblPatientDiagnosis) {
        this.tblPatientDiagnosis = tblPatientDiagnosis;
    }

    public List<TblPatientFamilyHistory> getTblPatientFamilyHistory() {
        return tblPatientFamilyHistory;
    }

    public void setTblPatientFamilyHistory(List<TblPatientFamilyHistory> tblPatientFamilyHistory) {
        this.tblPatientFamilyHistory = tblPatientFamilyHistory;
    }

    public List<TblPatientPastHistory> getTblPatientPastHistory() {
        return tblPatientPastHistory;
    }

    public void setTblPatientPastHistory(List<TblPatientPastHistory> tblPatientPastHistory) {
        this.tblPatientPastHistory = tblPatientPastHistory;
    }

    public List<TblMedicalHistory> getTblMedicalHistory() {
        return tblMedicalHistory;
    }

    public void setTblMedicalHistory(List<TblMedicalHistory> tblMedicalHistory) {
        this.tblMedicalHistory = tblMedicalHistory;
    }

    public List<TblStressor> getTblStressor() {
        return tblStressor;
    }

    public void setTblStressor(List<TblStressor> tblStressor) {
        this.tblStressor = tblStressor;
    }

    public List<TblExaminType> getTblExaminType() {
        return tblExaminType;
    }

    public void setTblExaminType(List<TblExaminType> tblExaminType) {
        this.tblExaminType = tblExaminType;
    }

    public List<TblExaminSubType> getTblExaminSubType() {
        return tblExaminSubType;
    }

    public void setTblExaminSubType(List<TblExaminSubType> tblExaminSubType) {
        this.tblExaminSubType = tblExaminSubType;
    }

    public List<TblPhyTheraphyType> getTblPhyTheraphyType() {
        return tblPhyTheraphyType;
    }

    public void setTblPhyTheraphyType(List<TblPhyTheraphyType> tblPhyTheraphyType) {
        this.tblPhyTheraphyType = tblPhyTheraphyType;
    }

    public List<TblPhyTheraphySubType> getTblPhyTheraphySubType() {
        return tblPhyTheraphySubType;
    }

    public void setTblPhyTheraphySubType(List<TblPhyTheraphySubType> tblPhyTheraphySubType) {
        this.tblPhyTheraphySubType = tblPhyTheraphySubType;
    }

    public List<TblStressorsType> getTblStressorsType() {
        return tblStressorsType;
    }

    public void setTblStressorsType(List<TblStressorsType> tblStressorsType) {
        this.tblStressorsType = tblStressorsType;
    }

    public List<TblStressorsSubType> getTblStressorsSubType() {
        return tblStressorsSubType;
    }

    public void setTblStressorsSubType(List<TblStressorsSubType> tblStressorsSubType) {
        this.tblStressorsSubType = tblStressorsSubType;
    }

    public List<TblProgressType> getTblProgressType() {
        return tblProgressType;
    }

    public void setTblProgressType(List<TblProgressType> tblProgressType) {
        this.tblProgressType = tblProgressType;
    }

    public List<TblProgressSubType> getTblProgressSubType() {
        return tblProgressSubType;
    }

    public void setTblProgressSubType(List<TblProgressSubType> tblProgressSubType) {
        this.tblProgressSubType = tblProgressSubType;
    }

    public List<TblPatientComplaintType> getTblPatientComplaintType() {
        return tblPatientComplaintType;
    }

    public void setTblPatientComplaintType(List<TblPatientComplaintType> tblPatientComplaintType) {
        this.tblPatientComplaintType = tblPatientComplaintType;
    }

    public List<TblPatientComplaintSubType> getTblPatientComplaintSubType() {
        return tblPatientComplaintSubType;
    }

    public void setTblPatientComplaintSubType(List<TblPatientComplaintSubType> tblPatientComplaintSubType) {
        this.tblPatientComplaintSubType = tblPatientComplaintSubType;
    }

    /**
     * Declared after most accessors; as with the other lists, its key must be present in the JSON
     * for it to be non-null.
     */
    @SerializedName("tblPatientChemist")
    @Expose
    private List<TablePatientChemist> tblPatientChemist = null;

    public List<TablePatientChemist> getTblPatientChemist() {
        return tblPatientChemist;
    }

    public void setTblPatientChemist(List<TablePatientChemist> tblPatientChemist) {
        this.tblPatientChemist = tblPatientChemist;
    }

    /**
     * Second getter for the same field as getETCAppointment; both return identical values.
     */
    public String geteTCAppointment() {
        return eTCAppointment;
    }

    public void seteTCAppointment(String eTCAppointment) {
        this.eTCAppointment = eTCAppointment;
    }

    /**
     * Second getter for the field behind getBP.
     */
    public String getbP() {
        return bP;
    }

    public void setbP(String bP) {
        this.bP = bP;
    }



    /**
     * Builds a multi-line text form: the class name and " Object {", then for each declared field
     * two spaces, the Java field name, ": " and its value, then "}" on the last line. Lines end
     * with the platform separator, so the output differs between operating systems. The class does
     * not override toString, so string concatenation and loggers still get Object's default
     * class-name@hash form rather than this dump.
     */
    public String toStrings() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        result.append(this.getClass().getName());
        result.append(" Object {");
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            // The reflection API returns declared fields in no set order, so lines may not follow
            // the source order; static fields would be listed too, though this class has none.
            result.append("  ");
            // Reading private fields works here without setAccessible because the calling code
            // belongs to the declaring class.
            try {
                result.append(field.getName());
                result.append(": ");
                // The complaint-type list is expanded item by item through each item's own
                // toStrings. The clinic's connection string is masked. Every other field, lists
                // included, goes through String.valueOf, which prints "null" for null values.
                if (field.getName().equals("tblPatientComplaintType") && field.get(this) != null){
                    // The field is read a second time and cast without a type check. With two rows
                    // the entry is the name and colon, row one, a newline, row two, a newline, and
                    // then the outer newline, leaving a blank line; an empty list prints nothing
                    // after the colon.
                    for (TblPatientComplaintType details : (List<TblPatientComplaintType>) field.get(this)) {
                        result.append(details.toStrings());
                        result.append(newLine);
                    }

                }else if (field.getName().equals("conn")) {
                    // Written whether conn is null or set, so the dump reveals neither the value
                    // nor whether one exists.
                    result.append("****");
                }else {
                    // A list of TablePatientChemist rows, which define no toString, shows as
                    // bracketed class-name@hash entries; an unset patientId shows 0.
                    result.append(field.get(this));
                }
            } catch (IllegalAccessException ex) {
                // A failed read is printed to standard output and the loop goes on; the name and
                // colon are already written, so that entry ends with no value.
                System.out.println(ex);
            }
            // Closes each entry; after an expanded complaint-type list this is the extra newline
            // that leaves a blank line.
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }
}
