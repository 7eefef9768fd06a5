/*
 * Shows one patient's follow-up notes as a vertical list. onCreate reads the saved connection
 * string and the application's network service, then INitUI sets up the action bar, takes the
 * patient id from the launching intent, attaches a layout manager and fires the request. A
 * blocking progress dialog stays up until the Observer gets a result, an error or completion, and
 * an adapter is attached only when the response has rows. The up button closes the screen.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.FollowUpListAdapter;
import com.in.psytele.adapter.InputAppointmentFollowUp;
import com.in.psytele.inputpojo.AllFollowupNotePojo;
import com.in.psytele.inputpojo.DrugesNamesPojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import rx.Observer;

public class FollowUpNotesListActivity extends AppCompatActivity implements ItemClickListener {

    Context mContext;
    SharedPreferencesUtility appSh;
    String ConnectionString;
    ProgressDialog dialog;
    RestClient apiService;
    ActionBar actionBar;
     int PatientID;
    LinearLayoutManager manager;
    RecyclerView recyComp;
    FollowUpListAdapter adapter;
    ItemClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_list);
        mContext = this;
        appSh=new SharedPreferencesUtility(mContext);
        // Falls back to an empty string when nothing was saved; the value is sent with the request
        // as it is.
        ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        apiService = ((PsyTeleApplication)getApplication()).getNetworkService();
        // Must come after the connection string and service are set, because INitUI ends by
        // sending the request that uses both.
        INitUI();

    }

    private void INitUI() {
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("All FollowUp Notes");
        try {
             // Defaults to 0 when the intent carries no "patient" extra, so the request then goes
             // out with patient id 0.
             PatientID = getIntent().getIntExtra("patient", 0);
            Log.d("AllFollowUp", "INitUI: "+PatientID);

        }
        catch (Exception e){
            e.printStackTrace();
        }
        recyComp = findViewById(R.id.recyComp);
        manager=new LinearLayoutManager(mContext);
        // The layout manager has to be in place before onNext attaches an adapter, or the
        // RecyclerView lays out no rows.
        recyComp.setLayoutManager(manager);
        GetFollowUpNotesMethod();
    }

    private void GetFollowUpNotesMethod() {
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Please wait...");
        // Not cancelable, so back cannot close it; it goes away only through one of the Observer
        // callbacks or onDestroy.
        dialog.setCancelable(false);
        dialog.show();
        InputAppointmentFollowUp content = new InputAppointmentFollowUp();
        content.setConnString(ConnectionString);
        content.setPatientId(PatientID);
        apiService.getPreparedObservable(
                apiService.getFbapiService().getAllFollowupNotePojo(content)
                , DrugesNamesPojo.class, false, false)
                .subscribe(new Observer<AllFollowupNotePojo>() {


                               @Override
                               public void onCompleted() {
                                   // onCompleted normally follows onNext, so this may run on a
                                   // dialog already dismissed there, which does nothing.
                                   if (dialog != null) {
                                       dialog.dismiss();
                                   }

                                   System.out.println("response GetDrugsNameMethod onCompleted");
                                   Log.d("AllFollowupNotePojo", "onCompleted: onCompleted");
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure the list keeps whatever it showed, empty on first
                                   // load; the error is only logged.
                                   if (dialog != null) {
                                       dialog.dismiss();
                                   }
                                   Log.d("AllFollowupNotePojo", "onError: onError");

                                   e.printStackTrace();
                               }

                               @SuppressLint("LongLogTag")
                               @Override
                               public void onNext(AllFollowupNotePojo response) {
                                   if (dialog != null) {
                                       dialog.dismiss();
                                   }
                                   // A response with zero rows sets no adapter, so the screen
                                   // stays an empty list rather than showing an empty adapter.
                                   if (response != null && response.getTable().size() > 0) {
                                       adapter = new FollowUpListAdapter(mContext, response.getTable(),clickListener);
                                       recyComp.setAdapter(adapter);
                                   }
                                   // Logging only; it has no effect on what the list shows.
                                   if (response != null) {
                                       System.out.println("response GetDrugsNameMethod Success =" + response.getTable());
                                       System.out.println("response GetDrugsNameMethod getResponse().size =" + response.getTable().size());
                                   }
                                   Log.d("AllFollowupNotePojo", "onNext: onNext");
                               }
                           }
                );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the screen is destroyed before the request ends, so
        // the dialog does not outlive its window.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is the up arrow enabled in INitUI; finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Required by ItemClickListener; taps on a note do nothing here.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }
}
