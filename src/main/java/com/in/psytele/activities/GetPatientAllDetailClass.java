/*
 * Fetches a patient's data for one examination and keeps the returned rows in a static list other
 * code can read. The constructor only stores the patient id, connection string and examination id
 * and builds helpers; nothing is sent until geDiagnosisMethod is called. That method swaps in the
 * examination id saved in preferences, if any, checks connectivity, subscribes to the request and returns
 * at once, so the list is filled later in onNext and is not ready when the call returns.
 */
package com.in.psytele.activities;

import android.content.Context;
import android.util.Log;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.inputpojo.GetPatientDataForExaminationPojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.Table;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class GetPatientAllDetailClass {
    private static final String TAG = "GetPatientAllDetailClas";
    Context mContext;
    SharedPreferencesUtility appSh;
    RestClient apiService;

    /**
     * Static, so it outlives instances and keeps the rows of the last response; it starts empty.
     */
    public static List<Table> AllForExaminationArrayList = new ArrayList<>();

    int PatientID;
    String ConnectIonString;
    int ExaminationId;
    int examID;

    public GetPatientAllDetailClass(Context mContext, int PatientID, String ConnectIonString, int ExaminationId) {

        this.mContext = mContext;
        this.PatientID = PatientID;
        this.ConnectIonString = ConnectIonString;
        this.ExaminationId = ExaminationId;
        Log.d("AllDetailClass", "PatientID: " + PatientID);
        appSh = new SharedPreferencesUtility(mContext);
        apiService = PsyTeleApplication.getInstance().getNetworkService();


    }

    public boolean geDiagnosisMethod() {
        // The saved value overrides the constructor's ExaminationId, which is kept when nothing
        // is saved.
        ExaminationId=appSh.getInteger(SharedPrefernceKeys.ExaminationId,ExaminationId);

        Log.d("AllDetailClass", "ExaminationId: " + ExaminationId);

        // With no connection no request is made; an alert is shown and the list keeps its earlier
        // rows.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
          InputAppointmentCityResponse content = new InputAppointmentCityResponse();
            content.setPatientId(PatientID);
            content.setConnString(ConnectIonString);
            content.setExaminationId(ExaminationId);
            apiService.getPreparedObservable(
                    apiService.getFbapiService().getForExaminationPojo(content)
                    , GetPatientDataForExaminationPojo.class, false, false)
                    .subscribe(new Observer<GetPatientDataForExaminationPojo>() {

                                   @Override
                                   public void onCompleted() {
                                       Log.d("getForExamination", "onCompleted: onCompleted successfully");

                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // Failure is only logged; the static list is left
                                       // unchanged.
                                       e.printStackTrace();
                                       Log.d("getForExamination", "onError: onError failed" + e.toString());

                                   }

                                   @Override
                                   public void onNext(GetPatientDataForExaminationPojo response) {
                                        // The whole table is assigned, so afterwards the list
                                        // holds this response's rows, none for an empty table.
                                        AllForExaminationArrayList = response.getTable();
                                        for (int row = 0; row < response.getTable().size(); row++) {

                                            Log.d("getForExamination", "Age: "+response.getTable().get(row).getAge());
                                            Log.d("getForExamination", "CellNo: "+response.getTable().get(row).getCellNo());
                                            Log.d("getForExamination", "CityName: "+response.getTable().get(row).getCityName());
                                           Log.d("getForExamination", "PatientName: "+response.getTable().get(row).getPatientName());
                                        }

                                       Log.d("getForExamination", "Examination: "+ExaminationId);
                                       Log.d("getForExamination", "onNext: success");

                                   }
                               }
                    );



        } else NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        // Returns true in both branches, so it only reports that the method ran, not that data
        // arrived.
        return true;
    }
}
