/*
 * Books a doctor appointment. It loads city, gender, reference and doctor lists into spinners,
 * then fetches time slots and visit types whenever a doctor or date is chosen. It checks the
 * patient's name and phone, opens a payment screen, and on a successful payment result submits the
 * booking as a new or an existing patient. The response handlers rebuild each adapter with a
 * placeholder at position 0 beside a parallel list of server rows, so the spinner listeners map
 * position pos to list index pos - 1; gender has no placeholder and uses pos directly. Shared
 * fields such as Doctor_id, Slot_id, PatientId_old, VisitFees and the MM/dd/yyyy date strings
 * carry choices from the listeners to the request builders. A stored user id of "0" switches to a
 * locked form prefilled from the stored patient's record.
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
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.activities.PayUPaymentGatwayActvity;
import com.in.psytele.activities.PaymentDialogActivity;
import com.in.psytele.activities.RegistraionApiPresenter;
import com.in.psytele.inputpojo.GetVisitTable;
import com.in.psytele.inputpojo.GetVisitTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.InputAppointmentOldPatientResponse;
import com.in.psytele.inputpojo.InputAppointmentSetResponse;
import com.in.psytele.inputpojo.InputAppointmentSlotResponse;
import com.in.psytele.inputpojo.UpdatePatientDetailPojo;
import com.in.psytele.inputpojo.UpdatePatientTable;
import com.in.psytele.responsepojo.AppointmentCityNm;
import com.in.psytele.responsepojo.AppointmentCityResponse;
import com.in.psytele.responsepojo.AppointmentDoctorNm;
import com.in.psytele.responsepojo.AppointmentDoctorResponse;
import com.in.psytele.responsepojo.AppointmentGenderNm;
import com.in.psytele.responsepojo.AppointmentGenderResponse;
import com.in.psytele.responsepojo.AppointmentOldPatientNm;
import com.in.psytele.responsepojo.AppointmentOldPatientResponse;
import com.in.psytele.responsepojo.AppointmentReferenceNm;
import com.in.psytele.responsepojo.AppointmentReferenceResponse;
import com.in.psytele.responsepojo.AppointmentSetNewOldResponse;
import com.in.psytele.responsepojo.AppointmentSlotNm;
import com.in.psytele.responsepojo.AppointmentSlotResponse;
import com.in.psytele.rest.Presenter.NewAppointmentApiPresenter;
import com.in.psytele.rest.PresenterImpl.NewAppointmentPresenterImpl;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;

/**
 * All booking state lives in instance fields of this one screen. A few views and strings are
 * static so that the static nested DatePickerFragment1 can write the date of birth and the age
 * back into the form.
 */
public class Appointment_New extends AppCompatActivity {


    /**
     * Static reference to the activity, assigned in onCreate before init() builds the progress
     * dialog with it. It is also used for the preferences helper, the network checks, the alert
     * dialogs and every toast.
     */
    private static Context mcontext;
    EditText edt_Appointment_New_appDate, edit_Appointment_New_Patient, edit_Appointment_New_cell, edit_Appointment_New_address, edtRegNo;
    Button btn_Appointment_New_submit, btnGo;
    /**
     * These are static because DatePickerFragment1 is a static nested class and can only reach
     * static members. Its onDateSet writes the date of birth and the computed age into them.
     */
    static EditText edit_Appointment_Search, edit_Appointment_New_age, edt_Appointment_New_DOB, edit_Appointment_New_email;
    /**
     * Gender id of the patient being shown. It is compared with each AppointmentGenderNm id to
     * find the gender name to select in the gender spinner.
     */
    int Gender;
    /**
     * Parsed from preferences in onCreate. It is replaced by the id of each row of the
     * patient-details response, and it is the id that GetUpdatedDetailMethod asks for.
     */
    int PatientID;
    String Userid, ConnectionString;
    /**
     * Ids sent with the booking. Each listener writes "0" when its placeholder row is picked.
     * Gender_id has no placeholder and always holds a real gender id once a gender is selected.
     */
    String Gender_id, City_id, Reference_id, Doctor_id;
    Spinner spn_Appointment_New_gender, spn_Appointment_New_refference, spn_Appointment_New_slot, spn_Appointment_New_doctor, spn_Appointment_New_city, spn_Appointment_New_visit;
    SearchableSpinner spn_Appointment_New_Old_Patient, spn_Appointment_New_Old_Patient_regno;
    ArrayAdapter<CharSequence> appointmentCityAdapter, appointmentGenderAdapter, appointmentReferenceAdapter, appointmentOldPatientAdapter, appointmentOldPatientRegNoAdapter, appointmentSlotAdapter, appointmentDoctorNmAdapter, appointmentVisitAdapter;
    /**
     * Each list holds the accepted server rows in the same order as its adapter, minus the
     * adapter's placeholder. That alignment is what makes the pos - 1 lookups in the listeners
     * land on the right row.
     */
    ArrayList<AppointmentCityNm> appointmentCityNmarraylist = new ArrayList<>();
    ArrayList<AppointmentGenderNm> appointmentGenderNmarraylist = new ArrayList<>();
    ArrayList<AppointmentReferenceNm> appointmentReferenceNmarraylist = new ArrayList<>();
    ArrayList<AppointmentOldPatientNm> appointmentOldPatientNmarraylist = new ArrayList<>();
    ArrayList<AppointmentOldPatientNm> appointmentOldPatientRegNoNmarraylist = new ArrayList<>();
    ArrayList<AppointmentSlotNm> appointmentSlotNmarraylist = new ArrayList<>();
    ArrayList<AppointmentDoctorNm> appointmentDoctorNmarraylist = new ArrayList<>();
    private SharedPreferencesUtility appSh;
    /**
     * RegNo comes from preferences and is shown in edtRegNo. PatientId_old of "0" makes
     * GetAppointmentMethod book as a new patient; any other value is sent as the existing
     * patient's id.
     */
    String RegNo = "", PatientId_old = "0";
    /**
     * Today's date as dd/MM/yyyy. DatePickerFragment1 splits it on "/" and reads index 2 as the
     * current year when it computes the age.
     */
    static String cuurentdate;
    /**
     * Last computed age as text, written by DatePickerFragment1 and copied into the age field.
     */
    static String updateDate = "";
    /**
     * curentdatedata_ApptDate is the appointment date in MM/dd/yyyy, the form sent with slot and
     * booking requests; it starts as today. City and GenderGet hold names looked up for spinner
     * selection, and TransactionId is taken from the payment result.
     */
    String curentdatedata_ApptDate, City = "", TransactionId = "", Address = "", Cell = "", GenderGet = "", Email;
    /**
     * Date of birth in MM/dd/yyyy for the booking request. It is static so DatePickerFragment1 can
     * set it, and it is also set from server records.
     */
    static String curentdatedata_DOB;
    /**
     * year, month and day are the initial date given to the appointment DatePickerDialog built in
     * onCreateDialog.
     */
    private int year;
    private int month;
    private int day;
    /**
     * cityid comes from a chosen existing patient. cityidP comes from the patient-details response
     * and is applied when the city list loads.
     */
    int cityid, cityidP, doct;
    LinearLayout linear_DOB, linear_Age, linear_Gender, linear_Cell, linear_Email, linear_Address, linear_City, linear_register, linear_Reference, appointment;
    /**
     * Set by the appointment-date field's click listener. showDate updates the appointment date
     * and reloads slots only while this is true.
     */
    public boolean isBtn_slect_APPdate;
    /**
     * month1 and day1 hold the zero-padded parts built by showDate. Slot_id of "0" means no slot
     * is chosen, which blocks the submit button.
     */
    String month1, day1, Slot_id = "0";
    /**
     * termCond and isPayUMoney are read from preferences. termCond is sent with the booking, and
     * isPayUMoney picks which payment activity the submit button opens.
     */
    boolean termCond, isMobile = false, isPayUMoney;
    /**
     * progress_dialog is shared by the search, slot and list requests and is dismissed in their
     * handlers. dialog is created fresh for each patient-details request.
     */
    ProgressDialog progress_dialog, dialog;
    static RegistraionApiPresenter presenterPayment;
    /**
     * Every list, search, slot and booking request goes through this presenter. It is rebuilt in
     * init() with the current activity.
     */
    static NewAppointmentApiPresenter presenter;
    RestClient apiService;
    /**
     * VisitFees is the chosen visit's fee as text, "0.0" for the placeholder. It is parsed to a
     * Double for the booking and fee requests. mobileNo is the checked cell number passed to
     * payment.
     */
    String VisitFees = "", mobileNo = "";
    /**
     * Visit-type rows for the current doctor, aligned with appointmentVisitAdapter minus its
     * "SELECT-VISIT" row.
     */
    List<GetVisitTable> getVisitTableList = new ArrayList<>();
    int visitId;
    String patientName = "", PatientName = "";
    /**
     * Shows "Rs. " followed by the fee of the chosen visit type.
     */
    TextView visitRate;

