/*
 * Declares the server calls the app makes through Retrofit, each a POST whose relative path is
 * resolved against the base URL of whichever Retrofit instance built the proxy (RestClient builds
 * two, with different bases). All but one send a single request object as a JSON body and return
 * an RxJava Observable that Gson fills from the reply. The remaining one sends form fields
 * instead. The calls do not depend on one another here, so callers decide the order, for example
 * reading an identifier from one response and putting it into the next request.
 */
package com.in.psytele.rest;

import com.in.psytele.AllMainTableSet.MainPatientSaveDataResponse;
import com.in.psytele.activities.PaymentGetwayResponse;
import com.in.psytele.adapter.InputAppointmentFollowUp;
import com.in.psytele.inputpojo.AllFollowupNotePojo;
import com.in.psytele.inputpojo.AllPatientPricriptionPojo;
import com.in.psytele.inputpojo.DrugesNamesPojo;
import com.in.psytele.inputpojo.FamilyHistoryPojo;
import com.in.psytele.inputpojo.GetAttachmentFilePojo;
import com.in.psytele.inputpojo.GetComboTypePojo;
import com.in.psytele.inputpojo.GetComplaintTypePojo;
import com.in.psytele.inputpojo.GetDiagnosisPojo;
import com.in.psytele.inputpojo.GetExaminTypePojo;
import com.in.psytele.inputpojo.GetExaminationDetailsPojo;
import com.in.psytele.inputpojo.GetExaminationIDPojo;
import com.in.psytele.inputpojo.GetFollowupNotesPojo;
import com.in.psytele.inputpojo.GetIDTypePojo;
import com.in.psytele.inputpojo.GetPatientDataForExaminationPojo;
import com.in.psytele.inputpojo.GetPatientDeatilForChemistPojo;
import com.in.psytele.inputpojo.GetPatientPriscriptionforChemistPojo;
import com.in.psytele.inputpojo.GetReferTypePojo;
import com.in.psytele.inputpojo.GetScaleAnsQuesPojo;
import com.in.psytele.inputpojo.GetScalreRptForAndPojo;
import com.in.psytele.inputpojo.GetVisitTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.InputAppointmentListResponse;
import com.in.psytele.inputpojo.InputAppointmentOldPatientResponse;
import com.in.psytele.inputpojo.InputAppointmentSetResponse;
import com.in.psytele.inputpojo.InputAppointmentSlotResponse;
import com.in.psytele.inputpojo.InputLoginEntryResponse;
import com.in.psytele.inputpojo.InputLoginMainResponse;
import com.in.psytele.inputpojo.InputPatientDetailsResponse;
import com.in.psytele.inputpojo.InputPatientListResponse;
import com.in.psytele.inputpojo.InputPaymentResponse;
import com.in.psytele.inputpojo.InputPriscriptionforChemistResponse;
import com.in.psytele.inputpojo.InputUpdatePatientTableResponse;
import com.in.psytele.inputpojo.InputVideoSendingResponse;
import com.in.psytele.inputpojo.MedicalHistoryPojo;
import com.in.psytele.inputpojo.PastHistoryPojo;
import com.in.psytele.inputpojo.PrescriptionTypePojo;
import com.in.psytele.inputpojo.ProgressTypePojo;
import com.in.psytele.inputpojo.PsychoTypePojo;
import com.in.psytele.inputpojo.ScaleTypePojo;
import com.in.psytele.inputpojo.StressorsTypePojo;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.SubExaminTypePojo;
import com.in.psytele.inputpojo.SubPrecriptionTypePojo;
import com.in.psytele.inputpojo.SubProgressTypePojo;
import com.in.psytele.inputpojo.SubPsychoTypePojo;
import com.in.psytele.inputpojo.SubScaleTypePojo;
import com.in.psytele.inputpojo.SubStressorsTypePojo;
import com.in.psytele.inputpojo.UpdatePatientDetailPojo;
import com.in.psytele.responsepojo.AppointmentCityResponse;
import com.in.psytele.responsepojo.AppointmentDoctorResponse;
import com.in.psytele.responsepojo.AppointmentGenderResponse;
import com.in.psytele.responsepojo.AppointmentOldPatientResponse;
import com.in.psytele.responsepojo.AppointmentReferenceResponse;
import com.in.psytele.responsepojo.AppointmentSetNewOldResponse;
import com.in.psytele.responsepojo.AppointmentSlotResponse;
import com.in.psytele.responsepojo.AppointmentsListResponse;
import com.in.psytele.responsepojo.ChemistListResponsePojo;
import com.in.psytele.responsepojo.LoginEntryResponse;
import com.in.psytele.responsepojo.LoginMainResponse;
import com.in.psytele.responsepojo.PatientListDetailsResponse;
import com.in.psytele.responsepojo.PatientListResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit turns each annotated method into an HTTP call. Nothing is sent until the returned
 * Observable is subscribed, and a non-2xx reply reaches the subscriber as an error rather than as
 * a parsed body.
 */
