/*
 * Holds one appointment row from a JSON list, read by Gson through the @SerializedName keys,
 * joining patient, slot, status and payment figures. Nothing here computes or checks values:
 * Total, PaidAmt, AmountDue and PrevDues arrive as sent and need not agree with each other. Fields
 * absent from the JSON stay null, including the Boolean flags, so unboxing them directly can throw
 * a NullPointerException.
 */
package com.in.psytele.responsepojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentsListNm {
    /**
     * Read from the key "UserName"; this is the only field here whose Java name keeps the capital
     * letter.
     */
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("PatientId")
    @Expose
    private Integer patientId;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * The charge and amount fields are Integer, so Gson rejects a JSON value with a fractional
     * part such as 12.5 with a parse error instead of rounding it.
     */
    @SerializedName("MedicineCharges")
    @Expose
    private Integer medicineCharges;
    @SerializedName("OtherCharges")
    @Expose
    private Integer otherCharges;
    @SerializedName("OtherChargeComment")
    @Expose
    private String otherChargeComment;
    /**
     * Kept as the server's date text; any parsing or formatting happens outside this class.
     */
    @SerializedName("ApptDate")
    @Expose
    private String apptDate;
    @SerializedName("CellNo")
    @Expose
    private String cellNo;
    @SerializedName("AppointmentSlot")
    @Expose
    private String appointmentSlot;
    /**
     * Id is a separate key from PatientId; the two fields are read independently and nothing here
     * ties them together.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("PaidAmt")
    @Expose
    private Integer paidAmt;
    @SerializedName("AmountDue")
    @Expose
    private Integer amountDue;
    @SerializedName("ApptWith")
    @Expose
    private String apptWith;
    /**
     * StatusId and Status arrive as separate keys, so the number and its text are not kept in step
     * by this class.
     */
    @SerializedName("StatusId")
    @Expose
    private Integer statusId;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("PrevDues")
    @Expose
    private Integer prevDues;
    @SerializedName("OnlineApptFlag")
    @Expose
    private Boolean onlineApptFlag;
    /**
     * The JSON key is "IsFree"; Gson maps it by the annotation, so the two accessor pairs
     * getFree/setFree and getIsFree/setIsFree do not affect the mapping.
     */
    @SerializedName("IsFree")
    @Expose
    private Boolean isFree;
    @SerializedName("VisitType")
    @Expose
    private String visitType;
    @SerializedName("RegNo")
    @Expose
    private String regNo;
    @SerializedName("PaymentBy")
    @Expose
    private String paymentBy;


    /**
     * Reads the same isFree field as getIsFree further down; a value set through either setter is
     * seen by both getters.
     */
    public Boolean getFree() {
        return isFree;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getMedicineCharges() {
        return medicineCharges;
    }

    public void setMedicineCharges(Integer medicineCharges) {
        this.medicineCharges = medicineCharges;
    }

    public Integer getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(Integer otherCharges) {
        this.otherCharges = otherCharges;
    }

    public String getOtherChargeComment() {
        return otherChargeComment;
    }

    public void setOtherChargeComment(String otherChargeComment) {
        this.otherChargeComment = otherChargeComment;
    }

    public String getApptDate() {
        return apptDate;
    }

    public void setApptDate(String apptDate) {
        this.apptDate = apptDate;
    }

    public String getCellNo() {
        return cellNo;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public String getAppointmentSlot() {
        return appointmentSlot;
    }

    public void setAppointmentSlot(String appointmentSlot) {
        this.appointmentSlot = appointmentSlot;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(Integer paidAmt) {
        this.paidAmt = paidAmt;
    }

    public Integer getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(Integer amountDue) {
        this.amountDue = amountDue;
    }

    public String getApptWith() {
        return apptWith;
    }

    public void setApptWith(String apptWith) {
        this.apptWith = apptWith;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getPrevDues() {
        return prevDues;
    }

    public void setPrevDues(Integer prevDues) {
        this.prevDues = prevDues;
    }

    /**
     * Second accessor pair over isFree; behaves exactly like getFree and setFree.
     */
    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    /**
     * Null when the JSON has no OnlineApptFlag key, so check before using it in a condition.
     */
    public Boolean getOnlineApptFlag() {
        return onlineApptFlag;
    }

    public void setOnlineApptFlag(Boolean onlineApptFlag) {
        this.onlineApptFlag = onlineApptFlag;
    }

    public String getPaymentBy() {
        return paymentBy;
    }

    public void setPaymentBy(String paymentBy) {
        this.paymentBy = paymentBy;
    }

}
