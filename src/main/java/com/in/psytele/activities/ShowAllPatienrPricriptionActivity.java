/*
 * Shows a patient's past prescriptions in a list where each row can be given a chemist, and adds
 * the chosen examination and chemist pairs to
 * AllAppointmentDetailsActivity.tblPatientChemistArrayList. onCreate copies the patient details
 * from the launching intent into static fields, and initUI builds the empty chemist spinner
 * adapter and calls getChemistList. That request's onNext fills the spinner adapter and only then
 * calls GetChemistPatientMethod, so the prescription rows are built after the chemist choices
 * exist. The network methods are static, so the context, service, views, adapters and lists they
 * use are static fields that onCreate must set first. The save button reads setExaIdMap and
 * setChemistdMap with the same keys to build each pair.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.in.psytele.AllMainTableSet.TablePatientChemist;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.AllPatientPriAdapter;
import com.in.psytele.inputpojo.AllPatientPricriptionPojo;
import com.in.psytele.inputpojo.InputPriscriptionforChemistResponse;
import com.in.psytele.inputpojo.PatientPricriptionTable;
import com.in.psytele.inputpojo.PrescripTypeTable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.responsepojo.ChemistListResponsePojo;
import com.in.psytele.responsepojo.chemistListTable;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Observer;

public class ShowAllPatienrPricriptionActivity extends AppCompatActivity implements ItemClickListener {

    private static final String TAG = "ChemistPatientListActiv";
    /**
     * Static so the static request methods can build dialogs, toasts and adapters; onCreate sets
     * it before anything else uses it.
     */
    static Context mContext;
    SharedPreferencesUtility appSh;
    /**
     * Sent as the connection value with both requests.
     */
    static String ConnectIonString = "";
    static Integer ExaminationID, PatientID;
    static String ExaminDate = "";
    String PatientName = "";
    static String GenderCat = "";
    static RestClient service;
    /**
     * Rows shown by the prescription adapter. It is replaced by the response list and then sorted
     * in place newest first, and itemClick indexes it by the tapped position.
     */
    static List<PatientPricriptionTable> prescriptionList = new ArrayList<>();
    /**
     * Holds the chemists in the same order as chemAdapter, which has a leading "Select-Chemist"
     * entry, so spinner index i matches chemistTable index i - 1. With three chemists, spinner
     * index 2 is chemistTable index 1.
     */
    public static List<chemistListTable> chemistTable = new ArrayList<>();
    /**
     * The save loop reads this map and setChemistdMap with the same key, so each key put here
     * needs a matching entry there.
     */
    public static HashMap<Integer, Integer> setExaIdMap = new HashMap<>();
    public static HashMap<Integer, Integer> setChemistdMap = new HashMap<>();
    ArrayList<PrescripTypeTable> prescriptionTypeTables = new ArrayList<>();
    /**
     * Static so the static GetChemistPatientMethod can hand this activity to the adapter as its
     * click listener.
     */
    static ItemClickListener itemClickListener;
    static RecyclerView recyPatientDetail;
    static AllPatientPriAdapter adapter;
    LinearLayoutManager manager;
    ActionBar actionBar;
    /**
     * Dialog for the prescription request; pDoalog below belongs to the chemist request. onDestroy
     * dismisses only this one.
     */
    static ProgressDialog progressDialog;
    static ProgressDialog pDoalog;
    static ArrayAdapter<CharSequence> chemAdapter;
    Button btnSaveChemist;
    Integer chemId, examId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_patienr_pricription);
        itemClickListener = this;
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mContext = ShowAllPatienrPricriptionActivity.this;
        service = ((PsyTeleApplication) this.getApplication()).getNetworkService();
        appSh = new SharedPreferencesUtility(mContext);
        // The stored connection string is read first and then replaced by the intent's "Conn"
        // extra on the next lines.
        ConnectIonString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        Intent patientIntent = getIntent();
        ConnectIonString = patientIntent.getStringExtra("Conn");
        PatientName = patientIntent.getStringExtra("patiName");
        GenderCat = patientIntent.getStringExtra("patientGen");
        // Missing integer extras default to 0.
        ExaminationID = patientIntent.getIntExtra("Examin",0);
        PatientID = patientIntent.getIntExtra("patient",0);

        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID " + ExaminationID);
        Log.d(TAG, "patientIntent:PatientName " + PatientName);
        Log.d(TAG, "patientIntent:PatientID " + PatientID);

        initUI();
    }

    private void initUI() {
        // Starts empty; getChemistList's onNext fills it, and it is passed to every prescription
        // adapter so each row shows the same chemist choices.
        chemAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.my_spinner_update);
        chemAdapter.setDropDownViewResource(R.layout.my_spinner);
        btnSaveChemist = findViewById(R.id.btnSaveChemist);
        actionBar.setTitle(PatientName + "  (" + GenderCat + ")");
        recyPatientDetail = findViewById(R.id.recyComp);
        recyPatientDetail.setLayoutManager(manager = new LinearLayoutManager(mContext));
        recyPatientDetail.setNestedScrollingEnabled(false);
        // Starts the request chain: chemists first, then prescriptions.
        getChemistList();

        // Builds one TablePatientChemist per key of setExaIdMap, using the chemist id stored under
        // the same key. With an empty map nothing is added and the activity stays open, because
        // finish is reached only inside the loop.
        btnSaveChemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Integer exaPosition : setExaIdMap.keySet()) {
                    Log.d("onClick", "onClick exaPosition: " + exaPosition);
                    examId = setExaIdMap.get(exaPosition);
                    int chemistId = setChemistdMap.get(exaPosition);
                    TablePatientChemist patientChemist = new TablePatientChemist();
                    patientChemist.setExaminationId(examId);
                    patientChemist.setChemistId(chemistId);
                    AllAppointmentDetailsActivity.tblPatientChemistArrayList.add(patientChemist);
                    finish();
                    Log.d("onClick", "onClick: examId " + examId);
                    Log.d("onClick", "onClick: chemId " + chemistId);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may still be showing if a reply has not arrived when the activity is
        // destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Checks connectivity, shows pDoalog, and posts the patient id with the connection string to
     * fetch the chemist list. Without a connection it shows an alert, and the prescriptions are
     * not requested either, since that request starts only from this one's onNext.
     */
    public static void getChemistList() {
        Log.d("GetExaminationMethod", "PatientID: " + PatientID);
        Log.d("GetExaminationMethod", "ConnectIonString: ****");
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            pDoalog = new ProgressDialog(mContext);
            pDoalog.setMessage("Please wait..");
            pDoalog.setCancelable(true);
            pDoalog.show();
            InputPriscriptionforChemistResponse priscriptionforChemistResponse = new InputPriscriptionforChemistResponse();
            priscriptionforChemistResponse.setConn(ConnectIonString);
            priscriptionforChemistResponse.setPatientId(PatientID);

            service.getPreparedObservable(service.getFbapiService().getChemistListPojo(priscriptionforChemistResponse), ChemistListResponsePojo.class, false, false).subscribe(new Observer<ChemistListResponsePojo>() {
                @Override
                public void onCompleted() {
                    if (pDoalog != null) {
                        pDoalog.dismiss();
                    }
                    System.out.println("response getPrescriptionType onCompleted");
                    Log.d("getPrescriptionType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    if (pDoalog != null) {
                        pDoalog.dismiss();
                    }
                    System.out.println("response getPrescriptionType Throwable =" + e);
                    Log.d("ComplaintType", "onError: onError");
                    e.printStackTrace();

                }

                @Override
                @SuppressLint("LongLogTag")
                public void onNext(ChemistListResponsePojo getResponse) {
                    if (pDoalog != null) {
                        pDoalog.dismiss();
                    }
                    // Emptying first keeps a repeated call from adding the chemist names twice.
                    chemAdapter.clear();
                    if (getResponse != null) {
                        // With an empty table the adapter stays empty, without even the
                        // "Select-Chemist" entry, and chemistTable keeps whatever list it held
                        // before.
                        if (getResponse.getTable().size() > 0) {
                            chemistTable = getResponse.getTable();
                            Log.d("chemistlist", "chemistTable: " + chemistTable.size());
                            if (chemistTable.size() > 0) {
                                // Placeholder at index 0; with three chemists the adapter ends up
                                // with four entries.
                                chemAdapter.add("Select-Chemist");
                                for (int i = 0; i < chemistTable.size(); i++) {
                                    chemAdapter.add(chemistTable.get(i).getChemistName());
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.d("ComplaintType", "onNext: onNext");
                    // A null response skips only this log; the prescriptions are still requested.
                    if (getResponse != null) {
                        System.out.println("response getPrescriptionTypeP getResponse().size =" + getResponse.getTable().size());
                    }
                    // prescriptions are loaded once the chemist choices are available
                    GetChemistPatientMethod();
                }
            });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    /**
     * Fetches every prescription of the patient with the same request body as the chemist call,
     * then shows them newest first.
     */
    private static void GetChemistPatientMethod() {
        Log.d("GetExaminationMethod", "PatientID: " + PatientID);
        Log.d("GetExaminationMethod", "ConnectIonString: ****");
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputPriscriptionforChemistResponse priscriptionforChemistResponse = new InputPriscriptionforChemistResponse();
            priscriptionforChemistResponse.setConn(ConnectIonString);
            priscriptionforChemistResponse.setPatientId(PatientID);

            service.getPreparedObservable(service.getFbapiService().getAllPatientPricriptionPojo(priscriptionforChemistResponse), AllPatientPricriptionPojo.class, false, false).subscribe(new Observer<AllPatientPricriptionPojo>() {
                @Override
                public void onCompleted() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    System.out.println("response getPrescriptionType onCompleted");
                    Log.d("getPrescriptionType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    System.out.println("response getPrescriptionType Throwable =" + e);
                    Log.d("ComplaintType", "onError: onError");
                    e.printStackTrace();

                }

                @Override
                @SuppressLint("LongLogTag")
                public void onNext(AllPatientPricriptionPojo getResponse) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (getResponse != null) {
                        if (getResponse.getTable().size() > 0) {
                            // Replaces the list object itself; the empty branch below clears the
                            // existing list instead.
                            prescriptionList = getResponse.getTable();
                        } else {
                            Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                            prescriptionList.clear();
                        }
                        // The adapter is built only for a non-null response. With a null response,
                        // the later notifyDataSetChanged uses whatever adapter came before, and is
                        // skipped while there is none.
                        adapter = new AllPatientPriAdapter(mContext, itemClickListener, prescriptionList, chemAdapter, chemistTable);
                        recyPatientDetail.setAdapter(adapter);

                    }
                    // sort by examination date, then reverse so the newest comes first
                    Collections.sort(prescriptionList, new Comparator<PatientPricriptionTable>() {
                        public int compare(PatientPricriptionTable o1, PatientPricriptionTable o2) {
                            // Rows missing a date compare as equal to everything, so they do not
                            // throw. Dates are compared as strings, so this order is by date only
                            // when every value uses the same fixed-width form, such as
                            // "2020-03-15T10:30:00".
                            if (o1.getExaminationDate() == null || o2.getExaminationDate() == null)
                                return 0;
                            return o1.getExaminationDate().compareTo(o2.getExaminationDate());
                        }
                    });

                    Log.d("getAttachmentFile", "onNext: success");
                    // The ascending sort reversed gives descending dates; this runs after
                    // setAdapter, which is why the adapter is notified afterwards.
                    Collections.reverse(prescriptionList);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Log.d("ComplaintType", "onNext: onNext");
                    if (getResponse != null) {
                        System.out.println("response getPrescriptionTypeP getResponse().size =" + getResponse.getTable().size());
                    }
                }
            });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        // Overwrites the static ExaminationID with the tapped row's examination before passing it
        // on.
        ExaminationID = prescriptionList.get(position).getExaminationId();
        String examDate = prescriptionList.get(position).getExaminationDate();
        Log.d(TAG, "itemClick:ExaminationID  " + ExaminationID);
        // Opens PrecriptionActivity with the same extras this activity received, plus the tapped
        // row's date.
        Intent intent = new Intent(ShowAllPatienrPricriptionActivity.this, PrecriptionActivity.class);
        intent.putExtra("Conn", ConnectIonString);
        intent.putExtra("patiName", PatientName);
        intent.putExtra("patient", PatientID);
        intent.putExtra("Examin", ExaminationID);
        intent.putExtra("patientGen", GenderCat);
        intent.putExtra("date", examDate);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow closes this screen.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
