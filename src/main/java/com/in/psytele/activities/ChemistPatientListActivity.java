/*
 * Shows the chemist a server-fetched list of patients for one examination date, lets them narrow
 * it by name, and opens a prescription screen for a tapped row. onCreate reads the connection
 * string and user name from shared preferences and builds today's date in a display form and a
 * request form. initUI then wires the views and triggers the first fetch. Most fields are static
 * so the static date-picker fragment can update the date label, set ExaminDate and re-run
 * GetChemistPatientMethod without holding the activity. The fetched rows live in
 * getChemistTableList, which the name filter reads.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ChemistPatlListAdapter;
import com.in.psytele.inputpojo.GetChemistTable;
import com.in.psytele.inputpojo.GetPatientDeatilForChemistPojo;
import com.in.psytele.inputpojo.InputPriscriptionforChemistResponse;
import com.in.psytele.inputpojo.PrescripTypeTable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class ChemistPatientListActivity extends AppCompatActivity implements ItemClickListener {

    private static final String TAG = "ChemistPatientListActiv";
    /**
     * Static so the static fragment and the static fetch method can build dialogs, toasts and
     * adapters; it points at the most recently created instance of this activity.
     */
    static Context mContext;
    static ItemClickListener itemClickListener;
    static RecyclerView recyPatientDetail;
    static ProgressDialog progressDialog;
    static ChemistPatlListAdapter adapter;
    /**
     * Both are read from preferences in onCreate with an empty default. ConnectIonString goes into
     * every request as its conn field, and ChemistName becomes the action bar title.
     */
    static String ConnectIonString = "", ChemistName = "";
    SharedPreferencesUtility appSh;
    static RestClient service;
    String currentDateShow, currentDateSend;
    static TextView datePatient;
    /**
     * Date string sent with each request. initUI sets it to today in yyyy-MM-dd form, and
     * onDateSet replaces it with the picked date.
     */
    static String ExaminDate = "";
    /**
     * Sent to the server as the patient name. Nothing here assigns it, so every request carries an
     * empty name and narrowing by name happens locally in filter.
     */
    static String NameSearch = "";
    ActionBar actionBar;
    /**
     * Full row list from the last response. filter builds subsets from it without changing it.
     */
    static List<GetChemistTable> getChemistTableList = new ArrayList<>();
    EditText searchPatient;
    static Integer PatientID;

    ArrayList<PrescripTypeTable> prescriptionTypeTables = new ArrayList<>();
    String PatientName = "";
    LinearLayoutManager manager;
    /**
     * True for two seconds after a first back or up press; a second press inside that window
     * closes the screen.
     */
    boolean backPressExits = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemist_patient_list);
        itemClickListener = this;
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mContext = this;
        // Same instant formatted twice: day-month-year with dashes for the visible label, and
        // year-month-day for the request.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        currentDateShow = df.format(Calendar.getInstance().getTime());
        df = new SimpleDateFormat("yyyy-MM-dd");
        currentDateSend = df.format(Calendar.getInstance().getTime());
        PsyTeleApplication application = (PsyTeleApplication) getApplication();
        service = application.getNetworkService();
        appSh = new SharedPreferencesUtility(mContext);
        ConnectIonString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        ChemistName = appSh.getString(SharedPrefernceKeys.Username, "");
        initUI();

    }

    private void initUI() {
        searchPatient = (EditText) findViewById(R.id.edtPatSearch);
        datePatient = (TextView) findViewById(R.id.edtPatDate);
        actionBar.setTitle(ChemistName);
        recyPatientDetail = (RecyclerView) findViewById(R.id.recyComp);
        recyPatientDetail.setLayoutManager(manager = new LinearLayoutManager(mContext));
        recyPatientDetail.setNestedScrollingEnabled(false);
        datePatient.setText(currentDateShow);
        datePatient.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                showTruitonDatePickerDialog1(v);
            }
        });
        // Must be set before the fetch on the next line, because GetChemistPatientMethod reads the
        // static ExaminDate rather than taking the date as a parameter.
        ExaminDate = currentDateSend;
        GetChemistPatientMethod(NameSearch);
        searchPatient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // afterTextChanged fires after every edit, including deletions, so the list is
                    // re-filtered on each keystroke from the full list.
                    String text = editable.toString();
                filter(text);

            }
        });

    }
    /**
     * Keeps rows whose patient name contains the text, ignoring case, so "ra" keeps both "Ravi"
     * and "Kiran". Empty text keeps every row because every string contains "". The subset goes to
     * the adapter class's static updateList. The notify is guarded because no adapter exists until
     * the first response arrives.
     */
    void filter(String text){

        List<GetChemistTable> temp = new ArrayList();
        for(GetChemistTable d: getChemistTableList){
            if(d.getPatientName().toLowerCase().contains(text.toLowerCase())){
                temp.add(d);
            }
        }
        //update recyclerview

        ChemistPatlListAdapter.updateList(temp);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog1(View v) {
        // Uses the framework fragment manager because DatePickerFragment1 extends the framework
        // DialogFragment, not the support one.
        DialogFragment newFragment1 = new DatePickerFragment1();
        newFragment1.show(getFragmentManager(), "datePicker");
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment1 extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker always opens on the current date, not on the previously chosen one.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, hence the +1. Picking month index 2, day 7 shows
            // 7/3/ followed by the year, and sets ExaminDate to the year followed by /3/7, with no
            // zero padding.
            datePatient.setText(day + "/" + (month + 1) + "/" + year);
            ExaminDate = year + "/" + (month + 1) + "/" + day;
            GetChemistPatientMethod(NameSearch);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posts the connection string, name and ExaminDate to the server and rebinds the list from the
     * reply. It is static so the date fragment can call it, and the parameter shadows the static
     * field of the same name.
     */
    private static void GetChemistPatientMethod(String NameSearch) {
        Log.d("GetExaminationMethod", "ExaminDate: " + ExaminDate);
        // When offline, no request is made and only an alert is shown, so the current list stays
        // as it is.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            // A new dialog is created on each call and stored in the shared static field, which
            // onDestroy and the observer callbacks dismiss.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputPriscriptionforChemistResponse inputPriscriptionforChemistResponse = new InputPriscriptionforChemistResponse();
            inputPriscriptionforChemistResponse.setConn(ConnectIonString);
            inputPriscriptionforChemistResponse.setPatientName(NameSearch);
            inputPriscriptionforChemistResponse.setExaminDate(ExaminDate);
            Observable<GetPatientDeatilForChemistPojo> observable = service.getFbapiService().getPrescripChemistPojo(inputPriscriptionforChemistResponse);
            service.getPreparedObservable(
                    observable, GetPatientDeatilForChemistPojo.class, false, false)
                    .subscribe(new Observer<GetPatientDeatilForChemistPojo>() {
                        @Override
                        public void onCompleted() {
                            // The dialog is dismissed in onNext, onCompleted and onError, so it
                            // closes whichever way the request ends.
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

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onNext(GetPatientDeatilForChemistPojo getPatientDeatilForChemistPojo) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            if (getPatientDeatilForChemistPojo != null) {
                                // A non-empty table replaces the list object and gets a fresh
                                // adapter bound to it.
                                if (getPatientDeatilForChemistPojo.getTable().size() > 0) {
                                    getChemistTableList = getPatientDeatilForChemistPojo.getTable();
                                    adapter = new ChemistPatlListAdapter(mContext, itemClickListener, getChemistTableList);
                                    recyPatientDetail.setAdapter(adapter);
                                } else {
                                    Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                                    // An empty reply clears the held list, which may be the
                                    // previous date's table. It then binds an empty adapter so
                                    // rows from the earlier query disappear.
                                    getChemistTableList.clear();
                                    adapter = new ChemistPatlListAdapter(mContext, itemClickListener, getChemistTableList);
                                    recyPatientDetail.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            Log.d("ComplaintType", "onNext: onNext");
                            if (getPatientDeatilForChemistPojo != null) {
                                System.out.println("response getPrescriptionTypeP getResponse().size =" + getPatientDeatilForChemistPojo.getTable().size());
                            }
                        }
                    });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ",
                    "Please Check Your Network Connection", null);
        }

    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        // value is the tapped row of the list shown, filtered or not. The three
        // extras are keyed patId, exaId and PatName for the receiving screen.
        GetChemistTable row = (GetChemistTable) value;
        int PatientId = row.getPatientId();
        int Examination = row.getExaminationId();
        String patientName = row.getPatientName();
        Intent in = new Intent(this, AddPricriptionChemistActvity.class);
        in.putExtra("patId", PatientId);
        in.putExtra("exaId", Examination);
        in.putExtra("PatName", patientName);
        startActivity(in);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow uses the same double-press rule as onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (backPressExits) {
                ChemistPatientListActivity.this.finish();
            }
            backPressExits = true;
            Toast.makeText(mContext, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The no-argument Handler posts to this thread's looper, here the main thread,
            // clearing the flag after 2000 ms so a lone press does not exit later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    backPressExits = false;
                }
            }, 2000);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first press only arms the flag and shows a toast. Only a press while it is armed
        // reaches super.onBackPressed and closes the screen.
        if (backPressExits) {
            super.onBackPressed();
        }
        backPressExits = true;
        Toast.makeText(mContext, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                backPressExits = false;
            }
        }, 2000);
    }

}
