/*
 * Shows the appointments for one date. It reads the user id, connection string, patient id, admin
 * flag and role from shared preferences. It then sends them with a from-date to the
 * appointment-list presenter and fills the RecyclerView from the success or error callback. The
 * request fields, the presenter, and the menu and menu item live in static fields. This lets the
 * static date-picker fragment rebuild the same request for a newly picked date.
 * onCreateOptionsMenu must run before a date is picked, because onDateSet retitles the menu item
 * through the stored menu.
 */
package com.in.psytele;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.adapter.AppointmentlistAdapter;
import com.in.psytele.inputpojo.InputAppointmentListResponse;
import com.in.psytele.responsepojo.AppointmentsListNm;
import com.in.psytele.responsepojo.AppointmentsListResponse;
import com.in.psytele.rest.Presenter.AppointmentListApiPresenter;
import com.in.psytele.rest.PresenterImpl.AppointmentListPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Appointmentlist extends AppCompatActivity {

    private RestClient service;
    FloatingActionButton btn_addnew;
    AppointmentlistAdapter adpt;
    RecyclerView list_appointmentlist;
    private RecyclerView.LayoutManager mLayoutManager;
    ProgressDialog progress_dialog;
    private static Context mcontext;
    /**
     * Cleared at the start of each callback. On a non-empty success it is replaced by the
     * response's own list.
     */
    public static List<AppointmentsListNm> appointmentsListNmarraylist = new ArrayList<>();
    /**
     * Static so DatePickerFragment1, which has no outer instance, can send requests. It is
     * replaced on every onCreate.
     */
    static AppointmentListApiPresenter presenter;

    /**
     * Stays 0, or keeps its earlier value, when the stored patient id is not a valid integer,
     * since the parse failures below are caught.
     */
    static int PatientIds = 0;
    /**
     * Only RoleId gets the "" initializer. The other three stay null until onCreate reads the
     * preferences.
     */
    static String ConnectionString,UserId, patientid, RoleId = "";
    boolean isAdmin;
    /**
     * sendDate is the year/month/day form sent to the server; ShowDate is the day/month/year form
     * shown as the calendar menu title.
     */
    static String ShowDate = "", sendDate = "";

    private SharedPreferencesUtility appSh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointmentlist);

        mcontext = this;
        appSh = new SharedPreferencesUtility(mcontext);

        // The integer parse comes last, so a NumberFormatException from an empty or non-numeric
        // patient id still leaves the string values above already loaded.
        try {
            UserId = appSh.getString(SharedPrefernceKeys.UserId, "");
            ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
            patientid = appSh.getString(SharedPrefernceKeys.PatientId, "");
            // isAdmin is still false on a new instance here, so false is the effective default.
            isAdmin = appSh.getServiceBoolean(SharedPrefernceKeys.IsAdmin, isAdmin);
            RoleId = appSh.getString(SharedPrefernceKeys.RoleId, "");
            PatientIds = Integer.parseInt(patientid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("Appointmentlist", "ConnectionString: ****");
        Log.d("Appointmentlist", "PatientIds: " + PatientIds);
        Log.d("Appointmentlist", "UserId: " + UserId);
        Log.d("Appointmentlist", "RoleId: " + RoleId);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Appointment List");
        // Must follow the preference reads, because init builds and sends the first request from
        // these values.
        init();
        // When UserId is "0", the patient id is parsed once more, and a failure is caught the same
        // way.
        try {
            if(UserId.equals("0")) {
                PatientIds = Integer.parseInt(patientid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog opened here is not cancelable. Only getAppointmentListtcalling,
     * getAppointmentListterror or onDestroy dismiss it.
     */
    private void init() {
        progress_dialog = new ProgressDialog(mcontext);
        progress_dialog.setMessage("Please Wait ....");
        progress_dialog.setCancelable(false);
        progress_dialog.show();

        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        presenter = new AppointmentListPresenterImpl(Appointmentlist.this, service);

        btn_addnew = (FloatingActionButton) findViewById(R.id.btn_addnew);
        list_appointmentlist = (RecyclerView) findViewById(R.id.list_appointmentlist);
        list_appointmentlist.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mcontext);
        list_appointmentlist.setLayoutManager(mLayoutManager);

        // Both strings come from the current day and are zero-padded: for the fifth day of the
        // third month, sendDate ends in "/03/05" and ShowDate starts with "05/03/".
        sendDate = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
        ShowDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        btn_addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, Appointment_New.class);
                startActivity(intent);
            }
        });

        // The braces form a plain block around the setters; they have no effect on scope of the
        // request object.
        InputAppointmentListResponse inputAppointmentListResponse = new InputAppointmentListResponse();
        {
            inputAppointmentListResponse.setDtFromdate(sendDate);
            inputAppointmentListResponse.setUserId(UserId);
            inputAppointmentListResponse.setConnString(ConnectionString);
            inputAppointmentListResponse.setPatientId(PatientIds);
        }
        presenter.getAppointmentListt(inputAppointmentListResponse);
    }

    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment1();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment1 extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Calendar months are zero-based, which is also what DatePickerDialog expects, so the
            // picker opens on today.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's month is zero-based, hence the +1. Values are not zero-padded: year Y,
            // month index 2, day 5 gives "Y/3/5", unlike the padded form built in init.
            sendDate = year+ "/"+(month + 1) + "/" + day;
            System.out.println("response onDateSet DatePickerFragment1 sendDate="+sendDate);
            int month_id = month + 1;
            // Uses the static menu stored by onCreateOptionsMenu. The title becomes
            // day/month/year, e.g. "5/3/Y" for the example above.
            menuItem = menu.findItem(R.id.action_calender);
            menuItem.setTitle(day + "/" + month_id + "/" + year);

            InputAppointmentListResponse inputAppointmentListResponse = new InputAppointmentListResponse();
            {
                inputAppointmentListResponse.setDtFromdate(sendDate);
                inputAppointmentListResponse.setUserId(UserId);
                inputAppointmentListResponse.setConnString(ConnectionString);
                inputAppointmentListResponse.setPatientId(PatientIds);
            }
            // Unlike the refresh action, no progress dialog is shown before this request.
            presenter.getAppointmentListt(inputAppointmentListResponse);
        }
    }

    /**
     * Empties the shared list and attaches a fresh adapter over it, so rows from an earlier date
     * disappear. The RecyclerView's visibility is left unchanged.
     */
    public void getAppointmentListterror(String error) {
        if (progress_dialog != null)
        {
            progress_dialog.dismiss();
        }
        appointmentsListNmarraylist.clear();
        adpt = new AppointmentlistAdapter(mcontext, appointmentsListNmarraylist, isAdmin);
        list_appointmentlist.setAdapter(adpt);
        System.out.println("response getAppointmentListterror calling error");
        Toast.makeText(mcontext,"No Data Found..",Toast.LENGTH_SHORT).show();
    }

    /**
     * Chooses between three outcomes. With rows, a new adapter over the response list is attached
     * and the list is shown. With an empty list or a failed response, the list is hidden with a
     * toast. A successful response whose list is null changes nothing beyond the clearing and
     * dismissal.
     */
    public void getAppointmentListtcalling(AppointmentsListResponse appointmentsListResponse) {
        // Clearing first means the old adapter, if it still holds this same list object, sees no
        // rows when notified below.
        appointmentsListNmarraylist.clear();
        if (progress_dialog != null)
        {
            progress_dialog.dismiss();
        }
        if (appointmentsListResponse.getSuccess())
        {
            if (appointmentsListResponse.getResponse() != null) {
                if (appointmentsListResponse.getResponse().size() > 0) {
                    appointmentsListNmarraylist = appointmentsListResponse.getResponse();
                    adpt = new AppointmentlistAdapter(mcontext, appointmentsListNmarraylist,isAdmin);
                    list_appointmentlist.setAdapter(adpt);
                    list_appointmentlist.setVisibility(View.VISIBLE);

                } else {
                    list_appointmentlist.setVisibility(View.GONE);
                    Toast.makeText(mcontext,"No Data Found..",Toast.LENGTH_SHORT).show();
                    if (adpt != null) {
                        adpt.notifyDataSetChanged();
                    }
                }
            }
        } else {
            list_appointmentlist.setVisibility(View.GONE);
            Toast.makeText(mcontext,"No Data Found..",Toast.LENGTH_SHORT).show();
            if (adpt != null) {
                adpt.notifyDataSetChanged();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_form, menu);
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        menuItem = menu.findItem(R.id.action_calender);
        menuItem.setTitle(ShowDate);

        if (RoleId.equals("-1"))
        {
            menuItem = menu.findItem(R.id.action_history);
            menuItem.setVisible(true);
        }
        return true;
    }

    /**
     * Hold the most recent menu and the item last looked up in it; both are shared with
     * DatePickerFragment1.
     */
    private static MenuItem menuItem;
    private static Menu menu;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        View v = item.getActionView();
        final int menuItemId = item.getItemId();
        switch (menuItemId) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_calender:
                showTruitonDatePickerDialog(v);
                break;

            case R.id.action_history:
                Intent intent = new Intent(mcontext, AllAppointmentDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("AppID", 0);
                // Passes the parsed patient id, which is 0 if parsing never succeeded.
                bundle.putInt("PatID", PatientIds);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.action_refresh:
                // Refresh repeats the request for the current sendDate, the last picked date or
                // today. The dialog shown here is dismissed by either callback.
                progress_dialog.show();
                InputAppointmentListResponse inputAppointmentListResponse = new InputAppointmentListResponse();
                {
                    inputAppointmentListResponse.setDtFromdate(sendDate);
                    inputAppointmentListResponse.setUserId(UserId);
                    inputAppointmentListResponse.setConnString(ConnectionString);
                    inputAppointmentListResponse.setPatientId(PatientIds);
                }
                presenter.getAppointmentListt(inputAppointmentListResponse);
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progress_dialog!=null)
        {
            progress_dialog.dismiss();
        }
    }
}
