/*
 * Lets the user review and extend the prescription rows for one examination and enter treatment
 * and investigation advice. initUI reads the connection string, patient and examination ids from
 * the intent, prefills the advice fields from AllAppointmentDetailsActivity's static strings and
 * fetches the existing rows, which are shown through PrescriptionAdapter and copied into
 * AllAppointmentDetailsActivity.tblPatientPrescriptionArrayList. The add button opens
 * AddPrecription with request code 1; each RESULT_OK reply appends one row to
 * prescriptionTypeTables and rebuilds that shared list from all rows. Save stores the two advice
 * texts in shared preferences and closes the screen.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.in.psytele.AllMainTableSet.TblPatientPrescription;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.PrescriptionAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.PrescripTypeTable;
import com.in.psytele.inputpojo.PrescriptionTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AddPricrpitionActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * This class's own static list; rows go into AllAppointmentDetailsActivity's list instead, and
     * this one is only logged.
     */
    public static ArrayList<TblPatientPrescription> tblPatientPrescriptionArrayList=new ArrayList<>();
    PrescriptionAdapter adapter;
    SharedPreferencesUtility appSh;
    Context mContext;
    EditText edtTreat,edtInv;
    Button btnSaveIT;
    ProgressDialog progressDialog;
    RecyclerView recyPatientDetail;
    RestClient service;
    /**
     * Rows the adapter shows. Replaced by the server list on a non-empty fetch and appended to by
     * each returned result; every adapter built here wraps the list held at that moment.
     */
    public List<PrescripTypeTable> prescriptionTypeTables=new ArrayList<>();
    LinearLayoutManager manager;
    FragmentManager fragmentManager;
    ItemClickListener itemClickListener=this;
    String TypeID="",ConnectIonString="",PatientName="",GenderCat="",Title="",remark="";
    String Morning="",Night="",Evening="",After="",DrugsName="",Days="",Quantity="";
    String TreatmentAdvice="",InvestigationAdvice="";
    int qty;
    Integer drugsId;

    boolean IsAlert=false;
    /**
     * Static, so the ids last read by any instance remain after it closes.
     */
    static Integer PatientID,ExaminationID;
    FloatingActionButton btn_addnew;
    ActionBar actionBar;
    private static final String TAG = "PrecriptionActivity";

    PrescripTypeTable prescripTypeTable;
    TblPatientPrescription tblPatientPrescription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pricrpition);
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mContext=this;
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        appSh = new SharedPreferencesUtility(mContext);

        initUI();
    }

    private void initUI() {
        btnSaveIT=(Button)findViewById(R.id.btnSaveIT);
        btnSaveIT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the advice texts are saved here; the prescription rows already sit in the
                // shared static list.
                TreatmentAdvice=edtTreat.getText().toString();
                InvestigationAdvice=edtInv.getText().toString();
                appSh.setString(SharedPrefernceKeys.TreatmentAdvice,TreatmentAdvice);
                appSh.setString(SharedPrefernceKeys.InvestigationAdvice,InvestigationAdvice);

                Log.d("SavePricription", "TreatmentAdvice: "+TreatmentAdvice);
                Log.d("SavePricription", "InvestigationAdvice: "+InvestigationAdvice);

               // No result is set before finishing, so a caller that started this for a result
               // receives RESULT_CANCELED.
               finish();
            }
        });
        btn_addnew=(FloatingActionButton)findViewById(R.id.btn_addnew);
        Intent intent=getIntent();
        // A missing string extra gives null, which the title then shows as the text "null".
        ConnectIonString=intent.getStringExtra("Conn");
        PatientName=intent.getStringExtra("patiName");
        GenderCat=intent.getStringExtra("patientGen");
        // Missing int extras give 0.
        ExaminationID=intent.getIntExtra("Examin",0);
        PatientID=intent.getIntExtra("patient",0);

        Log.d(TAG, "patientIntent:ConnectIonString "+(TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
        Log.d(TAG, "patientIntent:ExaminationID "+ExaminationID);
        // For id 12, name "A" and gender "M" the title reads "12     A   (M)".
        Title=PatientID+"     "+PatientName+"   ("+GenderCat+")";

        actionBar.setTitle(Title);

        recyPatientDetail=(RecyclerView)findViewById(R.id.recyComp);
        recyPatientDetail.setLayoutManager(manager=new LinearLayoutManager(mContext));

        btn_addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AddPricrpitionActivity.this,AddPrecription.class);
                // Request code 1 is the only code onActivityResult acts on.
                startActivityForResult(intent, 1);
            }
        });
        edtTreat=(EditText)findViewById(R.id.txtTreatAdv);
        edtInv=(EditText)findViewById(R.id.txtInveAdv);
        // Prefilled only when the static text is non-empty; otherwise the field keeps the layout's
        // text.
        if(AllAppointmentDetailsActivity.InvestigationAdvice!=null&& AllAppointmentDetailsActivity.InvestigationAdvice.length()>0){
            edtInv.setText(AllAppointmentDetailsActivity.InvestigationAdvice);

        }
        if(AllAppointmentDetailsActivity.TreatmentAdvice!=null&& AllAppointmentDetailsActivity.TreatmentAdvice.length()>0){
            edtTreat.setText(AllAppointmentDetailsActivity.TreatmentAdvice);
        }
        // Fetched after the fields and list view exist, because onNext sets the adapter on
        // recyPatientDetail.
        GetExaminationMethod();

    }
    private void GetExaminationMethod() {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            // Cancelable, so the user can close it while the request continues.
            progressDialog.show();
            InputAppointmentCityResponse request = new InputAppointmentCityResponse();

            request.setConn(ConnectIonString);
            request.setExaminationId(ExaminationID);



            service.getPreparedObservable(service.getFbapiService().getPrescriptionTypePojo(request), PrescriptionTypePojo.class, false, false).subscribe(new Observer<PrescriptionTypePojo>() {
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

                @Override
                @SuppressLint("LongLogTag")
                public void onNext(PrescriptionTypePojo prescriptionTypePojo) {
                    progressDialog.dismiss();
                    // Rows are appended to the shared list without clearing it first;
                    // onActivityResult later clears it and rebuilds it from
                    // prescriptionTypeTables.
                    if ((prescriptionTypePojo.getTable()!=null && prescriptionTypePojo.getTable().size() > 0)){
                        prescriptionTypeTables=prescriptionTypePojo.getTable();
                            // Each server row is copied field by field; the drug name set with
                            // setValue is not among the copied fields.
                            for(PrescripTypeTable typeTable:prescriptionTypeTables){
                                tblPatientPrescription=new TblPatientPrescription();

                                tblPatientPrescription.setAfternoon(typeTable.getAfternoon());
                                tblPatientPrescription.setMorning(typeTable.getMorning());
                                tblPatientPrescription.setEvening(typeTable.getEvening());
                                tblPatientPrescription.setNight(typeTable.getNight());
                                tblPatientPrescription.setDrugId(typeTable.getDrugId());
                                tblPatientPrescription.setIsAlert(typeTable.getIsAlert());
                                tblPatientPrescription.setPrescDays(typeTable.getPrescDays());
                                tblPatientPrescription.setRemarks(typeTable.getRemarks());
                                tblPatientPrescription.setQty(typeTable.getQty());

                                AllAppointmentDetailsActivity.tblPatientPrescriptionArrayList.add(tblPatientPrescription);

                                Log.d("ComplaintType", "tblPatientPrescriptionArrayList: "+AllAppointmentDetailsActivity.tblPatientPrescriptionArrayList.size());
                                System.out.println("tblPatientPrescriptionArrayList: "+tblPatientPrescriptionArrayList.size());
                            }
                    }

                    Log.d("ComplaintType", "onNext: onNext");
                    System.out.println("response getPrescriptionTypeP getResponse().size =" + (prescriptionTypePojo.getTable() != null ? prescriptionTypePojo.getTable().size() : 0));
                    // Runs for an empty or null table too; the adapter then wraps the list already
                    // held, which starts empty or holds rows added from results.
                    adapter = new PrescriptionAdapter(mContext, prescriptionTypeTables, itemClickListener);
                    recyPatientDetail.setAdapter(adapter);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            Log.d("requestCode", "requestCode: "+requestCode);
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Cleared first because the loop below re-adds a copy of every row in
                // prescriptionTypeTables; without it earlier rows would appear twice.
                AllAppointmentDetailsActivity.tblPatientPrescriptionArrayList.clear();
                remark = data.getStringExtra("resultRemark");
                Morning = data.getStringExtra("resultMor");

                Night = data.getStringExtra("resultNight");

                After = data.getStringExtra("resultAfter");

                Evening = data.getStringExtra("resultEven");
                // A missing boolean gives false and a missing drug id gives 0.
                IsAlert=data.getBooleanExtra("resultisAlert",false);
                DrugsName=data.getStringExtra("resultDrugsName");
                Days=data.getStringExtra("resultDays");
                Quantity=data.getStringExtra("resultisQuantity");
                drugsId=data.getIntExtra("resultisdrugsId",0);


                // The quantity comes back as decimal text and is truncated toward zero: "2.7"
                // gives 2. An empty, "null" or non-numeric total (no days entered) gives 0.
                double qtyd = 0;
                try {
                    qtyd = Double.valueOf(Quantity);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int qty = (int)qtyd;
                Log.d("getResult", " Qty: "+qty);
                Log.d("getResult", " drugsId: "+drugsId);
                Log.d("getResult", " IsAlert: "+IsAlert);

                  Log.d("getResult", "result1: filenames: "+Morning);

                   prescripTypeTable=new PrescripTypeTable();

                prescripTypeTable.setRemarks(remark);
                prescripTypeTable.setMorning(Morning);
                prescripTypeTable.setNight(Night);
                prescripTypeTable.setAfternoon(After);
                prescripTypeTable.setEvening(Evening);
                prescripTypeTable.setValue(DrugsName);
                prescripTypeTable.setDrugId(drugsId);
                // Days is set only when non-empty and must be whole-number text: "7" gives 7,
                // "7.5" makes Integer.valueOf throw; otherwise the row's days stay unset.
                if(Days!=null && Days.length()>0)
                        prescripTypeTable.setPrescDays(Integer.valueOf(Days));
                prescripTypeTable.setIsAlert(IsAlert);
                prescripTypeTable.setQty(qty);

                // Appended to the list the adapter already wraps, so notifyDataSetChanged below is
                // enough to show it.
                prescriptionTypeTables.add(prescripTypeTable);
                // The fetch creates the adapter; when it failed, had no network or has not
                // answered yet, the list is shown from here.
                if (adapter == null) {
                    adapter = new PrescriptionAdapter(mContext, prescriptionTypeTables, itemClickListener);
                    recyPatientDetail.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
                // Rebuilds the shared list from every row: three fetched rows and two returned
                // results leave it with five copies.
                for(PrescripTypeTable typeTable:prescriptionTypeTables){
                    tblPatientPrescription=new TblPatientPrescription();

                    tblPatientPrescription.setAfternoon(typeTable.getAfternoon());
                    tblPatientPrescription.setMorning(typeTable.getMorning());
                    tblPatientPrescription.setEvening(typeTable.getEvening());
                    tblPatientPrescription.setNight(typeTable.getNight());
                    tblPatientPrescription.setDrugId(typeTable.getDrugId());
                    tblPatientPrescription.setIsAlert(typeTable.getIsAlert());
                    tblPatientPrescription.setPrescDays(typeTable.getPrescDays());
                    tblPatientPrescription.setRemarks(typeTable.getRemarks());
                    tblPatientPrescription.setQty(typeTable.getQty());

                    AllAppointmentDetailsActivity.tblPatientPrescriptionArrayList.add(tblPatientPrescription);



                }


            }
        }else{
            // Results for any other request code are only logged.
            Log.d("requestCode", "requestCode: "+requestCode);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow closes this screen without saving the advice texts; super still
                // runs for the item.
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
