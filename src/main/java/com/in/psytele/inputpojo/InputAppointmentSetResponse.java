/*
 * Gathers the values for creating or updating an appointment in one Gson bean: identifiers,
 * patient contact details, date, slot, payment fields and flags. Each field's JSON key is fixed by
 * @SerializedName, so Java renames keep the wire format but changing an annotation alters it.
 * Primitive fields always hold a value (0 or false), while the String and Double fields stay null
 * until set. Apart from setFlg, which returns the object, the accessors only read or write one
 * field.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAppointmentSetResponse
{

    @Expose
    @SerializedName("TransactionId")
    private String TransactionId;


    @Expose
    @SerializedName("Flg")
    private String Flg;

    /**
     * A primitive boolean, so it defaults to false and is always present in the serialized JSON;
     * its accessors are named isTermsCond and setTermsCond even though the key is IsTermsCond.
     */
    @Expose
    @SerializedName("IsTermsCond")
    private boolean IsTermsCond;

    /**
     * ApptId and VisiteType are primitive ints, so an object left unset sends 0 for them rather
     * than omitting them.
     */
    @Expose
    @SerializedName("ApptId")
    private int ApptId;

    @Expose
    @SerializedName("VisiteType")
    private int VisiteType;

    /**
     * amount is a boxed Double, so it can be null, and unboxing the result of getAmount into a
     * double will then throw a NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("Email")
    private String Email;

    @Expose
    @SerializedName("SlotId")
    private String SlotId;
    @Expose
    @SerializedName("CityId")
    private String CityId;
    @Expose
    @SerializedName("GenderId")
    private String GenderId;
    @Expose
    @SerializedName("ReferenceId")
    private String ReferenceId;
    @Expose
    @SerializedName("DoctorId")
    private String DoctorId;
    @Expose
    @SerializedName("UserId")
    private String UserId;
    /**
     * PatientId is a String in this class, unlike the Integer and int used by other beans in this
     * package, so callers must convert numeric ids before setting it.
     */
    @Expose
    @SerializedName("PatientId")
    private String PatientId;
    @Expose
    @SerializedName("Address")
    private String Address;
    /**
     * DOB, Age and AppDate are free-form Strings; no format is checked or parsed here.
     */
    @Expose
    @SerializedName("DOB")
    private String DOB;
    @Expose
    @SerializedName("Age")
    private String Age;
    @Expose
    @SerializedName("CellNo")
    private String CellNo;
    @Expose
    @SerializedName("PatientName")
    private String PatientName;
    @Expose
    @SerializedName("AppDate")
    private String AppDate;
    @Expose
    @SerializedName("ConnString")
    private String ConnString;

    public String getTransactionId() {
        return TransactionId;
    }
    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getFlg() {
        return Flg;
    }
    /**
     * Returns this, so new InputAppointmentSetResponse().setFlg(value) yields the object itself;
     * the other setters return void and cannot be chained after it.
     */
    public InputAppointmentSetResponse setFlg(String flg) {
        Flg = flg;
        return this;
    }
    public boolean isTermsCond() {
        return IsTermsCond;
    }
    public void setTermsCond(boolean termsCond) {
        IsTermsCond = termsCond;
    }
    public int getApptId() {
        return ApptId;
    }
    public void setApptId(int apptId) {
        ApptId = apptId;
    }
    public int getVisiteType() {
        return VisiteType;
    }
    public void setVisiteType(int visiteType) {
        VisiteType = visiteType;
    }
    public Double getAmount() {
        return amount;
    }
    public void setAmount(Double amount) {
        this.amount = amount;
    }
    public String getEmail() {
        return Email;
    }
    public void setEmail(String email) {
        Email = email;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getConnString() {
        return ConnString;
    }

    public void setConnString(String connString) {
        ConnString = connString;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getReferenceId() {
        return ReferenceId;
    }

    public void setReferenceId(String referenceId) {
        ReferenceId = referenceId;
    }

    public String getGenderId() {
        return GenderId;
    }

    public void setGenderId(String genderId) {
        GenderId = genderId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getSlotId() {
        return SlotId;
    }

    public void setSlotId(String slotId) {
        SlotId = slotId;
    }
    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAppDate() {
        return AppDate;
    }

    public void setAppDate(String appDate) {
        AppDate = appDate;
    }
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

}
