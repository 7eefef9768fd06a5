/*
 * Lists a patient's scale reports newest first and opens the detail screen for a tapped report.
 * onCreate reads the connection string from shared preferences and the patient from the launching
 * intent, then initUI sets up the RecyclerView and calls GetScaleReportsMethod. Its onNext
 * replaces ScaleRptTableArrayList, builds the adapter on it and sorts it. itemClick reads the
 * tapped row from that same list, turns its date into day/month/year and starts
 * AllScalelistDetailActivity, with a shared-element transition on Lollipop and later.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Explode;
import android.transition.Transition;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ShowAllScaleAdapter;
import com.in.psytele.inputpojo.GetScalreRptForAndPojo;
import com.in.psytele.inputpojo.InputPriscriptionforChemistResponse;
import com.in.psytele.inputpojo.ScaleRptTable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class ShowAllScaleActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Read only from shared preferences; no connection string is taken from the intent.
     */
    String ConnStr;
    Context mContext;
    int PatientID, ExaminationID;
    String PatientName, GenderCat;
    private static final String TAG = "ShowAllScaleActivity";
    SharedPreferencesUtility appSh;
    ItemClickListener itemClickListener;
    RecyclerView recy_AllScalel;
    LinearLayoutManager manager;
    static RestClient service;
    ActionBar actionBar;
    ShowAllScaleAdapter adapter;
    /**
     * Rows shown by the adapter; after each response it is sorted newest first, and itemClick
     * indexes it by position.
     */
    List<ScaleRptTable> ScaleRptTableArrayList = new ArrayList<>();
    static ProgressDialog progressDialog;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestFeature to run before setContentView; calling it after content
        // has been added throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Explode and window transitions exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition explode = new Explode();
            getWindow().setExitTransition(explode);
        }
        setContentView(R.layout.activity_show_all_scale);
        mContext = this;
        itemClickListener = this;
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        service = ((PsyTeleApplication) this.getApplication()).getNetworkService();
        appSh = new SharedPreferencesUtility(mContext);
        // Empty when no connection string has been stored.
        ConnStr = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        Intent patientIntent = getIntent();
        PatientName = patientIntent.getStringExtra("patiName");
        // Missing extras default to 0, which is then sent as the patient id.
        ExaminationID = patientIntent.getIntExtra("Examin", 0);
        PatientID = patientIntent.getIntExtra("patient", 0);

        Log.d(TAG, "patientIntent:ExaminationID " + ExaminationID);
        Log.d(TAG, "patientIntent:PatientName " + PatientName);
        Log.d(TAG, "patientIntent:PatientID " + PatientID);
        actionBar.setTitle(PatientName);
        initUI();
    }

    private void initUI() {
        recy_AllScalel = findViewById(R.id.recy_AllScale);
        recy_AllScalel.setLayoutManager(manager = new LinearLayoutManager(mContext));

        GetScaleReportsMethod();
    }

    /**
     * Fetches the patient's scale reports. A null response leaves adapter unset, so the
     * notify after sorting is skipped on the first load.
     */
    private void GetScaleReportsMethod() {
        Log.d("GetExaminationMethod", "PatientID: " + PatientID);
        Log.d("GetExaminationMethod", "ConnectIonString: ****");
        // Without a connection only an alert is shown; no request is made and the list stays
        // empty.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Reuses the prescription request body: only the connection string and the patient id
            // are sent.
            InputPriscriptionforChemistResponse priscriptionforChemistResponse = new InputPriscriptionforChemistResponse();
            priscriptionforChemistResponse.setConn(ConnStr);
            priscriptionforChemistResponse.setPatientId(PatientID);

            service.getPreparedObservable(service.getFbapiService().getAllScaledPojo(priscriptionforChemistResponse), GetScalreRptForAndPojo.class, false, false).subscribe(new Observer<GetScalreRptForAndPojo>() {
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
                public void onNext(GetScalreRptForAndPojo getResponse) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (getResponse != null) {
                        // An empty table shows a toast and clears the existing list, so the
                        // adapter built below shows no rows.
                        if (getResponse.getTable().size() > 0) {
                            ScaleRptTableArrayList = getResponse.getTable();

                        } else {
                            Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                            ScaleRptTableArrayList.clear();
                        }
                        // A new adapter is built on each non-null response and set on the
                        // RecyclerView.
                        adapter = new ShowAllScaleAdapter(mContext, itemClickListener, ScaleRptTableArrayList);
                        recy_AllScalel.setAdapter(adapter);

                        adapter.notifyDataSetChanged();
                    }

                    // sort by exam date, then reverse so the newest comes first
                    Collections.sort(ScaleRptTableArrayList, new Comparator<ScaleRptTable>() {
                        public int compare(ScaleRptTable o1, ScaleRptTable o2) {
                            // Rows missing a date compare as equal to everything; other dates
                            // compare as strings, so their order is by date only when every value
                            // has the same fixed-width form.
                            if (o1.getActualExamDate() == null || o2.getActualExamDate() == null)
                                return 0;
                            return o1.getActualExamDate().compareTo(o2.getActualExamDate());
                        }
                    });

                    Log.d("getAttachmentFile", "onNext: success");
                    // Ascending order reversed puts the latest exam date first.
                    Collections.reverse(ScaleRptTableArrayList);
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

        // Position indexes the sorted, reversed list, which is the order the rows were notified
        // in.
        int patientId = ScaleRptTableArrayList.get(position).getPatientId();
        int examinationId = ScaleRptTableArrayList.get(position).getExaminationId();
        int scaleId = ScaleRptTableArrayList.get(position).getScaleId();
        String dates = ScaleRptTableArrayList.get(position).getActualExamDate();
        // Keeps only the part before "T" in a date such as "2020-03-15T10:30:00". A null date
        // gives an empty date part.
        String[] dateParts = (dates == null ? "" : dates).split("T");
        String dateStr = dateParts[0];
        // falls back to the raw date part if it cannot be reformatted
        String dateS = dateStr;
        Date date = null;

        // "2020-03-15" parses and becomes "15/03/2020". An empty or unparseable date part throws
        // ParseException, and dateS keeps the raw text.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf1.parse(dateStr);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            dateS = sdf2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "itemClick patientId: " + patientId);
        Log.d(TAG, "itemClick examinationId: " + examinationId);
        Log.d(TAG, "itemClick scaleId : " + scaleId);
        Log.d(TAG, "itemClick dateS : " + dateS);

        // From Lollipop on, the list view is the shared element, under the transition name
        // "robot"; older versions start the same intent without options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, recy_AllScalel, "robot");
            Intent intent = new Intent(ShowAllScaleActivity.this, AllScalelistDetailActivity.class);
            intent.putExtra("patientId", patientId);
            intent.putExtra("examinationId", examinationId);
            intent.putExtra("scaleId", scaleId);
            intent.putExtra("dateS", dateS);
            startActivity(intent, options.toBundle());
        } else {
            Intent intent = new Intent(ShowAllScaleActivity.this, AllScalelistDetailActivity.class);
            intent.putExtra("patientId", patientId);
            intent.putExtra("examinationId", examinationId);
            intent.putExtra("scaleId", scaleId);
            intent.putExtra("dateS", dateS);
            startActivity(intent);
        }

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
