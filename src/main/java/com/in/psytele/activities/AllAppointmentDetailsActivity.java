/*
 * Loads one patient's examination for an appointment, lets the user edit it, and saves it to the
 * server in a single request. onCreate reads ids from the intent and settings from shared
 * preferences, then starts a chain of calls: examination id lookup, then getComboTypeMethod, then
 * the refer list, then the combo lists, then the examination details that fill the form. Fragments
 * and other activities pass their selections back through the callback methods or write them into
 * the public static lists. Submit packs the form and every static list into one save request. A
 * successful save, or onDestroy, clears those lists, the advice preferences and the local database
 * tables.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.AllMainTableSet.MainPatientSaveDataResponse;
import com.in.psytele.AllMainTableSet.TablePatientChemist;
import com.in.psytele.AllMainTableSet.TblExaminSubType;
import com.in.psytele.AllMainTableSet.TblExaminType;
import com.in.psytele.AllMainTableSet.TblPatientComplaintSubType;
import com.in.psytele.AllMainTableSet.TblPatientComplaintType;
import com.in.psytele.AllMainTableSet.TblPatientFollowupNote;
import com.in.psytele.AllMainTableSet.TblPatientPrescription;
import com.in.psytele.AllMainTableSet.TblPatientScale;
import com.in.psytele.AllMainTableSet.TblPhyTheraphySubType;
import com.in.psytele.AllMainTableSet.TblPhyTheraphyType;
import com.in.psytele.AllMainTableSet.TblProgressSubType;
import com.in.psytele.AllMainTableSet.TblProgressType;
import com.in.psytele.AllMainTableSet.TblStressor;
import com.in.psytele.AllMainTableSet.TblStressorsSubType;
import com.in.psytele.AllMainTableSet.TblStressorsType;
import com.in.psytele.AppointmentDetails;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.databinding.ActivityAllAppointmentDetailsBinding;
import com.in.psytele.fragments.ComplaintsFragment;
import com.in.psytele.fragments.ExaminationFragment;
import com.in.psytele.fragments.ProgressFragment;
import com.in.psytele.fragments.PsychoFragment;
import com.in.psytele.fragments.ScaleFragment;
import com.in.psytele.fragments.StressorsFragment;
import com.in.psytele.fragments.SubComplaintFragment;
import com.in.psytele.fragments.SubExaminationFragment;
import com.in.psytele.fragments.SubProgressFragment;
import com.in.psytele.fragments.SubPsychoFragment;
import com.in.psytele.fragments.SubScaleFragment;
import com.in.psytele.fragments.SubStressorsFragment;
import com.in.psytele.inputpojo.GetAttachTableTable;
import com.in.psytele.inputpojo.GetComboTypePojo;
import com.in.psytele.inputpojo.GetEXaDetailTable;
import com.in.psytele.inputpojo.GetExaminationDetailsPojo;
import com.in.psytele.inputpojo.GetExaminationIDPojo;
import com.in.psytele.inputpojo.GetFollowupNotesPojo;
import com.in.psytele.inputpojo.GetPatientDataForExaminationPojo;
import com.in.psytele.inputpojo.GetReferTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.Table;
import com.in.psytele.inputpojo.TblPatientAttachment;
import com.in.psytele.interfacePack.ButtonbackPressInterface;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.spinnerClass.DiagnosisSpinnerClass;
import com.in.psytele.spinnerClass.FamilyHistorySpinnerClass;
import com.in.psytele.spinnerClass.MedicalHistorySpinnerClass;
import com.in.psytele.spinnerClass.PastHistorySpinnerClass;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import rx.Observer;

/**
 * Hosts the examination form and acts as the callback target for the complaint, progress,
 * examination, stressor and psycho fragments. Each of those callbacks stores the fragment's list
 * in one of the static fields below, which the submit request then reads.
 */
public class AllAppointmentDetailsActivity extends AppCompatActivity
        implements ItemClickListener, ButtonbackPressInterface, View.OnClickListener, ComplaintsFragment.OnComplaintTypeInterface,
        SubComplaintFragment.OnSubCompInterface, ProgressFragment.OnProgressInterface, SubProgressFragment.OnSubProgressInterface,
     ExaminationFragment.OnExaminationInterface,SubExaminationFragment.SubExaminationInterface,
     StressorsFragment.OnStressorsInterface,SubStressorsFragment.OnSubStressorsInterface
