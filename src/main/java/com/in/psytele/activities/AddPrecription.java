/*
 * Activity that builds one prescription line and returns it to the caller. The user picks a drug
 * from a searchable list loaded from the server, fills in the four dose fields edtM, edtA, edtE
 * and edtN, a day count, a remark and an alert checkbox. It computes a total quantity from these
 * inputs and sends every value back through a result intent. onCreate reads the connection string
 * and the network service first, because INitUI wires the views and then calls GetDrugsNameMethod,
 * which needs both. A spinner selection stores the drug name and id in fields, and SavePricription
 * later reads them.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.inputpojo.DrugesNamesPojo;
import com.in.psytele.inputpojo.GetDrugsTable;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;
import com.psy.multispinnerfilterTest.KeyPairBoolData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AddPrecription extends AppCompatActivity {

    ActionBar actionBar;
    Button btnSave, btnUpdate;
    EditText edtRemark, edtM, edtA, edtE, edtDays, edtTQty, edtN, edtInvAd, edtTreatAd;
    SearchableSpinner spn_Drugsname;
    CheckBox edtIsAlert;
    Context mContext;
    /**
     * drugsId stays 0 until the spinner reports a selection.
     */
    int PatientID, drugsId;
    ProgressDialog dialog;
    ArrayAdapter<CharSequence> drugsAdapter;
    /**
     * Follows the checkbox state and starts as false, so an untouched checkbox returns false.
     */
    Boolean isAlert = false;
    String Mor, After, Even, Remark, DrugsName, Days, Night, Quantity;
    RestClient apiService;
    SharedPreferencesUtility appSh;
    String ConnectionString;
    /**
     * These are boxed. TotalQty stays null until a non-empty Days value has been processed once.
     */
    Double M,N,A,E,TotalQty;

    /**
     * The list is static, so it is shared by every instance of this activity. Each successful
     * non-empty response replaces it, and spinner positions index into it.
     */
    public static List<GetDrugsTable> getDrugsTableArrayList = new ArrayList<>();
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_precription);

        mContext = this;

        appSh = new SharedPreferencesUtility(mContext);
        // An empty string is used when no connection string is stored. It is sent as-is with the
        // drug list request.
        ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");


        // This must be set before INitUI runs, because INitUI ends by starting the drug list
        // request through apiService.
        apiService = ((PsyTeleApplication) getApplication()).getNetworkService();
        INitUI();
        // The listener is attached only after INitUI, because edtIsAlert is looked up there and is
        // null before that.
        edtIsAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isSelected) {
                if (isSelected) {
                    isAlert = true;
                } else {
                    isAlert = false;
                }

            }
        });




    }

    private void INitUI() {
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("App prescription");


        btnSave = (Button) findViewById(R.id.btnSaveNew);
        btnUpdate = (Button) findViewById(R.id.btnUpdate);
        edtIsAlert = (CheckBox) findViewById(R.id.edtIsAlert);
        edtRemark = (EditText) findViewById(R.id.edtRemark);
        edtM = (EditText) findViewById(R.id.edtM);
        edtA = (EditText) findViewById(R.id.edtA);
        edtE = (EditText) findViewById(R.id.edtE);
        edtN = (EditText) findViewById(R.id.edtN);
        edtDays = (EditText) findViewById(R.id.edtDays);
        edtTQty = (EditText) findViewById(R.id.edtTQty);
        spn_Drugsname = (SearchableSpinner) findViewById(R.id.spn_Appointment_Drugs);
        // Only edits to Days start a recalculation. Changing a dose field alone leaves the total
        // as it was until Days changes or Update is pressed.
        edtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                Mor = edtM.getText().toString();
                After = edtA.getText().toString();
                Even = edtE.getText().toString();
                Days = edtDays.getText().toString();
                Night = edtN.getText().toString();

                // An empty dose counts as 0. Text that is not a number (a lone ".", or days that
                // are not whole) leaves the total as it was and flags the days.
                try {
                if (TextUtils.isEmpty(Mor)){
                    M = 0.0;
                }else {
                    M = Double.valueOf(Mor);
                }
                if (TextUtils.isEmpty(After)){
                    A = 0.0;
                }else {
                    A = Double.valueOf(After);
                }
                if (TextUtils.isEmpty(Even)){
                    E = 0.0;
                }else {
                    E = Double.valueOf(Even);
                }
                if (TextUtils.isEmpty(Night)){
                    N = 0.0;
                }else {
                    N = Double.valueOf(Night);
                }



                // Example: doses 1, 0.5, 0 and 1 with Days "10" give (1+0.5+0+1)*10 = 25.0.
                // Integer.valueOf accepts only whole numbers, so "10.5" throws.
                if (!TextUtils.isEmpty(Days)) {
                    TotalQty = (M+A+E+N)*Integer.valueOf(Days);

                }else {
                    edtDays.setError("Enter Days");
                }
                } catch (NumberFormatException e) {
                    edtDays.setError("Enter Days");
                }


                // Double's string form always has a decimal part, e.g. "25.0".
                edtTQty.setText(String.valueOf(TotalQty));
                // The Update button becomes visible after the first Days edit.
                btnUpdate.setVisibility(View.VISIBLE);
            }
        });



        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavePricription();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same calculation as the Days watcher, on demand, so the total can be
                // refreshed after the dose fields are edited.
                Mor = edtM.getText().toString();
                After = edtA.getText().toString();
                Even = edtE.getText().toString();
                Days = edtDays.getText().toString();
                Night = edtN.getText().toString();

                try {
                if (TextUtils.isEmpty(Mor)){
                    M = 0.0;
                }else {
                    M = Double.valueOf(Mor);
                }
                if (TextUtils.isEmpty(After)){
                    A = 0.0;
                }else {
                    A = Double.valueOf(After);
                }
                if (TextUtils.isEmpty(Even)){
                    E = 0.0;
                }else {
                    E = Double.valueOf(Even);
                }
                if (TextUtils.isEmpty(Night)){
                    N = 0.0;
                }else {
                    N = Double.valueOf(Night);
                }



                if (!TextUtils.isEmpty(Days)) {
                    TotalQty = (M+A+E+N)*Integer.valueOf(Days);

                }else {
                    edtDays.setError("Enter Days");
                }
                } catch (NumberFormatException e) {
                    edtDays.setError("Enter Days");
                }


                edtTQty.setText(String.valueOf(TotalQty));


            }
        });

        GetDrugsNameMethod();
    }

    /**
     * Sends the raw texts of the fields, not the parsed doubles. The caller receives the quantity
     * as the string shown in edtTQty.
     */
    private void SavePricription() {
        Quantity = edtTQty.getText().toString();
        Remark = edtRemark.getText().toString();
        Mor = edtM.getText().toString();
        Night = edtN.getText().toString();
        After = edtA.getText().toString();
        Even = edtE.getText().toString();
        Days = edtDays.getText().toString();

        edtTQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                Quantity = s.toString();

            }
        });


        // The caller must read the values under these exact extra keys. DrugsName is null and
        // drugsId is 0 if no selection was ever reported.
        Intent i = new Intent();
        i.putExtra("resultRemark", Remark);
        i.putExtra("resultMor", Mor);
        i.putExtra("resultNight", Night);
        i.putExtra("resultAfter", After);
        i.putExtra("resultEven", Even);
        i.putExtra("resultDrugsName", DrugsName);
        i.putExtra("resultDays", Days);
        i.putExtra("resultisAlert", isAlert);
        i.putExtra("resultisdrugsId", drugsId);
        i.putExtra("resultisQuantity", Quantity);
        setResult(RESULT_OK, i);
        // finish() does not return from this method, so the log lines below still run.
        finish();


        Log.d("testAttach", "result: Quantity: " + Quantity);
        Log.d("testAttach", "result: Remark: " + Remark);
        Log.d("testAttach", "result: Mor: " + Mor);
        Log.d("testAttach", "result: Night: " + Night);
        Log.d("testAttach", "result: After: " + After);
        Log.d("testAttach", "result: Even: " + Even);
        Log.d("testAttach", "result: DrugsName: " + DrugsName);
        Log.d("testAttach", "result: Days: " + Days);
    }

    private void GetDrugsNameMethod() {
        // The adapter starts empty and is filled only in onNext, once the response arrives.
        drugsAdapter = new ArrayAdapter<CharSequence>(this, R.layout.my_spinner_itemblack);
        drugsAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Drugsname.setAdapter(drugsAdapter);

        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        // The dialog cannot be cancelled, so it blocks input until onNext, onError or onDestroy
        // dismisses it.
        dialog.show();
        InputAppointmentCityResponse mInputdata = new InputAppointmentCityResponse();
        mInputdata.setConn(ConnectionString);
        apiService.getPreparedObservable(apiService.getFbapiService().getDrugesName(mInputdata), DrugesNamesPojo.class, false, false)
                .subscribe(new Observer<DrugesNamesPojo>() {
            @Override
            public void onCompleted() {
                dialog.dismiss();


                System.out.println("response GetDrugsNameMethod onCompleted");
                Log.d("getDrugsName", "onCompleted: onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();

                Log.d("getDrugsName", "onError: onError");
                e.printStackTrace();
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onNext(DrugesNamesPojo getResponse) {
                dialog.dismiss();
                // An empty table leaves the previous static list and the empty adapter unchanged.
                if (getResponse.getTable().size() > 0) {
                    getDrugsTableArrayList = getResponse.getTable();

                    for (int i = 0; i < getDrugsTableArrayList.size(); i++) {

                        String getDrugNameWithContentString = getDrugsTableArrayList.get(i).getDrugNameWithContent();


                        // Entries whose text contains "null" are left out of the spinner and of the
                        // list, so spinner positions still index the list.
                        if (!getDrugNameWithContentString.contains("null")) {
                            drugsAdapter.add(getDrugNameWithContentString);
                        } else getDrugsTableArrayList.remove(i--);
                        spn_Drugsname.setAdapter(drugsAdapter);

                    }


                }

                System.out.println("response GetDrugsNameMethod Success =" + getResponse.getTable());
                Log.d("getDrugsName", "onNext: onNext");

                System.out.println("response GetDrugsNameMethod getResponse().size =" + getResponse.getTable().size());
            }
        });

        spn_Drugsname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into getDrugsTableArrayList. The name and
                // id kept here are what SavePricription returns.
                DrugsName = getDrugsTableArrayList.get(position).getDrugNameWithContent();
                drugsId = getDrugsTableArrayList.get(position).getId();
                Log.d("onItemSelected", "DrugsName: " + DrugsName);
                Log.d("onItemSelected", "drugsId: " + drugsId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is null only if GetDrugsNameMethod never ran. Dismissing it here closes a dialog
        // that is still showing when the activity is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving through the Up button never calls setResult, so the caller gets the default
        // RESULT_CANCELED and no extras.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