public interface PsyTeleApiService {

    @Headers("Content-Type: application/json")
    @POST("user/getConnectionString")
    Observable<LoginEntryResponse> getLoginEntryy(@Body InputLoginEntryResponse loginEntryResponse);

    @Headers("Content-Type: application/json")
    @POST("Appointment/getCity")
    Observable<AppointmentCityResponse> getAppointmentCity(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("Appointment/getGender")
    Observable<AppointmentGenderResponse> getAppointmentGender(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("Appointment/getReference")
    Observable<AppointmentReferenceResponse> getAppointmentReference(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("Appointment/getDoctors")
    Observable<AppointmentDoctorResponse> getAppointmentDoctor(@Body InputAppointmentCityResponse inpudetails);

    /**
     * Slot lookup is the only appointment lookup that takes its own request type,
     * InputAppointmentSlotResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("Appointment/getSlots")
    Observable<AppointmentSlotResponse> getAppointmentSlot(@Body InputAppointmentSlotResponse inpudetails);

    /**
     * The new-patient and old-patient booking calls share both the request type and the response
     * type, and differ only in path. InputAppointmentSetResponse is also the body for
     * SetDoctorFees further down.
     */
    @Headers("Content-Type: application/json")
    @POST("Appointment/SetNewPatianAppointment")
    Observable<AppointmentSetNewOldResponse> getSetNewPatianAppointmentt(@Body InputAppointmentSetResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("Appointment/SetOldPatianAppointment")
    Observable<AppointmentSetNewOldResponse> getSetOldPatianAppointmentt(@Body InputAppointmentSetResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("Appointment/getPatientForAppmnt")
    Observable<AppointmentOldPatientResponse> getppointmentOldPatient(@Body InputAppointmentOldPatientResponse inpudetails);

    /**
     * The path starts with "user/" rather than "Appointment/". Through apiService it becomes
     * BASE_URL + "user/getAppointmentsList".
     */
    @Headers("Content-Type: application/json")
    @POST("user/getAppointmentsList")
    Observable<AppointmentsListResponse> getAppointmentsList(@Body InputAppointmentListResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("Appointment/GetPatianDetails")
    Observable<PatientListResponse> getPatientListt(@Body InputPatientListResponse inpudetails);

    /**
     * Unprefixed paths sit directly under the base. Through apiService, "GetProgressType" becomes
     * the server address followed by "/API/GetProgressType", and through fbapiService it is
     * appended after BASE_URL1 instead.
     */
    @Headers("Content-Type: application/json")
    @POST("GetProgressType")
    Observable<ProgressTypePojo> getProgressTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetComplaintType")
    Observable<GetComplaintTypePojo> getComplaintTypePojo(@Body InputAppointmentCityResponse inpudetails);

    /**
     * Each sub-type lookup here and below pairs with the type lookup just before it, and both send
     * the same request type.
     */
    @Headers("Content-Type: application/json")
    @POST("GetProgressSubType")
    Observable<SubProgressTypePojo> getSubProgressTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetComplaintSubType")
    Observable<SubComplaintTypePojo> getSubComplaintTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPatientDataForExamination")
    Observable<GetPatientDataForExaminationPojo> getForExaminationPojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetExaminType")
    Observable<GetExaminTypePojo> getExaminTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetExaminationDetails")
    Observable<GetExaminationDetailsPojo> getExaminationDetails(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetExaminSubType")
    Observable<SubExaminTypePojo> getSubExaminTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPhyTherapyType")
    Observable<PsychoTypePojo> getPsychoTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPhyTherapySubType")
    Observable<SubPsychoTypePojo> getSubPsychoTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetComboForExamination")
    Observable<GetComboTypePojo> getComboTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPatientScale")
    Observable<ScaleTypePojo> getScaleTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetIDType")
    Observable<GetIDTypePojo> getIdType(@Body InputAppointmentCityResponse inpudetails);

    /**
     * The examination identifier returned here is the kind of value the form-encoded sub-scale
     * call sends as ExaminationId.
     */
    @Headers("Content-Type: application/json")
    @POST("GetExaminationId")
    Observable<GetExaminationIDPojo> getExaminIDPojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPrescriptionForExamination")
    Observable<PrescriptionTypePojo> getPrescriptionTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetExaminSubType")
    Observable<SubPrecriptionTypePojo> getSubPrecriptionTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetDiagnosis")
    Observable<GetDiagnosisPojo> getDiagnosisTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetStressorType")
    Observable<StressorsTypePojo> getStressorsTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetStressorSubType")
    Observable<SubStressorsTypePojo> getSubStressorsTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetReferBy")
    Observable<GetReferTypePojo> getReferTypePojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetFamilyHistory")
    Observable<FamilyHistoryPojo> getFamilyHistoryPojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPastHistory")
    Observable<PastHistoryPojo> getPastHistoryPojo(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetMedicalHistory")
    Observable<MedicalHistoryPojo> getMedicalHistoryPojo(@Body InputAppointmentCityResponse inpudetails);

    /**
     * The reply is read as a JSON string. A JSON number or boolean is turned into text, but an
     * object or array ends in onError.
     */
    @Headers("Content-Type: application/json")
    @POST("SetExamination")
    Observable<String> getMainSummisionPojo(@Body MainPatientSaveDataResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetFollowupNotes")
    Observable<GetFollowupNotesPojo> getFollowupNotes(@Body InputAppointmentCityResponse inpudetails);

    /**
     * The file-upload lookup shares InputUpdatePatientTableResponse with UpdatePatinetDetail, so
     * both endpoints receive the same exposed fields.
     */
    @Headers("Content-Type: application/json")
    @POST("GetPatientFileUpload")
    Observable<GetAttachmentFilePojo> getAttachmentFile(@Body InputUpdatePatientTableResponse updateTableResponse);

    @Headers("Content-Type: application/json")
    @POST("GetPayUMoneyParam")
    Observable<PaymentGetwayResponse> getPaymentGetwayy(@Body InputPaymentResponse inpudetails);

    @FormUrlEncoded
    @POST("GetExaminSubType")
    Observable<SubScaleTypePojo> getSubScaleTypePojo(@Field("PatientId") Integer patientId, @Field("ExaminationId") Integer examinationId, @Field("conn") String SqlConnString);

    /**
     * The Integer result is parsed by Gson from a bare JSON number in the reply. The same holds
     * for SetDoctorFees and UpdatePatinetDetail.
     */
    @Headers("Content-Type: application/json")
    @POST("SetCallHistory")
    Observable<Integer> getSendRecordingVideo(@Body InputVideoSendingResponse inpudetails);

    /**
     * InputPriscriptionforChemistResponse is the body for every chemist call here, for
     * GetAllPrescriptions, and for both scale-report calls. Its exposed fields reach all of these
     * endpoints.
     */
    @Headers("Content-Type: application/json")
    @POST("GetPatientDeatilForChemist")
    Observable<GetPatientDeatilForChemistPojo> getPrescripChemistPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    /**
     * The result is read from a bare JSON true or false.
     */
    @Headers("Content-Type: application/json")
    @POST("SetChemistPriscription")
    Observable<Boolean> getChemistMedicinePricripPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPatientPriscriptionforChemist")
    Observable<GetPatientPriscriptionforChemistPojo> getChemistPatinePricripPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetChemist")
    Observable<ChemistListResponsePojo> getChemistListPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("SetDoctorFees")
    Observable<Integer> geDoctorFeesAfterpaymentPojo(@Body InputAppointmentSetResponse inpudetailse);

    @Headers("Content-Type: application/json")
    @POST("UpdatePatinetDetail")
    Observable<Integer> getMainUpdatePatientDetails(@Body InputUpdatePatientTableResponse updateTableResponse);

    /**
     * Patient history goes under the "Appointment/" prefix, like GetPatianDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("Appointment/GetPatianHistory")
    Observable<PatientListDetailsResponse> getPatientListDetail(@Body InputPatientDetailsResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetPatinetDtlForUpdate")
    Observable<UpdatePatientDetailPojo> getUpdatePatientDetails(@Body InputAppointmentCityResponse inpudetails);

    /**
     * This is the only call whose request type, InputAppointmentFollowUp, comes from the adapter
     * package.
     */
    @Headers("Content-Type: application/json")
    @POST("GetPatientAllFollowupNote")
    Observable<AllFollowupNotePojo> getAllFollowupNotePojo(@Body InputAppointmentFollowUp inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetAllPrescriptions")
    Observable<AllPatientPricriptionPojo> getAllPatientPricriptionPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetScalreRptForAnd")
    Observable<GetScalreRptForAndPojo> getAllScaledPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetScaleAnsQues")
    Observable<GetScaleAnsQuesPojo> getAllScaledQndAPojo(@Body InputPriscriptionforChemistResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetVisitType")
    Observable<GetVisitTypePojo> getVisitType(@Body InputAppointmentCityResponse inpudetails);

    @Headers("Content-Type: application/json")
    @POST("GetDrugsMaster")
    Observable<DrugesNamesPojo> getDrugesName(@Body InputAppointmentCityResponse inpudetails);

    /**
     * The second login call, also under "user/", takes InputLoginMainResponse and returns
     * LoginMainResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("user/checkUserLoginDetials")
    Observable<LoginMainResponse> getLoginLoginMainn(@Body InputLoginMainResponse inpudetails);

}
