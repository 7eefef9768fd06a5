/*
 * Loads a patient's diagnosis options for one examination from the server and shows them in a
 * searchable multi-select spinner, keeping the checked ids in a static list. The constructor
 * stores its arguments, takes the network service from the application instance and starts the
 * request at once, so building the object is what triggers the load. The response handler fills
 * the spinner items and the static list from the rows, and a listener on the spinner later
 * replaces that list with whatever the user has checked.
 */
package com.in.psytele.spinnerClass;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.in.psytele.AllMainTableSet.TblPatientDiagnosi;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.inputpojo.GetDiagnosisPojo;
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

public class DiagnosisSpinnerClass {
    String ConnectIonString="";

    private Context mContext;
    ArrayAdapter<CharSequence> diagnosisAdapter;
    /**
     * Static, so it outlives this object and one list is shared by every instance; it holds one
     * entry per checked diagnosis, first from the server's selected flags and then from the user's
     * choices in the spinner.
     */
    public static ArrayList<TblPatientDiagnosi> tblPatientDiagnosisArrayList = new ArrayList<>();
    TblPatientDiagnosi tblPatientDiagnosi;
    RestClient apiService;
    boolean backPressExits = false;
    MultiSpinnerSearch spinnerDiagnosis;
    Integer PatientID, ExaminationID;
    /**
     * Spinner items built from the response; they are never cleared here, so another response on
     * the same instance adds its rows after the earlier ones.
     */
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();

    public DiagnosisSpinnerClass(Context context, String connectionString, MultiSpinnerSearch spinnerDiagnosis, Integer patientId, Integer examinationId) {
        this.mContext = context;
        this.ConnectIonString = connectionString;
        this.PatientID = patientId;
        this.ExaminationID = examinationId;
        this.spinnerDiagnosis = spinnerDiagnosis;
        apiService = PsyTeleApplication.getInstance().getNetworkService();
        geDiagnosisMethod();
    }

    private void geDiagnosisMethod() {
        backPressExits = true;
        // Handler() binds to the looper of the calling thread, so the constructor has to run on a
        // thread with a looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressExits = false;
            }
        }, 2000);
        // Without a connection no request is sent and the alert is shown instead, so the static
        // list keeps whatever it held before.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            InputAppointmentCityResponse requestObj = new InputAppointmentCityResponse();
            requestObj.setPatientId(PatientID);
            requestObj.setExaminationId(ExaminationID);
            requestObj.setConn(ConnectIonString);
            Observable<GetDiagnosisPojo> observable = apiService.getPreparedObservable(apiService.getFbapiService().getDiagnosisTypePojo(requestObj), GetDiagnosisPojo.class, false, false);
            observable.subscribe(new Observer<GetDiagnosisPojo>() {
                @Override
                public void onCompleted() {
                    Log.d("getDiagnosisPojo", "onCompleted: onCompleted successfully");
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request is only logged; the spinner and the static list keep their
                    // previous contents.
                    e.printStackTrace();
                    Log.d("getDiagnosisPojo", "onError: onError failed");
                }

                @Override
                public void onNext(GetDiagnosisPojo response) {
                    // Emptied first, so an earlier load's rows don't stay in the shared list.
                    tblPatientDiagnosisArrayList.clear();
                    for (int i = 0; i < response.getTable().size(); i++) {
                        String diagnosis = response.getTable().get(i).getDiagnosis();
                        int diagnosisId = response.getTable().get(i).getDiagnosisId();
                        Boolean selectedDiagnosis = response.getTable().get(i).getSelected();

                        // Selection decides the static list and the name decides the spinner, each
                        // on its own: with rows A (id 5, selected), B (id 7, not selected) and a
                        // nameless row (id 9, selected), the list holds 5 and 9 while the spinner
                        // shows A checked and B unchecked.
                        if (response.getTable().get(i).getSelected()) {
                            TblPatientDiagnosi patientDiagnosi = new TblPatientDiagnosi();
                            Log.d("getFamilyHistoryPojo", "CustomerName: " + response.getTable().get(i).getDiagnosis());
                            patientDiagnosi.setDiagnosisId(response.getTable().get(i).getDiagnosisId());
                            patientDiagnosi.setSelected(response.getTable().get(i).getSelected());
                            tblPatientDiagnosisArrayList.add(patientDiagnosi);
                        }
                        if (diagnosis != null) {
                            KeyPairBoolData spinData1 = new KeyPairBoolData();
                            // Only AllHisID carries the diagnosis id here, and it is the value the
                            // listener copies into the static list.
                            spinData1.setAllHisID(diagnosisId);
                            spinData1.setName(diagnosis);
                            spinData1.setSelected(selectedDiagnosis);
                            listArray1.add(spinData1);
                        }
                    }
                    // The listener rebuilds the static list from spinner items alone, so a
                    // selected row without a name drops out once the user confirms a choice; in
                    // the example above, checking A and B leaves 5 and 7.
                    spinnerDiagnosis.setItems(listArray1, -1, new SpinnerListener() {
                        @Override
                        public void onItemsSelected(List<KeyPairBoolData> items) {
                            tblPatientDiagnosisArrayList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).isSelected()) {
                                    tblPatientDiagnosi = new TblPatientDiagnosi();
                                    tblPatientDiagnosi.setDiagnosisId(items.get(i).getAllHisID());
                                    tblPatientDiagnosi.setSelected(items.get(i).isSelected());
                                    tblPatientDiagnosisArrayList.add(tblPatientDiagnosi);
                                    Log.i("SelectedItemSearch", items.get(i).getId() + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                                    Log.d("SelectedItemSearch", "PatientDiagnosisArrayList: " + tblPatientDiagnosisArrayList.size());
                                }
                            }
                        }
                    });
                    Log.d("getDiagnosisPojo", "onNext: onNext success");
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
}
