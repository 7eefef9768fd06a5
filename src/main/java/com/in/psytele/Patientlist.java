/*
 * Lists patients for the signed-in user, either loaded at once or after a search. onCreate reads
 * the user id, patient id and connection string from preferences. init then either requests the
 * list straight away when a patient id is stored, or shows a search box whose button sends the
 * trimmed query. Results arrive in getPatientListtcalling, which binds a PatientlistAdapter;
 * unsuccessful or empty answers are passed to getPatientListterror, which empties the list. The
 * static Search field lets onResume repeat the last typed search when the screen comes back.
 */
package com.in.psytele;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.in.psytele.adapter.PatientlistAdapter;
import com.in.psytele.inputpojo.InputPatientListResponse;
import com.in.psytele.responsepojo.PatientListNm;
import com.in.psytele.responsepojo.PatientListResponse;
import com.in.psytele.rest.Presenter.PatientListApiPresenter;
import com.in.psytele.rest.PresenterImpl.PatientListPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;
import java.util.List;

public class Patientlist extends AppCompatActivity {

    private static Context mcontext;
    /**
     * Static; it is reset to "" in each onCreate and set only by the search button, and onResume
     * repeats the request whenever it is non-empty.
     */
    private static String Search;
    RecyclerView list_patientlist;
    public List<PatientListNm> patientListNmarraylist = new ArrayList<>();
    static PatientListApiPresenter presenter;
    private RestClient service;
    ProgressDialog progress_dialog;
    PatientlistAdapter adpt;
    private RecyclerView.LayoutManager mLayoutManager;
    private SharedPreferencesUtility appSh;
    String UserId, ConnectionString;
    /**
     * 0 means no patient id is stored, and init then uses search mode instead of loading at once.
     */
    private int patientId = 0;
    EditText edt_Search;
    ImageView imgSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientlist);
        try{
        mcontext = this;
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle("Patient List");
        Search = "";

        appSh = new SharedPreferencesUtility(this);
        UserId = appSh.getString(SharedPrefernceKeys.UserId, "");

        // Stored as a string with default "0"; for example "12" parses to 12 and triggers an
        // immediate load. A non-numeric value throws NumberFormatException, which is caught below
        // and skips the connection-string read and the log lines.
        patientId = Integer.valueOf(appSh.getString(SharedPrefernceKeys.PatientId, "0"));
        ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        System.out.println("response Patientlist UserId =" + UserId);
        System.out.println("response Patientlist ConnectionString=****");
        System.out.println("response Patientlist patientId =" + patientId);

        }catch (Exception e){e.printStackTrace();}
        // Called outside the try block, so init still runs even if reading preferences failed.
        init();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, but Search is "" at that point, so no second
        // request is sent. The presenter and layout manager are rebuilt on every resume, and the
        // progress dialog is not shown for this repeated request.
        super.onResume();
        try {
            service = ((PsyTeleApplication) getApplication()).getNetworkService();
            presenter = new PatientListPresenterImpl(Patientlist.this, service);

            list_patientlist = findViewById(R.id.list_patientlist);
            list_patientlist.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(mcontext);
            list_patientlist.setLayoutManager(mLayoutManager);

            // Only a search typed into the box makes this non-empty, so the immediate-load mode is
            // never repeated here.
            if (!TextUtils.isEmpty(Search)) {
                InputPatientListResponse response = new InputPatientListResponse();
                response.setUserId(UserId);
                response.setPatientId(patientId);
                response.setSearch(Search);
                response.setConnString(ConnectionString);
                presenter.getPatientListt(response);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    private void init() {
        try {
            progress_dialog = new ProgressDialog(mcontext);
            progress_dialog.setMessage("Please Wait ....");
            progress_dialog.setCancelable(false);
            service = ((PsyTeleApplication) getApplication()).getNetworkService();
            presenter = new PatientListPresenterImpl(Patientlist.this, service);
            list_patientlist = findViewById(R.id.list_patientlist);
            list_patientlist.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(mcontext);
            list_patientlist.setLayoutManager(mLayoutManager);
            edt_Search = findViewById(R.id.edtPatSearch);
            LinearLayout layoutS = findViewById(R.id.layoutS);
            imgSearch = findViewById(R.id.imgSearch);


            // Immediate mode sends Search as "", because onCreate has just reset it.
            if (patientId != 0) {
                progress_dialog.show();
                InputPatientListResponse response = new InputPatientListResponse();
                response.setUserId(UserId);
                response.setConnString(ConnectionString);
                response.setPatientId(patientId);
                response.setSearch(Search);
                presenter.getPatientListt(response);
            } else {
                // Search mode: the search row is made visible and nothing is requested until the
                // button is tapped.
                layoutS.setVisibility(View.VISIBLE);
                imgSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Trimmed before checking, so "  ram " is sent as "ram" and input made
                        // only of spaces becomes "" and is rejected.
                        Search = edt_Search.getText().toString().trim();
                        if (TextUtils.isEmpty(Search)) {
                            edt_Search.setError("Please Enter Minimum Single Word");
                            edt_Search.requestFocus();
                        } else {
                            // Clears the earlier error and drops focus from the field before the
                            // request is sent.
                            edt_Search.setError(null);
                            edt_Search.setFocusable(true);
                            edt_Search.clearFocus();

                            progress_dialog.show();
                            InputPatientListResponse response = new InputPatientListResponse();
                            response.setUserId(UserId);
                            response.setConnString(ConnectionString);
                            response.setPatientId(patientId);
                            response.setSearch(Search);
                            presenter.getPatientListt(response);
                        }
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Empties the activity's list and refreshes the current adapter if one exists, then shows a
     * toast; the passed text is not displayed.
     */
    public void getPatientListterror(String error) {
        try {
            progress_dialog.dismiss();
            patientListNmarraylist.clear();
            if (adpt != null) {
                adpt.notifyDataSetChanged();
            }
            System.out.println("response getPatientListterror calling error");
            Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();

        }catch (Exception e){e.printStackTrace();}
    }

    public void getPatientListtcalling(PatientListResponse response) {
        try {
            progress_dialog.dismiss();
            if (response.getSuccess()) {
                // Both a failed answer and a successful one with no rows are sent to the error
                // handler, so the user gets the same toast either way.
                if (response.getResponse() != null && response.getResponse().size() > 0) {
                    patientListNmarraylist = response.getResponse();
                    adpt = new PatientlistAdapter(mcontext, patientListNmarraylist);
                    list_patientlist.setAdapter(adpt);
                    list_patientlist.setVisibility(View.VISIBLE);
                } else {
                    getPatientListterror("No Data Found..");
                }

            } else {
                getPatientListterror("No Data Found..");
            }

        }catch (Exception e){e.printStackTrace();}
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
