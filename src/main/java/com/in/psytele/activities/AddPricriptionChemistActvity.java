/*
 * Shows a chemist the prescription lines for one patient's examination and sends back the
 * quantities handed out. onCreate reads the patient and examination ids from the intent and the
 * connection string from shared preferences, then initUI fetches the prescription table and shows
 * it through ChemistPatPreAdapter, which is given the same map this activity later reads. Submit
 * turns each map entry (medicine id to quantity text) into a PriscriptionTable, posts the list,
 * and on a true reply empties the map and loads the table again. A load that returns no rows,
 * first or after a submit, shows "No data found" and closes the screen.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ChemistPatPreAdapter;
import com.in.psytele.inputpojo.ChemistTable;
import com.in.psytele.inputpojo.GetPatientPriscriptionforChemistPojo;
import com.in.psytele.inputpojo.InputPriscriptionforChemistResponse;
import com.in.psytele.inputpojo.PriscriptionTable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class AddPricriptionChemistActvity extends AppCompatActivity implements ItemClickListener {
    /**
     * progressDialog covers the submit request and pDailog the load, so each callback dismisses
     * only its own dialog; onDestroy dismisses both.
     */
    ProgressDialog progressDialog, pDailog;
    SharedPreferencesUtility appSh;
    int MedicineId,PatientId,examinationID,quantity,giventxt;
    String PatientName,ConnectIonString;

    PriscriptionTable priscriptionTable;
    Context mContext;
    Button btnSubmitChem;
    /**
     * Static, so every instance of this activity shares the client last set in onCreate.
     */
    static RestClient service;
    RecyclerView recyPatientDetail;
    ChemistPatPreAdapter adapter;
    LinearLayoutManager manager;
    /**
     * Replaced by the server's list on each non-empty load and cleared when a load returns no
     * rows.
     */
    List<ChemistTable>patientPrescriptionChemist=new ArrayList<>();
    ItemClickListener clickListener=this;
    ArrayList<String> givenArrList=new ArrayList<>();
    ArrayList<String> quantityList=new ArrayList<>();
    ArrayList<String> MedicineIdList=new ArrayList<>();
    /**
     * Rebuilt from map on every submit and sent as the request body; emptied after a true reply.
     */
    ArrayList<PriscriptionTable> priscriptionTableList=new ArrayList<>();
    /**
     * Medicine id to given-quantity text. This activity only reads and clears it; the reference is
     * also handed to each adapter it builds.
     */
    HashMap<Integer, String> map = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pricription_chemist_actvity);
        mContext=this;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        try {
            Intent intent=getIntent();
            // A missing extra falls back to the field's current value, which is 0 here because int
            // fields start at 0.
            PatientId=intent.getIntExtra("patId",PatientId);
            examinationID=intent.getIntExtra("exaId",examinationID);
            PatientName=intent.getStringExtra("PatName");
            service = ((PsyTeleApplication) getApplication()).getNetworkService();

            appSh = new SharedPreferencesUtility(mContext);
            // Defaults to an empty string when nothing is stored; both requests still send
            // whatever is held.
            ConnectIonString=appSh.getString(SharedPrefernceKeys.ConnectionString,"");
            actionBar.setTitle(PatientName);

            Log.d("onCreate", "PatientId: " +PatientId);
            Log.d("onCreate", "examination: "+examinationID);

        }catch (Exception e){
                e.printStackTrace();
        }
        // Called after the catch, so the first load starts even when reading the extras threw
        // part-way.
        initUI();

    }
    private void initUI(){
        btnSubmitChem=(Button)findViewById(R.id.btnSubmitChem);

        recyPatientDetail=(RecyclerView)findViewById(R.id.recyComp);
        recyPatientDetail.setLayoutManager(manager=new LinearLayoutManager(mContext));
        // The adapter is attached only when this load replies; until then the list is empty.
        GetChemistPatientMethod();

        btnSubmitChem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A submit that failed left its entries in the list; they are built again here.
                priscriptionTableList.clear();
                // each entry is medicine id -> given quantity
                for (Map.Entry mapElement : map.entrySet()) {
                    Log.d("initUI", "MedicineId: "+mapElement.getKey()+" Value "+mapElement.getValue());

                    System.out.printf("%s -> %s%n", mapElement.getKey(),
                            mapElement.getValue());

                  // The fields giventxt and MedicineId logged in setChemistMedicineMethod are
                  // never assigned, so they stay 0.
                  int medicineId=(int) mapElement.getKey();
                    // Each value must be whole-number text: "3" gives 3, while "" or "2.5" makes
                    // parseInt throw NumberFormatException and nothing is sent.
                    int qty=Integer.parseInt((String) mapElement.getValue());

                    priscriptionTable=new PriscriptionTable();
                    priscriptionTable.setId(medicineId);
                    priscriptionTable.setGivenQty(qty);
                    priscriptionTableList.add(priscriptionTable);
                }
                // Called even when map is empty, in which case an empty list is posted.
                setChemistMedicineMethod();
            }
        });
    }

    /**
     * Row clicks from the adapter arrive here and are ignored; entered quantities reach this
     * activity only through map.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }

    private void GetChemistPatientMethod() {
        Log.d("GetExaminationMethod", "ExaminDate: " + examinationID);
        Log.d("GetExaminationMethod", "ConnectIonString: " + (TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));

        // With no connection an alert is shown and neither a dialog nor a request is made.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            pDailog = new ProgressDialog(mContext);
            pDailog.setMessage("Please wait..");
            // Cancelable, so the user can close the dialog early while the request still
            // completes.
            pDailog.setCancelable(true);
            pDailog.show();


            InputPriscriptionforChemistResponse request = new InputPriscriptionforChemistResponse();
            request.setConn(ConnectIonString);
            request.setPatientId(PatientId);
            request.setExaminationId(examinationID);

           service.getPreparedObservable(service.getFbapiService().getChemistPatinePricripPojo(request), GetPatientPriscriptionforChemistPojo.class, false, false).subscribe(new Observer<GetPatientPriscriptionforChemistPojo>() {
               @Override
               public void onCompleted() {
                   // Every callback dismisses the dialog, since a successful stream ends with
                   // onNext then onCompleted and a failed one with onError alone.
                   if (pDailog != null) {
                       pDailog.dismiss();
                   }
                   System.out.println("response getPrescriptionType onCompleted");
                   Log.d("getPrescriptionType", "onCompleted: onCompleted");
               }

               @Override
               public void onError(Throwable e) {
                   if (pDailog != null) {
                       pDailog.dismiss();
                   }
                   System.out.println("response getPrescriptionType Throwable =" + e);
                   Log.d("ComplaintType", "onError: onError");
                    e.printStackTrace();

               }

               @Override
               @SuppressLint("LongLogTag")
               public void onNext(GetPatientPriscriptionforChemistPojo patientPriscriptionforChemistPojo) {
                   if (pDailog != null) {
                       pDailog.dismiss();
                   }
                   if (patientPriscriptionforChemistPojo != null) {
                       // A non-empty table replaces the list whole: a reply with rows A and B
                       // gives a new adapter showing two rows.
                       if ((patientPriscriptionforChemistPojo.getTable().size() > 0)) {
                           patientPrescriptionChemist = patientPriscriptionforChemistPojo.getTable();
                           // A new adapter is built on every load and given the same map, which a
                           // successful submit empties.
                           adapter = new ChemistPatPreAdapter(mContext, patientPrescriptionChemist, clickListener,map);

                           recyPatientDetail.setAdapter(adapter);
                       }else {
                               Toast.makeText(mContext,"No data found",Toast.LENGTH_SHORT).show();
                           patientPrescriptionChemist.clear();
                           if (adapter != null) {
                               adapter.notifyDataSetChanged();
                           }
                           // Closes the screen whenever a load returns no rows, including the
                           // reload after a successful submit.
                           finish();
                       }
                   }

                   Log.d("ComplaintType", "onNext: onNext");
                   if (patientPriscriptionforChemistPojo != null) {
                       System.out.println("response getPrescriptionTypeP getResponse().size =" + patientPriscriptionforChemistPojo.getTable().size());
                   }
               }
           });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
    @Override
    protected void onDestroy() {

        // Both dialogs are dismissed so neither stays on the window of the destroyed activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (pDailog != null) {
            pDailog.dismiss();
        }
        super.onDestroy();
    }

    private void setChemistMedicineMethod() {
        Log.d("GetExaminationMethod", "giventxt: " + giventxt);
        Log.d("GetExaminationMethod", "MedicineId: " + MedicineId);
        Log.d("GetExaminationMethod", "ConnectIonString: " + (TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));

        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            // A new dialog per submit; the field keeps only the latest, which is the one onDestroy
            // dismisses.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();


            InputPriscriptionforChemistResponse request = new InputPriscriptionforChemistResponse();

            // This request carries setConnString and the list, while the load request uses setConn
            // with the two ids.
            request.setConnString(ConnectIonString);
            request.setPriscriptionTableList(priscriptionTableList);

            service.getPreparedObservable(service.getFbapiService().getChemistMedicinePricripPojo(request), Boolean.class, false, false).subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    System.out.println("response getPrescriptionType onCompleted");
                    Log.d("getChemistGivenMedi", "onCompleted: onCompleted");

                }

                @Override
                public void onError(Throwable e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    System.out.println("response getPrescriptionType Throwable =" + e);
                    Log.d("getChemistGivenMedi", "onError: onError");
                    e.printStackTrace();

                }

                @Override
                @SuppressLint("LongLogTag")
                public void onNext(Boolean medicinePojo) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                   // Only a true reply resets state; false or an error keeps map, so the same
                   // quantities can be submitted again and the click handler rebuilds the list.
                   if(medicinePojo){
                        givenArrList.clear();
                        quantityList.clear();
                        MedicineIdList.clear();
                        // Emptied before the reload so the adapter it creates starts with no
                        // entered quantities.
                        map.clear();
                        GetChemistPatientMethod();
                       // Cleared after the reload is started; the next submit clears and rebuilds
                       // it either way.
                       priscriptionTableList.clear();

                   }
                   Log.d("getChemistGivenMedi", "onNext: onNext");
                    Log.d("getChemistGivenMedi", "GivenQTY: "+medicinePojo);

                }
            });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow closes this screen; super still runs for the item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
