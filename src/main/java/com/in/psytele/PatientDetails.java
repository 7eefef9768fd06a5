/*
 * Shows one patient's details. The activity takes a patient id from its launch intent, reads the
 * stored connection string and asks a patient-list presenter for that patient's records. init must
 * run before the request, because it builds the progress dialog, the presenter and the
 * RecyclerView the result goes into. The answer comes back through getPatientDetailscalling or
 * getPatientDetailserror, both of which dismiss the dialog, and a non-empty result is bound to a
 * PatientDetailsAdapter.
 */
package com.in.psytele;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.in.psytele.adapter.PatientDetailsAdapter;
import com.in.psytele.inputpojo.InputPatientDetailsResponse;
import com.in.psytele.responsepojo.PatientListDetailsNm;
import com.in.psytele.responsepojo.PatientListDetailsResponse;
import com.in.psytele.rest.Presenter.PatientListApiPresenter;
import com.in.psytele.rest.PresenterImpl.PatientListPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.List;

public class PatientDetails extends AppCompatActivity {
    private static Context mcontext;
    RecyclerView list_patientdetails;
    static PatientListApiPresenter presenter;
    private RestClient service;
    ProgressDialog progress_dialog;
    PatientDetailsAdapter adpt;
    /**
     * Static, so it is shared by every instance and outlives this activity; on success it is
     * replaced by the response list and on error it is cleared.
     */
    public static List<PatientListDetailsNm> patientListDetailsNmarraylist = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private SharedPreferencesUtility appSh;
    String Patientid,UserId,ConnectionString;
    EditText edt_currentdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_details);
        mcontext = this;
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle("Patient Details");

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; getExtras returns null when there are none, and
        // getString would then throw.
        Patientid = bundle.getString("Patientid");
        System.out.println("response PatientDetails Patientid=" + Patientid);

        appSh = new SharedPreferencesUtility(mcontext);
        ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        System.out.println("responsePatientDetails ConnectionString =****");

        init();

        // The dialog, the presenter and the list view only exist once init has run, so this call
        // must come after it.
        progress_dialog.show();
        InputPatientDetailsResponse response = new InputPatientDetailsResponse();
        response.setPatientId(Patientid);
        response.setConnString(ConnectionString);
        presenter.getPatientDetails(response);


    }

    private void init() {
        progress_dialog = new ProgressDialog(mcontext);
        progress_dialog.setMessage("Please Wait ....");
        progress_dialog.setCancelable(false);
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        presenter = new PatientListPresenterImpl(PatientDetails.this, service);
        list_patientdetails = findViewById(R.id.list_patientdetails);

        list_patientdetails.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mcontext);
        list_patientdetails.setLayoutManager(mLayoutManager);

    }

    /**
     * Clears the shared list and shows a toast; whatever adapter the RecyclerView already has is
     * left in place.
     */
    public void getPatientDetailserror(String error) {
        progress_dialog.dismiss();
        patientListDetailsNmarraylist.clear();
        System.out.println("response getPatientDetailserror calling error");
        Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
    }

    public void getPatientDetailscalling(PatientListDetailsResponse response) {
        progress_dialog.dismiss();
        if (response.getSuccess()) {
            // A successful answer with a null or empty list dismisses the dialog and does nothing
            // more: no rows and no toast.
            if (response.getResponse() != null && response.getResponse().size() > 0) {
                patientListDetailsNmarraylist = response.getResponse();
                adpt = new PatientDetailsAdapter(mcontext, patientListDetailsNmarraylist);
                list_patientdetails.setAdapter(adpt);
                list_patientdetails.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes this screen like Back does.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
