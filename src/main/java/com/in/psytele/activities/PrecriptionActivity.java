/*
 * Shows one examination's prescription. Patient name, gender and visit date come in as Intent
 * extras, and the examination id plus a connection string are sent to the backend. initUI reads
 * the extras, sets a provisional title, reformats the date and binds the views, then calls
 * GetExaminationMethod. The response carries two lists: the first row of Table2 fills the doctor,
 * registration number, advice fields and a fuller title with age and city, while Table feeds the
 * RecyclerView through PrescriptionAdapter. convertedDate, computed in initUI, is displayed only
 * once the response arrives.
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
import android.widget.TextView;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.PrescriptionAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.PrescripTypeTable;
import com.in.psytele.inputpojo.PrescripTypeTable2;
import com.in.psytele.inputpojo.PrescriptionTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observer;

public class PrecriptionActivity extends AppCompatActivity implements ItemClickListener{
    Context mContext;
    private static final String TAG = "PrecriptionActivity";
    SharedPreferencesUtility appSh;
    RestClient service;

    LinearLayoutManager manager;
    RecyclerView recyPatientDetail;
    PrescriptionAdapter adapter;

    ArrayList<PrescripTypeTable> prescriptionTypeTables=new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * ConnectIonString is passed unchanged to the backend request; convertedDate stays empty
     * unless the date extra parses.
     */
    String ConnectIonString = "",convertedDate="";
    ItemClickListener itemClickListener=this;
    String PatientName="";
    String GenderCat="";
    String Title="";
    String Age="";
    String date="";
    /**
     * Static, so these ids are shared by all instances in the process; each launch overwrites them
     * in initUI.
     */
    static Integer ExaminationID, PatientID;
     TextView txtDoctor;
     TextView txtRegNo;
     TextView txtTreatAdv;
     TextView txtInveAdv;
     TextView txtDate;
    String DocName="";
    String DocRegNo="";
    String City="";
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_precription);
        // getSupportActionBar returns null when the theme has no action bar, in which case these
        // calls throw; this code expects the theme to provide one.
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mContext=this;
        service=((PsyTeleApplication)getApplication()).getNetworkService();
        appSh=new SharedPreferencesUtility(mContext);

        initUI();

    }

    private void initUI() {
        Intent patientIntent=getIntent();
        ConnectIonString=patientIntent.getStringExtra("Conn");
        PatientName=patientIntent.getStringExtra("patiName");
        date=patientIntent.getStringExtra("date");
        GenderCat=patientIntent.getStringExtra("patientGen");
        // A missing extra becomes 0, which is still sent as the examination id.
        ExaminationID=patientIntent.getIntExtra("Examin",0);
        PatientID=patientIntent.getIntExtra("patient",0);

        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID "+ExaminationID);

        // Age and City are never assigned before this point, so the first branch runs and the
        // title lacks an age. onNext later rebuilds it from the server's age and city, giving for
        // example "Name   (M)  Age 30Yrs  City X".
        if(Age.isEmpty()){
            Title=PatientName+"   ("+GenderCat+")"+"  City " +" "+City;
        }else {
            Title=PatientName+"   ("+GenderCat+")"+"  Age "+Age+"Yrs"+"  City "+City;
        }
        actionBar.setTitle(Title);

        if (date!=null){
            // The extra is expected as a date, a "T", then a time; only the part before the first
            // "T" is kept and parsed as yyyy-MM-dd. A string without "T" is parsed whole, and a
            // parse failure is only logged, leaving convertedDate empty.
            String[] parts = date.split("T");
            String dateOnly = parts[0]; // This  will be yyyy-MM-dd
            Log.d(TAG, "patientIntent:ConnectIonString ****");
            Log.d(TAG, "patientIntent:ExaminationID "+ExaminationID);

            // Parsing with yyyy-MM-dd and formatting with dd-MM-yyyy reverses the field order,
            // turning year-month-day text into day-month-year.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat currentDf = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date currentDate = df.parse(dateOnly);
                convertedDate = currentDf.format(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }



        recyPatientDetail=(RecyclerView)findViewById(R.id.recyComp);
        recyPatientDetail.setLayoutManager(manager=new LinearLayoutManager(mContext));

        txtTreatAdv=(TextView)findViewById(R.id.txtTreatAdv);
        txtInveAdv=(TextView)findViewById(R.id.txtInveAdv);
        txtDate=(TextView)findViewById(R.id.txtDate);
        txtDoctor=(TextView)findViewById(R.id.txtDoctor);
        txtRegNo=(TextView)findViewById(R.id.txtRegNo);


        // The request is sent only after all views are found, because onNext writes into them.
        GetExaminationMethod();

    }
    private void GetExaminationMethod() {
        // Without connectivity no request is made and only an alert is shown, so the views keep
        // their layout values.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            // Cancelable, so the user can dismiss the spinner while the request continues; onNext,
            // onError and onCompleted each dismiss it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputAppointmentCityResponse request = new InputAppointmentCityResponse();
            request.setConn(ConnectIonString);
            request.setExaminationId(ExaminationID);
            service.getPreparedObservable(
                    service.getFbapiService().getPrescriptionTypePojo(request), PrescriptionTypePojo.class, false, false
            ).subscribe(new Observer<PrescriptionTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getPrescriptionType onCompleted");
                    Log.d("getPrescriptionType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getPrescriptionType Throwable =" + e);
                    Log.d("ComplaintType", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(PrescriptionTypePojo PrescriptionTypePojo) {

                    progressDialog.dismiss();

                    Log.d("ComplaintType", "onNext: onNext");
                    if (PrescriptionTypePojo.getTable() != null) {
                        System.out.println("response getPrescriptionTypeP getResponse().size =" + PrescriptionTypePojo.getTable().size());
                    }


                    // Only the first Table2 row is used; when Table2 is null or empty, the doctor
                    // fields, the date and the provisional title stay as initUI left them.
                    if(PrescriptionTypePojo.getTable2()!=null && PrescriptionTypePojo.getTable2().size() > 0){
                        Title=PatientName+"   ("+GenderCat+")"+"  Age "+PrescriptionTypePojo.getTable2().get(0).getAge()+"Yrs"+"  City "+PrescriptionTypePojo.getTable2().get(0).getCityName();

                        txtDoctor.setText(PrescriptionTypePojo.getTable2().get(0).getDoctorName());
                        txtRegNo.setText(PrescriptionTypePojo.getTable2().get(0).getDrRegNo());
                        txtTreatAdv.setText(PrescriptionTypePojo.getTable2().get(0).getTreatmentAdvice());
                        txtInveAdv.setText(PrescriptionTypePojo.getTable2().get(0).getInvestigateAdvise());
                        // The date shown comes from the Intent, reformatted in initUI, not from
                        // the response.
                        txtDate.setText(convertedDate);

                        actionBar.setTitle(Title);
                    }

                    // An adapter is set only for a non-empty Table, so an empty result leaves the
                    // list without one.
                    if (PrescriptionTypePojo.getTable() != null && PrescriptionTypePojo.getTable().size() > 0) {

                        adapter = new PrescriptionAdapter(mContext, PrescriptionTypePojo.getTable(), itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                    }
                }
            });


        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
