/*
 * Shows the signed-in user's appointments for one date inside a navigation drawer. For non-admin
 * users it also waits in a video channel for an incoming call. On create it reads the user fields
 * from shared preferences, builds the list screen and, the first time, asks the presenter for
 * today's list; the presenter answers through getAppointmentListtcalling or
 * getAppointmentListterror. Static fields (menu, progress dialog, presenter, dates, ids) are
 * shared with the static date-picker fragment, so picking a date reruns the same request and marks
 * it for repeat on resume. For calls, once three permissions are granted the RTC engine is created
 * and configured, a local preview is attached and a channel named after the lowercased username is
 * joined. The first remote frame brings up an answer/decline dialog, and declining, ending or the
 * remote side leaving destroys the engine and restarts this activity.
 */
package com.in.psytele;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.activities.BrainMindActivity;
import com.in.psytele.activities.SendVideoFTPActivity;
import com.in.psytele.adapter.AppointmentlistAdapter;
import com.in.psytele.inputpojo.InputAppointmentListResponse;
import com.in.psytele.responsepojo.AppointmentsListNm;
import com.in.psytele.responsepojo.AppointmentsListResponse;
import com.in.psytele.rest.Presenter.AppointmentListApiPresenter;
import com.in.psytele.rest.PresenterImpl.AppointmentListPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NavigationDrawer extends AppCompatActivity{
    /**
     * Both come from shared preferences in onCreate; a RoleId of "-1" shows the history menu item
     * and routes "add new" through the terms dialog.
     */
    String Username, RoleId;
    RecyclerView list_appointmentlist;
    AppointmentlistAdapter adpt;
    Boolean IsAdmin = false;
    /**
     * Static, so the date-picker fragment's requests and this activity see the same data;
     * getAppointmentListtcalling may replace it with the response's own list object, and filter
     * always searches this field.
     */
    public static List<AppointmentsListNm> appointmentsListNmarraylist = new ArrayList<>();
    /**
     * Static so DatePickerFragment1 can show it before its request; it is created in init against
     * the current activity instance.
     */
    static ProgressDialog progress_dialog;
    /**
     * Saved in onCreateOptionsMenu so the static date-picker fragment can retitle the calendar
     * item after a pick.
     */
    private static Menu menu;
    private static MenuItem menuItem;
    FloatingActionButton btn_addnew;
    private static Context mcontext;
    /**
     * Static for the same reason as the dialog: the fragment calls it directly, and each init
     * replaces it with one bound to the new activity.
     */
    static AppointmentListApiPresenter presenter;
    private RecyclerView.LayoutManager mLayoutManager;
    String patID = "";
    /**
     * Stays 0 unless the PatientId preference holds a parsable integer; sent with every
     * appointment request and to the history screen.
     */
    static int PatientIds;
    static String UserId;
    static String ConnectionString;
    private RestClient service;
    String JoinerName = "";
    /**
     * Request date in yyyy/MM/dd form; init resets it to today and the date picker overwrites it,
     * and the refresh action sends whichever value is current.
     */
    static String sendDate;
    /**
     * Last date chosen in the picker; onResume resends it once isLockKeyPress is set.
     */
    private static String reSendDate;
    EditText patFilter;
    /**
     * True only during the 2000 ms after a first back press; a second press inside that window
     * lets the activity close.
     */
    boolean backPressExits=false;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private SharedPreferencesUtility appSh;
    /**
     * Today's date as dd/MM/yyyy, used as the initial title of the calendar menu item.
     */
    static String ShawDate;
    String massage;
    boolean termNcond;
    AudioPlayer mAudioPlayer;
    /**
     * Used only below Android N, where this activity's AudioPlayer rings; on N and later the
     * application object rings instead.
     */
    boolean isRinging = false;
    Ringtone ringtone;
    /**
     * Set when a date is picked; from then on each onResume repeats the request for reSendDate.
     */
    static boolean isLockKeyPress = false;
    boolean checkTerms = false;
    /**
     * Static, so it outlives this instance: after a date has been picked, init in any later
     * instance skips the automatic request for today and onResume's request for reSendDate takes
     * its place.
     */
    static boolean firstTimeCome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity is in front, including while it waits for an
        // incoming call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_navigation_drawer);
        try {
            // Static context used by dialogs, adapters and intents below, including the static
            // fragment's indirect calls.
            mcontext = this;
            mAudioPlayer = new AudioPlayer(this);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            appSh = new SharedPreferencesUtility(mcontext);
            // Must be obtained before init, which hands it to the presenter.
            service = ((PsyTeleApplication) getApplication()).getNetworkService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Username = appSh.getString(SharedPrefernceKeys.Username, "");
            UserId = appSh.getString(SharedPrefernceKeys.UserId, "");
            ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
            // The value read here is replaced a few lines below by the lowercased, trimmed
            // Username, which becomes the channel name joined in joinChannel.
            JoinerName = appSh.getString(SharedPrefernceKeys.lUnm, "").toLowerCase().trim();
            patID = appSh.getString(SharedPrefernceKeys.PatientId, "");
            RoleId = appSh.getString(SharedPrefernceKeys.RoleId, "");
            IsAdmin = appSh.getServiceBoolean(SharedPrefernceKeys.IsAdmin, IsAdmin);
            JoinerName = Username.toLowerCase().trim();
            // Integer.valueOf throws on non-numeric text, e.g. "12a"; the catch below then skips
            // the remaining log lines and PatientIds keeps its previous value.
            if (patID != null && patID.length() > 0) {
                PatientIds = Integer.valueOf(patID);
            }
            Log.d("LockKeyButton", "onCreate: " + "onCreate");
            Log.d("Appointmentlist", "UserId: " + UserId);
            Log.d("Appointmentlist", "PatientIds: " + PatientIds);
            Log.d("Appointmentlist", "Username: " + Username);
            Log.d("Appointmentlist", "JoinerName: " + JoinerName);
            Log.d("Appointmentlist", "IsAdmin: " + IsAdmin);
            Log.d("Appointmentlist", "RoleID: " + RoleId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The ringtone is only looked up on N and later; below N ringing goes through
            // AudioPlayer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext().getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
            }
            // isRinging is false at this point, so this call stops any ringtone still playing from
            // a previous instance.
            playRingtone(isRinging);
            init();
            initNavigationDrawer();

            // Admins never join a channel; for others the checks run in order and the first
            // missing permission requests all three and short-circuits, so joining then happens in
            // onRequestPermissionsResult.
            if (!IsAdmin) {
                if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                        checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                        checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
                    initAgoraEngineAndJoinChannel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts or stops this activity's ringtone according to the argument and returns it unchanged;
     * player exceptions are printed and swallowed.
     */
    public boolean playRingtone(boolean isRinging) {
        try {
            if (isRinging) {
                mAudioPlayer.playRingtone();
            } else {
                mAudioPlayer.stopRingtone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRinging;
    }

    @Override
    public void onBackPressed() {
        try {
            if (backPressExits) {
                super.onBackPressed();

            } else {
                backPressExits = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressExits = false;
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static so the framework can recreate it; it has no activity reference and works through the
     * outer class's static fields.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment1 extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog opens on today's date.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, year, month, day);

        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar months are zero-based, hence month + 1; no zero padding is added, so month
            // index 2 and day 5 give "year/3/5" where init's yyyy/MM/dd format gives "year/03/05".
            sendDate = year + "/" + (month + 1) + "/" + day;
            System.out.println("response onDateSet DatePickerFragment1 sendDate=" + sendDate);
            // Depends on onCreateOptionsMenu having stored menu; the title switches to
            // day/month/year.
            menuItem = menu.findItem(R.id.action_calender);
            menuItem.setTitle(day + "/" + (month + 1) + "/" + year);
            // Same request as init, for the picked date; the reply arrives through the presenter's
            // callbacks on the activity it was built with.
            progress_dialog.show();
            InputAppointmentListResponse inParam = new InputAppointmentListResponse();
            inParam.setDtFromdate(sendDate);
            inParam.setUserId(UserId);
            inParam.setConnString(ConnectionString);
            inParam.setPatientId(PatientIds);
            presenter.getAppointmentListt(inParam);
            // Remembered so onResume can reload this date rather than today.
            reSendDate = sendDate;
            isLockKeyPress = true;
            firstTimeCome = false;
        }
    }

    /**
     * Wires the list screen; the call view starts hidden and is only shown when a remote video
     * frame arrives.
     */
    private void init() {
        try {
            activity_video_chat_view = (RelativeLayout) findViewById(R.id.activity_video_chat_view);
            activity_video_chat_view.setVisibility(View.GONE);
            mainDrawer = (RelativeLayout) findViewById(R.id.mainDrawer);
            btn_addnew = (FloatingActionButton) findViewById(R.id.btn_addnew);
            progress_dialog = new ProgressDialog(mcontext);
            progress_dialog.setMessage("Please Wait ....");
            progress_dialog.setCancelable(false);
            // Shown before the first request; each result callback dismisses it.
            progress_dialog.show();
            // Bound to this activity so results come back to getAppointmentListtcalling or
            // getAppointmentListterror.
            presenter = new AppointmentListPresenterImpl(this, service);
            list_appointmentlist = (RecyclerView) findViewById(R.id.list_appointmentlist);
            // use a linear layout manager
            list_appointmentlist.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(mcontext);
            list_appointmentlist.setLayoutManager(mLayoutManager);
            patFilter = (EditText) findViewById(R.id.patFilter);

            btn_addnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Title text passed to the terms dialog.
                    massage = "Terms & Conditions";
                    // Users with RoleId "-1" must accept the terms dialog before reaching
                    // Appointment_New; others open it directly.
                    if (RoleId.equals("-1")) {
                        showDialog(mcontext,massage);

                    } else {
                    Intent intent = new Intent(mcontext, Appointment_New.class);
                        startActivity(intent);
                    }


                }
            });
            Calendar c = Calendar.getInstance();
            // Two formats of the same moment: yyyy/MM/dd for the server request and dd/MM/yyyy for
            // the menu title.
            sendDate = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
            ShawDate = new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
            System.out.println("response onDateSet sendDate=" + sendDate);
            System.out.println("response onDateSet ShawDate=" + ShawDate);

            // Only fetched while no date has been picked in this process; later instances rely on
            // onResume's reload of reSendDate.
            if (firstTimeCome) {
                InputAppointmentListResponse inParam = new InputAppointmentListResponse();
                inParam.setDtFromdate(sendDate);
                inParam.setUserId(UserId);
                inParam.setConnString(ConnectionString);
                inParam.setPatientId(PatientIds);
                presenter.getAppointmentListt(inParam);
            }

            // Filtering runs after each edit, on the full text of the field.
            patFilter.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // filter your list from your input
                    filter(s.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a non-cancelable terms dialog; OK only proceeds when the checkbox is ticked, in which
     * case TermCondition is saved as true and Appointment_New is opened, while Cancel just
     * dismisses it.
     */
    public void showDialog(Context context, String massage) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.term_condition);
        TextView label = (TextView) dialog.findViewById(R.id.txtSms);
        label.setText(massage);
        TextView label1 = (TextView) dialog.findViewById(R.id.txtTermsCon);
        label1.setText("I have read and accept the Terms & Conditions");
        CheckBox tandc = (CheckBox) dialog.findViewById(R.id.checkTerm);
        TextView txtRead = (TextView)  dialog.findViewById(R.id.txtRead);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        Button btnCancel = (Button)  dialog.findViewById(R.id.btnCancel);

        txtRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms page in the browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.practice-site.example/TermsConditions.html"));
                startActivity(browserIntent);
            }
        });
        // checkTerms mirrors the checkbox state and is what the OK button tests.
        tandc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton CompoundButton, boolean b) {
                checkTerms = b;
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkTerms){
                    termNcond = checkTerms;
                    appSh.setServiceBoolean(SharedPrefernceKeys.TermCondition, termNcond);
                    Intent intent = new Intent(mcontext, Appointment_New.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(mcontext, "Please select the check Box", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the drawer: the Send Videos entry is visible only to admins, and the header shows the
     * user name.
     */
    public void initNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        if (IsAdmin) {
            navigationView.getMenu().findItem(R.id.menu_SendVideos).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.menu_SendVideos).setVisible(false);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each entry starts its screen; only the Appointment entry also closes the drawer,
                // and returning true marks the item as selected.
                switch (menuItem.getItemId()) {
                    case R.id.menu_Appointment:
                        Intent intent = new Intent(mcontext, Appointmentlist.class);
                        startActivity(intent);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.menu_PatientDetaills:
                        Intent intent1 = new Intent(mcontext, Patientlist.class);
                        startActivity(intent1);
                        break;
                    case R.id.menu_SendVideos:
                        Intent intent2 = new Intent(mcontext, SendVideoFTPActivity.class);
                        startActivity(intent2);
                        break;
                    case R.id.menu_brainMind:
                        Intent intent3 = new Intent(mcontext, BrainMindActivity.class);
                        startActivity(intent3);
                        break;
                }
                return true;
            }
        });
        // Header view index 0 is the drawer's first header layout.
        View headerLayout = navigationView.getHeaderView(0);
        TextView username = (TextView) headerLayout.findViewById(R.id.txt_usernm);
        username.setText(Username);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Links the drawer to the toolbar's home button; syncState draws the indicator to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Uses the framework fragment manager because DatePickerFragment1 extends
     * android.app.DialogFragment.
     */
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment1();
        newFragment.show(getFragmentManager(), "datePicker");

    }

    /**
     * On failure the shared list is emptied and a fresh adapter is set, so rows from an earlier
     * date disappear.
     */
    public void getAppointmentListterror(String error) {
        if (progress_dialog != null)
            progress_dialog.dismiss();
        appointmentsListNmarraylist.clear();
        adpt = new AppointmentlistAdapter(mcontext, appointmentsListNmarraylist, IsAdmin);
        list_appointmentlist.setAdapter(adpt);
        System.out.println("response getAppointmentListterror calling error");
        Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the current list first; a non-empty response replaces the shared list field with the
     * response's list, a non-null empty response shows the cleared empty list, and a null one
     * hides the RecyclerView.
     */
    public void getAppointmentListtcalling(AppointmentsListResponse response) {
        appointmentsListNmarraylist.clear();
        if (progress_dialog != null)
            progress_dialog.dismiss();
        if (response.getResponse() != null) {
            if (response.getResponse().size() > 0) {
                appointmentsListNmarraylist = response.getResponse();
            }
            adpt = new AppointmentlistAdapter(mcontext, appointmentsListNmarraylist, IsAdmin);
            list_appointmentlist.setAdapter(adpt);
            list_appointmentlist.setVisibility(View.VISIBLE);
        } else {
            list_appointmentlist.setVisibility(View.GONE);
            adpt.notifyDataSetChanged();
            Toast.makeText(mcontext, "No Data Found. me data.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses both dialogs so no window outlives the activity, stops the local ringtone and
     * leaves the channel only if an engine is still alive.
     */
    @Override
    public void onDestroy() {
        if (progress_dialog != null)
            progress_dialog.dismiss();
        if (videoCallingDialog != null){
            videoCallingDialog.dismiss();
        }
        mAudioPlayer.stopRingtone();
        if (mRtcEngine != null) {
            leaveChannel();
        }
        Log.d("NavigationDrawer", "onDestroy: ");
        super.onDestroy();
    }

    /**
     * Stores the menu statically for the date picker and titles the calendar item with today's
     * ShawDate; the history item is made visible only for RoleId "-1".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_form, menu);
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        menuItem = menu.findItem(R.id.action_calender);
        menuItem.setTitle(ShawDate);

        if (RoleId.equals("-1")) {
            menuItem = menu.findItem(R.id.action_history);
            menuItem.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        View menuItemView = item.getActionView();
        switch (item.getItemId()) {
            case R.id.action_calender:
                showTruitonDatePickerDialog(menuItemView);
                break;
            case R.id.action_history:
                Intent intent = new Intent(mcontext, AllAppointmentDetailsActivity.class);
                Bundle bundle = new Bundle();
                // AppID 0 and the current patient id are passed to the history screen.
                bundle.putInt("AppID", 0);
                bundle.putInt("PatID", PatientIds);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Reloads for sendDate, which is today unless the picker has changed it.
            case R.id.action_refresh:
                progress_dialog.show();
                InputAppointmentListResponse inParam = new InputAppointmentListResponse();
                inParam.setDtFromdate(sendDate);
                inParam.setUserId(UserId);
                inParam.setConnString(ConnectionString);
                inParam.setPatientId(PatientIds);
                presenter.getAppointmentListt(inParam);
                break;


            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Held so onDestroy can dismiss it if a call is still pending.
     */
    Dialog videoCallingDialog = null;

    /**
     * Full-screen incoming-call prompt: Answer unmutes the local video muted in
     * onFirstRemoteVideoDecoded, stops ringing, turns on audio disabled in setupVideoProfile and
     * attaches the caller's video; Decline stops ringing, restores the list and tears the call
     * down through onRemoteUserLeft.
     */
    public void showVideoCallDialog(Context context, final int uid, String JoinerName) {
        videoCallingDialog = new Dialog(context, android.R.style.Theme_Light);
        videoCallingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoCallingDialog.setCancelable(false);
        videoCallingDialog.setContentView(R.layout.incoming);
        TextView remoteUser = (TextView) videoCallingDialog.findViewById(R.id.remoteUser);
        remoteUser.setText(JoinerName);
        Button answerButton = (Button) videoCallingDialog.findViewById(R.id.answerButton);
        Button declineButton = (Button) videoCallingDialog.findViewById(R.id.declineButton);

        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The engine must still exist here; it is created before any remote frame can
                // trigger this dialog.
                mRtcEngine.muteLocalVideoStream(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PsyTeleApplication.getInstance().stopRingtone();
                } else {
                    isRinging = false;
                    playRingtone(isRinging);
                }
                videoCallingDialog.dismiss();
                mRtcEngine.enableAudio();
                setupRemoteVideo(uid);
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PsyTeleApplication.getInstance().stopRingtone();
                } else {
                    isRinging = false;
                    playRingtone(isRinging);
                }
                activity_video_chat_view.setVisibility(View.GONE);
                mainDrawer.setVisibility(View.VISIBLE);
                videoCallingDialog.dismiss();
                onRemoteUserLeft();
            }
        });
        videoCallingDialog.show();
    }

    RelativeLayout mainDrawer;
    RelativeLayout activity_video_chat_view;

    private static final String TAG = "NavigationDrawer";
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Order matters: indices 0 to 2 are checked both in onCreate and against grantResults.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private RtcEngine mRtcEngine;
    FrameLayout SmallView;
    /**
     * The engine must be created first because each later step uses mRtcEngine; joining comes
     * last, after video and the local preview are set up.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }
    /**
     * Returns true when the single permission is granted; otherwise it requests all three
     * permissions at once and returns false.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(AudioPlayer.LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    REQUESTED_PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(AudioPlayer.LOG_TAG, "onRequestPermissionsResult " + grantResults[0] + " " + requestCode);

        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showLongToast("Need permissions " + Manifest.permission.RECORD_AUDIO + "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    public final void showLongToast(final String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Toggles the button's selected state and tint, mutes local video to match, and hides the
     * local preview surface (child 0 of SmallView, added in setupLocalVideo) while muted.
     */
    public void onLocalVideoMuteClicked(View view) {
        ImageView iv = (ImageView) view;

        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalVideoStream(iv.isSelected());

        SurfaceView surfaceView = (SurfaceView) SmallView.getChildAt(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            surfaceView.setZOrderMediaOverlay(!iv.isSelected());
        }
        surfaceView.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * Same toggle as video; the selected state drives both audio muting and in-ear monitoring.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
        mRtcEngine.enableInEarMonitoring(iv.isSelected());
    }

    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }

    /**
     * Stops ringing through whichever path this Android version uses, leaves the channel, then
     * onRemoteUserLeft clears the remote view and restarts the activity.
     */
    public void onEncCallClicked(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PsyTeleApplication.getInstance().stopRingtone();
        } else {
            isRinging = false;
            playRingtone(isRinging);
        }
        leaveChannel();
        onRemoteUserLeft();
        Log.d("setupVideoProfile", "VideoChatViewActivity onEncCallClicked: " + "onEncCallClicked");
    }

    /**
     * Creates the engine with the app id resource and this activity's event handler; any failure
     * is rethrown as a RuntimeException, ending the activity.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            Log.d("callConnected", "mRtcEngine: " +mRtcEngine.getCallId());
            Log.d(TAG, "mRtcEventHandler: " + mRtcEventHandler.toString());
        } catch (Exception e) {
            Log.e(AudioPlayer.LOG_TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        Log.d("setupVideoProfile", " initializeAgoraEngine: " + "initializeAgoraEngine");
    }

    /**
     * Video is enabled and audio disabled until a call is answered; the encoder is set to 640x360
     * at 15 fps with the bitrate argument 0 and fixed landscape orientation.
     */
    private void setupVideoProfile() {
        Log.d(TAG, "enableVideo: " + mRtcEngine.enableVideo());
        mRtcEngine.enableVideo();
        mRtcEngine.disableAudio();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
        Log.d("setupVideoProfile", "  setupVideoProfile: " + "setupVideoProfile");
    }

    /**
     * The local preview goes into the small container; media-overlay z-order makes its surface
     * draw above the remote video surface.
     */
    private void setupLocalVideo() {
        SmallView = (FrameLayout) findViewById(R.id.local_video_view_container);
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            surface.setZOrderMediaOverlay(true);
        }
        SmallView.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, 0));
    }

    /**
     * Joins with no token, the lowercased username as channel name and uid 0, which lets the SDK
     * assign an id; failures are printed and swallowed.
     */
    private void joinChannel() {
        try {
            Log.d("setupVideoProfile", "joinChannel   JoinerName: " + "joinChannel " + JoinerName);
            mRtcEngine.joinChannel(null, JoinerName, "Extra Optional Data", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a new renderer for the remote uid; the child-count check only logs, and a surface is
     * added even if one already exists.
     */
    private void setupRemoteVideo(final int uid) {
        try {
            FrameLayout container1 = (FrameLayout) findViewById(R.id.remote_video_view_container);
            container1.setVisibility(View.VISIBLE);
            Log.d("setupVideoProfile", "setupRemoteVideo : container.getChildCount()="+container1.getChildCount());
            if (container1.getChildCount() >= 1) {
                Log.d("setupVideoProfile", "setupRemoteVideo : forgetting call");
            }
            Log.d("setupVideoProfile", "setupRemoteVideo : call");
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            container1.addView(surface);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
            // The uid tag is what onRemoteUserVideoMuted compares against.
            surface.setTag(uid); // for mark purpose
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves, destroys the engine singleton and nulls the field, so any later use needs
     * initializeAgoraEngine again.
     */
    private void leaveChannel() {
        try {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
            Log.d("setupVideoProfile", "leaveChannel: " + "leaveChannel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The SDK calls these handlers off the main thread, so each one posts its view work to the UI
     * thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            NavigationDrawer.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("setupVideoProfile", "VideoChatViewActivity mRtcEventHandler: " +  mRtcEventHandler.toString());
                        Log.d("setupVideoProfile", "uid mRtcEventHandler: " +  uid);
                        mRtcEngine.muteLocalVideoStream(true);
                        mainDrawer.setVisibility(View.GONE);
                        activity_video_chat_view.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            PsyTeleApplication.getInstance().startRingtone();
                            showVideoCallDialog(mcontext, uid,JoinerName);
                        } else {
                            isRinging = true;
                            playRingtone(isRinging);
                            showVideoCallDialog(mcontext, uid,JoinerName);
                        }
                        Log.d("setupVideoProfile", "VideoChatViewActivity IRtcEngineEventHandler: " + "IRtcEngineEventHandler");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            NavigationDrawer.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft();
                }
            });
            Log.d("setupVideoProfile", "VideoChatViewActivity onUserOffline: " + "onUserOffline");
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            NavigationDrawer.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                    Log.d("setupVideoProfile", " VideoChatViewActivity onUserMuteVideo: " + "onUserMuteVideo");
                    Log.d("setupVideoProfile", " uid onUserMuteVideo: " + uid);
                    Log.d("setupVideoProfile", " VideoChatViewActivity onUserMuteVideo: " + muted);

                }
            });
        }
    };



    /**
     * Removes the remote surface, leaves the channel, then starts a fresh NavigationDrawer and
     * finishes this one; the new instance rejoins through onCreate.
     */
    private void onRemoteUserLeft() {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        container.removeAllViews();
        leaveChannel();

        Intent intent = new Intent(mcontext, NavigationDrawer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Only the first child of the remote container is checked, and only if its uid tag equals the
     * muted uid; a missing child or tag problem is caught and printed.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        try {
            FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);

            SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);

            if (surfaceView.getTag() != null) {
                Object tag = surfaceView.getTag();
                if (tag != null && (int) tag == uid) {
                    surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("LockKeyButton", "onPause: " + "onPause");
    }

    /**
     * Once a date has been picked, every resume reloads that date so the list stays on the user's
     * choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isLockKeyPress) {
                InputAppointmentListResponse inParam = new InputAppointmentListResponse();
                inParam.setDtFromdate(reSendDate);
                inParam.setUserId(UserId);
                inParam.setConnString(ConnectionString);
                inParam.setPatientId(PatientIds);
                presenter.getAppointmentListt(inParam);
            }
            Log.d("LockKeyButton", "onResume: " + "onResume");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Case-insensitive substring match on patient name over the full shared list; empty text
     * matches every row, and when nothing matches the adapter keeps its current rows and a toast
     * is shown.
     */
    void filter(String text) {
        try {
            List<AppointmentsListNm> temp = new ArrayList();
            for (AppointmentsListNm d : appointmentsListNmarraylist) {

                if (d.getPatientName().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
            if (adpt != null) {
                if (temp.size() > 0) {
                    // The shared list itself is left intact, so clearing the filter text restores
                    // every row.
                    adpt.updateList(temp);
                } else {
                    Toast.makeText(mcontext, "No data found", Toast.LENGTH_SHORT).show();


                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