,PsychoFragment.OnPsychoInterface,SubPsychoFragment.OnSubPsychoInterface{
    private static final String TAG = "AllAppointmentDetailsAc";
    /**
     * Static so that the static nested DatePickerFragment can write the chosen birth date and the
     * derived age straight into the form.
     */
    static ActivityAllAppointmentDetailsBinding binding;
    /**
     * fragmentMain and fragmentSub are looked up again on every back press. They hold whatever
     * sits in R.id.container and R.id.containerSub at that moment.
     */
    Fragment fragmentMain,fragmentSub,layoutLoad;
    FragmentManager fragmentManager;
    List<Table> ForExaminationArrayList=new ArrayList<>();
    List<GetEXaDetailTable> GetExaminationDetailsArrayList=new ArrayList<>();
    Context mContext;
    ProgressDialog progressDialog,pD;
    RestClient service;
    /**
     * Userid is the raw preference string. UserId further down is its parsed int, and the two
     * travel separately: the int goes into requests, the string goes into attachment rows.
     */
    String Userid=" ",TypeID="",CityId="",Gender="",imageName,RegNO;
    String UploadFIlePath="", Port="", ServerIP="",fileName="",ConnectIonString="";
    String ftpUpass,ftpServer,ftpPort,ftpPath,ftpUNAME = null;
    String IMAGE_NAME,ExaminationDate="";
    String FTP_PATH1,FeverString;
    boolean IsAdmin,IsNominee;

    public static int  preBack = 200;
    private ProgressDialog pDialog = null;
    AppDatabase db;
    /**
     * Each map goes from a server id to its display name and keeps insertion order. The spinner
     * listeners scan a map to turn the chosen text back into an id. SendingGettingExaDetail goes
     * the other way: it turns a stored id into a name and then into an adapter position.
     */
    LinkedHashMap<Integer, String> pallorItemsList = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> IcterustemsList = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> TypeItemsList = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> referItemsList = new LinkedHashMap<>();
    ArrayAdapter<CharSequence> pallorAdapter,IcterusAdapter,referAdapter,typeAdapter;
    ArrayList<GetComboTypePojo.PallorTable>  pallorTableArrayList=new ArrayList<>();
    ArrayList<GetReferTypePojo.ReferTable>  referTableArrayList= new ArrayList<>();

    /**
     * Unless the server or a spinner sets them, these ids go out in the save request at these
     * defaults: -1 for most, 1 for OrientationId. Each spinner listener writes 0 when its
     * placeholder entry is chosen.
     */
    int ReferID=-1,OrientationId = 1,AlertNessId=-1,UserId=-1,PatientID=-1,AppointmentId = -1,
            PallorId=-1,ExaminationTypeId=-1,IcterusId=-1;
    String FollowupBefore="",ETCAppointment="",
            ImportantHistory="",OtherHistory="",Informant="",
            BP=null,BPs="",MainBP="";
    String Conn="",ReferBy="",Scale="",PulseString,PulseDetails,WeightString;
    int Pulse;
    boolean ShowExamination=true;
    /**
     * Fever starts at 0.0 and Weight starts as null. String.valueOf turns a null Weight into the
     * text "null" when the save request is built.
     */
    Double Fever =0.0,Weight;
    String InfoRelation="";
    String PatientName="",AppDate="",GenderCat="",DOB="",Age="";
    /**
     * Static and shared across the screen. 0 means no examination exists yet, and getFollowUpNotes
     * skips its request in that case. Every launched activity receives the current value as the
     * "Examin" extra.
     */
    static Integer ExaminationID=0;
    static String AgeUpdated="";
    /**
     * Today's date in MM/dd/yyyy form, set in initUI. Both age calculations take the year as the
     * third "/"-separated part of this string.
     */
    static String currentDate = "";
    String PrescriptionNo="";
    private ProgressBar progressBar;
    int count1 = 0;
    int i=1;
    int attachID;
    String RollID="";
    TblPatientAttachment tblPatientAttachment;
    ArrayList<TblStressor> tblStressorArrayList = new ArrayList<>();

    /**
     * Selects the branch in onBackPressed. 0 is set by the section buttons and pops one fragment
     * level per press. 100 is set by the toolbar up button and by backPressValue, and it removes
     * both fragment levels at once.
     */
    public  static  int backPress;
    List<TblPatientFollowupNote> tblPatientFollowupNotes=new ArrayList<>();
    /**
     * These public static lists are the shared state between this screen, its fragments and the
     * other section activities. They all go into the save request, and onDestroy clears them.
     */
    public static ArrayList<SubComplaintTypePojo.SubComplaintTable>subComplaintTypeTablesMainList=new ArrayList<>();
    public  static  ArrayList<TblPatientComplaintSubType> subComplaintTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblPatientComplaintType> complaintTypeArrayList=new ArrayList<>();
    public  static  ArrayList<TblExaminType> examinTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblExaminSubType> subExaminSubTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblProgressType>progressTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblProgressSubType>subProgressTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblPatientScale> patientScaleArrayList=new ArrayList<>();
    public  static ArrayList<TblPhyTheraphyType>phyTheraphyTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblPhyTheraphySubType> subPhyTheraphySubTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblStressorsType> tblStressorsTypeArrayList=new ArrayList<>();
    public  static ArrayList<TblStressorsSubType> tblStressorsSubTypeArrayList=new ArrayList<>();
    public static List<TblPatientAttachment> tblPatientAttachmentArrayList = new ArrayList<>();
    public  static ArrayList<TablePatientChemist> tblPatientChemistArrayList=new ArrayList<>();
    public  static ArrayList<TblPatientPrescription> tblPatientPrescriptionArrayList=new ArrayList<>();
    ItemClickListener clickListener;
    /**
     * Static advice text. The examination details load fills it, submit replaces it with the
     * preference values, and onDestroy resets it to empty.
     */
    public static String InvestigationAdvice = "";
    public static String TreatmentAdvice = "";
    ActionBar actionBar;
    TextView txtFollowUpNotes;
    LinearLayout layoutAllExam,layoutOH,layoutMedicalHis,layoutRefer,loadFragment,
            layoutFollow,btnAllFN,btnAllPriShow,btnAllScaleShow,btnPri;
    Button btnAttachFiles;
    ProgressDialog dialog,attPD;
    RelativeLayout MainLayoutAppoint;
    private static int count=0;
    /**
     * Attachments waiting to be saved, filled from outside this class. Each row becomes a
     * TblPatientAttachment on submit. Any row whose id is 0 also starts an FTP upload.
     */
    public static List<GetAttachTableTable> sendAttachFileMainArrayList=new ArrayList<>();

    /**
     * Date dialog for the birth date. It is static, so it reaches the form only through the static
     * binding and currentDate fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

        @SuppressLint("NewApi")
        public Dialog onCreateDialog(Bundle savedInstanceState){
            // The dialog opens on today's date rather than on the birth date already shown.
            final  Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(),this,year,month,day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            Log.d(TAG, "onDateSet: "+currentDate);

            // Age is the current year minus the picked year, ignoring month and day. If
            // currentDate ends in year Y and the user picks Y-30, the field shows "30Yrs".
            AgeUpdated=String.valueOf(Integer.valueOf(currentDate.split("/")[2])-year);
            binding.edtAge.setText(AgeUpdated+"Yrs");
            // DatePicker months are zero-based, hence the +1. The text has no zero padding, so the
            // 5th of March shows as 3/5 followed by the year.
            binding.txtDOB.setText((monthOfYear+1) + "/" + dayOfMonth + "/" + year);

            }
    }
    /**
     * Binds the layout, opens the local database, reads the connection string from preferences and
     * gets the network service, then hands over to initUI. initUI runs even if this try block
     * fails part way. Anything not assigned before the failure then stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must come first, because every later step touches binding.
            binding=DataBindingUtil.setContentView(AllAppointmentDetailsActivity.this,R.layout.activity_all_appointment_details);
            mContext = this;
            clickListener = AllAppointmentDetailsActivity.this;
            AllAppointmentDetailsActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // The same database is cleared in onDestroy and after a successful save.
            db = AppDatabase.getAppDatabase(mContext);

            new PopulateDbAsync(db).execute();
            //shared prefference ojbect
            appSh=new SharedPreferencesUtility(mContext);

            // connection String Store in shared Prefference
            ConnectIonString=appSh.getString(SharedPrefernceKeys.ConnectionString,"");

            //fragment object
             fragmentManager= getSupportFragmentManager();


            // The form starts visible. The fragment container is shown only when ScaleFragment is
            // loaded, and onBackPressed swaps the two back.
            binding.MainLayoutAppoint.setVisibility(View.VISIBLE);

            //progress dailog intialize
            progressDialog = new ProgressDialog(mContext);

            // Every server call in this class goes through this service with getPreparedObservable
            // and an rx Observer.
            service = ((PsyTeleApplication)getApplication()).getNetworkService();

            // Both fragments keep static lists, which are replaced with fresh empty ones here.
            // Selections left over from an earlier patient are therefore gone each time the screen
            // is created.
            SubComplaintFragment.localComplaintSubTypeArrayList = new ArrayList<TblPatientComplaintSubType>();
            ComplaintsFragment.localComplaintTypeArrayList = new ArrayList<>();

        }catch (Exception e){
            e.printStackTrace();
        }
        // Depends on appSh, service and binding having been set above, because it reads
        // preferences and starts network calls.
        initUI();
    }



    @Override
    protected void onResume() {
        // Only logs how many prescription rows are pending when the screen comes back to the
        // front.
        if(tblPatientPrescriptionArrayList!= null)
        Log.d("LocalSubCompList", "PatientPrescription: "+tblPatientPrescriptionArrayList.size());

        super.onResume();
    }

    //layout for all activities
    LinearLayout patientDlay,patientDlay1,patientDlay2,patientDlay3,patientDlay5;
    /**
     * Preference store shared by initUI, submit and onDestroy. It holds the connection string, FTP
     * settings, role, admin flag and advice text.
     */
    SharedPreferencesUtility appSh;

    /**
     * Finds views, reads the intent and preference values, adjusts visibility for role and
     * appointment, wires the click listeners and starts GetExaminationIDMethod. Each phase sits in
     * its own try block, so a failure in one phase does not stop the later ones.
     */
    private void initUI(){
        //Layout Declrartion for all activity Layout
        try {
            patientDlay = (LinearLayout) findViewById(R.id.patientDlay);
            patientDlay1 = (LinearLayout) findViewById(R.id.patientDlay1);
            patientDlay2 = (LinearLayout) findViewById(R.id.patientDlay2);
            patientDlay3 = (LinearLayout) findViewById(R.id.patientDlay3);
            patientDlay5 = (LinearLayout)findViewById(R.id.patientDlay5);
            layoutAllExam = (LinearLayout)findViewById(R.id.layoutAllExam);
            layoutOH = (LinearLayout)findViewById(R.id.layoutOH);

            //progressbar for Image
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // Temporary maximum. uploadDirectory resets it to the number of entries in the local
            // image folder.
            progressBar.setMax(100);


           layoutRefer= (LinearLayout)findViewById(R.id.layoutRefer);
           layoutMedicalHis= (LinearLayout)findViewById(R.id.layoutMedicalHis);
           layoutFollow= (LinearLayout)findViewById(R.id.layoutFollow);

            btnAllFN= (LinearLayout)findViewById(R.id.btnAllFN);
           btnAllPriShow= (LinearLayout)findViewById(R.id.btnAllPriShow);
           btnPri= (LinearLayout)findViewById(R.id.btnPri);

            //Attach files button
            btnAttachFiles = (Button)findViewById(R.id.btnAttachFiles);
           // Load Fragment
            loadFragment = (LinearLayout)findViewById(R.id.loadFragment);
            //Main Layout which has details
            MainLayoutAppoint = (RelativeLayout)findViewById(R.id.MainLayoutAppoint);

           btnAllScaleShow= (LinearLayout)findViewById(R.id.btnAllScaleShow);

            // ETCAppointment and FollowupBefore default to today. SendingGettingExaDetail replaces
            // them when the server returns non-null values.
            currentDate=new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
            ETCAppointment=currentDate;
            Log.d("currentDate", "initUI: "+currentDate);
            FollowupBefore=currentDate;

            //initialiseTolbar
            actionBar = getSupportActionBar();
            // Enables the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // getExtras returns null when the intent has no extras. The resulting
            // NullPointerException is caught below, and PatientID and AppointmentId stay at -1.
            Bundle bundle = getIntent().getExtras();

            // "PatID", "patRegiNo", "PatDate" and "AppID" are the keys the launching screen must
            // use.
            PatientID = bundle.getInt("PatID");
            RegNO = bundle.getString("patRegiNo");
            AppDate = bundle.getString("PatDate");
            AppointmentId = bundle.getInt("AppID");

            Userid = appSh.getString(SharedPrefernceKeys.UserId, "");
            // Integer.valueOf throws for an empty or non-numeric id. The catch then leaves UserId
            // at -1 and skips every preference read after this line.
            if (Userid != null && Userid.length() >= 0) {
                UserId = Integer.valueOf(Userid);
            }
            ftpUNAME = appSh.getString(SharedPrefernceKeys.ftpUser, "");
            ftpUpass = appSh.getString(SharedPrefernceKeys.ftpPass, "");
            ServerIP = appSh.getString(SharedPrefernceKeys.server, "");
            Port     = appSh.getString(SharedPrefernceKeys.portNo, "");
            ftpPath  = appSh.getString(SharedPrefernceKeys.UrlPath, "");
            UploadFIlePath = appSh.getString(SharedPrefernceKeys.UploadPath, "");
            // The current field value, false at this point, serves as the default when the flag is
            // missing.
            IsAdmin = appSh.getServiceBoolean(SharedPrefernceKeys.IsAdmin, IsAdmin);
            RollID = appSh.getString(SharedPrefernceKeys.RoleId, "");

            Log.d("initUI", "PatientID: "+PatientID);
            Log.d("initUI", "AppDate: "+AppDate);
            Log.d("initUI", "PatientUserId: "+UserId);
            Log.d("initUI", "ExaminationId: "+ExaminationID);
            Log.d("initUI", "ftpUNAME: "+ftpUNAME);
            Log.d("initUI", "ServerIP: "+ServerIP);
            Log.d("initUI", "Port: "+Port);
            Log.d("initUI", "ftpPath: "+ftpPath);
            Log.d("initUI", "RollID: "+RollID);
            Log.d("initUI", "AppointmentId: "+AppointmentId);

        }catch (Exception e){e.printStackTrace();}
        try {
            // Role "-1" gives a read-only view: the edit sections and section buttons are hidden,
            // and the history spinners are disabled. The buttons for follow-up notes and past
            // prescriptions stay visible.
            if (RollID.equals("-1")){
                patientDlay.setVisibility(View.GONE);
                patientDlay1.setVisibility(View.VISIBLE);
                patientDlay2.setVisibility(View.GONE);
                patientDlay3.setVisibility(View.GONE);
                layoutFollow.setVisibility(View.GONE);
                binding.btnStresso.setVisibility(View.GONE);
                binding.btnComp.setVisibility(View.GONE);
                binding.btnProgress.setVisibility(View.GONE);
                binding.btnPsycho.setVisibility(View.GONE);
                binding.btnExam.setVisibility(View.GONE);
                layoutOH.setVisibility(View.GONE);

                layoutMedicalHis.setClickable(false);
                binding.spinnerIH.setClickable(false);
                binding.spinnerIH.setFocusable(false);
                binding.spinnerMH.setFocusable(false);
                binding.spinnerMH.setClickable(false);
                binding.spinnerMH.setEnabled(false);
                binding.spinnerDiag.setEnabled(false);
                binding.SpinnerPH.setEnabled(false);
                binding.spinnerFH.setEnabled(false);
                btnAllFN.setVisibility(View.VISIBLE);
                btnAllPriShow.setVisibility(View.VISIBLE);
                binding.btnDiscription.setVisibility(View.GONE);
            }
            // Appointment id 0 is also read-only. In addition it hides attachments and the exam
            // section, forces ExaminationID to 0 and loads the spinners immediately.
            // GetExaminationIDMethod still runs below, so getComboTypeMethod runs again when that
            // response arrives.
            if (AppointmentId == 0) {
                patientDlay.setVisibility(View.GONE);
                patientDlay1.setVisibility(View.VISIBLE);
                patientDlay2.setVisibility(View.GONE);
                patientDlay3.setVisibility(View.GONE);
                layoutAllExam.setVisibility(View.GONE);
                patientDlay5.setVisibility(View.GONE);
                binding.btnStresso.setVisibility(View.GONE);
                binding.btnComp.setVisibility(View.GONE);
                binding.btnProgress.setVisibility(View.GONE);
                binding.btnPsycho.setVisibility(View.GONE);
                binding.btnExam.setVisibility(View.GONE);
                layoutOH.setVisibility(View.GONE);

                layoutMedicalHis.setClickable(false);
                binding.spinnerIH.setClickable(false);
                binding.spinnerIH.setFocusable(false);
                btnAttachFiles.setVisibility(View.GONE);
                binding.spinnerMH.setFocusable(false);
                binding.spinnerMH.setClickable(false);
                binding.spinnerMH.setEnabled(false);
                binding.spinnerDiag.setEnabled(false);
                binding.SpinnerPH.setEnabled(false);
                binding.spinnerFH.setEnabled(false);
                btnAllFN.setVisibility(View.VISIBLE);
                btnAllPriShow.setVisibility(View.VISIBLE);

                ExaminationID=0;

                getComboTypeMethod();

            }
        }catch (Exception e){e.printStackTrace();}
       try {
           //Intalizing TextView and Button
           txtFollowUpNotes = (TextView) findViewById(R.id.txtFollowUpNotes);

           // These buttons all go through onClick's switch. The remaining buttons get their own
           // anonymous listeners further down.
           binding.btnPsycho.setOnClickListener(this);
           binding.btnProgress.setOnClickListener(this);
           binding.btnScale.setOnClickListener(this);
           binding.btnStresso.setOnClickListener(this);
           binding.btnExam.setOnClickListener(this);
           binding.btnComp.setOnClickListener(this);
           binding.btnDiscription.setOnClickListener(this);
           binding.btnMainSubmit.setOnClickListener(this);
           binding.btnAllPriShow.setOnClickListener(this);
           btnAllScaleShow.setOnClickListener(this);

           // Admins also get the add-prescription button and the other-history field. For other
           // users the field stays in the layout but is invisible, and its row is removed.
           if (IsAdmin == true) {
              btnPri.setVisibility(View.VISIBLE);
              btnAllFN.setVisibility(View.VISIBLE);
              btnAllPriShow.setVisibility(View.VISIBLE);
              binding.spinnerOH.setVisibility(View.VISIBLE);
      }else {
          binding.spinnerOH.setVisibility(View.INVISIBLE);
          layoutOH.setVisibility(View.GONE);
           }

           // Tapping the date of birth opens DatePickerFragment. It overwrites both the date text
           // and the age text.
           binding.txtDOB.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   showTruitonDatePickerDialog(v);
               }
           });

           // Keeps IsNominee equal to the checkbox. setChecked in SendingGettingExaDetail also
           // fires this listener, so loaded data updates the flag too.
           binding.checkIsNominee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   if (isChecked == true) {
                       IsNominee = true;
                   }else {
                       IsNominee = false;
                   }
               }
           });

           //GetExaminationID Method
           GetExaminationIDMethod();




           // Both history screens receive only the connection string and the patient id.
           btnAttachFiles.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext,AllAttachmentFileActivity.class);
                   intent.putExtra("Conn",ConnectIonString);
                   intent.putExtra("patient",PatientID);
                   startActivity(intent);

               }
           });

           btnAllFN.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext,FollowUpNotesListActivity.class);
                   intent.putExtra("Conn",ConnectIonString);
                   intent.putExtra("patient",PatientID);
                   startActivity(intent);

               }
           });

           // The listener is attached only for admins. For other users the button is hidden, which
           // overrides the visibility set in the role branches above.
           if (IsAdmin==true){
               btnPri.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(mContext,AddPricrpitionActivity.class);
                       intent.putExtra("Conn",ConnectIonString);
                       intent.putExtra("patiName",PatientName);
                       intent.putExtra("patientGen",GenderCat);
                       intent.putExtra("patient",PatientID);
                       intent.putExtra("Examin",ExaminationID);
                       startActivity(intent);
                   }
               });
           }else {
               btnPri.setVisibility(View.GONE);
           }

       }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Starts an FTP upload of the local image folder on a background thread. doInBackground reads
     * its paths and credentials from fields, not from the argument.
     */
    public void sendImage() {
        new UploadImages().execute("images");
    }
    /**
     * Uses the framework fragment manager because DatePickerFragment extends
     * android.app.DialogFragment, not the support version.
     */
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v){
        DialogFragment newFragment;
        newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(),"datePicker");
    }
    /**
     * Lets a fragment ask for the full two-level close. Only code 100 is acted on: it sets
     * backPress and runs the same branch as the toolbar up button.
     */
    @Override
    public void backPressValue(int  i) {
        if (i == 100) {
            backPress = i;
            onBackPressed();
        }
    }

    /**
     * Asks the server for the examination belonging to this patient, date and user, stores it in
     * ExaminationID, and only then starts getComboTypeMethod. Everything loaded afterwards is
     * keyed by that id.
     */
    private void GetExaminationIDMethod() {

        //Initialise ExaminationId API
        progressDialog=new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        // The progress dialog is already showing at this point. Only the Observer callbacks
        // dismiss it.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            InputAppointmentCityResponse examinIDInput = new InputAppointmentCityResponse();
            examinIDInput.setPatientId(PatientID);
            examinIDInput.setConnString(ConnectIonString);
            examinIDInput.setAppDate(AppDate);
            examinIDInput.setUserId(UserId);
            Log.d("GetExaminationID", "PatientID: "+PatientID);
            Log.d("GetExaminationID", "ConnectIonString: "+(TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
            Log.d("GetExaminationID", "AppDate: "+AppDate);
            Log.d("GetExaminationID", "UserId: "+UserId);

            service.getPreparedObservable(service.getFbapiService()
                            .getExaminIDPojo(examinIDInput), GetExaminationIDPojo.class, false, false)
                    .subscribe(new Observer<GetExaminationIDPojo>() {
                        @Override
                        public void onCompleted() {

                            progressDialog.dismiss();
                            Log.d("getExaminationIDPojo", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                            Log.d("getExaminationIDPojo", "onError: onError failed"+e.toString());
                        }
                        @Override
                        public void onNext(GetExaminationIDPojo getExaminResponse) {
                            try {

                                progressDialog.dismiss();
                                //getting response
                                Log.d("getExaminationIDPojo", "getExaminResponse.getTable(): " + getExaminResponse.getTable().size());
                                // When the table has rows, the loop keeps the last row's id: rows
                                // with ids 5 and 9 leave ExaminationID at 9. An empty table sets
                                // 0, meaning no examination yet.
                                if (getExaminResponse.getTable().size() != 0) {
                                    for (int i = 0; i < getExaminResponse.getTable().size(); i++) {

                                        ExaminationID = getExaminResponse.getTable().get(i).getExaminationId();
                                        Log.d("getExaminationIDPojo", "ExaminationId: " + ExaminationID);

                                    }
                                } else {
                                    ExaminationID = 0;
                                    Log.d("getExaminationIDPojo", "ExaminationId: " + ExaminationID);
                                }
                                // Called inside onNext so that the spinner classes and detail
                                // requests see the id returned here, not the previous value.
                                getComboTypeMethod();

                                Log.d("getExaminationIDPojo", "onNext: success");
                            }catch (Exception e){e.printStackTrace();}
                        }
                    });
        }  else { NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);}
    }

    /**
     * Builds the four history spinner helpers with the current PatientID and ExaminationID, then
     * starts the patient header, follow-up notes, the three combo spinners and the refer list. The
     * helper objects are not kept; submit reads their static lists instead.
     */
    private void getComboTypeMethod() {
        Log.d("SpinnerClass", "ExaminationId: "+ExaminationID);
        Log.d("SpinnerClass", "PatientID: "+PatientID);

        //spinner class file
       DiagnosisSpinnerClass diagnosisClass = new DiagnosisSpinnerClass(AllAppointmentDetailsActivity.this,
                                           ConnectIonString,binding.spinnerDiag,PatientID,ExaminationID);
        FamilyHistorySpinnerClass familyHistorySpinnerClass =
                new FamilyHistorySpinnerClass(AllAppointmentDetailsActivity.this,ConnectIonString,
                        binding.spinnerFH,PatientID,ExaminationID);
        PastHistorySpinnerClass pastHistorySpinnerClass = new PastHistorySpinnerClass(AllAppointmentDetailsActivity.this,ConnectIonString,
                binding.SpinnerPH,PatientID,ExaminationID);
        MedicalHistorySpinnerClass medicalHistorySpinnerClass = new MedicalHistorySpinnerClass(AllAppointmentDetailsActivity.this,ConnectIonString,
                binding.spinnerMH,PatientID,ExaminationID);

        geForExaminationMethod();
        getFollowUpNotes();
        // The pallor, icterus and type adapters are created here, synchronously. GetAllids clears
        // and refills them later, when the refer response arrives, so they must exist by then.
        getPallorSpinnerMethod();
        getICterusSpinnerMethod();
        getTypeSpinnerMethod();
        getReferTypeMethod();

    }

    /**
     * Attaches an empty refer adapter, requests the refer list, and in onNext fills the adapter
     * and referItemsList. It then calls GetAllids. GetAllids in turn leads to getExaDetailMethod,
     * which selects the saved refer entry.
     */
    private void getReferTypeMethod() {
        referAdapter = new ArrayAdapter<>(mContext,R.layout.my_spinner_itemblack);
        referAdapter.setDropDownViewResource(R.layout.my_spinner);
        binding.spinnerRefer.setAdapter(referAdapter);
        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            Log.d("getReferTypePojo", "regetReferTypeMethod: ConnectIonString ="+(TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
            InputAppointmentCityResponse getRefer = new InputAppointmentCityResponse();
            getRefer.setConn(ConnectIonString);

            service.getPreparedObservable(service.getFbapiService()
                    .getReferTypePojo(getRefer), GetReferTypePojo.ReferTable.class, false, false)
                    .subscribe(new Observer<GetReferTypePojo>() {
                        @Override
                        public void onCompleted() {

                            Log.d("getReferTypePojo", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("getReferTypePojo", "onError: onError ="+e.toString());
                        }

                        @Override
                        public void onNext(GetReferTypePojo getReferTypeRespons) {
                            try {
                                // Cleared before refilling, so repeated responses do not duplicate
                                // entries. Position 0 is always the "Select-Item" placeholder.
                                referAdapter.clear();
                                //adding list to arrayList
                                referAdapter.add("Select-Item");
                                binding.spinnerRefer.setSelection(0);
                                for (int i = 0; i < getReferTypeRespons.getTable().size(); i++) {

                                    // Each pass assigns the whole table again. After the loop,
                                    // referTableArrayList is the last response's table.
                                    referTableArrayList = getReferTypeRespons.getTable();
                                    String referBy = getReferTypeRespons.getTable().get(i).getReferBy();
                                    int referBytId = getReferTypeRespons.getTable().get(i).getReferById();
                                    // Null or empty names are skipped. A repeated id overwrites
                                    // its name in the map, but both names are still added to the
                                    // adapter.
                                    if (referBy != null && referBy.length() > 0) {
                                        referItemsList.put(referBytId, referBy);
                                        referAdapter.add(referBy);

                                    }
                                }GetAllids();
                                Log.d("getFamilyHistoryPojo", "onNext: onNext success");


                            }catch (Exception e){e.printStackTrace();}
                        }
                    });
        }else { NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);}

        // ReferBy stores the chosen display text, not an id, and that text is what submit sends.
        // Any entry whose text contains "Select-Item" clears it to "".
        binding.spinnerRefer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String spinnerValues = adapterView.getItemAtPosition(i).toString();

                try {
                    if (spinnerValues.contains("Select-Item")) {
                        ReferBy ="";
                    }else {
                        Log.d("referByIDSelect", "onItemSelected: "+spinnerValues);

                        ReferBy =spinnerValues;
                    }

                }catch (Exception e){e.printStackTrace();}

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



    }

    /**
     * Makes one request for the combo tables. Table fills the pallor spinner, Table1 the icterus
     * spinner and Table6 the examination type spinner. After that it requests the examination
     * details, whose ids can only be mapped to spinner positions once these lists exist.
     */
    private void GetAllids(){

        InputAppointmentCityResponse getComboInput = new InputAppointmentCityResponse();
        getComboInput.setConn(ConnectIonString);
        //Internet Connection Available
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            // A new non-cancelable dialog is created for each call. onNext, onCompleted and
            // onError all dismiss it.
            pD = new ProgressDialog(mContext);
            pD.setTitle("Please wait...");
            pD.setCancelable(false);
            pD.show();
            service.getPreparedObservable(service.getFbapiService()
                            .getComboTypePojo(getComboInput), GetComboTypePojo.class, false, false)
                    .subscribe(new Observer<GetComboTypePojo>() {
                        @Override
                        public void onCompleted() {

                            pD.dismiss();
                            Log.d("getComboTypePojo", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            pD.dismiss();
                            e.printStackTrace();
                            Log.d("getComboTypePojo", "onError: onError failed");
                        }

                        @Override
                        public void onNext(GetComboTypePojo getComboTypesRespons) {
                            try {
                                //dismiss progressbar
                                pD.dismiss();
                                // The adapters are emptied, but the id maps are not. Ids that come
                                // back again simply overwrite their names.
                                typeAdapter.clear();
                                pallorAdapter.clear();
                                IcterusAdapter.clear();
                                if(getComboTypesRespons != null){
                                    //Pallor or not Spinner

                                    //adding list to arrayList
                                    pallorAdapter.add("Select-Item");
                                    binding.spinnerPallor.setSelection(0);
                                    for (int i = 0; i < getComboTypesRespons.getTable().size(); i++) {
                                        pallorTableArrayList = getComboTypesRespons.getTable();
                                        String pallor = getComboTypesRespons.getTable().get(i).getPallor();
                                        int pallorId = getComboTypesRespons.getTable().get(i).getPallorId();
                                        // Entries with a null name or id 0 are dropped, because 0
                                        // is the id the listeners use for "nothing selected".
                                        if (pallor != null && pallorId != 0) {
                                            pallorItemsList.put(pallorId, pallor);
                                            pallorAdapter.add(pallor);
                                        }
                                        System.out.println("getComboTypePojo =" + pallor);
                                        Log.d("getComboTypePojo", "onNext: " + pallor);
                                    }

                                    IcterusAdapter.add("Select-Item");
                                    binding.spinnerIcterus.setSelection(0);
                                    for (int i = 0; i < getComboTypesRespons.getTable1().size(); i++) {
                                        String icterus = getComboTypesRespons.getTable1().get(i).getIcterus();
                                        int icterusId = getComboTypesRespons.getTable1().get(i).getIcterusId();
                                        Boolean IsActive = false;
                                        if (icterus != null && icterusId != 0) {
                                            IcterustemsList.put(icterusId, icterus);
                                            IcterusAdapter.add(icterus);
                                        }
                                        Log.d("getComboTypePojo", "IcterustemsList.size(): " + IcterustemsList.size());
                                    }

                                    typeAdapter.add("Select-Item");
                                    binding.spinnerType.setSelection(0);
                                    for (int i = 0; i < getComboTypesRespons.getTable6().size(); i++) {
                                        String type = getComboTypesRespons.getTable6().get(i).getExaminationType();
                                        int typeId = getComboTypesRespons.getTable6().get(i).getExaminationTypeId();

                                        if (type != null && typeId != 0) {
                                            TypeItemsList.put(typeId, type);
                                            typeAdapter.add(type);
                                        }
                                        System.out.println("getComboTypePojo =" + type);
                                        Log.d("getComboTypePojo", "onNext: " + type);
                                    }

                                    Log.d("getFamilyHistoryPojo", "onNext: onNext success");
                                    // Runs only when the response is non-null and all three loops
                                    // finished without throwing. Otherwise the form keeps its
                                    // defaults.
                                    getExaDetailMethod();
                                }
                            }catch (Exception e){e.printStackTrace();}


                        }
                    });
        }
        //Internet connection:- Not Available
        else { NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);}
    }



    /**
     * Loads the patient header for this examination: title, city, category, histories, birth date
     * and age. It always returns true, whatever the network state or the outcome of the request.
     */
    public boolean geForExaminationMethod() {

        Log.d("AllDetailClass", "ExaminationId: "+ExaminationID);
        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            InputAppointmentCityResponse InputGetForExamination = new InputAppointmentCityResponse();
            InputGetForExamination.setPatientId(PatientID);
            InputGetForExamination.setConnString(ConnectIonString);
            InputGetForExamination.setExaminationId(ExaminationID);

            service.getPreparedObservable(service.getFbapiService()
                            .getForExaminationPojo(InputGetForExamination), GetPatientDataForExaminationPojo.class, false, false)
                    .subscribe(new Observer<GetPatientDataForExaminationPojo>() {
                        @Override
                        public void onCompleted() {
                            Log.d("getForExamination", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("getForExamination", "onError: onError failed"+e.toString());
                        }
                        @Override
                        public void onNext(GetPatientDataForExaminationPojo GetExaminationForResponse) {
                            try {
                                // Every row overwrites the same fields, so the last row decides
                                // what is shown.
                                if (GetExaminationForResponse.getTable().size() > 0) {

                                    for (int i = 0; i < GetExaminationForResponse.getTable().size(); i++) {
                                        ForExaminationArrayList = GetExaminationForResponse.getTable();

                                        Log.d("getForExamination", "Age: " + GetExaminationForResponse.getTable().get(i).getAge());
                                        Log.d("getForExamination", "CellNo: " + GetExaminationForResponse.getTable().get(i).getCellNo());
                                        Log.d("getForExamination", "CityName: " + GetExaminationForResponse.getTable().get(i).getCityName());
                                        Log.d("getForExamination", "PatientName: " + GetExaminationForResponse.getTable().get(i).getPatientName());
                                        Log.d("getForExamination", "DateOfBirth: " + GetExaminationForResponse.getTable().get(i).getDateOfBirth());

                                        PatientName = GetExaminationForResponse.getTable().get(i).getPatientName();
                                        // PatientID and RegNO are replaced by the server's values.
                                        // From here on, launched activities and the save request
                                        // use these values.
                                        PatientID = GetExaminationForResponse.getTable().get(i).getId();
                                         RegNO = String.valueOf(GetExaminationForResponse.getTable().get(i).getRegNo());
                                         GenderCat = GetExaminationForResponse.getTable().get(i).getGenderName();
                                              actionBar.setTitle("ID  " + RegNO + "    " + PatientName + "   (" + GenderCat + ")");

                                       binding.edtCity.setText(GetExaminationForResponse.getTable().get(i).getCityName());

                                       binding.edtCategory.setText(GetExaminationForResponse.getTable().get(i).getReference());

                                       binding.spinnerIH.setText(GetExaminationForResponse.getTable().get(i).getImportantHistory());
                                       binding.spinnerOH.setText(GetExaminationForResponse.getTable().get(i).getOtherHistory());

                                        DOB = GetExaminationForResponse.getTable().get(i).getDateOfBirth();
                                        Log.d("getForDateOfBirth", "DOB: "+DOB);
                                        // Expects an ISO-style value such as "yyyy-MM-ddT...". The
                                        // date part before "T" is shown, and its first "-" part is
                                        // the birth year. If the current year is Y and that part
                                        // is Y-35, the age shows "35Yrs".
                                        if (DOB != null && DOB.length() > 0) {

                                            String[] DateOfBirth = DOB.split("T");
                                            Log.d("getForExamination", "DOB: " + DOB);
                                            String dateof = DateOfBirth[0];
                                            binding.txtDOB.setText(dateof);
                                            String[] dob=dateof.split("-");
                                            Log.d("getForExamination", "dateof: " + dob[0]);
                                            AgeUpdated=String.valueOf(Integer.valueOf(currentDate.split("/")[2])-Integer.valueOf(dob[0]));
                                            binding.edtAge.setText(AgeUpdated+"Yrs");
                                                                         }
                                    }
                                }
                                Log.d("getForExamination", "Examination: " + ExaminationID);
                                Log.d("getForExamination", "onNext: success");
                            }catch (Exception e){e.printStackTrace();}

                        }
                    });

        }
        else { NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);}
        // The request is still in flight at this point.
        return true;
    }

    /**
     * Requests the stored examination values and passes the table to SendingGettingExaDetail.
     * There is no connectivity check here; GetAllids checked the connection just before calling
     * this.
     */
    private void getExaDetailMethod() {
        InputAppointmentCityResponse InputExaminationDetails = new InputAppointmentCityResponse();
        InputExaminationDetails.setConn(ConnectIonString);
        InputExaminationDetails.setExaminationId(ExaminationID);

        Log.d("getExaDetailsPojo", "ConnectIonString: "+(TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
        Log.d("getExaDetailsPojo", "ExaminationID: "+ExaminationID);
        service.getPreparedObservable(service.getFbapiService()
                        .getExaminationDetails(InputExaminationDetails), GetExaminationDetailsPojo.class, false, false)
                .subscribe(new Observer<GetExaminationDetailsPojo>() {
                     @Override
                     public void onCompleted() {

                         Log.d("getExaDetailsPojo", "onCompleted: onCompleted successfully");
                     }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("getExaDetailsPojo", "onError: onError ="+e.toString());
                    }
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(GetExaminationDetailsPojo getExaminationDetailsRespons) {
                        try {
                            SendingGettingExaDetail(getExaminationDetailsRespons.getTable());

                        }catch (Exception e){e.printStackTrace();}
                        Log.d("getExaDetailsPojo", "onNext: onNext success");
                    }
                });
    }

    /**
     * Copies each returned row into the form and the submit fields, then moves the spinners to the
     * saved ids. Any exception ends the whole fill, so later fields keep their earlier values.
     */
    private void SendingGettingExaDetail(List<GetEXaDetailTable> getExaminationDetailsRespons) {
       try {
           for (int i = 0; i < getExaminationDetailsRespons.size(); i++) {
               GetExaminationDetailsArrayList = getExaminationDetailsRespons;
               String bp, bpSystoric, bpDaystoric;
               if (getExaminationDetailsRespons.get(i).getBP() != null &&
                       !getExaminationDetailsRespons.get(i).getBP().isEmpty()) {
                   bp = getExaminationDetailsRespons.get(i).getBP();

                   // "120/80" gives systolic "120" and diastolic "80". A non-empty BP without "/"
                   // throws when bp1[1] is read, and the outer catch ends the fill.
                   String[] bp1 = bp.split("/");
                   bpSystoric = bp1[0];
                   bpDaystoric = bp1[1];
                   binding.edtBP.setText(bpSystoric);
                   binding.edtBPs.setText(bpDaystoric);
               }
               int fever = 0;
               // The server value 0 counts as "no value", so the field is left as it was. Pulse
               // below follows the same rule.
               if (getExaminationDetailsRespons.get(i).getFever() != 0) {
                   fever = getExaminationDetailsRespons.get(i).getFever();
                   binding.edtfever.setText(String.valueOf(fever));
               }

               Double Weight;
               // The weight is truncated to a whole number before display, so 72.6 shows as
               // "72.0". A null weight throws here and ends the fill.
               Weight = (double) getExaminationDetailsRespons.get(i).getWeight().intValue();
               if (Weight != null) {
                   binding.edtWeight.setText(String.valueOf(Weight));
               }

               int pulse = 0;
               if (getExaminationDetailsRespons.get(i).getPulse() != 0) {
                   pulse = getExaminationDetailsRespons.get(i).getPulse();
                   binding.edtPulse.setText(String.valueOf(pulse));
               }

               String pulesDetails;
               if (getExaminationDetailsRespons.get(i).getPulseDetails() != null) {
                   pulesDetails = getExaminationDetailsRespons.get(i).getPulseDetails();
                   binding.edtPulseDetail.setText(pulesDetails);
               }
               String inform;
               if (getExaminationDetailsRespons.get(i).getInformant() != null) {
                   inform = getExaminationDetailsRespons.get(i).getInformant();
                   binding.spinnerInforment.setText(inform);
               }
               String prescNo;
               if (getExaminationDetailsRespons.get(i).getPrescriptionNo() != null) {
                   prescNo = getExaminationDetailsRespons.get(i).getPrescriptionNo();
                   binding.edtPricptionNO.setText(prescNo);
               }
               if (getExaminationDetailsRespons.get(i).getReferBy() != null) {
                   ReferBy = getExaminationDetailsRespons.get(i).getReferBy();
               }

               String r = "";
               if (getExaminationDetailsRespons.get(i).getInformatantrelation() != null) {
                   r = getExaminationDetailsRespons.get(i).getInformatantrelation();
                   binding.edtInfoRelation.setText(r);
               }

         // This also fires the checkbox listener, which updates IsNominee.
         binding.checkIsNominee.setChecked(getExaminationDetailsRespons.get(i).isIsnominee());

                // These ids, the advice text and the dates become the values submit sends, unless
                // the user changes a spinner or the advice preferences hold other text.
                ExaminationTypeId= getExaminationDetailsRespons.get(i).getExaminationTypeId();
                TreatmentAdvice = getExaminationDetailsRespons.get(i).getTreatmentAdvice();
                InvestigationAdvice = getExaminationDetailsRespons.get(i).getInvestigationAdvice();
                ExaminationDate = getExaminationDetailsRespons.get(i).getExaminationDate();
                PrescriptionNo = getExaminationDetailsRespons.get(i).getPrescriptionNo();
                AlertNessId = getExaminationDetailsRespons.get(i).getAlertNessId();
                PallorId = getExaminationDetailsRespons.get(i).getPallorId();
                IcterusId = getExaminationDetailsRespons.get(i).getIcterusId();
                ReferID = getExaminationDetailsRespons.get(i).getReferById();

                OrientationId = getExaminationDetailsRespons.get(i).getOrientationId();

                if (getExaminationDetailsRespons.get(i).getETCAppointment() != null) {
                    ETCAppointment = getExaminationDetailsRespons.get(i).getETCAppointment();

                }

                if (getExaminationDetailsRespons.get(i).getFollowupBefore() != null) {
                    FollowupBefore = getExaminationDetailsRespons.get(i).getFollowupBefore();

                }

                Log.d("getExaDetailsPojo", "getReferBy: " + ReferBy);
                Log.d("getExaDetailsPojo", "ExaminationTypeId: " + ExaminationTypeId);
                Log.d("getExaDetailsPojo", "ReferID: " + ReferID);
                Log.d("getExaDetailsPojo", "BP: " + getExaminationDetailsRespons.get(i).getBP());
                Log.d("getExaDetailsPojo", "fever: " + getExaminationDetailsRespons.get(i).getFever());
                Log.d("getExaDetailsPojo", "IcterusId: " + IcterusId);
                Log.d("getExaDetailsPojo", "PallorId: " + PallorId);
                Log.d("getExaDetailsPojo", "PrescriptionNo: " + PrescriptionNo);
                Log.d("getExaDetailsPojo", "InvestigationAdvice: " + InvestigationAdvice);
                Log.d("getExaDetailsPojo", "TreatmentAdvice: " + TreatmentAdvice);

                // Translates id to name to adapter position. With TypeItemsList {3: "X"} and the
                // adapter holding ["Select-Item", "X"], id 3 selects position 1. This needs
                // GetAllids to have filled both, which is why it calls this chain.
                if (ExaminationTypeId!=0){
                    String typeName = TypeItemsList.get(ExaminationTypeId);

                    int typePos = typeAdapter.getPosition(typeName);
                    Log.d("getComboTypePojo", "ExaminationTypeId pos: "+typePos);
                    binding.spinnerType.setSelection(typePos);
                }

                    // The name is looked up before the id check. For id 0 the lookup just returns
                    // null and is not used.
                    String icterusName=IcterustemsList.get(IcterusId);
                if (IcterusId != 0){
                    int icterusPos=IcterusAdapter.getPosition(icterusName);
                    Log.d("getComboTypePojo", "IcterusId pos: " + icterusPos);
                    binding.spinnerIcterus.setSelection(icterusPos);
                }

                String pallorName=pallorItemsList.get(PallorId);
                if (PallorId != 0){
                    int pallorPos = pallorAdapter.getPosition(pallorName);
                    Log.d("getComboTypePojo", "IcterusId pos: "+pallorPos);
                    binding.spinnerPallor.setSelection(pallorPos);
                }

                // Selecting the entry fires the refer listener, which sets ReferBy to the
                // displayed name.
                if (ReferID !=0){
                    String referName=referItemsList.get(ReferID);
                    Log.d("getComboTypePojo", "ReferID: "+ReferID);
                    Log.d("getComboTypePojo", "itc: "+referName);
                    int referPos=referAdapter.getPosition(referName);
                    Log.d("getComboTypePojo", "ReferBypos: "+referPos );
                    binding.spinnerRefer.setSelection(referPos);
                }
           }

       }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Does nothing while ExaminationID is 0. Otherwise it shows the last non-null note of the
     * returned table in txtFollowUpNotes.
     */
    private void getFollowUpNotes() {
        if (ExaminationID != 0) {
            InputAppointmentCityResponse getFollow = new InputAppointmentCityResponse();
            getFollow.setConn(ConnectIonString);
            getFollow.setExaminationId(ExaminationID);

            Log.d("getFollowUpNotes", "getFollowUpNotes: " + ExaminationID);

            service.getPreparedObservable(service.getFbapiService()
                            .getFollowupNotes(getFollow), GetFollowupNotesPojo.class, false, false)
                    .subscribe(new Observer<GetFollowupNotesPojo>() {
                        @Override
                        public void onCompleted() {

                            Log.d("getFollowupNotes", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.d("getFollowupNotes", "onError: onError =" + e.toString());
                        }

                        @Override
                        public void onNext(GetFollowupNotesPojo getFollowupNotesRespons) {
                            String Not = "";
                            for (int i = 0; i < getFollowupNotesRespons.getTable().size(); i++) {

                                Not = getFollowupNotesRespons.getTable().get(i).getNotes();
                                Log.d("getFollowupNotes", "Notes: " + getFollowupNotesRespons.getTable().get(i).getNotes());
                                if (Not != null) {
                                    txtFollowUpNotes.setText(Not);
                                }

                            }

                            Log.d("getFamilyHistoryPojo", "onNext: onNext success");

                        }
                    });
        }

    }

    /**
     * Creates the icterus adapter, empty until GetAllids fills it. The listener turns the chosen
     * text back into an id by scanning IcterustemsList, comparing names without regard to case.
     */
    private void getICterusSpinnerMethod() {
        //initialize spinner Adapter
        IcterusAdapter =new ArrayAdapter<>(mContext,R.layout.my_spinner_itemblack);
        IcterusAdapter.setDropDownViewResource(R.layout.my_spinner);
        binding.spinnerIcterus.setAdapter(IcterusAdapter);
        binding.spinnerIcterus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String spinnerValues = adapterView.getItemAtPosition(i).toString();

                try {
                    // The placeholder sets the id to 0, not to the -1 the field starts with.
                    if (spinnerValues.contains("Select-Item")) {
                        IcterusId=0;
                    }else {
                        String itemValue = "";
                        itemValue = IcterustemsList.get(i);

                        // Every key is checked, so when two ids share a name the later one in
                        // insertion order wins. With {2: "A", 5: "a"}, choosing "A" gives 5.
                        for (Integer IcterusTypeId: IcterustemsList.keySet())
                        {try {
                            if (IcterustemsList.get(IcterusTypeId).toString().equalsIgnoreCase(spinnerValues)) {
                                IcterusId =IcterusTypeId;
                            }
                        }catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                        }
                    }
                    Log.d("IcterusType", "IcterusId: "+IcterusId);
                    Log.d("IcterusType", "IcterusName: "+spinnerValues);

                }catch (Exception e){e.printStackTrace();}

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same scheme as the icterus spinner, applied to pallorItemsList and PallorId. The adapter
     * must exist before GetAllids clears and refills it.
     */
    private void getPallorSpinnerMethod() {
        //initialize spinner Adapter
        pallorAdapter =new ArrayAdapter<>(mContext,R.layout.my_spinner_itemblack);
        pallorAdapter.setDropDownViewResource(R.layout.my_spinner);
        binding.spinnerPallor.setAdapter(pallorAdapter);
        binding.spinnerPallor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String spinnerValues = adapterView.getItemAtPosition(i).toString();

                try {
                    if (spinnerValues.contains("Select-Item")) {
                        PallorId=0;
                    }else {
                        String itemValue = "";
                        itemValue = pallorItemsList.get(i);

                        for (Integer PallorTypeId: pallorItemsList.keySet())
                        {try {
                            // A map entry with a null name throws here. The inner catch skips only
                            // that key.
                            if (pallorItemsList.get(PallorTypeId).toString().equalsIgnoreCase(spinnerValues)) {
                                PallorId =PallorTypeId;
                            }
                        }catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                        }
                    }
                    Log.d("pallorIDSelect", "PallorId: "+PallorId);
                    Log.d("pallorIDSelect", "PallorIdName: "+spinnerValues);

                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same scheme for the examination type. The chosen id is stored in ExaminationTypeId, which
     * submit sends as text.
     */
    private void getTypeSpinnerMethod() {
        //initialize spinner Adapter
       typeAdapter =new ArrayAdapter<>(mContext,R.layout.my_spinner_itemblack);
        typeAdapter.setDropDownViewResource(R.layout.my_spinner);
        binding.spinnerType.setAdapter(typeAdapter);
        binding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String spinnerValues = adapterView.getItemAtPosition(i).toString();

                try {
                    if (spinnerValues.contains("Select-Item")) {
                        ExaminationTypeId=0;
                    }else {
                        String itemValue = "";
                        itemValue = TypeItemsList.get(i);

                        for (Integer ExaminID: TypeItemsList.keySet())
                        {try {
                            if (TypeItemsList.get(ExaminID).toString().equalsIgnoreCase(spinnerValues)) {
                                ExaminationTypeId =ExaminID;
                            }
                        }catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                        }
                    }
                    Log.d("ExaminationTypeId", "ExaminationTypeId: "+ExaminationTypeId);
                    Log.d("ExaminationTypeId", "ExaminationTypeName: "+spinnerValues);

                }catch (Exception e){e.printStackTrace();}

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Handles two back modes. With 0, each press removes one level, the sub fragment before the
     * main one, and only closes the screen when neither exists. With 100, both levels are removed
     * in one press.
     */
    @Override
    public void onBackPressed() {

        if (backPress==0){
            Log.d("backPress", "onBackPressed: "+backPress);
            fragmentMain=fragmentManager.findFragmentById(R.id.container);
            fragmentSub=fragmentManager.findFragmentById(R.id.containerSub);
            Log.d(TAG, "onBackPressed: onBackPressed");
            // Removing only the sub fragment keeps the fragment container visible, so the main
            // fragment stays on screen.
            if (fragmentSub != null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(fragmentSub);
                beginTransaction.commit();
            }else if(fragmentMain!=null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(fragmentMain);
                beginTransaction.commit();

                binding.MainLayoutAppoint.setVisibility(View.VISIBLE);
                binding.loadFragment.setVisibility(View.GONE);
            }else {
                binding.MainLayoutAppoint.setVisibility(View.VISIBLE);
                binding.loadFragment.setVisibility(View.GONE);
                super.onBackPressed();
            }
        }else if (backPress==100) {
            fragmentMain=fragmentManager.findFragmentById(R.id.container);
            fragmentSub=fragmentManager.findFragmentById(R.id.containerSub);
            // In mode 100, super.onBackPressed runs whenever no main fragment is found, even if a
            // sub fragment was just removed.
            if (fragmentSub != null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(fragmentSub);
                beginTransaction.commit();

                binding.MainLayoutAppoint.setVisibility(View.VISIBLE);
                binding.loadFragment.setVisibility(View.GONE);
            }
            if(fragmentMain!=null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(fragmentMain);
                beginTransaction.commit();

                binding.MainLayoutAppoint.setVisibility(View.VISIBLE);
                binding.loadFragment.setVisibility(View.GONE);
            }else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Most buttons open a section activity with the same extras: "Conn", "patiName", "patientGen",
     * "patient" and "Examin". The scale button instead shows ScaleFragment inside this screen, and
     * the submit button sends the whole form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnDiscription:

                Intent it = new Intent(AllAppointmentDetailsActivity.this,
                        PrecriptionActivity.class);
                it.putExtra("Conn", ConnectIonString);
                it.putExtra("patiName", PatientName);
                it.putExtra("patientGen", GenderCat);
                it.putExtra("patient", PatientID);
                it.putExtra("Examin", ExaminationID);
                // Only the prescription screen also receives the examination date loaded from the
                // server.
                it.putExtra("date",ExaminationDate);
                startActivity(it);

                break;

            case R.id.btnPsycho:
                // Resets back handling to one level per press, so fragments opened from this point
                // unwind step by step.
                backPress = 0;
                Intent itPsycho = new Intent(AllAppointmentDetailsActivity.this,
                        PsychoActivity.class);
                itPsycho.putExtra("Conn", ConnectIonString);
                itPsycho.putExtra("patiName", PatientName);
                itPsycho.putExtra("patientGen", GenderCat);
                itPsycho.putExtra("patient", PatientID);
                itPsycho.putExtra("Examin", ExaminationID);
                startActivity(itPsycho);


                break;

            // Hides the form and shows the fragment container. Back navigation later reverses
            // this.
            case R.id.btnScale:

                backPress=0;
                binding.loadFragment.setVisibility(View.VISIBLE);
                binding.MainLayoutAppoint.setVisibility(View.GONE);

                ScaleFragment scaleFragment = new ScaleFragment();
                ScaleFragment.newInstance(ConnectIonString,PatientID,ExaminationID);

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // replace swaps out any main fragment already in the container, and the
                // transaction is not put on the back stack. onBackPressed removes it by hand.
                transaction.replace(R.id.container, scaleFragment, "complaints");
                transaction.commit();

                break;

            case R.id.btnComp:

                backPress = 0;

                Intent itComp = new Intent(AllAppointmentDetailsActivity.this,
                        AppointmentDetails.class);
                itComp.putExtra("Conn", ConnectIonString);
                itComp.putExtra("patiName", PatientName);
                itComp.putExtra("patientGen", GenderCat);
                itComp.putExtra("patient", PatientID);
                itComp.putExtra("Examin", ExaminationID);
                startActivity(itComp);

                break;

            case R.id.btnProgress:
                backPress = 0;
                Intent itPro = new Intent(AllAppointmentDetailsActivity.this,
                        ProgressActivity.class);
                itPro.putExtra("Conn", ConnectIonString);
                itPro.putExtra("patiName", PatientName);
                itPro.putExtra("patientGen", GenderCat);
                itPro.putExtra("patient", PatientID);
                itPro.putExtra("Examin", ExaminationID);
                startActivity(itPro);

                break;
            case R.id.btnStresso:

                backPress = 0;
                Intent itStres = new Intent(AllAppointmentDetailsActivity.this,
                        StressorsActivity.class);
                itStres.putExtra("Conn", ConnectIonString);
                itStres.putExtra("patiName", PatientName);
                itStres.putExtra("patientGen", GenderCat);
                itStres.putExtra("patient", PatientID);
                itStres.putExtra("Examin", ExaminationID);
                startActivity(itStres);

                break;

            case R.id.btnExam:

                backPress = 0;
                Intent itExam = new Intent(AllAppointmentDetailsActivity.this,
                        ExaminationActivity.class);
                itExam.putExtra("Conn", ConnectIonString);
                itExam.putExtra("patiName", PatientName);
                itExam.putExtra("patientGen", GenderCat);
                itExam.putExtra("patient", PatientID);
                itExam.putExtra("Examin", ExaminationID);
                startActivity(itExam);

                break;

            // Submit gathers the form, the static lists and the attachments and sends them.
            case R.id.btnMainSubmit:

                setMainDataResponseMethod();
                break;

            case R.id.btnAllPriShow:

                Intent itPriShow = new Intent(mContext,
                        ShowAllPatienrPricriptionActivity.class);
                itPriShow.putExtra("Conn", ConnectIonString);
                itPriShow.putExtra("patiName", PatientName);
                itPriShow.putExtra("patientGen", GenderCat);
                itPriShow.putExtra("patient", PatientID);
                itPriShow.putExtra("Examin", ExaminationID);
                startActivity(itPriShow);

                break;

            // The scale history receives no gender extra, unlike the other screens.
            case R.id.btnAllScaleShow:

                Intent itScaleShow = new Intent(mContext,
                        ShowAllScaleActivity.class);
                itScaleShow.putExtra("Conn", ConnectIonString);
                itScaleShow.putExtra("patiName", PatientName);
                itScaleShow.putExtra("patient", PatientID);
                itScaleShow.putExtra("Examin", ExaminationID);
                startActivity(itScaleShow);

                break;

        }
    }

    //To attachImages
   class UploadImages extends AsyncTask<String,Integer,String> {
        /**
         * status records the FTP outcome for onPostExecute. 4 is set right after connect and is
         * replaced by 1 when login succeeds or 2 when it fails. 3 means an IOException.
         */
        String server,pass,user,sendimg;
        int port;
        int status;
        boolean error=false;
       @Override
       protected void onPreExecute() {
           super.onPreExecute();
           progressBar.setVisibility(View.VISIBLE);
           progressBar.setProgress(0);
       }

       @Override
       protected String doInBackground(String... path) {
            // Builds the remote folder from UploadFIlePath, logs in with the stored credentials,
            // and uploads everything under the local image folder. The path must hold "//"
            // followed by at least three "/"-separated parts. Otherwise the array indexing throws,
            // and only IOException is caught here.
            FTPClient ftpClient = new FTPClient();
           try {
               String[] Path = UploadFIlePath.split("//");
               Log.d("SplitTwoSlash", "ftpPath: "+Path[0] + "   "+Path[1]);

               String[] PathSplit = Path[1].split("/");
               Log.d("SplitSingleSlash", "ftpPath: "+PathSplit[0] + "/"+PathSplit[1] +"/"+PathSplit[2] + "/PatientDocs/");

               ftpPath = PathSplit[1]+"/"+PathSplit[2] + "/PatientDocs/";
               Log.d("MainSpilit", "ftpPath: "+ftpPath);
               user = ftpUNAME;
               pass = ftpUpass;
               server = ServerIP;
               // A port value that is not a number throws NumberFormatException, which the
               // IOException catch does not handle.
               port = Integer.valueOf(Port);
               FTP_PATH1 = "/" + ftpPath;
               Log.d("FinalUploadPath", "FTP_PATH1: "+FTP_PATH1);
               System.out.println("response SENDING FILE FTP_PATH1=" + FTP_PATH1);
               System.out.println("response SENDING FILE port=" + port);
               System.out.println("response SENDING FILE server=" + server);
               System.out.println("response SENDING FILE user=" + user);

               ftpClient.connect(server, port);
               status = 4;
               boolean loggedIn = ftpClient.login(user, pass);
               Log.d("test", "response re uploading image~~~~~~" + loggedIn);
               if (loggedIn) {
                   status = 1;
               } else {
                   status = 2;
               }
               // Passive mode makes the client open the data connections, which matters behind NAT
               // on a phone network. uploadSingleFile sets it again before each transfer.
               ftpClient.enterLocalPassiveMode();

               String remoteDirPath = FTP_PATH1;
               System.out.println("remoteDirPath=" + remoteDirPath);
               // Files are taken from the PSYTELE/IMAGES folder on external storage. The final "/"
               // lets File resolve the folder itself.
               String sourcePath = Environment.getExternalStorageDirectory() + "/PSYTELE/IMAGES/";
               System.out.println("response SENDING FILE localDirPath=" + sourcePath);
               System.out.println("response SENDING FILE remote=" + remoteDirPath);
               Log.d("test", "response SENDING FILE PATH~~~~~~" + sourcePath);
               Log.d("test", "response SENDING FILE PATH remote~~~~~~" + remoteDirPath);
               sendimg = sourcePath;

                if(sourcePath != null && sourcePath.length()>=0) {
                    uploadDirectory(ftpClient, remoteDirPath, sourcePath, "");
                }
               // Logout and disconnect only happen when no exception was thrown above.
               ftpClient.logout();
               ftpClient.disconnect();
           } catch (IOException exp) {
               status = 3;
               exp.printStackTrace();
           }
            return  null;
       }

       /**
        * Walks one local folder. Each file is uploaded and, on success, deleted locally. Each
        * subfolder is created on the server and walked recursively. Top-level files go to
        * remoteDirPath plus the file name, for example "/a/b/PatientDocs/x.jpg".
        */
       public void uploadDirectory(FTPClient ftpClient, String remoteDirPath, String localParentDir, String remoteParentDir) throws IOException {
           File localDir = new File(localParentDir);
           System.out.println("localDir=" + localDir);
           File[] subFiles = localDir.listFiles();
           // listFiles() returns null when the directory is missing
           int Length = subFiles != null ? subFiles.length : 0;
           System.out.println("response SENDING FILE subFiles.length=" + Length);
           progressBar.setMax(Length);
           if (subFiles != null && subFiles.length > 0) {
               for (File item : subFiles) {
                   // Nested entries get "/" between every part. File x.jpg in subfolder s becomes
                   // "/a/b/PatientDocs//s/x.jpg", because remoteDirPath already ends with "/".
                   String remoteFilePath = remoteDirPath + "/" + remoteParentDir + "/" + item.getName();
                   if (remoteParentDir.equals("")) {
                       remoteFilePath = remoteDirPath + item.getName();
                       System.out.println("response SENDING FILE subFiles.length remoteFilePath=" + remoteFilePath);
                       System.out.println("response SENDING FILE remoteFilePath uploading item.getName()=" + item.getName());
                       Log.d("test", "response SENDING FILE remoteFilePath uploading image------------------" + remoteFilePath);
                   }
                   if (item.isFile()) {
                       String imageName2 = item.getName();
                       // upload the file
                       String localFilePath = item.getAbsolutePath();
                       Log.d("test", "response SENDING FILE remoteFilePath uploading localFilePath-----------" + localFilePath);
                       boolean uploaded = uploadSingleFile(ftpClient, localFilePath, remoteFilePath, imageName2);

                       Log.d("test", "response SENDING FILE remoteFilePath uploading uploaded------------------" + uploaded);
                       // Successes add to the static count and failures to count1. Their sum
                       // drives the progress bar, and count1 decides the outcome in onPostExecute.
                       if (uploaded) {
                           File localPath = new File(localFilePath);
                           boolean is = localPath.delete();
                           Log.d("test", "response SENDING FILE remoteFilePath uploading delete localFilePath-----------" + localFilePath);
                           Log.d("test", "response SENDING FILE remoteFilePath uploading localFilePath-----------" + localFilePath);
                           // count is static and onPostExecute does not reset it. Later uploads in
                           // the same process therefore start their progress from the earlier
                           // total.
                           count++;
                       }else {
                           count1++;
                       }
                       progressBar.setProgress(count+count1);
                       publishProgress(count+count1);

                   } else {
                       // create directory on the server
                       ftpClient.makeDirectory(remoteFilePath);
                       String parent = remoteParentDir + "/" + item.getName();
                       if (remoteParentDir.equals("")) {
                           parent = item.getName();
                           Log.d("test", "response SENDING FILE parent uploading image------------------" + parent);
                       }
                       // upload the sub directory
                       localParentDir = item.getAbsolutePath();
                       uploadDirectory(ftpClient, remoteDirPath, localParentDir, parent);
                   }
               }

           }
       }

      /**
       * Sends one file in binary mode and returns the server's store result. Failures inside the
       * try give false. A missing local file throws out of the FileInputStream constructor
       * instead, and doInBackground sets status 3.
       */
      public boolean uploadSingleFile(FTPClient ftpClient,String localFilePath, String remoteFilePath,String imageName2) throws IOException {
           File localFile = new File(localFilePath);

           String remoteDirPath = "/";
           // Drops the leading "/" so the path is relative to the login folder:
           // "/a/b/PatientDocs/x.jpg" becomes "a/b/PatientDocs/x.jpg".
           remoteFilePath = remoteFilePath.substring(remoteDirPath.length());
           Log.d("test", "response SENDING FILE remoteFilePath uploading image------------------" + remoteFilePath);
               Log.d("test", "response SENDING FILE remoteFilePath uploading imageName------------------" + imageName2);
           // Collects the uploaded names into a comma-separated list on the activity. After
           // "x.jpg" and "y.jpg" it reads "x.jpg,y.jpg".
           if(fileName.equalsIgnoreCase("")){
               fileName= imageName2;
               System.out.println("response if fileName ="+fileName);
           }else{
               fileName= fileName + ","+ imageName2;
               System.out.println("response if fileName ="+fileName);
           }
           System.out.println("response fileName ="+fileName);
           System.out.println("response SENDING FILE  main localFile ="+ localFile);
           System.out.println("response SENDING FILE  main localFile length ="+ localFile.length());

           InputStream inputStream = new FileInputStream(localFile);
           try {
               ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
               ftpClient.enterLocalPassiveMode();
               boolean done = ftpClient.storeFile(remoteFilePath, inputStream);
               System.out.println("response SENDING FILE  main ftpClient.getReplyString() ="+ ftpClient.getReplyString());
               System.out.println("response SENDING FILE  main ftpClient.getReplyCode() ="+ ftpClient.getReplyCode());
               System.out.println("response SENDING FILE  main ftpClient.getReplyCode() ="+ ftpClient.getReplyCode());
               System.out.println("response SENDING FILE  main ftpClient.getReplyStrings() ="+ ftpClient.getReplyStrings());
               return done;
           } catch (Exception e) {
               e.printStackTrace();
               System.out.println("response SENDING FILE  e" + e);
           } finally {
               // The stream is closed whether storeFile succeeded, returned false or threw.
               inputStream.close();

           }
           return false;
       }

       @Override
       protected void onProgressUpdate(Integer... values) {
           super.onProgressUpdate(values);
           progressBar.setProgress(values[0]);
       }

       @Override
       protected void onPostExecute(String s) {
           super.onPostExecute(s);
           progressBar.setVisibility(View.GONE);
           if (status == 1 && count1 == 0) {
               File pictureDir = new File(Environment.getExternalStoragePublicDirectory(
                       Environment.DIRECTORY_PICTURES) + "/PSYTELE/IMAGES/" );
               boolean deleted = pictureDir.delete();
               if (!deleted) {
                   Toast.makeText(getApplicationContext(), "Sucesss", Toast.LENGTH_SHORT).show();
                   System.out.println("Deletion of directory Sucesss!");
                   finish();
               }
               Log.d("test", "Conut1=======in uploadimage" + count1);
           }
           if (status==2){
               Toast.makeText(getApplicationContext(),"FTP Login Fail",Toast.LENGTH_LONG).show();
           }
           if (status==4){
               Toast.makeText(getApplicationContext(),"Connection Success",Toast.LENGTH_LONG).show();
           }
           if (status==3){
               Toast.makeText(getApplicationContext(),"Network Connection Error",Toast.LENGTH_LONG).show();
           }
           // count1 is reset so the next upload starts with no failures counted. count is left as
           // it is.
           count1 =0;

       }
   }

    /**
     * Builds the save request from the form fields, the static section lists and the attachment
     * rows, posts it, and handles the reply. A reply of "0" keeps the screen open. Any other reply
     * clears the shared state and closes the screen.
     */
    private void setMainDataResponseMethod() {
       // Preference values win over the static advice fields. The statics are used only as
       // defaults when no preference is stored.
       String  TreatAd = appSh.getString(SharedPrefernceKeys.TreatmentAdvice,TreatmentAdvice);
       String  InvesAd = appSh.getString(SharedPrefernceKeys.InvestigationAdvice,InvestigationAdvice);

        TreatmentAdvice =TreatAd;
        InvestigationAdvice =InvesAd;
        Log.d("MainResponse", "TreatmentAdvice: "+TreatmentAdvice);
        Log.d("MainResponse", "InvestigationAdvice: "+InvestigationAdvice);

       // The rows are built again from the pending list on every submit.
       tblPatientAttachmentArrayList.clear();
       // Each pending attachment becomes a row with this patient and user. Its id is kept, so 0
       // marks a new file for the server.
       if (sendAttachFileMainArrayList != null && sendAttachFileMainArrayList.size() > 0){

           for (GetAttachTableTable attachTableTable :sendAttachFileMainArrayList) {
               tblPatientAttachment = new TblPatientAttachment();

               tblPatientAttachment.setFilePath(attachTableTable.getFilePath());
               tblPatientAttachment.setNotes(attachTableTable.getNotes());
               tblPatientAttachment.setPatientId(PatientID);
               tblPatientAttachment.setUserId(Userid);
               tblPatientAttachment.setId(attachTableTable.getId());

               tblPatientAttachmentArrayList.add(tblPatientAttachment);
           }

          // sendImage runs once for each pending row whose id is 0. Two new attachments therefore
          // start two upload tasks.
          for (int j = 0;j<sendAttachFileMainArrayList.size();j++){
              if (sendAttachFileMainArrayList.get(j).getId()==0){

                     sendImage();

              }
          }
       }

        // The values sent are read directly from the views here and at the end of the method. An
        // unparsable pulse is logged and leaves Pulse at its previous value. An unparsable weight
        // or fever throws out of this method.
        InfoRelation = binding.edtInfoRelation.getText().toString();
        PulseString= binding.edtPulse.getText().toString();
        if (PulseString != null && !PulseString.isEmpty()) {
            try {
                 Pulse = Integer.valueOf(PulseString);
            }catch (Exception e){e.printStackTrace();}
        }
        WeightString= binding.edtWeight.getText().toString();
        if (WeightString != null && !WeightString.isEmpty()){
           Weight=Double.valueOf(WeightString);
        }
        FeverString= binding.edtfever.getText().toString();
        if (FeverString != null && !FeverString.isEmpty()){
            Fever=Double.valueOf(FeverString);
        }
        PulseDetails= binding.edtPulseDetail.getText().toString();
        if (PulseDetails != null && !PulseDetails.isEmpty()) {
            PulseDetails= binding.edtPulseDetail.getText().toString();
        }
        BP = binding.edtBP.getText().toString();
        BPs = binding.edtBPs.getText().toString();


        // These watchers are added again on every submit. They only change the fields on later
        // edits, so this request uses the direct reads, not the watchers.
        binding.spinnerIH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                ImportantHistory= s.toString();
            }
        });

        binding.edtBP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BP= s.toString();
            }
        });

        binding.edtBPs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BPs= s.toString();
            }
        });

        // Both halves are needed: "120" and "80" give "120/80". If either half is empty, an empty
        // BP is sent.
        if (BP.isEmpty()|| BPs.isEmpty()){
            MainBP = "";
        }else {
             MainBP = BP+"/"+BPs;
        }

        Log.d("CheckBP", "MainBP: "+MainBP);

        binding.edtfever.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty fever field gives 0.0 here, while an empty weight field below gives
                // null.
                Fever= s.length() > 0 ? Double.valueOf(s.toString()) : 0.0;
            }
        });


        binding.edtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Weight= s.length() > 0 ? Double.valueOf(s.toString()) : null;

            }
        });


        binding.edtPulse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Pulse= s.length() > 0 ? Integer.valueOf(s.toString()) : 0;

            }
        });


        binding.edtPulseDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PulseDetails= s.toString();
            }
        });
        binding.spinnerInforment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Informant= s.toString();
            }
        });

        binding.edtPricptionNO.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PrescriptionNo = s.toString();
            }
        });

        binding.edtInfoRelation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InfoRelation = s.toString();
            }
        });


        // These final reads overwrite anything a watcher set. The request therefore carries the
        // current view text.
        ImportantHistory = binding.spinnerIH.getText().toString();
        OtherHistory= binding.spinnerOH.getText().toString();
        Informant= binding.spinnerInforment.getText().toString();
        PrescriptionNo = binding.edtPricptionNO.getText().toString();
        Log.d("MainDataResponse", "UserId: "+UserId);
        Log.d("MainDataResponse", "OrientationId: "+OrientationId);
        Log.d("MainDataResponse", "ExaminationID: "+ExaminationID);
        Log.d("MainDataResponse", "AlertNessId: "+AlertNessId);
        Log.d("MainDataResponse", "PatientID: "+PatientID);
        Log.d("MainDataResponse", "AppointmentId: "+AppointmentId);
        Log.d("MainDataResponse", "PallorId: "+PallorId);
        Log.d("MainDataResponse", "ExaminationTypeId: "+ExaminationTypeId);
        Log.d("MainDataResponse", "IcterusId: "+IcterusId);
        Log.d("MainDataResponse", "Pulse: "+Pulse);
        Log.d("MainDataResponse", "FollowupBefore: "+FollowupBefore);
        Log.d("MainDataResponse", "ETCAppointment: "+ETCAppointment);
        Log.d("MainDataResponse", "TreatmentAdvice: "+TreatmentAdvice);
        Log.d("MainDataResponse", "InvestigationAdvice: "+InvestigationAdvice);
        Log.d("MainDataResponse", "ImportantHistory: "+ImportantHistory);
        Log.d("MainDataResponse", "OtherHistory: "+OtherHistory);
        Log.d("MainDataResponse", "PulseDetails: "+PulseDetails);
        Log.d("MainDataResponse", "Informant: "+Informant);
        Log.d("MainDataResponse", "Conn: "+(TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
        Log.d("MainDataResponse", "ReferBy: "+ReferBy);
        Log.d("MainDataResponse", "Scale: "+Scale);
        Log.d("MainDataResponse", "ShowExamination: "+ShowExamination);
        Log.d("MainDataResponse", "BP: "+BP);
        Log.d("MainDataResponse", "Weight: "+Weight);
        Log.d("MainDataResponse", "Fever: "+Fever);
        Log.d("MainDataResponse", "IsNominee: "+IsNominee);
        Log.d("MainDataResponse", "tblPatientPrescriptionArrayList: "+tblPatientPrescriptionArrayList.size());

        System.out.println("tblPatientPrescriptionArrayList: "+tblPatientPrescriptionArrayList.size());

        //Initialise MainData Details API
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            // Cancelable, unlike the combo dialog, so the user can dismiss it while the save is
            // running.
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            Log.d("getReferTypePojo", "regetReferTypeMethod: ConnectIonString ="+(TextUtils.isEmpty(ConnectIonString) ? "empty" : "set"));
            MainPatientSaveDataResponse saveInput = new MainPatientSaveDataResponse();
            saveInput.setConn(ConnectIonString);
            // Most numbers go out as text. Unset ids are sent as "-1", and a null Weight as
            // "null".
            saveInput.setUserId(String.valueOf(UserId));
            saveInput.setPrescriptionNo(PrescriptionNo);
            saveInput.setExaminationId(String.valueOf(ExaminationID));
            saveInput.setPatientId(PatientID);
            saveInput.setAppointmentId(String.valueOf(AppointmentId));
            saveInput.setReferBy(ReferBy);
            saveInput.setScale(Scale);
            saveInput.setFollowupBefore(FollowupBefore);
            saveInput.setETCAppointment(ETCAppointment);
            saveInput.setTreatmentAdvice(TreatmentAdvice);
            saveInput.setInvestigationAdvice(InvestigationAdvice);
            saveInput.setImportantHistory(ImportantHistory);
            saveInput.setOtherHistory(OtherHistory);
            saveInput.setExaminationTypeId(String.valueOf(ExaminationTypeId));
            saveInput.setPulse(String.valueOf(Pulse));
            saveInput.setPulseDetails(PulseDetails);
            saveInput.setInformant(Informant);
            saveInput.setBP(MainBP);
            saveInput.setPrescriptionNo(PrescriptionNo);
            saveInput.setShowExamination(String.valueOf(ShowExamination));
            saveInput.setFever(String.valueOf(Fever));
            saveInput.setWeight(String.valueOf(Weight));
            saveInput.setIcterusId(String.valueOf(IcterusId));
            saveInput.setPallorId(String.valueOf(PallorId));
            saveInput.setOrientationId(String.valueOf(OrientationId));
            saveInput.setAlertNessId(String.valueOf(AlertNessId));
            saveInput.setIsnominee(IsNominee);
            saveInput.setInformatantrelation(InfoRelation);
            // The names are sent empty. Only the ids identify pallor and icterus.
            saveInput.setIcterusName("");
            saveInput.setPallorName("");

            // These lists are filled through the fragment callbacks at the end of this class, or
            // written directly by other screens.
            saveInput.setTblPatientComplaintType(complaintTypeArrayList);
            saveInput.setTblPatientComplaintSubType(subComplaintTypeArrayList);
            saveInput.setTblProgressSubType(subProgressTypeArrayList);
            saveInput.setTblProgressType(progressTypeArrayList);
            saveInput.setTblExaminType(examinTypeArrayList);
            saveInput.setTblExaminSubType(subExaminSubTypeArrayList);
            saveInput.setTblPatientScale(patientScaleArrayList);
            saveInput.setTblPhyTheraphyType(phyTheraphyTypeArrayList);
            saveInput.setTblPhyTheraphySubType(subPhyTheraphySubTypeArrayList);
            saveInput.setTblStressor(tblStressorArrayList);
            saveInput.setTblStressorsType(tblStressorsTypeArrayList);
            saveInput.setTblStressorsSubType(tblStressorsSubTypeArrayList);

            saveInput.setTblPatientFollowupNotes(tblPatientFollowupNotes);
            saveInput.setTblPatientPrescription(tblPatientPrescriptionArrayList);
            saveInput.setTblPatientChemist(tblPatientChemistArrayList);
            saveInput.setTblPatientAttachment(tblPatientAttachmentArrayList);

            // The four history spinner helpers keep their selections in static lists, which is how
            // their values reach this request.
            saveInput.setTblMedicalHistory(MedicalHistorySpinnerClass.tblMedicalHistoryArrayList);
            saveInput.setTblPatientDiagnosis(DiagnosisSpinnerClass.tblPatientDiagnosisArrayList);
            saveInput.setTblPatientPastHistory(PastHistorySpinnerClass.tblPatientPastHistoryArrayList);
            saveInput.setTblPatientFamilyHistory(FamilyHistorySpinnerClass.tblpatientFamilyHistoryArrayList);

            Log.d("getMainSubmitionPojo", "response : " + saveInput.toStrings());
            service.getPreparedObservable(service.getFbapiService()
                            .getMainSummisionPojo(saveInput), String.class, false, false)
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            progressDialog.dismiss();

                            Log.d("getMainSubmitionPojo", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            progressDialog.dismiss();

                            Log.d("getMainSubmitionPojo", "onError: onError =" + e.toString());
                            Toast.makeText(mContext, "examination is not created ", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onNext(String ExaminationIDStringResponse) {
                            progressDialog.dismiss();
                            // "0" means the server created no examination. Only the prescriptions
                            // and the advice preferences are dropped, and all other selections
                            // stay for another try.
                            if (ExaminationIDStringResponse.equals("0")){
                                Log.d(TAG, "onNext: "+ ExaminationIDStringResponse);
                                Toast.makeText(mContext, "examination is not created ", Toast.LENGTH_SHORT).show();
                                tblPatientPrescriptionArrayList.clear();
                                appSh.removeKeyAndValue(SharedPrefernceKeys.TreatmentAdvice);
                                appSh.removeKeyAndValue(SharedPrefernceKeys.InvestigationAdvice);
                            }else {
                                Toast.makeText(mContext, "examination  created  Successfully", Toast.LENGTH_SHORT).show();
                                patientScaleArrayList.clear();
                                // On success, the local tables, the section lists and the pending
                                // attachments are all cleared before the screen closes. The next
                                // patient therefore starts empty.
                                db.userDao().deleteAll();
                                db.userDao().deleteAllSE();
                                db.userDao().deleteAllPE();
                                db.userDao().deleteAllSTE();
                                db.userDao().deleteAllPsE();
                                AppointmentDetails.complaintTypeTables = new ArrayList<>();
                                ExaminationActivity.complaintTypeTables = new ArrayList<>();
                                ProgressActivity.complaintTypeTables = new ArrayList<>();
                                StressorsActivity.complaintTypeTables = new ArrayList<>();
                                PsychoActivity. complaintTypeTables = new ArrayList<>();
                                MedicalHistorySpinnerClass.tblMedicalHistoryArrayList.clear();
                                DiagnosisSpinnerClass.tblPatientDiagnosisArrayList.clear();
                                PastHistorySpinnerClass.tblPatientPastHistoryArrayList.clear();
                                FamilyHistorySpinnerClass.tblpatientFamilyHistoryArrayList.clear();
                                tblPatientChemistArrayList.clear();
                                tblPatientPrescriptionArrayList.clear();
                                sendAttachFileMainArrayList.clear();
                                appSh.removeKeyAndValue(SharedPrefernceKeys.TreatmentAdvice);
                                appSh.removeKeyAndValue(SharedPrefernceKeys.InvestigationAdvice);
                                finish();
                            }
                            Log.d("getMainSubmitionPojo", "ExaminationID: "+ ExaminationIDStringResponse);
                        }
                    });



        }
        else { NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);}
    }


    /**
     * Dismisses any dialogs still open and clears every static list, the local tables and the
     * advice preferences, whether or not the examination was saved. Unsaved selections are lost
     * when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // progressDialog is created in onCreate, so it is non-null here unless onCreate failed
        // before that line.
        progressDialog.dismiss();
        if (pDialog != null) {
            pDialog.dismiss();
        }
        if (attPD != null){
            attPD.dismiss();
        }

        db.userDao().deleteAll();
        db.userDao().deleteAllSE();
        db.userDao().deleteAllPE();
        db.userDao().deleteAllSTE();
        db.userDao().deleteAllPsE();

        AppointmentDetails.complaintTypeTables = new ArrayList<>();
        ExaminationActivity.complaintTypeTables = new ArrayList<>();
        ProgressActivity.complaintTypeTables = new ArrayList<>();
        StressorsActivity.complaintTypeTables = new ArrayList<>();
        PsychoActivity. complaintTypeTables = new ArrayList<>();
        MedicalHistorySpinnerClass.tblMedicalHistoryArrayList.clear();
        DiagnosisSpinnerClass.tblPatientDiagnosisArrayList.clear();
        PastHistorySpinnerClass.tblPatientPastHistoryArrayList.clear();
        FamilyHistorySpinnerClass.tblpatientFamilyHistoryArrayList.clear();
        complaintTypeArrayList.clear();
        subComplaintTypeArrayList.clear();
        examinTypeArrayList.clear();
        subExaminSubTypeArrayList.clear();
        progressTypeArrayList.clear();
        subProgressTypeArrayList.clear();
        phyTheraphyTypeArrayList.clear();
        subPhyTheraphySubTypeArrayList.clear();
        tblStressorsTypeArrayList.clear();
        tblStressorsSubTypeArrayList.clear();
        patientScaleArrayList.clear();
        // The scale answers are a static list held by the fragment, so it is replaced here along
        // with the lists owned by this class.
        SubScaleFragment.ansTables = new ArrayList<>();
        tblPatientAttachmentArrayList.clear();
        sendAttachFileMainArrayList.clear();
        TreatmentAdvice = "";
        InvestigationAdvice = "";
        appSh.removeKeyAndValue(SharedPrefernceKeys.TreatmentAdvice);
        appSh.removeKeyAndValue(SharedPrefernceKeys.InvestigationAdvice);

        tblPatientPrescriptionArrayList.clear();
    }


    /**
     * The toolbar up button always takes the two-level back path by setting backPress to 100
     * first. The item is then still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backPress = 100;
                if (backPress == 100){

                    onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }

    /**
     * Each callback below stores the fragment's own list object, not a copy. Later changes the
     * fragment makes to that list are therefore included in the save request.
     */
    @Override
    public void onSubExaminationInterfaceListener(ArrayList<TblExaminSubType> extraSubExaminationList) {
        AllAppointmentDetailsActivity.subExaminSubTypeArrayList =extraSubExaminationList;
    }

    @Override
    public void onGetAllSubCompTable(ArrayList<TblPatientComplaintSubType> localComplaintSubTypeArrayList) {
         subComplaintTypeArrayList = localComplaintSubTypeArrayList;
    }

    @Override
    public void onGetAllCompTypeTable(ArrayList<TblPatientComplaintType> localComplaintTypeArrayList) {
          complaintTypeArrayList=localComplaintTypeArrayList;
    }

    @Override
    public void onGaetAllSubProgressTable(ArrayList<TblProgressSubType> tblProgressSubTypeArrayList) {
        subProgressTypeArrayList = tblProgressSubTypeArrayList;
    }

    @Override
    public void onGetAllProgressTble(ArrayList<TblProgressType> tblProgressTypesGetAllTable) {
       progressTypeArrayList = tblProgressTypesGetAllTable;
    }

    @Override
    public void onGetAllExaminTypeTable(ArrayList<TblExaminType> tblExaminTypesGetAllTable) {
           examinTypeArrayList=tblExaminTypesGetAllTable;
    }

    @Override
    public void onGetAllStressorsTable(ArrayList<TblStressorsType> tblStressorsTypesGETAllTable) {
        tblStressorsTypeArrayList=tblStressorsTypesGETAllTable;
    }

    @Override
    public void onGetAllSubStressorsTable(ArrayList<TblStressorsSubType> tblStressorsSubTypeArrayList) {
        AllAppointmentDetailsActivity.tblStressorsSubTypeArrayList=tblStressorsSubTypeArrayList;
    }

    @Override
    public void onGetAllPsychoTable(ArrayList<TblPhyTheraphyType> tblPsychoTypeArrayList) {
        phyTheraphyTypeArrayList=tblPsychoTypeArrayList;
    }

    @Override
    public void onGetAllSubPsychoTable(ArrayList<TblPhyTheraphySubType> tblPsychoSubTypeArrayList) {
        subPhyTheraphySubTypeArrayList=tblPsychoSubTypeArrayList;
    }


    /**
     * Static, so it holds no reference to the activity. It keeps the database it was given, but
     * its background step returns without using it.
     */
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final AppDatabase mDb;

        PopulateDbAsync(AppDatabase db) {
            mDb = db;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            return null;
        }

    }
}