    /**
     * Read from the payment result's PaymentDone extra. It decides between booking and sending the
     * fee update with flag "R".
     */
    boolean isPaymentSuccess = false;
    /**
     * Tags the payment request so onActivityResult can tell its result apart from others.
     */
    int requestCodeMy = 200;
    /**
     * Appointment id taken from a successful new-patient booking response.
     * NewPatientAppointmentDocFees sends it, and an empty value is sent as 0.
     */
    String AppntIDKey = "";


    /**
     * Reads the connection string, user id, reg number, terms flag, patient id and payment choice
     * from preferences before init(), because init() and the listeners build every request from
     * these fields. The whole block shares one catch. An empty or non-numeric stored patient id
     * makes Integer.valueOf throw, which skips the isPayUMoney read and the logs, but init() and
     * setlistener() still run afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment__new);

        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Must be assigned before the preferences helper below and before init(), which builds
            // the progress dialog from it.
            mcontext = Appointment_New.this;

            appSh = new SharedPreferencesUtility(mcontext);
            ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
            Userid = appSh.getString(SharedPrefernceKeys.UserId, "");
            RegNo = appSh.getString(SharedPrefernceKeys.RegNo, "");
            // The field's current value, false, is passed as the default, so a missing key leaves
            // the terms flag false.
            termCond = appSh.getServiceBoolean(SharedPrefernceKeys.TermCondition, termCond);
            PatientID = Integer.valueOf(appSh.getString(SharedPrefernceKeys.PatientId, ""));
            isPayUMoney = appSh.getServiceBoolean(SharedPrefernceKeys.IsPayUMoney, isPayUMoney);


            System.out.println("response Appointment_New Userid=" + Userid);
            Log.d("onCreate", "PatientID: " + PatientID);
            Log.d("onCreate", "Userid: " + Userid);
            Log.d("onCreate", "termCond: " + termCond);

            apiService = ((PsyTeleApplication) getApplication()).getNetworkService();

        } catch (Exception e) {
            e.printStackTrace();
        }

        init();
        setlistener();

    }


    private void init() {
        progress_dialog = new ProgressDialog(mcontext);
        progress_dialog.setMessage("Please Wait ....");
        progress_dialog.setCancelable(false);
        // Fetched again here, which gives init() the network service even when the try block in
        // onCreate threw before reaching the same line.
        apiService = ((PsyTeleApplication) getApplication()).getNetworkService();
        spn_Appointment_New_visit = (Spinner) findViewById(R.id.spn_Appointment_New_visit);
        visitRate = (TextView) findViewById(R.id.visitRate);


        // Created before the requests further down, since all of them go through it.
        presenter = new NewAppointmentPresenterImpl(this, apiService);

        btnGo = (Button) findViewById(R.id.btnGo);
        appointment = (LinearLayout) findViewById(R.id.appointment);
        edt_Appointment_New_DOB = (EditText) findViewById(R.id.edt_Appointment_New_DOB);
        edt_Appointment_New_appDate = (EditText) findViewById(R.id.edt_Appointment_New_appDate);
        edit_Appointment_New_Patient = (EditText) findViewById(R.id.edit_Appointment_New_Patient);
        edit_Appointment_New_age = (EditText) findViewById(R.id.edit_Appointment_New_age);
        edit_Appointment_New_cell = (EditText) findViewById(R.id.edit_Appointment_New_cell);
        edit_Appointment_New_address = (EditText) findViewById(R.id.edit_Appointment_New_address);
        edit_Appointment_New_email = (EditText) findViewById(R.id.edit_Appointment_New_email);
        edit_Appointment_Search = (EditText) findViewById(R.id.edit_Appointment_Search);
        edtRegNo = (EditText) findViewById(R.id.edtRegNo);

        spn_Appointment_New_city = (Spinner) findViewById(R.id.spn_Appointment_New_city);

        // Shows the reg number loaded from preferences in onCreate.
        edtRegNo.setText(RegNo);
        linear_DOB = (LinearLayout) findViewById(R.id.linear_DOB);
        linear_Age = (LinearLayout) findViewById(R.id.linear_Age);
        linear_Gender = (LinearLayout) findViewById(R.id.linear_Gender);
        linear_Cell = (LinearLayout) findViewById(R.id.linear_Cell);
        linear_Email = (LinearLayout) findViewById(R.id.linear_Email);
        linear_Address = (LinearLayout) findViewById(R.id.linear_Address);
        linear_City = (LinearLayout) findViewById(R.id.linear_City);
        linear_register = (LinearLayout) findViewById(R.id.linear_register);
        linear_Reference = (LinearLayout) findViewById(R.id.linear_Reference);


        spn_Appointment_New_gender = (Spinner) findViewById(R.id.spn_Appointment_New_gender);
        spn_Appointment_New_refference = (Spinner) findViewById(R.id.spn_Appointment_New_refference);
        spn_Appointment_New_Old_Patient = (SearchableSpinner) findViewById(R.id.spn_Appointment_New_Old_Patient);
        spn_Appointment_New_slot = (Spinner) findViewById(R.id.spn_Appointment_New_slot);
        spn_Appointment_New_doctor = (Spinner) findViewById(R.id.spn_Appointment_New_doctor);
        spn_Appointment_New_Old_Patient_regno = (SearchableSpinner) findViewById(R.id.spn_Appointment_New_Old_Patient_regno);
        btn_Appointment_New_submit = (Button) findViewById(R.id.btn_Appointment_New_submit);

        // Each adapter draws the closed spinner with my_spinner_update and the drop-down rows with
        // my_spinner. They start empty and are filled by the response handlers further down.
        appointmentCityAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentCityAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_city.setAdapter(appointmentCityAdapter);

        appointmentGenderAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentGenderAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_gender.setAdapter(appointmentGenderAdapter);

        appointmentReferenceAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentReferenceAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_refference.setAdapter(appointmentReferenceAdapter);


        appointmentOldPatientAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentOldPatientAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_Old_Patient.setAdapter(appointmentOldPatientAdapter);

        appointmentOldPatientRegNoAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentOldPatientRegNoAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_Old_Patient_regno.setAdapter(appointmentOldPatientRegNoAdapter);

        appointmentSlotAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentSlotAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_slot.setAdapter(appointmentSlotAdapter);

        appointmentDoctorNmAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentDoctorNmAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_doctor.setAdapter(appointmentDoctorNmAdapter);

        // The visit adapter is not attached here. VisitChargesMethod attaches it after filling it
        // for the chosen doctor.
        appointmentVisitAdapter = new ArrayAdapter<>(Appointment_New.this, R.layout.my_spinner_update);
        appointmentVisitAdapter.setDropDownViewResource(R.layout.my_spinner);

        // The date of birth and the appointment date default to today in MM/dd/yyyy, the form the
        // requests use. cuurentdate keeps dd/MM/yyyy, so the year sits at index 2 after splitting
        // on "/".
        curentdatedata_DOB = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
        curentdatedata_ApptDate = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
        cuurentdate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());



        try {
            // -----------------Get City Mehtod ------------------------
            InputAppointmentCityResponse inputresponse = new InputAppointmentCityResponse();
            // One input object, carrying only the connection string, is reused for the city,
            // gender, reference and doctor requests. Nothing here waits for one request to finish
            // before the next is sent.
            inputresponse.setConnString(ConnectionString);
            presenter.getAppointmentCity(inputresponse);

            presenter.getAppointmentGender(inputresponse);
            presenter.getAppointmentReference(inputresponse);
            presenter.getAppointmentDoctor(inputresponse);


            // Searches existing patients by the typed text for this user. The progress dialog is
            // shown first and is dismissed by getAppointmentOldPatientCalling, which refills both
            // patient spinners.
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    progress_dialog.show();
                    String search = edit_Appointment_Search.getText().toString();
                    Log.d("searchCLick", "onClick: " + search);

                    InputAppointmentOldPatientResponse inputresponse = new InputAppointmentOldPatientResponse();
                    inputresponse.setConnString(ConnectionString);
                    inputresponse.setUserId(Userid);
                    inputresponse.setSearch(search);
                    presenter.getppointmentOldPatientt(inputresponse);

                }
            });

            // Any user id other than "0" shows the patient-search section. "0" hides it and locks
            // the form to the patient stored in preferences.
            if (!Userid.equals("0")) {
                appointment.setVisibility(View.VISIBLE);
            } else {
                appointment.setVisibility(View.GONE);
                // A non-"0" PatientId_old makes GetAppointmentMethod take the existing-patient
                // branch with this id.
                PatientId_old = String.valueOf(PatientID);

                linear_DOB.setVisibility(View.GONE);
                linear_Age.setVisibility(View.GONE);
                linear_Gender.setVisibility(View.GONE);
                linear_Cell.setVisibility(View.GONE);
                linear_Email.setVisibility(View.GONE);
                linear_Address.setVisibility(View.GONE);
                linear_City.setVisibility(View.GONE);
                linear_Reference.setVisibility(View.GONE);
                // In this mode only the reg-number row stays visible among these sections.
                linear_register.setVisibility(View.VISIBLE);
                appointment.setVisibility(View.GONE);
                PatientId_old = String.valueOf(PatientID);

                // The name, cell, age, address and email fields are made non-focusable and
                // non-clickable, so the values filled from the server record cannot be edited.
                edit_Appointment_New_Patient.setFocusable(false);
                edit_Appointment_New_Patient.setFocusableInTouchMode(false);
                edit_Appointment_New_Patient.setClickable(false);

                edit_Appointment_New_cell.setFocusable(false);
                edit_Appointment_New_cell.setFocusableInTouchMode(false);
                edit_Appointment_New_cell.setClickable(false);


                edit_Appointment_New_age.setFocusable(false);
                edit_Appointment_New_age.setFocusableInTouchMode(false);
                edit_Appointment_New_age.setClickable(false);


                edit_Appointment_New_address.setFocusable(false);
                edit_Appointment_New_address.setFocusableInTouchMode(false);
                edit_Appointment_New_address.setClickable(false);


                edit_Appointment_New_email.setFocusable(false);
                edit_Appointment_New_email.setFocusableInTouchMode(false);
                edit_Appointment_New_email.setClickable(false);

                //---------------------If Value 0 --------------------

                Log.d("init", " PatientId_old " + PatientId_old);
                // Loads the patient's stored details to fill the locked fields.
                GetUpdatedDetailMethod();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the record for PatientID and copies its fields into the form. With no network it
     * shows an alert and sends nothing. The blocking dialog is dismissed in onCompleted, onError
     * and onNext alike. The method only saves the city id in cityidP for getAppointmentCitycalling
     * to apply, and it selects a gender only if the gender list has already arrived.
     */
    private void GetUpdatedDetailMethod() {
        try {
            if (NetworkUtility.getConnectivityStatusString(mcontext)) {
                dialog = new ProgressDialog(mcontext);
                dialog.setMessage("Please wait..");
                dialog.setCancelable(false);
                dialog.show();
                final InputAppointmentCityResponse inputresponse = new InputAppointmentCityResponse();

                inputresponse.setConn(ConnectionString);
                inputresponse.setPatientId(PatientID);

                Log.d("UpdatePatient", "PatientID: " + PatientID);

                // getPreparedObservable wraps the service call, and the results arrive in the
                // Observer below.
                apiService.getPreparedObservable(
                        apiService.getFbapiService().getUpdatePatientDetails(inputresponse), UpdatePatientDetailPojo.class, false, false)
                        .subscribe(new Observer<UpdatePatientDetailPojo>() {
                    @Override
                    public void onCompleted() {

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        System.out.println("response UpdatePatient onCompleted");
                        Log.d("UpdatePatient", "onCompleted: onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        System.out.println("response getAppointmentCity Throwable =" + e);
                        Log.d("UpdatePatient", "onError: onError");
                        e.printStackTrace();


                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(UpdatePatientDetailPojo response) {
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            // An empty table leaves the form untouched.
                            if (response.getTable().size() > 0) {

                                // Each row overwrites the same fields, so with several rows the
                                // last row's values remain.
                                for (int i = 0; i < response.getTable().size(); i++) {

                                    PatientID = response.getTable().get(i).getId();

                                    if (response.getTable().get(i).getPatientName() != null) {
                                        edit_Appointment_New_Patient.setText(response.getTable().get(i).getPatientName());

                                    }

                                    if (response.getTable().get(i).getDateOfBirth() != null) {

                                        Log.d("mydateupdate", "mydateupdate: " + response.getTable().get(i).getDateOfBirth());

                                        String date = response.getTable().get(i).getDateOfBirth();
                                        // The date is expected as yyyy-MM-dd followed by "T" and a
                                        // time. The part before "T" is split on "-" into year,
                                        // month and day, shown as dd/MM/yyyy and stored as
                                        // MM/dd/yyyy. A value with fewer than three parts throws
                                        // here; the catch in onNext absorbs it, leaving the
                                        // remaining fields and any later rows unset.
                                        String[] splittedDate = date.split("T");
                                        date = splittedDate[0];
                                        Log.d("dateOfBirth", "onNext: " + date);
                                        String[] datesplitt = date.split("-");
                                        String year = datesplitt[0];
                                        String month = datesplitt[1];
                                        edt_Appointment_New_DOB.setText(datesplitt[2] + "/" + month + "/" + year);
                                        curentdatedata_DOB = month + "/" + datesplitt[2] + "/" + year;


                                    }


                                    if (response.getTable().get(i).getAge() != null) {
                                        edit_Appointment_New_age.setText(String.valueOf(response.getTable().get(i).getAge()));
                                    }


                                    if (response.getTable().get(i).getCellNo() != null) {
                                        edit_Appointment_New_cell.setText(response.getTable().get(i).getCellNo().trim());
                                    }


                                    if (response.getTable().get(i).getAddress() != null) {
                                        edit_Appointment_New_address.setText(response.getTable().get(i).getAddress());
                                    }

                                    if (response.getTable().get(i).getGender() != null) {
                                        Gender = response.getTable().get(i).getGender();
                                    }

                                    if (response.getTable().get(i).getCityId() != null) {
                                        // Saved for getAppointmentCitycalling, which selects this
                                        // city when the city list is loaded. The city spinner is
                                        // not changed here.
                                        cityidP = response.getTable().get(i).getCityId();

                                    }


                                }
                                // Runs after all rows, so it uses the last row's gender. If the
                                // gender list is still empty, no selection is made.
                                for (int j = 0; j < appointmentGenderNmarraylist.size(); j++) {


                                    //Getting Default Value From Spinner
                                    if (appointmentGenderNmarraylist.get(j).getGenderId().equals(Gender)) {
                                        int genderPosition = appointmentGenderAdapter.getPosition(appointmentGenderNmarraylist.get(j).getGenderName());
                                        spn_Appointment_New_gender.setSelection(genderPosition);


                                    }
                                }


                            }

                            Log.d("UpdatePatient", "onNext: Success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                NetworkUtility.showAlertDialog(mcontext, "Network Info ", "Please Check Your Network Connection", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every input. It runs after init(), so all the views and adapters it touches already
     * exist.
     */
    private void setlistener() {
        try {
            // Listner for Appointment Date
            edt_Appointment_New_appDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks that the picker is for the appointment date. showDialog(999) reaches
                    // onCreateDialog(999), and the platform creates that managed dialog once and
                    // reuses it on later calls.
                    isBtn_slect_APPdate = true;
                    showDialog(999);

                }
            });


            // Listner for Consult Refrence
            spn_Appointment_New_refference.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> pa, View v,
                                           int pos, long id) {
                    // Position 0 is the "SELECT-REFERENCE" placeholder added by
                    // getAppointmentReferenceCalling, so list row k sits at position k + 1; for
                    // example, position 3 reads list index 2.
                    String Reference = pa.getItemAtPosition(pos).toString();
                    if (Reference.contains("SELECT-REFERENCE")) {
                        Reference_id = "0";
                    } else {
                        Reference_id = String.valueOf(appointmentReferenceNmarraylist.get(pos - 1).getReferenceId());
                    }
                    System.out.println("response spn_Appointment_New_refference Reference_id=" + Reference_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            // Listner for Gender
            spn_Appointment_New_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v,
                                           int pos, long id) {
                    // The gender adapter has no placeholder, so pos indexes the list directly:
                    // position 0 is the first gender.
                    Gender_id = String.valueOf(appointmentGenderNmarraylist.get(pos).getGenderId());

                    System.out.println("response spn_Appointment_New_gender Gender_id=" + Gender_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            // Listner for City
            spn_Appointment_New_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v,
                                           int pos, long id) {
                    // Position 0 is "SELECT-CITY"; otherwise position 1 maps to the first city in
                    // appointmentCityNmarraylist, and so on.
                    String cityName = parent.getItemAtPosition(pos).toString();
                    if (cityName.contains("SELECT-CITY")) {
                        City_id = String.valueOf(0);
                    } else {
                        City_id = String.valueOf(appointmentCityNmarraylist.get(pos - 1).getCityId());
                    }
                    System.out.println("response spn_Appointment_New_city City_id=" + City_id);
                    System.out.println("response spn_Appointment_New_city cityName=" + cityName);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Listner for Slot
            spn_Appointment_New_slot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v,
                                           int pos, long id) {
                    // A real slot sets Slot_id, which unlocks the submit button. The placeholder
                    // puts it back to "0".
                    String SlotName = parent.getItemAtPosition(pos).toString();
                    if (SlotName.contains("SELECT-SLOT")) {
                        Slot_id = "0";
                    } else {
                        Slot_id = String.valueOf(appointmentSlotNmarraylist.get(pos - 1).getAppointmentSlotId());

                    }
                    System.out.println("response spn_Appointment_New_slot SlotName=" + SlotName);

                    System.out.println("response spn_Appointment_New_slot Slot_id=" + Slot_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            //Spinner OldPatient
            spn_Appointment_New_Old_Patient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> pa, View v,
                                           int pos, long id) {
                    // Position 0 is "-Select Patient Name-". PatientId_old becomes "0", which
                    // makes the booking take the new-patient path, and the name field is made
                    // editable again.
                    if (pos == 0) {
                        PatientId_old = "0";
                        System.out.println("response spn_Appointment_New_Old_Patient #0 pos calling PatientId_old=" + PatientId_old);
                        edit_Appointment_New_Patient.setClickable(true);
                        edit_Appointment_New_Patient.setEnabled(true);


                    } else {
                        // Copies the chosen patient's id, gender, city and contact fields into the
                        // form. pos - 1 works because getAppointmentOldPatientCalling adds one row
                        // to both patient adapters for each list entry and uses "" for a null
                        // name, so positions never drift.
                        PatientId_old = String.valueOf(appointmentOldPatientNmarraylist.get(pos - 1).getPatientId());
                        System.out.println("response spn_Appointment_New_Old_Patient #Gretter than 0 pos calling PatientId_old=" + PatientId_old);
                        Gender = appointmentOldPatientNmarraylist.get(pos - 1).getGender();
                        cityid = appointmentOldPatientNmarraylist.get(pos - 1).getCityId();

                        if (appointmentOldPatientNmarraylist.get(pos - 1).getPatientName() != null) {
                            edit_Appointment_New_Patient.setText(appointmentOldPatientNmarraylist.get(pos - 1).getPatientName());

                        }
                        edit_Appointment_New_Patient.setClickable(false);
                        edit_Appointment_New_Patient.setEnabled(true);

                        if (appointmentOldPatientNmarraylist.get(pos - 1).getAge() != null) {
                            Log.d("mydateupdate", "mydateupAge: " + appointmentOldPatientNmarraylist.get(pos - 1).getAge());
                            edit_Appointment_New_age.setText(String.valueOf(appointmentOldPatientNmarraylist.get(pos - 1).getAge()));
                        }


                        if (appointmentOldPatientNmarraylist.get(pos - 1).getCellNo() != null) {
                            edit_Appointment_New_cell.setText(appointmentOldPatientNmarraylist.get(pos - 1).getCellNo().trim());
                        }
                        if (appointmentOldPatientNmarraylist.get(pos - 1).getAddress() != null) {
                            edit_Appointment_New_address.setText(appointmentOldPatientNmarraylist.get(pos - 1).getAddress());
                        }
                        // The part before "T" is parsed as yyyy-MM-dd and reformatted, dd/MM/yyyy
                        // for display and MM/dd/yyyy for the request. A parse failure leaves both
                        // the field and curentdatedata_DOB unchanged.
                        if (appointmentOldPatientNmarraylist.get(pos - 1).getDateOfBirth() != null) {

                            Log.d("mydateupdate", "mydateupdate: " + appointmentOldPatientNmarraylist.get(pos - 1).getDateOfBirth());
                            String date = appointmentOldPatientNmarraylist.get(pos - 1).getDateOfBirth();
                            String[] splittedDate = date.split("T");
                            date = splittedDate[0];
                            Log.d("DateFormat", "GettingDate: date " + date);
                            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date myDate = null;
                            try {

                                myDate = myFormat.parse(date);
                                SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy");
                                date = newFormat.format(myDate);
                                curentdatedata_DOB = new SimpleDateFormat("MM/dd/yyyy").format(myDate);


                                edt_Appointment_New_DOB.setText(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }


                        if (appointmentOldPatientNmarraylist.get(pos - 1).getEmail() != null) {
                            edit_Appointment_New_email.setText(appointmentOldPatientNmarraylist.get(pos - 1).getEmail());
                        }


                        // Finds the gender name for the patient's gender id. If none matches,
                        // GenderGet keeps its previous value, which starts as "" and is not in the
                        // adapter.
                        for (int j = 0; j < appointmentGenderNmarraylist.size(); j++) {
                            if (appointmentGenderNmarraylist.get(j).getGenderId().equals(Gender)) {
                                GenderGet = appointmentGenderNmarraylist.get(j).getGenderName();
                            }

                        }

                        int genderPosition = appointmentGenderAdapter.getPosition(GenderGet);
                        Log.d("getComboTypePojo", "IcterusId pos: " + genderPosition);
                        spn_Appointment_New_gender.setSelection(genderPosition);

                        // The same lookup for the city: City keeps its previous name when no city
                        // id matches.
                        for (int i = 0; i < appointmentCityNmarraylist.size(); i++) {
                            if (appointmentCityNmarraylist.get(i).getCityId().equals(cityid)) {
                                City = appointmentCityNmarraylist.get(i).getCityName();
                            }
                        }
                        int cityPosition = appointmentCityAdapter.getPosition(City);
                        spn_Appointment_New_city.setSelection(cityPosition);


                    }
                    System.out.println("response spn_Appointment_New_Old_Patient PatientId_old=" + PatientId_old);
                    // Keeps the reg-number spinner on the same row. A spinner reports a selection
                    // only when it changes, so that listener's mirrored setSelection back to this
                    // spinner does not start a loop.
                    spn_Appointment_New_Old_Patient_regno.setSelection(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            // Listner for Old Patient Reg No.
            spn_Appointment_New_Old_Patient_regno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> pa, View v,
                                           int pos, long id) {

                    if (pos == 0) {
                        PatientId_old = "0";
                        System.out.println("response spn_Appointment_New_Old_Patient_regno #0 pos calling PatientId_old=" + PatientId_old);


                    } else {
                        // Reads the same patient list as the name spinner, because both adapters
                        // were filled in one loop with matching positions. Only the id is taken
                        // here; the name spinner's listener fills the rest after the setSelection
                        // below.
                        PatientId_old = String.valueOf(appointmentOldPatientNmarraylist.get(pos - 1).getPatientId());
                        Log.d("OldPatientID", "OldPatientID: " + PatientId_old);

                        System.out.println("response spn_Appointment_New_Old_Patient_regno #Gretter than 0 pos calling PatientId_old=" + PatientId_old);
                    }
                    System.out.println("response spn_Appointment_New_Old_Patient_regno PatientId_old=" + PatientId_old);
                    spn_Appointment_New_Old_Patient.setSelection(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Listener for Select Doctor
            spn_Appointment_New_doctor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> pa, View v,
                                           int pos, long id) {
                    // Doctor_id becomes "0" for the placeholder. Every selection, the placeholder
                    // included, reloads the slots for the current appointment date and reloads the
                    // visit types for that doctor.
                    String Doctor = pa.getItemAtPosition(pos).toString();
                    if (Doctor.contains("SELECT-DOCTOR")) {
                        Doctor_id = "0";
                    } else {
                        Doctor_id = String.valueOf(appointmentDoctorNmarraylist.get(pos - 1).getDoctorId());
                    }
                    Log.d("onItemSelected", "Doctor_id: " + Doctor_id);
                    Log.d("onItemSelected", "DocName: " + Doctor);

                    progress_dialog.show();
                    InputAppointmentSlotResponse inputresponse = new InputAppointmentSlotResponse();
                    inputresponse.setConnString(ConnectionString);
                    inputresponse.setDoctorId(Doctor_id);
                    inputresponse.setAppDate(curentdatedata_ApptDate);
                    presenter.getAppointmentSlott(inputresponse);

                    // Integer.valueOf in VisitChargesMethod turns the placeholder's "0" into
                    // doctor id 0.
                    VisitChargesMethod(Doctor_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            // Set A Appointment
            btn_Appointment_New_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting requires a chosen slot. Without one, only a snackbar appears.
                    if (!Slot_id.equals("0")) {

                        //---------------------Validation --------------------

                        PatientName = edit_Appointment_New_Patient.getText().toString().trim();

                        mobileNo = edit_Appointment_New_cell.getText().toString().trim();

                        Email = edit_Appointment_New_email.getText().toString();


                        // These watchers keep mobileNo, PatientName and Email in step with later
                        // edits to the fields. The checks below use the values read just above.
                        edit_Appointment_New_cell.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable str) {
                                String mobileNo1 = str.toString();
                                mobileNo = mobileNo1;

                            }
                        });


                        edit_Appointment_New_Patient.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable str) {

                                String patientName1 = str.toString();
                                PatientName = patientName1.trim();


                            }
                        });


                        edit_Appointment_New_email.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable str) {
                                String memail1 = str.toString();
                                Email = memail1.trim();
                            }
                        });

                        //---------------------Condition Statement for apply Condition --------------------

                        if (PatientName.isEmpty() && patientName.length() <= 0) {
                            edit_Appointment_New_Patient.setError(" Please Enter Name");
                            edit_Appointment_New_Patient.requestFocus();
                        } else {
                            edit_Appointment_New_Patient.setError(null);
                            edit_Appointment_New_Patient.clearFocus();

                            // The number must match Android's Patterns.PHONE and be at least 10
                            // characters long. A 9-digit entry fails on length even though the
                            // pattern matches it.
                            if (Patterns.PHONE.matcher(mobileNo).matches() && mobileNo.length() >= 10) {
                                edit_Appointment_New_cell.setError(null);
                                edit_Appointment_New_cell.clearFocus();


                                Log.d("GetAppointment", "mobileNo: " + mobileNo);
                                Log.d("GetAppointment", "PatientName: " + PatientName);
                                Log.d("GetAppointment", "Email: " + Email);

                                //Payment Start
                                edit_Appointment_New_cell.setEnabled(false);

                                // isPayUMoney chooses between the two payment activities. Both
                                // receive the name, fee, cell number and email, and their result
                                // comes back to onActivityResult under requestCodeMy.
                                Intent intent = new Intent(Appointment_New.this, isPayUMoney ? PayUPaymentGatwayActvity.class : PaymentDialogActivity.class);
                                Log.d("forPaymentDetail", "onClick: PatientName " + PatientName + " VisitFees " + VisitFees + " mobileNo " + mobileNo + " Email " + Email);
                                intent.putExtra("PatientName", PatientName);
                                intent.putExtra("VisitFees", VisitFees);
                                intent.putExtra("mobileNo", mobileNo);
                                intent.putExtra("Email", Email);
                                startActivityForResult(intent, requestCodeMy);
                            } else {
                                edit_Appointment_New_cell.setError("Please Enter valid  mobile No");
                                edit_Appointment_New_cell.requestFocus();
                            }
                        }


                    } else {
                        Snackbar.make(btn_Appointment_New_submit, "Please select time-slot", Snackbar.LENGTH_LONG).show();
                    }
                }
            });


            spn_Appointment_New_visit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> pa, View v,
                                           int pos, long id) {
                    // The placeholder sets visitId to 0 and the fee to "0.0". Otherwise pos - 1
                    // reads the visit row. The label becomes "Rs. " plus the fee, so the
                    // placeholder shows "Rs. 0.0".
                    String VisitType = pa.getItemAtPosition(pos).toString();
                    if (VisitType.contains("SELECT-VISIT")) {
                        visitId = 0;
                        VisitFees = "0.0";
                    } else {
                        VisitFees = String.valueOf(getVisitTableList.get(pos - 1).getFees());
                        visitId = getVisitTableList.get(pos - 1).getApptVisitTypeId();


                    }
                    Log.d("onItemSelected", "VisitFees: " + VisitFees);
                    Log.d("onItemSelected", "VisitTypeId: " + visitId);
                    Log.d("onItemSelected", "visitType: " + VisitType);
                    String rateText = "Rs. " + VisitFees;
                    visitRate.setText(rateText);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the visit types and fees for one doctor into the visit spinner. Integer.valueOf throws
     * for a null or non-numeric id, and the catch then skips the request. Request errors are only
     * logged, leaving the previous visit list in place.
     */
    private void VisitChargesMethod(String doctorId) {
        try {
            if (NetworkUtility.getConnectivityStatusString(mcontext)) {
                InputAppointmentCityResponse inputresponse2 = new InputAppointmentCityResponse();
                inputresponse2.setDoctorId(Integer.valueOf(doctorId));
                inputresponse2.setConnString(ConnectionString);


                Log.d("getVisitTypePojo", "DoctorId: " + doctorId);


                apiService.getPreparedObservable(
                        apiService.getFbapiService().getVisitType(inputresponse2), GetVisitTypePojo.class, false, false)
                        .subscribe(new Observer<GetVisitTypePojo>() {
                    @Override
                    public void onCompleted() {
                        Log.d("getVisitTypePojo", "onCompleted: onCompleted successfully");


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        Log.d("getVisitTypePojo", "onError: onError failed" + e.toString());


                    }

                    @Override
                    public void onNext(GetVisitTypePojo response) {


                        try {
                            // Clears the list and the adapter and re-adds the placeholder, so
                            // positions line up with pos - 1 in the visit listener.
                            getVisitTableList.clear();
                            appointmentVisitAdapter.clear();
                            appointmentVisitAdapter.add("SELECT-VISIT");

                            for (int j = 0; j < response.getTable().size(); j++) {

                                // Replaces the list with the response table itself. With an empty
                                // table only the placeholder remains and the list stays cleared.
                                getVisitTableList = response.getTable();
                                appointmentVisitAdapter.add(getVisitTableList.get(j).getApptVisitType());

                            }
                            Log.d("getVisitTypePojo", "VisitTableList: " + getVisitTableList.size());

                            Log.d("getVisitTypePojo", "onNext: success");

                            // Attaching the adapter again puts the spinner back on its first row,
                            // the placeholder, so a fee from the previous doctor is not kept on
                            // screen.
                            spn_Appointment_New_visit.setAdapter(appointmentVisitAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

            } else {
                NetworkUtility.showAlertDialog(mcontext, "Network Info ", "Please Check Your Network Connection", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any dialog still showing, since a dialog left open when the activity is destroyed
     * leaks its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progress_dialog != null) {
            progress_dialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Shows DatePickerFragment1 for the date of birth through the platform fragment manager, since
     * that fragment extends android.app.DialogFragment.
     */
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog1(View v) { //Display Date Picker and Fragment Manager and getDateTime show in Button Method
        DialogFragment newFragment = new DatePickerFragment1();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    // Fragment Class
    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment1 extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        // Opens the date-of-birth picker at today's date. No minimum or maximum date is set,
        // unlike the appointment picker.
        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            final DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            Date d = c.getTime();
            Log.d("picker timestamp", d.getTime() + "");


            return dialog;


        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            try {

                // The picker's month is zero-based, hence + 1, and no padding is added. Day 9 of
                // month index 0 shows as "9/1/" plus the year and is stored as "1/9/" plus the
                // year.
                edt_Appointment_New_DOB.setText(day + "/" + (month + 1) + "/" + year);
                curentdatedata_DOB = (month + 1) + "/" + day + "/" + year;

                // The age is a difference of years only. cuurentdate is dd/MM/yyyy, so index 2 is
                // the current year, and the month and day play no part in the result. Any failure
                // here is caught, leaving the age field as it was.
                String[] currentDate = cuurentdate.split("/");
                int currentYear = Integer.valueOf(currentDate[2]);
                int convertYear = currentYear - year;
                updateDate = String.valueOf(convertYear);
                Log.d("updateDate", "onDateSet: " + updateDate);
                edit_Appointment_New_age.setText(updateDate);


                System.out.println("response DatePickerFragment1 onDateSet curentdatedata_DOB=" + curentdatedata_DOB);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    // Java Method For Date Picker

    @Override
    protected Dialog onCreateDialog(int id) {
        // Builds the appointment-date picker for id 999. Any other id returns null.
        if (id == 999) {
            DatePickerDialog _date = new DatePickerDialog(this, myDateListener, year, month, day);
            final Calendar c = Calendar.getInstance();
            // The minimum date is now minus 100 ms, so today remains selectable but no earlier day
            // can be picked.
            _date.getDatePicker().setMinDate(c.getTimeInMillis() - 100);
            return _date;

        }
        return null;
    }

    /**
     * Passes the picked date on to showDate, which formats it and reloads the slots.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void
                onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
                    // the picker's month is zero-based
                    showDate(selectedYear, selectedMonth + 1, selectedDay);

                }
            };


    /**
     * Pads the month and the day to two digits. Only for the appointment-date picker, it then
     * shows dd/MM/yyyy, stores MM/dd/yyyy and requests slots for the current doctor. Example: year
     * Y, month 3, day 7 gives "07/03/Y" on screen and "03/07/Y" for the request; month 11 stays
     * "11".
     */
    private void showDate(int year, int month, int day) {

        try {

            if (month < 10) {
                month1 = "0" + month;

            } else {

                month1 = String.valueOf(month);
            }

            if (day < 10) {
                day1 = "0" + day;

            } else {

                day1 = String.valueOf(day);
            }


            if (isBtn_slect_APPdate)
            {
                edt_Appointment_New_appDate.setText(new StringBuilder().append(day1).append("/").append(month1).append("/").append(year));
                curentdatedata_ApptDate = month1 + "/" + day1 + "/" + year;


                // Both the slot result handler and the slot error handler reset Slot_id to "0", so
                // a slot chosen for an earlier date is not submitted with the new one.
                progress_dialog.show();
                InputAppointmentSlotResponse inputresponse = new InputAppointmentSlotResponse();
                inputresponse.setConnString(ConnectionString);
                inputresponse.setDoctorId(Doctor_id);
                inputresponse.setAppDate(curentdatedata_ApptDate);
                presenter.getAppointmentSlott(inputresponse);

                System.out.println("response DatePickerFragment1 onDateSet curentdatedata_ApptDate=" + curentdatedata_ApptDate);
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the shared progress dialog after a null check and shows a no-data toast.
     */
    public void getAppointmentCityError(String result) {
        if (progress_dialog != null) {
            progress_dialog.dismiss();
        }
        System.out.println("response getAppointmentCityError calling error");
        Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the slot choices and resets Slot_id, so the submit button stays blocked until a new
     * slot is picked.
     */
    public void getAppointmentSloteError(String result) {
        progress_dialog.dismiss();
        appointmentSlotAdapter.clear();
        Slot_id = "0";
        Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses the progress dialog and empties the doctor spinner.
     */
    public void getAppointmentDoctorError(String result) {
        progress_dialog.dismiss();
        appointmentDoctorNmAdapter.clear();
        Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the city list and its adapter together. The "SELECT-CITY" row is added only when
     * the response has rows, and entries with a null id are skipped in both, so the positions stay
     * aligned. A failed response shows a toast and leaves both empty.
     */
    public void getAppointmentCitycalling(AppointmentCityResponse response) {
        try {
            appointmentCityNmarraylist.clear();
            appointmentCityAdapter.clear();
            if (response.getSuccess()) {
                if (response.getResponse() != null) {
                    if (response.getResponse().size() > 0) {
                        appointmentCityAdapter.add("SELECT-CITY");
                        for (AppointmentCityNm city : response.getResponse()) {
                            if (city.getCityId() != null) {
                                appointmentCityNmarraylist.add(city);
                                appointmentCityAdapter.add(String.valueOf(city.getCityName()));
                            }

                        }
                    }
                    // cityidP is set by the patient-details response. If that arrived first, the
                    // matching city is selected now; with no match, City keeps its earlier name.
                    if (cityidP != 0) {
                        if (cityidP > 0) {
                            for (int i = 0; i < appointmentCityNmarraylist.size(); i++) {
                                if (appointmentCityNmarraylist.get(i).getCityId().equals(cityidP)) {
                                    City = appointmentCityNmarraylist.get(i).getCityName();
                                }
                            }
                            int cityPosition = appointmentCityAdapter.getPosition(City);
                            spn_Appointment_New_city.setSelection(cityPosition);
                        }
                    }


                }
            } else {
                Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the gender spinner without a placeholder, so the gender listener's positions index the
     * list directly. Entries with a null gender id are skipped.
     */
    public void getAppointmentGenderCalling(AppointmentGenderResponse response) {
        try {
            progress_dialog.dismiss();
            appointmentGenderAdapter.clear();
            if (response.getSuccess()) {
                if (response.getResponse() != null) {
                    if (response.getResponse().size() > 0) {
                        for (AppointmentGenderNm gender : response.getResponse()) {
                            if (gender.getGenderId() != null) {
                                System.out.println("response getAppointmentGenderCalling getGenderId = " + gender.getGenderId());
                                System.out.println("response getAppointmentGenderCalling getGenderName = " + gender.getGenderName());


                                appointmentGenderNmarraylist.add(gender);
                                appointmentGenderAdapter.add(gender.getGenderName());
                            }

                        }
                    }
                }
            } else {
                Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the reference list and adapter with "SELECT-REFERENCE" first. Entries with a null
     * id are skipped in both, keeping the pos - 1 mapping intact.
     */
    public void getAppointmentReferenceCalling(AppointmentReferenceResponse response) {
        try {
            progress_dialog.dismiss();
            appointmentReferenceAdapter.clear();
            appointmentReferenceNmarraylist.clear();
            if (response.getSuccess()) {
                if (response.getResponse() != null) {
                    if (response.getResponse().size() > 0) {
                        appointmentReferenceAdapter.add("SELECT-REFERENCE");
                        for (AppointmentReferenceNm reference : response.getResponse()) {
                            if (reference.getReferenceId() != null) {
                                System.out.println("response getAppointmentGenderCalling getReferenceId = " + reference.getReferenceId());
                                System.out.println("response getAppointmentGenderCalling getReferenceType = " + reference.getReferenceType());


                                appointmentReferenceNmarraylist.add(reference);
                                appointmentReferenceAdapter.add(String.valueOf(reference.getReferenceType()));
                            }

                        }
                    }
                }
            } else {
                Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------- O L d P A t i e n t C a l l i n g
    public void getAppointmentOldPatientCalling(AppointmentOldPatientResponse response) {
        try {
            progress_dialog.dismiss();
            appointmentOldPatientAdapter.clear();
            appointmentOldPatientRegNoAdapter.clear();
            appointmentOldPatientNmarraylist.clear();
            if (response.getSuccess()) {

                if (response.getResponse() != null) {
                    if (response.getResponse().size() > 0) {
                        appointmentOldPatientAdapter.add("-Select Patient Name-");
                        // Points both spinners at their placeholder as soon as it is added.
                        spn_Appointment_New_Old_Patient.setSelection(Integer.parseInt("0"));

                        appointmentOldPatientRegNoAdapter.add("-Select Patient Reg No-");
                        spn_Appointment_New_Old_Patient_regno.setSelection(Integer.parseInt("0"));


                        for (AppointmentOldPatientNm oldPatient : response.getResponse()) {
                            if (oldPatient.getPatientId() != null) {

                                System.out.println("response getAppointmentOldPatientCalling getPatientId = " + oldPatient.getPatientId());
                                System.out.println("response getAppointmentOldPatientCalling getPatientName = " + oldPatient.getPatientName());
                                System.out.println("response getAppointmentOldPatientCalling getRegNo = " + oldPatient.getRegNo());


                                appointmentOldPatientNmarraylist.add(oldPatient);
                                if (oldPatient.getPatientName()!=null)
                                {
                                    appointmentOldPatientAdapter.add(oldPatient.getPatientName());
                                }
                                else
                                {
                                    // A null name is added as "" so the name adapter keeps one row
                                    // per list entry.
                                    appointmentOldPatientAdapter.add("");
                                }
                                appointmentOldPatientRegNoAdapter.add(oldPatient.getRegNo());
                            }

                        }
                        Log.d( "PatientCalling", "PatientCalling: "+appointmentOldPatientNmarraylist.size());
                    }
                }
            } else {
                Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot_id is reset before refilling, so an id from the old list cannot be submitted. Only a
     * response with rows gets the "SELECT-SLOT" placeholder; entries with a null slot id are
     * skipped.
     */
    public void getAppointmentSlottCalling(AppointmentSlotResponse response) {
        try {

            appointmentSlotNmarraylist.clear();

            progress_dialog.dismiss();
            appointmentSlotAdapter.clear();
            Slot_id = "0";
            if (response.getSuccess()) {
                if (response.getResponse() != null) {
                    if (response.getResponse().size() > 0) {
                        appointmentSlotAdapter.add("SELECT-SLOT");
                        for (AppointmentSlotNm slot : response.getResponse()) {
                            if (slot.getAppointmentSlotId() != null) {
                                System.out.println("response getAppointmentOldPatientCalling getPatientId = " + slot.getAppointmentSlotId());

                                appointmentSlotNmarraylist.add(slot);
                                appointmentSlotAdapter.add(String.valueOf(slot.getAppointmentSlot()));
                            }

                        }
                        // Moves the spinner to the placeholder, so the user must pick a slot
                        // again.
                        spn_Appointment_New_slot.setSelection(0);
                    }
                }
            } else {
                Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the doctors with a "SELECT-DOCTOR" placeholder. A selection in the doctor spinner
     * then triggers slot and visit loading.
     */
    public void getAppointmentDoctorCalling(AppointmentDoctorResponse response) {
        try {
            progress_dialog.dismiss();
            appointmentDoctorNmarraylist.clear();
            appointmentDoctorNmAdapter.clear();
            if (response.getSuccess()) {

                if (response.getResponse() != null) {
                    if (response.getResponse().size() > 0) {
                        appointmentDoctorNmAdapter.add("SELECT-DOCTOR");

                        for (AppointmentDoctorNm doctor : response.getResponse()) {
                            if (doctor.getDoctorId() != null) {
                                System.out.println("response getAppointmentOldPatientCalling getDoctorId = " + doctor.getDoctorId());


                                appointmentDoctorNmarraylist.add(doctor);
                                appointmentDoctorNmAdapter.add(doctor.getDoctorName());
                            }

                        }
                    }
                }
            } else {
                Toast.makeText(mcontext, "No Data Found..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar's up button closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Handles the payment screen's result. With requestCodeMy and a PaymentDone extra of true, it
     * books the appointment with the returned transaction id. Any other outcome (a false flag, no
     * data, or another request code) sends the fee update with flag "R" for AppntIDKey instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {


            Log.d("onActivityResult", "requestCode: " + requestCode);
            Log.d("onActivityResult", "resultCode: " + resultCode);
            Log.d("onActivityResult", "data: " + data);

            if (requestCode == requestCodeMy) {
                if (data != null) {
                    // The field's current value is the default, so a result without PaymentDone
                    // keeps whatever isPaymentSuccess held before.
                    isPaymentSuccess = data.getBooleanExtra("PaymentDone", isPaymentSuccess);
                    TransactionId = data.getStringExtra("transactionID");

                    Log.d("onActivityResult", "TransactionId: " + TransactionId);
                    Log.d("onActivityResult", "isPaymentSuccess: " + isPaymentSuccess);

                    if (isPaymentSuccess) {
                        GetAppointmentMethod(TransactionId);
                    } else {
                        Toast.makeText(mcontext, "Appointment failed", Toast.LENGTH_SHORT).show();
                        NewPatientAppointmentDocFees(AppntIDKey,"R");
                    }
                } else {

                    NewPatientAppointmentDocFees(AppntIDKey,"R");
                }
            } else {

                NewPatientAppointmentDocFees(AppntIDKey,"R");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Posts the appointment id, fee and flag to the doctor-fee service, sending an empty id as 0.
     * The reply is an integer: 0 shows a failure toast, and any other value opens NavigationDrawer
     * and finishes this screen. Request errors are only logged.
     */
    private void NewPatientAppointmentDocFees(String appntIDKey,String Flag) {
        try {

            InputAppointmentSetResponse inputresponse = new InputAppointmentSetResponse();

            int appointmentIDSend;
            Double Fees;

            if (appntIDKey.isEmpty()) {
                appointmentIDSend = 0;
            } else {
                appointmentIDSend = Integer.valueOf(appntIDKey);
            }

            // VisitFees is "" until a visit row is chosen. Double.valueOf then throws and the
            // catch skips the request. The placeholder's "0.0" sends an amount of 0.0.
            Fees = Double.valueOf(VisitFees);

            inputresponse.setConnString(ConnectionString);
            inputresponse.setApptId(appointmentIDSend);
            inputresponse.setAmount(Fees);
            inputresponse.setFlg(Flag);

            System.out.println("response getAppointmentSlott inputresponse.getDoctorId = " + inputresponse.getDoctorId());
            System.out.println("response getAppointmentSlott inputresponse.getAppDate = " + inputresponse.getAppDate());


            apiService.getPreparedObservable(
                    apiService.getFbapiService().geDoctorFeesAfterpaymentPojo(inputresponse), Integer.class, false, false)
                    .subscribe(new Observer<Integer>() {
                @Override
                public void onCompleted() {
                    System.out.println("response getAppointmentDocFees onCompleted");


                }

                @Override
                public void onError(Throwable e) {
                    System.out.println("response getAppointmentDocFees Throwable =" + e);
                    e.printStackTrace();
                    Log.d("DocFeesApp", "onError: onError");

                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(Integer response) {

                    Log.d("DocFeesApp", "response: " + response);


                    if (response == 0) {

                        Toast.makeText(mcontext, "Appointment Failed ...", Toast.LENGTH_SHORT).show();


                    } else {

                        Intent intent = new Intent(Appointment_New.this, NavigationDrawer.class);
                        startActivity(intent);
                        finish();

                    }
                    Log.d("DocFeesApp", "onNext: onNext");


                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds the booking from the current selections and field text and submits it. PatientId_old
     * "0" uses the new-patient call with the typed name; any other value uses the existing-patient
     * call with that id. Both send the MM/dd/yyyy date of birth and appointment date, the slot,
     * doctor, visit type, fee and transaction id.
     */
    private void GetAppointmentMethod(String transactionId) {

        try {


            InputAppointmentSetResponse inputresponse = new InputAppointmentSetResponse();

            if (PatientId_old.equals("0")) {
                Log.d("GetAppointmentMethod", "visitId: " + visitId);
                Log.d("GetAppointmentMethod", "VisitFees: " + VisitFees);


                inputresponse.setConnString(ConnectionString);
                inputresponse.setDoctorId(Doctor_id);
                inputresponse.setTransactionId(transactionId);
                inputresponse.setReferenceId(Reference_id);
                inputresponse.setGenderId(Gender_id);
                inputresponse.setTermsCond(termCond);
                inputresponse.setCityId(City_id);
                inputresponse.setSlotId(Slot_id);
                inputresponse.setAge(edit_Appointment_New_age.getText().toString());
                inputresponse.setCellNo(edit_Appointment_New_cell.getText().toString().trim());
                inputresponse.setEmail(edit_Appointment_New_email.getText().toString());
                inputresponse.setAddress(edit_Appointment_New_address.getText().toString());
                inputresponse.setDOB(curentdatedata_DOB);
                inputresponse.setAppDate(curentdatedata_ApptDate);
                inputresponse.setUserId(Userid);
                inputresponse.setVisiteType(visitId);
                // Double.valueOf throws when VisitFees is empty, and the outer catch then sends
                // nothing.
                inputresponse.setAmount(Double.valueOf(VisitFees));
                inputresponse.setPatientName(edit_Appointment_New_Patient.getText().toString());
                System.out.println("response PatientId_old #0 calling ");
                presenter.getSetNewPatianAppointmentt(inputresponse);

                Log.d("PatientAppointment", "NewPatient: " + PatientId_old);
            } else {
                Log.d("PatientAppointment", "PatientId_old: " + PatientId_old);
                System.out.println("response PatientId_old  without calling #0 calling ");

                inputresponse.setConnString(ConnectionString);
                inputresponse.setTransactionId(transactionId);
                inputresponse.setDoctorId(Doctor_id);
                inputresponse.setReferenceId(Reference_id);
                inputresponse.setGenderId(Gender_id);
                inputresponse.setCityId(City_id);
                inputresponse.setTermsCond(termCond);
                inputresponse.setSlotId(Slot_id);
                inputresponse.setAge(edit_Appointment_New_age.getText().toString());
                inputresponse.setCellNo(edit_Appointment_New_cell.getText().toString().trim());
                inputresponse.setAddress(edit_Appointment_New_address.getText().toString());
                inputresponse.setDOB(curentdatedata_DOB);
                inputresponse.setAppDate(curentdatedata_ApptDate);
                inputresponse.setUserId(Userid);
                // The existing-patient request carries the id instead of the patient name.
                inputresponse.setPatientId(PatientId_old);
                inputresponse.setVisiteType(visitId);
                inputresponse.setAmount(Double.valueOf(VisitFees));
                inputresponse.setEmail(edit_Appointment_New_email.getText().toString());
                presenter.getSetOldPatianAppointmentt(inputresponse);


                System.out.println("response spn_Appointment_New_slot Slot_idSavge=" + Slot_id);

                Log.d("PatientAppointment", "OldPatient: " + PatientId_old);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a successful response with a non-empty message counts. The message is kept as
     * AppntIDKey and the app moves to NavigationDrawer, finishing this screen. A success with an
     * empty or null message does nothing, and a failure shows a toast.
     */
    public void getSetNewPatianAppointmenttcalling(AppointmentSetNewOldResponse response) {
        try {


            if (response.getSuccess()) {

                System.out.println("response getSetNewPatianAppointmenttcalling getSuccess = " + response.getSuccess());

                if (response.getMessage() != null) {
                    if (response.getMessage().length() > 0) {


                        AppntIDKey = response.getMessage();

                        Intent intent = new Intent(Appointment_New.this, NavigationDrawer.class);
                        startActivity(intent);
                        finish();

                    }
                }
            } else {
                Toast.makeText(mcontext, "Appointment failed...", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the received error text as a toast.
     */
    public void getSetNewPatianAppointmentterror(String result) {
        Toast.makeText(mcontext, result, Toast.LENGTH_SHORT).show();

    }


}
