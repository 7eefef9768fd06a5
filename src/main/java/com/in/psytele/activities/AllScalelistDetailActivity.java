/*
 * Loads the question-and-answer rows of one scale for one patient's examination and shows them in
 * a vertical list, with the scale name, summed score and date in the action bar. onCreate reads
 * the patient, examination and scale ids and a date string from the launching Intent, and the
 * connection string from shared preferences, then calls GetScaleQandAMethod once. That method
 * checks connectivity, shows a progress dialog and sends the request through the application's
 * RestClient. The Observer's callbacks dismiss the dialog and build the list adapter, and
 * onDestroy dismisses the dialog too.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ScaleQandAdetailAdapter;
import com.in.psytele.inputpojo.GetScaleAnsQuesPojo;
import com.in.psytele.inputpojo.InputPriscriptionforChemistResponse;
import com.in.psytele.inputpojo.SQandATable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AllScalelistDetailActivity extends AppCompatActivity implements ItemClickListener {
    RecyclerView recy_AllScalel;
    Context mContext;
    private static final String TAG = "AllScalelistDetailActiv";
    /**
     * Starts empty and is replaced by the response's table when that has rows; the adapter is
     * built on whichever list this field holds at that moment.
     */
    List<SQandATable> ScaleRptTableArrayList = new ArrayList<>();
    /**
     * Static, so one reference is shared by every instance; each onCreate sets it again from the
     * Application before GetScaleQandAMethod uses it.
     */
    static RestClient service;
    ProgressDialog progressDialog;
    ScaleQandAdetailAdapter adapter;
    SharedPreferencesUtility appSh;
    String ConnStr;
    ItemClickListener itemClickListener;
    int PatientID, ExaminationID, ScaleId;
    String GenderCat, PatientName;
    /**
     * Running sum of row scores shown in the title; onNext adds each row's getScore, so rows
     * scoring 2, 3 and 1 add 6.
     */
    int total =0;
    ActionBar actionBar;
    /**
     * Comes from the "dateS" extra and is only printed in the title; when that extra is absent
     * getStringExtra gives null and the title shows the text null.
     */
    String Dates = "";
    LinearLayoutManager manager;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_scalelist_detail);
        mContext = this;
        recy_AllScalel =  findViewById(R.id.recy_AllScale);

            recy_AllScalel.setLayoutManager(manager = new LinearLayoutManager(mContext));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options =
                        ActivityOptions.makeSceneTransitionAnimation(this, Pair.create((View) recy_AllScalel, "robot"));
            }

        // The activity passes itself to the adapter as the click target, so adapter clicks reach
        // itemClick below.
        itemClickListener = this;
        // The theme must supply an action bar: getSupportActionBar returns null otherwise and the
        // next line throws.
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        service = ((PsyTeleApplication) AllScalelistDetailActivity.this.getApplication()).getNetworkService();
        appSh = new SharedPreferencesUtility(mContext);
        // An empty string is the default when nothing was saved, and it is still sent as the
        // request's connection.
        ConnStr = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        Intent patientIntent = getIntent();
        // Each id falls back to 0 when the launching Intent lacks that extra, and the request is
        // sent with whatever values result.
        PatientID = patientIntent.getIntExtra("patientId", 0);
        ExaminationID = patientIntent.getIntExtra("examinationId", 0);
        ScaleId = patientIntent.getIntExtra("scaleId", 0);
        Dates = patientIntent.getStringExtra("dateS");
        Log.d(TAG, "patientIntent:ExaminationID " + ExaminationID);
        Log.d(TAG, "patientIntent:PatientID " + PatientID);
        Log.d(TAG, "patientIntent:ScaleId " + ScaleId);
        Log.d(TAG, "patientIntent:Dates " + Dates);

        GetScaleQandAMethod();
    }

    /**
     * Runs once from onCreate. When online it builds the request from the fields onCreate filled
     * and subscribes; offline it only shows an alert and sends nothing.
     */
    private void GetScaleQandAMethod() {
        Log.d("GetExaminationMethod", "PatientID: " + PatientID);
        Log.d("GetExaminationMethod", "ConnectIonString: " + (TextUtils.isEmpty(ConnStr) ? "empty" : "set"));
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            // Each instance holds its own dialog, which its own callbacks dismiss.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            // Cancelable lets the back key close the dialog; the request keeps running and its
            // callbacks still update the screen.
            progressDialog.setCancelable(true);
            progressDialog.show();
            final InputPriscriptionforChemistResponse request = new InputPriscriptionforChemistResponse();
            request.setConn(ConnStr);
            request.setPatientId(PatientID);
            request.setExaminationId(ExaminationID);
            request.setScaleId(ScaleId);

            // The Observer gets either onNext with the parsed response followed by onCompleted, or
            // onError; each of these paths dismisses the dialog so it cannot stay up.
            service.getPreparedObservable(service.getFbapiService().getAllScaledQndAPojo(request),
                    GetScaleAnsQuesPojo.class, false, false).subscribe(new Observer<GetScaleAnsQuesPojo>() {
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
                public void onNext(GetScaleAnsQuesPojo pojo) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (pojo != null) {
                        // getTable must not be null here. With rows, the list is replaced and
                        // scored; with none, a toast shows and an empty list goes to the adapter.
                        if (pojo.getTable().size() > 0) {
                            ScaleRptTableArrayList = pojo.getTable();
                            for(int i = 0; i<ScaleRptTableArrayList.size();i++){
                               total = total+ ScaleRptTableArrayList.get(i).getScore();
                            }
                            // The title changes only when the first row carries a scale name; for
                            // example scale S, total 6 and date D give S, padding spaces, Score:
                            // 6, more spaces, then Date D.
                            if(!TextUtils.isEmpty(ScaleRptTableArrayList.get(0).getScaleName())) {
                                actionBar.setTitle("" + ScaleRptTableArrayList.get(0).getScaleName() + "                          Score: "+" " + total+"      "+"Date "+" " + Dates);
                            }

                        } else {
                            Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                            // Clears the list the field still holds, since it was not replaced in
                            // this branch, so the new adapter shows no rows.
                            ScaleRptTableArrayList.clear();
                        }

                        // A new adapter is made and attached on every response, with this activity
                        // as its click listener.
                        adapter = new ScaleQandAdetailAdapter(mContext, itemClickListener, ScaleRptTableArrayList);
                        recy_AllScalel.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    Log.d("ComplaintType", "onNext: onNext");
                    // A null response changes nothing on screen; only the logs run.
                    if (pojo != null) {
                        System.out.println("response getPrescriptionTypeP getResponse().size =" + pojo.getTable().size());
                    }
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    /**
     * Clicks from the adapter's rows arrive here and are ignored.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away so it does not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes this screen; the event is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
