/*
 * Fetches the family history entries for a patient's examination and presents them in a searchable
 * multi-select spinner, while a static list records the ids that are checked. Construction stores
 * the arguments, gets the network service from the application instance and sends the request
 * immediately. The response handler rebuilds the static list from rows the server marks as
 * selected and adds a spinner item for each row that has a name. The spinner's listener then
 * overwrites the list with the user's checked items each time a selection is reported.
 */
package com.in.psytele.spinnerClass;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.in.psytele.AllMainTableSet.TblPatientFamilyHistory;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.inputpojo.FamilyHistoryPojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.psy.multispinnerfilterTest.KeyPairBoolData;
import com.psy.multispinnerfilterTest.MultiSpinnerSearch;
import com.psy.multispinnerfilterTest.SpinnerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class FamilyHistorySpinnerClass {

    private Context mContext;
    /**
     * The -1 defaults are replaced by the constructor arguments before the request is built.
     */
    Integer PatientID = -1, ExaminationID = -1;
    String ConnectIonString = "";
    RestClient apiService;
    MultiSpinnerSearch spinnerMH;
    /**
     * After a load this refers to the response's own table; the loop reassigns it on every pass to
     * that same list.
     */
    ArrayList<FamilyHistoryPojo.FamilyHistoryTable> FamilyHistoryTableArrayList = new ArrayList<>();
    /**
     * Spinner items; nothing here clears them, so rows from another response on the same instance
     * would be added after the existing ones.
     */
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    ArrayAdapter<CharSequence> diagnosisAdapter;
    /**
     * Static, so a single list is shared by all instances and stays after this object is gone;
     * each entry is one checked family history id.
     */
    public static ArrayList<TblPatientFamilyHistory> tblpatientFamilyHistoryArrayList = new ArrayList<>();
    TblPatientFamilyHistory patientFamilyHistory;

    public FamilyHistorySpinnerClass(Context context, String connectionString, MultiSpinnerSearch spinnerMH, Integer patientId, Integer examinationId) {
        this.mContext = context;
        this.ConnectIonString = connectionString;
        this.spinnerMH = spinnerMH;
        this.PatientID = patientId;
        this.ExaminationID = examinationId;
        apiService = PsyTeleApplication.getInstance().getNetworkService();
        geFamilyHistoryMethod();
    }

    private void geFamilyHistoryMethod() {
        // With no connection only the alert appears, and the static list keeps its previous
        // entries.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            InputAppointmentCityResponse requestObj = new InputAppointmentCityResponse();
            requestObj.setPatientId(PatientID);
            requestObj.setConn(ConnectIonString);
            requestObj.setExaminationId(ExaminationID);
            Observable<FamilyHistoryPojo> observable = apiService.getPreparedObservable(apiService.getFbapiService().getFamilyHistoryPojo(requestObj), FamilyHistoryPojo.class, false, false);
            observable.subscribe(new Observer<FamilyHistoryPojo>() {
                @Override
                public void onCompleted() {
                    Log.d("GetFamilyHistoryPojo", "onCompleted: onCompleted successfully");
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; the spinner and the static list are left as they
                    // were.
                    e.printStackTrace();
                    Log.d("GetFamilyHistoryPojo", "onError: onError failed");
                }

                @Override
                public void onNext(FamilyHistoryPojo response) {
                    // Emptied first, so an earlier load's rows don't stay in the shared list.
                    tblpatientFamilyHistoryArrayList.clear();
                    for (int i = 0; i < response.getTable().size(); i++) {
                        FamilyHistoryTableArrayList = response.getTable();
                        String familyHistory = response.getTable().get(i).getFamilyHistory();
                        int familyHistoryId = response.getTable().get(i).getFamilyHistoryId();
                        Boolean selected = response.getTable().get(i).isSelected();
                        // The selected check runs whether or not the row has a name: rows X (id 4,
                        // selected), Y (id 6, not selected) and a nameless row (id 2, selected)
                        // put 4 and 2 in the static list, while the spinner shows only X checked
                        // and Y unchecked.
                        if (response.getTable().get(i).isSelected()) {
                            TblPatientFamilyHistory tblPatientFamilyHistory = new TblPatientFamilyHistory();
                            tblPatientFamilyHistory.setSelected(response.getTable().get(i).isSelected());
                            tblPatientFamilyHistory.setFamilyHistoryId(response.getTable().get(i).getFamilyHistoryId());
                            tblpatientFamilyHistoryArrayList.add(tblPatientFamilyHistory);
                        }
                        if (familyHistory != null) {
                            KeyPairBoolData spinData1 = new KeyPairBoolData();
                            // Id and AllHisID both carry the family history id. The listener saves
                            // AllHisID, and the log prints Id.
                            spinData1.setId(familyHistoryId);
                            spinData1.setAllHisID(familyHistoryId);
                            spinData1.setName(familyHistory);
                            spinData1.setSelected(selected);
                            listArray1.add(spinData1);
                        }
                        Log.d("getFamilyHistoryPojo", "onNext: " + familyHistory);
                    }
                    // Once the user confirms, the static list is rebuilt from spinner items only,
                    // so in the example above a nameless selected row like id 2 is no longer kept.
                    spinnerMH.setItems(listArray1, -1, new SpinnerListener() {
                        @Override
                        public void onItemsSelected(List<KeyPairBoolData> items) {
                            // Cleared on each report so the list mirrors the current checks
                            // instead of adding to earlier ones; with nothing checked it ends
                            // empty.
                            tblpatientFamilyHistoryArrayList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).isSelected()) {
                                    Log.i("SelectedItemSearch", items.get(i).getId() + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                                    patientFamilyHistory = new TblPatientFamilyHistory();
                                    patientFamilyHistory.setFamilyHistoryId(items.get(i).getAllHisID());
                                    patientFamilyHistory.setSelected(items.get(i).isSelected());
                                    tblpatientFamilyHistoryArrayList.add(patientFamilyHistory);
                                    Log.i("SelectedItemSearch", "FamilyHistoryArrayList" + tblpatientFamilyHistoryArrayList.size());
                                }
                            }
                        }
                    });
                    Log.d("getFamilyHistoryPojo", "onNext: onNext success");
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
}
