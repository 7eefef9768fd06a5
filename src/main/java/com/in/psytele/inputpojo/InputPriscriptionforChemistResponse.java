/*
 * Carries one prescription record for Gson and Java serialization: patient and examination ids,
 * drug and scale ids, dose text for morning, afternoon, evening and night, quantities, an alert
 * flag and a nested list of PriscriptionTable entries under the key Priscription. All numeric
 * fields are boxed, so each can be null and is then omitted from the JSON under Gson's default
 * settings. The accessors only read or write their field, except setScaleId, which returns the
 * object so calls can be chained.
 */
package com.in.psytele.inputpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InputPriscriptionforChemistResponse implements Serializable {

 /**
  * Conn and ConnString are two separate fields with separate keys; setting one leaves the other
  * null.
  */
 @Expose
 @SerializedName("Conn")
 String  Conn;

 @Expose
 @SerializedName("PatientName")
 String  PatientName;

 @Expose
 @SerializedName("ExaminDate")
 String  ExaminDate;

 @Expose
 @SerializedName("Value")
 String  Value;

 @Expose
 @SerializedName("Id")
 Integer Id;

 @Expose
 @SerializedName("ExaminationId")
 Integer ExaminationId;

 @Expose
 @SerializedName("PatientId")
 Integer PatientId;

 @Expose
 @SerializedName("DrugId")
 Integer DrugId;


 @Expose
 @SerializedName("ScaleId")
 Integer ScaleId;

 public List<PriscriptionTable> getPriscriptionTableList() {
  return priscriptionTableList;
 }

 public void setPriscriptionTableList(List<PriscriptionTable> priscriptionTableList) {
  this.priscriptionTableList = priscriptionTableList;
 }

 /**
  * The four dose slots are plain Strings, so any text can go in each and an unset slot is null.
  */
 @Expose
 @SerializedName("Morning")
 String  Morning;

 @Expose
 @SerializedName("Afternoon")
 String  Afternoon;

 @Expose
 @SerializedName("Evening")
 String  Evening;

 @Expose
 @SerializedName("Night")
 String  Night;

 @Expose
 @SerializedName("Remarks")
 String  Remarks;

 @Expose
 @SerializedName("ConnString")
 String  ConnString;

 public String getConnString() {
  return ConnString;
 }

 public void setConnString(String connString) {
  ConnString = connString;
 }

 /**
  * Starts as null rather than an empty list, so callers must check for null before iterating; Java
  * serialization of this object also requires each PriscriptionTable element to be Serializable.
  */
 @Expose
 @SerializedName("Priscription")
 private List<PriscriptionTable> priscriptionTableList = null;
 @Expose
 @SerializedName("PrescDays")
 Integer PrescDays;

 @Expose
 @SerializedName("RemainingQty")
 Integer RemainingQty;

 @Expose
 @SerializedName("QTY")
 Integer QTY;

 /**
  * Read and written through getAlert and setAlert, whose names drop the Is of the JSON key
  * IsAlert.
  */
 @Expose
 @SerializedName("IsAlert")
 Boolean IsAlert;

 public Integer getScaleId() {
  return ScaleId;
 }

 /**
  * Returns this so ScaleId can be set while building the object in one expression.
  */
 public InputPriscriptionforChemistResponse setScaleId(Integer scaleId) {
  ScaleId = scaleId;
  return this;
 }

 public String getConn() {
  return Conn;
 }

 public void setConn(String conn) {
  Conn = conn;
 }

 public String getPatientName() {
  return PatientName;
 }

 public void setPatientName(String patientname) {
  PatientName = patientname;
 }

 public String getExaminDate() {
  return ExaminDate;
 }

 public void setExaminDate(String examinDate) {
  ExaminDate = examinDate;
 }

 public String getValue() {
  return Value;
 }

 public void setValue(String value) {
  Value = value;
 }

 public Integer getId() {
  return Id;
 }

 public void setId(Integer id) {
  Id = id;
 }

 public Integer getExaminationId() {
  return ExaminationId;
 }

 public void setExaminationId(Integer examId) {
  ExaminationId = examId;
 }

 public Integer getPatientId() {
  return PatientId;
 }

 public void setPatientId(Integer patientId) {
  PatientId = patientId;
 }

 public Integer getDrugId() {
  return DrugId;
 }

 public void setDrugId(Integer drugId) {
  DrugId = drugId;
 }

 public String getMorning() {
  return Morning;
 }

 public void setMorning(String morning) {
  Morning = morning;
 }

 public String getAfternoon() {
  return Afternoon;
 }

 public void setAfternoon(String afternoon) {
  Afternoon = afternoon;
 }

 public String getEvening() {
  return Evening;
 }

 public void setEvening(String evening) {
  Evening = evening;
 }

 public String getNight() {
  return Night;
 }

 public void setNight(String night) {
  Night = night;
 }

 public String getRemarks() {
  return Remarks;
 }

 public void setRemarks(String remarks) {
  Remarks = remarks;
 }

 public Integer getPrescDays() {
  return PrescDays;
 }

 public void setPrescDays(Integer presctiptionDays) {
  PrescDays = presctiptionDays;
 }

 public Integer getRemainingQty() {
  return RemainingQty;
 }

 public void setRemainingQty(Integer remainingQty) {
  RemainingQty = remainingQty;
 }

 public Integer getQTY() {
  return QTY;
 }

 public void setQTY(Integer qty) {
  QTY = qty;
 }

 public Boolean getAlert() {
  return IsAlert;
 }

 public void setAlert(Boolean alert) {
  IsAlert = alert;
 }
}
