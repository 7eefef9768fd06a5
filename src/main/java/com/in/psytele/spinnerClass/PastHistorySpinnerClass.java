/*
 * Fetches a patient's past history options for one examination as soon as an instance is
 * constructed, and turns them into rows of a MultiSpinnerSearch. The constructor stores the
 * context, connection string, spinner and ids, takes the network service from the application and
 * then calls the loader, so building the object is what starts the request. The reply arrives in
 * an Observer: onNext rebuilds the static selection list from the rows the server marks selected
 * and fills the spinner. From then on, the spinner's listener keeps that static list in step with
 * what the user confirms. Errors are only logged, which leaves the spinner and the static list as
 * they were.
 */
package com.in.psytele.spinnerClass;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.in.psytele.AllMainTableSet.TblPatientPastHistory;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.PastHistoryPojo;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.psy.multispinnerfilterTest.KeyPairBoolData;
import com.psy.multispinnerfilterTest.MultiSpinnerSearch;
import com.psy.multispinnerfilterTest.SpinnerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

/**
 * Loads past history options for one patient and examination into a multi-select spinner, and
 * mirrors the checked ones into the shared static list.
 */
public class PastHistorySpinnerClass {

    private Context mContext;
    /**
     * Both are -1 until the constructor overwrites them, and they are sent as the request's
     * patient and examination ids.
     */
    Integer PatientID = -1, ExaminationID = -1;
    String ConnectIonString = "";
    RestClient apiService;
    MultiSpinnerSearch spinnerPH;
    ArrayList<PastHistoryPojo.PastHistoryTable> PastHistoryTableArrayList = new ArrayList<>();
    /**
     * This class never clears the list, and it passes it by reference to setItems, so the
     * spinner's rows and this list are one object; the checked flags the dialog writes land on
     * these same entries.
     */
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    ArrayAdapter<CharSequence> diagnosisAdapter;
    /**
     * Shared by every instance and read elsewhere as the current past history selection; each
     * entry holds the past history id and the selected flag.
     */
    public static ArrayList<TblPatientPastHistory> tblPatientPastHistoryArrayList = new ArrayList<>();
    /**
     * Reassigned for each checked item in the listener, and each added entry is a new object.
     */
    TblPatientPastHistory patientPastHistory;

    public PastHistorySpinnerClass(Context context, String connectionString, MultiSpinnerSearch spinnerPH, Integer patientId, Integer examinationId) {
        this.mContext = context;
        this.ConnectIonString = connectionString;
        this.spinnerPH = spinnerPH;
        this.PatientID = patientId;
        this.ExaminationID = examinationId;
        // Taken before gePastHistoryMethod runs, because that call uses apiService at once.
        apiService = PsyTeleApplication.getInstance().getNetworkService();
        // Starts the request from inside the constructor, so the caller gets the object back
        // before the reply is in, and the spinner fills later when onNext runs.
        gePastHistoryMethod();
    }

    /**
     * Sends patient id, connection string and examination id. With no connectivity it only shows
     * an alert, and the spinner stays empty.
     */
    private void gePastHistoryMethod() {
        // False when there is no active connected network, and then nothing is sent.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            InputAppointmentCityResponse requestObj = new InputAppointmentCityResponse();
            requestObj.setPatientId(PatientID);
            requestObj.setConn(ConnectIonString);
            requestObj.setExaminationId(ExaminationID);
            Observable<PastHistoryPojo> observable = apiService.getPreparedObservable(apiService.getFbapiService().getPastHistoryPojo(requestObj), PastHistoryPojo.class, false, false);
            observable.subscribe(new Observer<PastHistoryPojo>() {
                @Override
                public void onCompleted() {
                    Log.d("GetPastHistoryPojo", "onCompleted: onCompleted successfully");
                }

                @Override
                public void onError(Throwable e) {
                    // Only logged: a failed call leaves the spinner without rows and the static
                    // list unchanged, and no message reaches the user.
                    e.printStackTrace();
                    Log.d("GetPastHistoryPojo", "onError: onError failed");
                }

                @Override
                public void onNext(PastHistoryPojo response) {
                    // Emptied first, so an earlier load's rows don't stay in the shared list.
                    tblPatientPastHistoryArrayList.clear();
                    // Take a table of three rows where the second is selected and the third has a
                    // null name: it gives one entry in the static list and two spinner rows.
                    for (int i = 0; i < response.getTable().size(); i++) {
                        PastHistoryTableArrayList = response.getTable();
                        String pastHistory = response.getTable().get(i).getPatientPastHistory();
                        int patientPastHistoryId = response.getTable().get(i).getPatientPastHistoryId();
                        Boolean selected = response.getTable().get(i).isSelected();
                        // Server-selected rows enter the static list before any user action, so it
                        // reflects the saved state straight after loading.
                        if (response.getTable().get(i).isSelected()) {
                            TblPatientPastHistory tblPatientPastHistory = new TblPatientPastHistory();
                            tblPatientPastHistory.setSelected(response.getTable().get(i).isSelected());
                            tblPatientPastHistory.setPatientPastHistoryId(response.getTable().get(i).getPatientPastHistoryId());
                            tblPatientPastHistoryArrayList.add(tblPatientPastHistory);
                        }
                        // A row without a name gets no spinner row, but if it is selected it has
                        // already entered the static list above. It stays there, unseen and
                        // impossible to uncheck, until the first confirmed selection replaces the
                        // list.
                        if (pastHistory != null) {
                            KeyPairBoolData spinData1 = new KeyPairBoolData();
                            // The id and the history id get the same value, and the listener reads
                            // getAllHisID when it rebuilds the static list.
                            spinData1.setId(patientPastHistoryId);
                            spinData1.setAllHisID(patientPastHistoryId);
                            spinData1.setName(pastHistory);
                            spinData1.setSelected(selected);
                            listArray1.add(spinData1);
                        }
                        Log.d("getPastHistoryPojo", "onNext: " + pastHistory);
                    }
                    // On each selection change the listener replaces the static list with the
                    // checked items only.
                    spinnerPH.setItems(listArray1, -1, new SpinnerListener() {
                        @Override
                        public void onItemsSelected(List<KeyPairBoolData> items) {
                            // Cleared before the rebuild, so unchecked items drop out; confirming
                            // with nothing checked leaves the list empty.
                            tblPatientPastHistoryArrayList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                // MultiSpinnerSearch passes only checked items, so this test holds
                                // for each item it passes.
                                if (items.get(i).isSelected()) {
                                    Log.i("SelectedItemSearch", items.get(i).getId() + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                                    patientPastHistory = new TblPatientPastHistory();
                                    patientPastHistory.setPatientPastHistoryId(items.get(i).getAllHisID());
                                    patientPastHistory.setSelected(items.get(i).isSelected());
                                    tblPatientPastHistoryArrayList.add(patientPastHistory);
                                    Log.i("SelectedItemSearch", "PastHistoryArrayList" + tblPatientPastHistoryArrayList.size());
                                }
                            }
                        }
                    });
                    Log.d("getPastHistoryPojo", "onNext: onNext success");
                }
            });
        } else {
            // The status argument is null, and the alert is the only result, with no retry.
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
}
