/*
 * Lets a user view and edit one patient's record, chosen by the Patientid intent extra, and send
 * the changes back to the server. On start it runs four requests one after another: gender list,
 * city list, ID types, then the patient's stored details. Each request is started from the
 * previous one's onNext, so all three spinner lists are filled before the stored gender, city and
 * ID type are matched to spinner positions. Spinner listeners copy the chosen entry's id into
 * instance fields. The date picker fragment writes the birth date and a year-based age straight
 * into static EditText fields. Pressing update reads the form, checks the ID and date, and posts
 * every field with the connection string from shared preferences; a nonzero reply closes the
 * screen.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.inputpojo.GetIDTypePojo;
import com.in.psytele.inputpojo.GetIDTypeTable;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.InputUpdatePatientTableResponse;
import com.in.psytele.inputpojo.UpdatePatientDetailPojo;
import com.in.psytele.inputpojo.UpdatePatientTable;
import com.in.psytele.responsepojo.AppointmentCityNm;
import com.in.psytele.responsepojo.AppointmentCityResponse;
import com.in.psytele.responsepojo.AppointmentGenderNm;
import com.in.psytele.responsepojo.AppointmentGenderResponse;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class UpdatePatientDetailsActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and copied into every request body, through setConnString or setConn
     * depending on which request class is used.
     */
    String ConnectionString;
    RestClient apiService;
    SharedPreferencesUtility appSh;
    Button btnUpdate;
    Context mContext;
    /**
     * Each request has its own dialog, so one callback closing its dialog leaves the others alone.
     * progressDialog is shared by the detail load and the update, so it refers to whichever of the
     * two was created last.
     */
    ProgressDialog progressDialog,proGenDialog,proCityDialog,proIdDialog;
    String  dateOfBirth;
    String  patientName;
    String  address;
    String  cellNo,patientAge;
    /**
     * Parsed from the Patientid extra, then replaced by the Id of each row the detail request
     * returns; whatever it holds at click time is the id sent with the update.
     */
    int PatientID;
    /**
     * Set first from the stored record and then by the ID type spinner listener; the later of the
     * two is what the update sends.
     */
    int idtype;
    String IdoFPatient;
    String Patientid;
    /**
     * Only the gender spinner listener writes this, and it is the gender the update sends. The
     * stored gender is kept in getGender_id, which only decides the spinner position.
     */
    int gender;
    /**
     * Like idtype, set from the stored record and then by the city spinner listener; the update
     * sends whichever was written last.
     */
    private int City_id;
    Spinner spn_Appointment_New_city,spn_Appointment_New_gender,spn_Appointment_New_idType;
    ArrayAdapter<CharSequence> appointmentCityAdapter,appointmentGenderAdapter,appointmentIdTypeAdapter;
    /**
     * These lists are static, so they outlive a single activity instance. They are emptied with
     * their adapters and each gender and city response appends to them. Spinner position i is read
     * as index i of these lists, so they must stay in step with their adapters.
     */
    public static ArrayList<AppointmentCityNm> appointmentCityNmarraylist = new ArrayList<>();
    public static ArrayList<AppointmentGenderNm> appointmentGenderNmarraylist = new ArrayList<>();
    /**
     * Unlike the other two lists, this one is replaced by the response's table in GetIdTypeMethod
     * rather than cleared and appended to.
     */
    public static List<GetIDTypeTable> getIDTypePojoArrayList = new ArrayList<>();

    /**
     * Static so that the static DatePickerFragment1, which holds no reference to the activity, can
     * write into them; they point at the views of the most recently created instance.
     */
    static EditText edt_Appointment_New_DOB ,edit_Appointment_New_age;
    String currentDate ="";
    /**
     * Current year as text, taken from the formatted date in initUI and read by the picker when it
     * works out the age.
     */
    static String currYear ;
    EditText edit_Appointment_New_Patient, edit_Appointment_New_cell, edit_Appointment_New_address, edit_Appointment_New_IdoFPatient;
    CheckBox AdOFDir;

    Integer Age;
    /**
     * Stored gender id from the loaded record, used only to find which gender spinner entry to
     * select.
     */
    int getGender_id;
    /**
     * Last age worked out by the picker, kept as text.
     */
    static  String AgeDOB ="";
    Integer iDOfPat ;
    String AdvancedDirective;
    GetIDTypeTable getIDTypeTable;
    /**
     * Mirrors the checkbox through its listener and is sent as the advance directive flag; it
     * starts false to match an unchecked box.
     */
    Boolean AdavanceDirectory = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_patient_details);
        mContext = this;
        appSh = new SharedPreferencesUtility(mContext);
        ConnectionString = appSh.getString(SharedPrefernceKeys.ConnectionString, "");
        apiService = ((PsyTeleApplication) getApplication()).getNetworkService();
        // Must come after the two lines above, because initUI starts the first request, and that
        // request needs both apiService and ConnectionString.
        initUI();

    }


    private void initUI() {

        // The dd/MM/yyyy pattern always gives three slash-separated pieces, so index 2 below is
        // the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = sdf.format(Calendar.getInstance().getTime());
        Log.d("DateOfBirth", "initUI: "+currentDate);
        String[] CurrentDateString  = currentDate.split("/");
        currYear = CurrentDateString[2];
        btnUpdate = (Button) findViewById(R.id.btnUpdatePatient);
        edit_Appointment_New_IdoFPatient = (EditText) findViewById(R.id.edit_Appointment_New_IdoFPatient);
        edt_Appointment_New_DOB = (EditText) findViewById(R.id.edt_Appointment_New_DOB);
        edit_Appointment_New_Patient = (EditText) findViewById(R.id.edit_Appointment_New_Patient);
        edit_Appointment_New_age = (EditText) findViewById(R.id.edit_Appointment_New_age);
        edit_Appointment_New_cell = (EditText) findViewById(R.id.edit_Appointment_New_cell);
        edit_Appointment_New_address = (EditText) findViewById(R.id.edit_Appointment_New_address);
        spn_Appointment_New_city = (Spinner) findViewById(R.id.spn_Appointment_New_city);
        spn_Appointment_New_gender = (Spinner) findViewById(R.id.spn_Appointment_New_gender);
        spn_Appointment_New_idType = (Spinner) findViewById(R.id.spn_Appointment_New_idType);
        AdOFDir = (CheckBox) findViewById(R.id.AdOFDir);
        // The birth date field shows today's date until the stored record or the picker replaces
        // it.
        edt_Appointment_New_DOB.setText(currentDate);
        Log.d("dateOfBirth", "onNext: " + currentDate);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle("Patient Details Update");
        // The screen needs a Patientid extra holding a whole number. A missing extra or
        // non-numeric text throws here, and the activity does not finish starting.
        Patientid = getIntent().getExtras().getString("Patientid");
        PatientID = Integer.valueOf(Patientid);

        // Only the first request is started here; the city, ID type and detail requests follow
        // from each response in turn.
        GetGenderMethod();

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePatientDetail();
            }
        });

        edt_Appointment_New_DOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTruitonDatePickerDialog1(v);
            }
        });


        // Registered before the stored record loads, so the setChecked call in
        // GetUpdatedDetailMethod also updates AdavanceDirectory through this listener.
        AdOFDir.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             if(isChecked) {

                 AdavanceDirectory = true;

             }else{

                 AdavanceDirectory = false;
             }
            }
        });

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

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            int monthInc = month+1;
            Log.d("setTextDate", "onDateSet: "+day+"/"+monthInc+"/"+year);
            edt_Appointment_New_DOB.setText(day + "/" + monthInc + "/" + year);
            Log.d("dateOfBirth", "byCallander: " + year + "-" + monthInc + "-" + day);

            // Age is the difference between the current year and the chosen birth year
            AgeDOB = String.valueOf(Integer.valueOf(currYear) - Integer.valueOf(year));
            // Month and day play no part, so a birth year 30 below currYear gives 30 whether or
            // not the birthday has come yet this year.
            edit_Appointment_New_age.setText(AgeDOB);
        }
    }

    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog1(View v) {
        // getFragmentManager is the framework manager, matching DatePickerFragment1's base class
        // android.app.DialogFragment rather than the support version.
        DialogFragment newFragment = new DatePickerFragment1();
        newFragment.show(getFragmentManager(), "datePicker");
    }


    /**
     * Clears the gender list and gives the spinner a new empty adapter before the request, so list
     * index and adapter position start in step. A successful response fills both and starts the
     * city request. A false success flag or an error ends the load chain at this point.
     */
    private void GetGenderMethod(){
        appointmentGenderAdapter = new ArrayAdapter<>(this, R.layout.my_spinner_update);
        appointmentGenderAdapter.setDropDownViewResource(R.layout.my_spinner);
        appointmentGenderNmarraylist.clear();
        spn_Appointment_New_gender.setAdapter(appointmentGenderAdapter);
        proGenDialog = new ProgressDialog(mContext);
        proGenDialog.setMessage("Please wait..");
        // Back closes the dialog but does not stop the request; its callbacks still run when the
        // reply arrives.
        proGenDialog.setCancelable(true);
        proGenDialog.show();
        InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
        inputAppointmentCityResponse.setConnString(ConnectionString);
        apiService.getPreparedObservable(apiService.getApiService()
                        .getAppointmentGender(inputAppointmentCityResponse), AppointmentGenderResponse.class,
                false, false).subscribe(new Observer<AppointmentGenderResponse>() {
            @Override
            public void onCompleted() {
                proGenDialog.dismiss();
                System.out.println("response getAppointmentGender onCompleted");
                Log.d("getGender", "onCompleted: onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                proGenDialog.dismiss();
                Log.d("getGender", "onError: onError");
                e.printStackTrace();
            }

            @Override
            public void onNext(AppointmentGenderResponse appointmentGenderResponse) {
                proGenDialog.dismiss();

                // Only a true success flag carries the chain on; when it is false the city and ID
                // type spinners stay empty and the stored record is never loaded.
                if (appointmentGenderResponse.getSuccess()) {

                    AppointmentGenderNm appointmentGenderNm;
                    if (appointmentGenderResponse.getResponse() != null &&
                            appointmentGenderResponse.getResponse().size() > 0) {
                        for (int i = 0; i < appointmentGenderResponse.getResponse().size(); i++) {
                            appointmentGenderNm = appointmentGenderResponse.getResponse().get(i);
                            appointmentGenderNmarraylist.add(appointmentGenderNm);
                            // The list and the adapter are appended to in the same step, so list
                            // index i and spinner position i name the same gender.
                            appointmentGenderAdapter.add(appointmentGenderNm.getGenderName());
                        }
                    }
                    // Started only once the gender entries are in place, so GetUpdatedDetailMethod
                    // can later match the stored gender against them.
                    GetCityMethod();

                }
                System.out.println("response getAppointmentGender Success =" + appointmentGenderResponse.getSuccess());
                Log.d("getGender", "onNext: onNext");
                System.out.println("response getAppointmentGender getResponse().size =" + appointmentGenderResponse.getResponse().size());
            }
        });

        spn_Appointment_New_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the static list, which holds the same entries in the same
                // order as the adapter.
                gender = appointmentGenderNmarraylist.get(i).getGenderId();
                System.out.println("response spn_Appointment_New_gender Gender_id=" + gender);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Third request, reached from a successful city response. It uses getFbapiService and sets the
     * connection string with setConn. It has no success flag to check and moves on to loading the
     * stored record whenever onNext runs.
     */
    private void GetIdTypeMethod(){

        appointmentIdTypeAdapter = new ArrayAdapter<>(this, R.layout.my_spinner_update);
        appointmentIdTypeAdapter.setDropDownViewResource(R.layout.my_spinner);
        spn_Appointment_New_idType.setAdapter(appointmentIdTypeAdapter);
        proIdDialog = new ProgressDialog(mContext);
        proIdDialog.setMessage("Please wait..");
        proIdDialog.setCancelable(true);
        proIdDialog.show();

        InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
        inputAppointmentCityResponse.setConn(ConnectionString);
        apiService.getPreparedObservable(apiService.getFbapiService()
                        .getIdType(inputAppointmentCityResponse), GetIDTypePojo.class,
                false, false).subscribe(new Observer<GetIDTypePojo>() {
            @Override
            public void onCompleted() {
                proIdDialog.dismiss();
                System.out.println("response getAppointmentGender onCompleted");
                Log.d("getIDType", "onCompleted: onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                proIdDialog.dismiss();
                Log.d("getIDType", "onError: onError");
                e.printStackTrace();
            }

            @Override
            public void onNext(GetIDTypePojo getIDTypePojo) {
                proIdDialog.dismiss();

                if (getIDTypePojo.getTable() != null &&
                        getIDTypePojo.getTable().size() > 0) {

                    // The list is replaced wholesale and then copied into the adapter, which was
                    // created empty above, so both hold the same entries in the same order.
                    getIDTypePojoArrayList = getIDTypePojo.getTable();

                    for (int i = 0; i < getIDTypePojoArrayList.size(); i++) {
                        appointmentIdTypeAdapter.add(getIDTypePojoArrayList.get(i).getIDType());
                    }

                }

                // Called whatever the table held; only an error, which skips onNext, stops the
                // stored record from loading.
                GetUpdatedDetailMethod();

                Log.d("getIDType", "onNext: onNext");
                System.out.println("response getAppointmentGender getResponse().size =" + getIDTypePojo.getTable().size());
            }
        });

        spn_Appointment_New_idType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the list that was copied into the adapter in the same order.
                idtype = getIDTypePojoArrayList.get(i).getIDTypeId();

                Log.d("onItemSelected", "idtype: "+idtype);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Second request, reached from a successful gender response. It clears the city list and sets
     * a new empty adapter first, and a successful reply fills both in step and starts the ID type
     * request.
     */
    private void GetCityMethod(){

        appointmentCityAdapter = new ArrayAdapter<>(this, R.layout.my_spinner_update);
        appointmentCityAdapter.setDropDownViewResource(R.layout.my_spinner);
        appointmentCityNmarraylist.clear();
        spn_Appointment_New_city.setAdapter(appointmentCityAdapter);
        proCityDialog = new ProgressDialog(mContext);
        proCityDialog.setMessage("Please wait..");
        proCityDialog.setCancelable(true);
        proCityDialog.show();

        InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
        inputAppointmentCityResponse.setConnString(ConnectionString);
        apiService.getPreparedObservable(apiService.getApiService().getAppointmentCity(inputAppointmentCityResponse),
                AppointmentCityResponse.class,
                false, false).subscribe(new Observer<AppointmentCityResponse>() {
            @Override
            public void onCompleted() {
                proCityDialog.dismiss();
                System.out.println("response getAppointmentCity onCompleted");
                Log.d("getCity", "onCompleted: onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                proCityDialog.dismiss();
                System.out.println("response getAppointmentCity Throwable =" + e);
                e.printStackTrace();
                Log.d("getCity", "onError: onError");
            }

            @Override
            public void onNext(AppointmentCityResponse appointmentCityResponse) {
                proCityDialog.dismiss();

                System.out.println("response getAppointmentCity Success =" + appointmentCityResponse.getSuccess());
                // Runs before the success check below, and only for a list.
                if (appointmentCityResponse.getResponse() != null) {
                    System.out.println("response getAppointmentCity getResponse().size =" + appointmentCityResponse.getResponse().size());
                }

                // With a false success flag the city spinner stays empty and the ID type and
                // detail requests are never made.
                if (appointmentCityResponse.getSuccess()) {

                    AppointmentCityNm appointmentCityNm;
                    if (appointmentCityResponse.getResponse() != null &&
                            appointmentCityResponse.getResponse().size() > 0) {
                        for (int i = 0; i < appointmentCityResponse.getResponse().size(); i++) {
                            appointmentCityNm = appointmentCityResponse.getResponse().get(i);
                            appointmentCityNmarraylist.add(appointmentCityNm);
                            // Appending to both in the same step keeps list index and spinner
                            // position on the same city.
                            appointmentCityAdapter.add(appointmentCityNm.getCityName());
                        }
                    }
                    GetIdTypeMethod();

                }
                Log.d("getCity", "onNext: onNext");
            }
        });

        spn_Appointment_New_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Overwrites the City_id taken from the stored record once the spinner selection
                // is made.
                City_id = appointmentCityNmarraylist.get(i).getCityId();

                System.out.println("response spn_Appointment_New_city City_id=" + City_id);
                Log.d("CityID", "onItemSelected: "+City_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Last step of the load chain. It runs after the three spinner lists are filled, because it
     * matches the stored ids against them. Without connectivity it shows an alert and sends
     * nothing.
     */
    private void GetUpdatedDetailMethod() {

        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputAppointmentCityResponse inputUpdatePatientTableResponse = new InputAppointmentCityResponse();
            // Reuses the list request class, this time with setConn and the patient id from the
            // intent.
            inputUpdatePatientTableResponse.setConn(ConnectionString);
            inputUpdatePatientTableResponse.setPatientId(PatientID);
            Log.d("UpdatePatient", "PatientID: " + PatientID);

            apiService.getPreparedObservable(apiService.getFbapiService()
                            .getUpdatePatientDetails(inputUpdatePatientTableResponse), UpdatePatientDetailPojo.class,
                    false, false).subscribe(new Observer<UpdatePatientDetailPojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response UpdatePatient onCompleted");
                    Log.d("UpdatePatient", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getAppointmentCity Throwable =" + e);
                    Log.d("UpdatePatient", "onError: onError");
                    e.printStackTrace();
                }

                @Override
                public void onNext(UpdatePatientDetailPojo updatePatientDetailPojo) {
                    progressDialog.dismiss();


                    // With more than one row, each row overwrites the same fields, so the last
                    // row's non-null values are what the form ends up showing.
                    if (updatePatientDetailPojo.getTable().size() > 0) {


                        for (int i = 0; i < updatePatientDetailPojo.getTable().size(); i++) {

                            // From here on, the update sends this server id rather than the one
                            // from the intent.
                            PatientID = updatePatientDetailPojo.getTable().get(i).getId();
                            if (updatePatientDetailPojo.getTable().get(i).getPatientName() != null) {
                                edit_Appointment_New_Patient.setText(updatePatientDetailPojo.getTable().get(i).getPatientName());

                            }
                            if (updatePatientDetailPojo.getTable().get(i).getDateOfBirth() != null) {
                                // Server date is yyyy-MM-ddT..., shown as dd/MM/yyyy
                                String dateOfBirth = updatePatientDetailPojo.getTable().get(i).getDateOfBirth().split("T")[0];
                                Log.d("dateOfBirth", "onNext: " + dateOfBirth);
                                String b[] = dateOfBirth.split("-");

                                String year = b[0];

                                String month = b[1];
                                String day = b[2];

                                String finalDate = day + "/" + month + "/" + year;
                                edt_Appointment_New_DOB.setText(finalDate);


                            }
                            if (updatePatientDetailPojo.getTable().get(i).getAge() !=null){

                                edit_Appointment_New_age.setText(String.valueOf(updatePatientDetailPojo.getTable().get(i).getAge()));
                            }

                            if (updatePatientDetailPojo.getTable().get(i).getCellNo() !=null){

                                edit_Appointment_New_cell.setText(updatePatientDetailPojo.getTable().get(i).getCellNo().trim());

                            }

                            if (updatePatientDetailPojo.getTable().get(i).getAddress() != null) {


                                edit_Appointment_New_address.setText(updatePatientDetailPojo.getTable().get(i).getAddress());
                            }
                            // The stored gender goes into getGender_id, not gender. Selecting the
                            // matching spinner entry below then lets the listener set the gender
                            // that the update sends.
                            if (updatePatientDetailPojo.getTable().get(i).getGender() != null) {
                                getGender_id = updatePatientDetailPojo.getTable().get(i).getGender();
                            }
                            if (updatePatientDetailPojo.getTable().get(i).getCityId() !=null) {
                                // Set directly here, and set again by the city spinner listener
                                // when the matching entry is selected below.
                                City_id = updatePatientDetailPojo.getTable().get(i).getCityId();

                            }
                            if (updatePatientDetailPojo.getTable().get(i).getIDTypeId() != null) {
                                idtype = updatePatientDetailPojo.getTable().get(i).getIDTypeId();

                            }
                            if (updatePatientDetailPojo.getTable().get(i).getIDofpatient()!= null) {
                                edit_Appointment_New_IdoFPatient.setText(updatePatientDetailPojo.getTable().get(i).getIDofpatient());

                            }

                            if (updatePatientDetailPojo.getTable().get(i).getAdvancedDirective() != null) {
                             // setChecked fires the checkbox listener when the state changes,
                             // which keeps AdavanceDirectory in step with the stored value.
                             AdOFDir.setChecked(updatePatientDetailPojo.getTable().get(i).getAdvancedDirective());

                            }

                        }


                        // getGender_id is boxed to Integer, so equals compares values. getPosition
                        // returns the first adapter item with the same name, so two genders
                        // sharing a name both select the first one. With no match, the spinner
                        // keeps its current item.
                        for (int j = 0; j < appointmentGenderNmarraylist.size(); j++) {

                            if (appointmentGenderNmarraylist.get(j).getGenderId().equals(getGender_id)) {

                                int spinnerPosition = appointmentGenderAdapter.getPosition(appointmentGenderNmarraylist.get(j).getGenderName());

                                //set the default according to value
                                spn_Appointment_New_gender.setSelection(spinnerPosition);
                            }
                        }

                        // Same matching as for gender: the stored City_id picks the city name, and
                        // the name picks the spinner position.
                        for (int k = 0; k < appointmentCityNmarraylist.size(); k++) {

                            if (appointmentCityNmarraylist.get(k).getCityId().equals(City_id)) {

                                int spinnerPosition = appointmentCityAdapter.getPosition(appointmentCityNmarraylist.get(k).getCityName());

                                //set the default according to value
                                spn_Appointment_New_city.setSelection(spinnerPosition);

                            }
                        }

                        // Same matching for the ID type, against the list that GetIdTypeMethod
                        // copied into its adapter.
                        for (int l = 0; l < getIDTypePojoArrayList.size(); l++) {

                            if (getIDTypePojoArrayList.get(l).getIDTypeId().equals(idtype)) {

                                int spinnerPosition = appointmentIdTypeAdapter.getPosition(getIDTypePojoArrayList.get(l).getIDType());

                                //set the default according to value
                                spn_Appointment_New_idType.setSelection(spinnerPosition);
                            }
                        }

                    }
                    Log.d("UpdatePatient", "onNext: Success");
                }
            });
        } else {
            // Without connectivity nothing is requested, so the form keeps today's date and empty
            // fields.
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }

    }

    /**
     * Reads the form at the moment of the click, checks the ID and the birth date, converts the
     * date and posts every field. The city, gender and ID type ids come from the fields kept by
     * the spinner listeners and the stored record.
     */
    private void updatePatientDetail() {

        dateOfBirth = edt_Appointment_New_DOB.getText().toString();
        patientName = edit_Appointment_New_Patient.getText().toString();
        address = edit_Appointment_New_address.getText().toString();
        cellNo  = edit_Appointment_New_cell.getText().toString().trim();
        IdoFPatient = edit_Appointment_New_IdoFPatient.getText().toString();
        // An empty ID field is sent as 0. Text that is not a whole number marks the field and
        // nothing is sent.
        if (IdoFPatient != null && IdoFPatient.length() > 0) {
            try {
                iDOfPat = Integer.valueOf(IdoFPatient);
            } catch (NumberFormatException e) {
                edit_Appointment_New_IdoFPatient.setError("Please Enter valid ID");
                return;
            }
        }else{

            // An empty ID field sends 0.
            iDOfPat =0;
        }
        // An empty age field sends no age, so the saved one stays.
        patientAge = edit_Appointment_New_age.getText().toString();
        Age = patientAge.isEmpty() ? null : Integer.valueOf(patientAge);
        Log.d("updatePatientDetail", "dateOfBirth: "+dateOfBirth);
        Log.d("updatePatientDetail", "patientName: "+patientName);
        Log.d("updatePatientDetail", "address: "+address);
        Log.d("updatePatientDetail", "cellNo: "+cellNo);
        Log.d("updatePatientDetail", "IdoFPatient: "+IdoFPatient);
        Log.d("updatePatientDetail", "iDOfPat: "+iDOfPat);
        Log.d("updatePatientDetail", "Age: "+Age);

        // Each watcher copies later edits of its field into the matching instance field; the cell
        // watcher trims the text, as the read above does.
        edit_Appointment_New_Patient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString() != null) {
                    patientName = s.toString();
                }
            }
        });

        edit_Appointment_New_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString() != null) {
                    address = s.toString();
                }
            }
        });

        edit_Appointment_New_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString() != null && s.toString().length() > 0) {
                    Age = Integer.valueOf(s.toString());
                }
            }
        });

        edit_Appointment_New_cell.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
                cellNo = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString()!= null){
                    cellNo = s.toString().trim();
                }

            }
        });

        // Parsing fails on text that does not match the pattern. In that case the field is marked
        // and nothing is sent.
        String DOB = dateOfBirth;

        // Both patterns use the same letters in the same places, so the day, the middle number and
        // the year carry across unchanged. For example, 5/3/yyyy comes out as yyyy-03-05, with
        // both numbers padded to two digits.
        String inputPattern = "dd/mm/yyyy";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

        Date date = null;

        try {
            date = inputFormat.parse(DOB);
        } catch (ParseException e) {

            e.printStackTrace();
            edt_Appointment_New_DOB.setError("Please Select Date Of Birth");
            return;
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");

        dateOfBirth = outputFormat.format(date);
        Log.d("dateOfBirth", "updatePatientDetail: " + dateOfBirth);

        System.out.println(DOB);

        // The connectivity check comes after validation, so a bad ID or date is marked even while
        // offline.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputUpdatePatientTableResponse inputUpdatePatientTableResponse = new InputUpdatePatientTableResponse();
            inputUpdatePatientTableResponse.setConnString(ConnectionString);
            // This is the Id from the loaded record if one arrived, otherwise the number from the
            // intent extra.
            inputUpdatePatientTableResponse.setPatientId(PatientID);
            inputUpdatePatientTableResponse.setAge(Age);
            inputUpdatePatientTableResponse.setCityId(City_id);
            inputUpdatePatientTableResponse.setGender(gender);
            inputUpdatePatientTableResponse.setCellNo(cellNo);
            inputUpdatePatientTableResponse.setDateOfBirth(dateOfBirth);
            inputUpdatePatientTableResponse.setAddress(address);
            inputUpdatePatientTableResponse.setPatientName(patientName);
            inputUpdatePatientTableResponse.setIDTypeId(idtype);
            // iDOfPat is 0 when the ID field was left empty.
            inputUpdatePatientTableResponse.setIDofpatient(iDOfPat);
            inputUpdatePatientTableResponse.setAdvancedDirective(AdavanceDirectory);

            Log.d("UpdatePatient", "PatientID: " + PatientID);
            Log.d("UpdatePatient", "City_id: " + City_id);
            Log.d("UpdatePatient", "genderID: " + gender);
            Log.d("UpdatePatient", "idtype: " + idtype);
            Log.d("UpdatePatient", "Age: " + Age);
            Log.d("UpdatePatient", "dateOfBirth: " + dateOfBirth);
            Log.d("UpdatePatient", "address: " + address);
            Log.d("UpdatePatient", "cellNo: " + cellNo);
            Log.d("UpdatePatient", "patientName: " + patientName);
            apiService.getPreparedObservable(apiService.getFbapiService()
                            .getMainUpdatePatientDetails(inputUpdatePatientTableResponse), Integer.class,
                    false, false).subscribe(new Observer<Integer>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response UpdatePatient onCompleted");
                    Log.d("UpdatePatient", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getAppointmentCity Throwable =" + e);
                    Log.d("UpdatePatient", "onError: onError");
                    e.printStackTrace();
                }

                @Override
                public void onNext(Integer integer) {
                    progressDialog.dismiss();

                    // The server replies with one integer. A reply of 0 leaves the form open with
                    // a failure toast; any other value shows a success toast and closes this
                    // activity.
                    if (integer == 0) {
                        Toast.makeText(UpdatePatientDetailsActivity.this, "Patient Detail Not Updated ", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("Response", "onNext: " + integer);
                        Toast.makeText(UpdatePatientDetailsActivity.this, " Updated SuccessFully ", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    Log.d("UpdatePatient", "onNext: Success");
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
        if (proGenDialog != null)
            proGenDialog.dismiss();
        if (proCityDialog != null)
            proCityDialog.dismiss();
        if (proIdDialog != null)
            proIdDialog.dismiss();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
