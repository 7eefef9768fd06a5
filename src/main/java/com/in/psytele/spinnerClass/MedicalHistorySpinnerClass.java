/*
 * Retrieves medical history entries for a patient's examination and offers them in a searchable
 * multi-select spinner, tracking checked ids in a static list. The constructor saves its
 * arguments, obtains the network service from the application instance and calls the load method,
 * which is public and so can also be called again later on the same instance. Each response
 * refills the name map, the spinner items and the static list from the rows. The spinner listener
 * afterwards replaces the static list with the user's current checks.
 */
package com.in.psytele.spinnerClass;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.in.psytele.AllMainTableSet.TblMedicalHistory;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.MedicalHistoryPojo;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.psy.multispinnerfilterTest.KeyPairBoolData;
import com.psy.multispinnerfilterTest.MultiSpinnerSearch;
import com.psy.multispinnerfilterTest.SpinnerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class MedicalHistorySpinnerClass {

    private Context mContext;
    /**
     * The -1 defaults only hold until the constructor assigns the caller's ids.
     */
    Integer PatientID = -1, ExaminationID = -1;
    String ConnectIonString = "";
    RestClient apiService;
    MultiSpinnerSearch spinnerMH;
    /**
     * NameList and typeIDList are parallel: entry k of each comes from the same named row, so they
     * have to be appended together.
     */
    ArrayList<String> NameList = new ArrayList<>();
    ArrayList<Integer> typeIDList = new ArrayList<>();
    /**
     * Maps each row name to its selected flag in response order; if two rows share a name, the
     * entry keeps the first position but takes the later flag.
     */
    LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
    ArrayList<MedicalHistoryPojo.MedicalHistoryTable> MedicalHistoryTableArrayList = new ArrayList<>();
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    ArrayAdapter<CharSequence> diagnosisAdapter;
    /**
     * Static, so one list serves all instances and survives this object; each entry is one checked
     * medical history id.
     */
    public static ArrayList<TblMedicalHistory> tblMedicalHistoryArrayList = new ArrayList<>();
    TblMedicalHistory tblMedicalHistory;

    public MedicalHistorySpinnerClass(Context context, String connectionString, MultiSpinnerSearch spinnerMH, Integer patientId, Integer examinationId) {
        this.mContext = context;
        this.ConnectIonString = connectionString;
        this.spinnerMH = spinnerMH;
        this.PatientID = patientId;
        this.ExaminationID = examinationId;
        apiService = PsyTeleApplication.getInstance().getNetworkService();
        geMedicalHistoryMethod();
    }

    public void geMedicalHistoryMethod() {
        // Without a connection nothing is requested and the alert is shown, so the static list is
        // left unchanged.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            InputAppointmentCityResponse requestObj = new InputAppointmentCityResponse();
            requestObj.setPatientId(PatientID);
            requestObj.setConn(ConnectIonString);
            requestObj.setExaminationId(ExaminationID);
            Observable<MedicalHistoryPojo> observable = apiService.getPreparedObservable(apiService.getFbapiService().getMedicalHistoryPojo(requestObj), MedicalHistoryPojo.class, false, false);
            observable.subscribe(new Observer<MedicalHistoryPojo>() {
                @Override
                public void onCompleted() {
                    Log.d("GetEnquiryCustomerList", "onCompleted: onCompleted successfully");
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request is only logged; the earlier spinner items and static list
                    // remain.
                    e.printStackTrace();
                    Log.d("GetEnquiryCustomerList", "onError: onError failed");
                }

                @Override
                public void onNext(MedicalHistoryPojo response) {
                    // The name map, the spinner items and the shared list are reset per response.
                    // NameList and typeIDList are not cleared, so a second call appends to them.
                    items.clear();
                    listArray1.clear();
                    tblMedicalHistoryArrayList.clear();
                    for (int i = 0; i < response.getTable().size(); i++) {
                        // This check comes before the name check, so a selected row with a null
                        // name still enters the static list although it gets no spinner item.
                        if (response.getTable().get(i).isSelected()) {
                            TblMedicalHistory tblMedicalHistory = new TblMedicalHistory();
                            tblMedicalHistory.setMedicalHistoryId(response.getTable().get(i).getMedicalHistoryId());
                            tblMedicalHistory.setSelected(response.getTable().get(i).isSelected());
                            tblMedicalHistoryArrayList.add(tblMedicalHistory);
                        }
                        // Reassigned on each pass to the same response table, so the get(i) used
                        // for the spinner name below reads the same row as medicalHistory.
                        MedicalHistoryTableArrayList = response.getTable();
                        String medicalHistory = response.getTable().get(i).getMedicalHistory();
                        int medicalHistoryId = response.getTable().get(i).getMedicalHistoryId();
                        Boolean selected = response.getTable().get(i).isSelected();
                        if (medicalHistory != null) {
                            NameList.add(medicalHistory);
                            typeIDList.add(medicalHistoryId);
                            items.put(medicalHistory, selected);

                            KeyPairBoolData spinData1 = new KeyPairBoolData();
                            // Id and AllHisID both carry the medical history id; the listener
                            // saves AllHisID and logs Id.
                            spinData1.setId(medicalHistoryId);
                            spinData1.setAllHisID(medicalHistoryId);
                            spinData1.setName(MedicalHistoryTableArrayList.get(i).getMedicalHistory());
                            spinData1.setSelected(selected);
                            listArray1.add(spinData1);
                        }
                    }
                    spinnerMH.setItems(listArray1, -1, new SpinnerListener() {
                        @Override
                        public void onItemsSelected(List<KeyPairBoolData> items) {
                            // Rebuilt from scratch on each report: with items A (id 3, checked)
                            // and B (id 8, unchecked) the list ends holding only 3, and with
                            // nothing checked it ends empty.
                            tblMedicalHistoryArrayList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).isSelected()) {
                                    Log.i("SelectedItemSearch", items.get(i).getId() + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                                    tblMedicalHistory = new TblMedicalHistory();
                                    tblMedicalHistory.setMedicalHistoryId(items.get(i).getAllHisID());
                                    tblMedicalHistory.setSelected(items.get(i).isSelected());
                                    tblMedicalHistoryArrayList.add(tblMedicalHistory);
                                    Log.d("SelectedItemSearch", "MedicalHistoryArrayList: " + tblMedicalHistoryArrayList.size());
                                }
                            }
                        }
                    });
                    Log.d("GetEnquiryCustomerList", "onNext: onNext success");
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
}
