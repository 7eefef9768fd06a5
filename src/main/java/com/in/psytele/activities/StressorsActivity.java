/*
 * Lets the user pick stressor types and, for each type, sub stressors with durations, then hands
 * the picks back to AllAppointmentDetailsActivity through its static lists. onCreate reads the
 * patient and examination ids from the intent and loads the type list, either from the static
 * complaintTypeTables cache or from the server. Tapping a type shows its sub stressors in the
 * lower list, read from the local database when it has rows for that type, otherwise fetched from
 * the server and written to that database. Adapter events reach itemClick as numeric codes: type
 * picks live in the static localComplainList, sub picks in database rows. The save button copies
 * both into the shared lists before finishing.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.in.psytele.AllMainTableSet.TblPatientComplaintType;
import com.in.psytele.AllMainTableSet.TblStressorsSubType;
import com.in.psytele.AllMainTableSet.TblStressorsType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.StressorsAdapter;
import com.in.psytele.adapter.SubStressorsAdapter;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.alllocalStoredata.StressorsDatabase;
import com.in.psytele.inputpojo.GetComplaintTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.StressorsTypePojo;
import com.in.psytele.inputpojo.SubStressorsTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

/**
 * Acts as its own ItemClickListener, so both adapters report every row event to itemClick below.
 */
public class StressorsActivity extends AppCompatActivity implements ItemClickListener {

    Context mContext;
    ItemClickListener itemClickListener;
    StressorsAdapter adapter;

    RecyclerView recyPatientDetail;
    private static final String TAG = "ComplaintsFragment";
    RecyclerView recyPatientSub;
    static Button btnSaveComplaint;
    RestClient service;
    ProgressDialog progressDialog,pd;
    /**
     * Static, so it outlives the activity: once it is filled, later openings of this screen reuse
     * it and GetComplaintMethod skips the type request.
     */
    public static ArrayList<StressorsTypePojo.GetStressorsTable> complaintTypeTables;
    ArrayList<SubStressorsTypePojo.SubStressorsTable> subComplaintTypeTables ;
    /**
     * Holds the checked stressor types. After onCreate finds the caller's list non-empty, or after
     * a server load, it is the very same list object as
     * AllAppointmentDetailsActivity.tblStressorsTypeArrayList, so edits made here show up there at
     * once.
     */
    public static ArrayList<TblStressorsType> localComplainList ;
    public static ArrayList<TblStressorsType> localComplainListMain ;
    static boolean SelectedItem;
    /**
     * Static, so the ids and connection string read by initUI are shared by every instance and
     * sent with both server requests.
     */
    static Integer PatientID=-1,ComplaintTypeID,ExaminationID = -1;
    static String ConnectIonString = "",description ="",comment ="",PatientName ="",GenderCat;

    public static ArrayList<TblStressorsSubType> localsubcomplainList ;
    static TblPatientComplaintType patientComplaintType;
    LinearLayoutManager manager;
    SharedPreferencesUtility appSh;
    /**
     * Snapshot of all stressor database rows taken in initUI; code 102 replaces its matching entry
     * so the snapshot follows duration edits made on this screen.
     */
    List<StressorsDatabase> cmpLocalDatabaseSave;
    /**
     * Type id of the last tapped type row, kept as text and parsed back to an Integer for the
     * database lookup and the request.
     */
    String TypeID = "";
    /**
     * NewDatabase is assigned only by PopulateDbAsync, on a background thread, and refers to the
     * same instance as db.
     */
    public static AppDatabase db, NewDatabase;
TblPatientComplaintType tblPatientComplaintSubType = new TblPatientComplaintType();
GetComplaintTypePojo.ComplaintTypeTable cmpAddLocal  = new GetComplaintTypePojo.ComplaintTypeTable();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        mContext = this;
        itemClickListener = this;
        subComplaintTypeTables = new ArrayList<>();
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        db = AppDatabase.getAppDatabase(mContext);
        // The task only copies db into the static NewDatabase off the main thread; every query in
        // this class goes through db directly.
        PopulateDbAsync task = new PopulateDbAsync(db);
        task.execute();
        // Must run after db is set, because initUI queries the stressor table and then starts the
        // type load that needs the intent ids it reads.
        initUI();
        // Starts from an empty list, but reuses the caller's list when it already holds picks, so
        // earlier selections survive reopening the screen.
        localComplainList = new ArrayList<>();
if(AllAppointmentDetailsActivity.tblStressorsTypeArrayList.size() > 0 ){
    localComplainList = AllAppointmentDetailsActivity.tblStressorsTypeArrayList;

}
        Log.d("LocalSubList", "onCreate: "+localComplainList.size());
        appSh = new SharedPreferencesUtility(mContext);
        setListner();

    }
    private void setListner() {
        btnSaveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Only a non-empty type list replaces the caller's list; when nothing is checked,
                // the caller's list is left as it was.
                if (localComplainList != null && localComplainList.size() > 0 ) {
                    Log.d("localComplainList", "localComplainList: "+localComplainList.size());
                    AllAppointmentDetailsActivity.tblStressorsTypeArrayList = localComplainList ;
                }
     // Copy the selected sub stressors from the local database into the sub stressors list
                List<StressorsDatabase> userList = db.userDao().findBySelectedSTE(true);
                Log.d("localSubComplainList", "userList: size= "+ userList.size());
                // Cleared first so the rebuilt list holds exactly the rows flagged selected in the
                // database: for example, three selected rows give three entries, whatever the list
                // held before.
                AllAppointmentDetailsActivity.tblStressorsSubTypeArrayList.clear();
                if (userList.size()>0){
                    TblStressorsSubType localSubType ;
                    for (StressorsDatabase subStres: userList
                         ) {
                        localSubType = new TblStressorsSubType();
                        localSubType.setSelected(subStres.getSelected());
                        localSubType.setDuration(subStres.getDuration());
                        localSubType.setStressorId(subStres.getStressorsID());
                        localSubType.setTypeId(subStres.getTypeId());
                        localSubType.setDescription(subStres.getDescription());
                        AllAppointmentDetailsActivity.tblStressorsSubTypeArrayList.add(localSubType);
                    }

                }
                // The caller reads the results from the shared static lists; nothing is returned
                // through an intent result.
                finish();
            }
        });
    }
    private void initUI()
    {   cmpLocalDatabaseSave = db.userDao().getAllSTE();
        Intent intent=getIntent();
        ConnectIonString=intent.getStringExtra("Conn");
        PatientName=intent.getStringExtra("patiName");
        GenderCat=intent.getStringExtra("patientGen");
        // A missing int extra defaults to 0, and that 0 is then sent to the server as the
        // examination or patient id.
        ExaminationID=intent.getIntExtra("Examin", 0);
        PatientID=intent.getIntExtra("patient", 0);

        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID " + ExaminationID);
        Log.d(TAG, "patientIntent:PatientID " + PatientID);

        recyPatientDetail = (RecyclerView) findViewById(R.id.recyComp);
        recyPatientSub = (RecyclerView) findViewById(R.id.recyCompSub);
        btnSaveComplaint = (Button) findViewById(R.id.btnSaveSub);

        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        // Each RecyclerView needs its own LayoutManager instance, hence the second one; the field
        // keeps only the last.
        manager = new LinearLayoutManager(mContext);
        recyPatientSub.setLayoutManager(manager);
        GetComplaintMethod();
    }
    /**
     * Static nested class, so it holds no reference to the activity; it only publishes the
     * database handle into NewDatabase.
     */
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void>
    {
        private final AppDatabase mDb;
        PopulateDbAsync(AppDatabase db)
        {
            mDb = db;
        }
        @Override
        protected Void doInBackground(final Void... params) {
            NewDatabase = mDb;

            return null;
        }
    }
    /**
     * A non-empty static cache is shown at once. Otherwise, when online, the types are requested
     * for the current connection string, patient and examination. When offline, only an alert is
     * shown and the type list gets no adapter.
     */
    private void GetComplaintMethod() {
        boolean isCached=false;
        if (complaintTypeTables != null && complaintTypeTables.size() > 0) {
            isCached = true;
        } else {
            isCached = false;
        }
        if (isCached) {
            adapter = new StressorsAdapter(mContext, complaintTypeTables, itemClickListener);
            recyPatientDetail.setAdapter(adapter);
        } else {
            boolean isOn = NetworkUtility.getConnectivityStatusString(mContext);
            if (isOn) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("Please wait..");
                progressDialog.setCancelable(true);
                progressDialog.show();

                InputAppointmentCityResponse responce = new InputAppointmentCityResponse();
                responce.setConn(ConnectIonString);
                responce.setPatientId(PatientID);
                responce.setExaminationId(ExaminationID);
                Observable<StressorsTypePojo> observable = service.getPreparedObservable(service.getFbapiService().getStressorsTypePojo(responce),
                        StressorsTypePojo.class, false, false);
                observable.subscribe(new Observer<StressorsTypePojo>() {
                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                        System.out.println("response getComplaintTypePojo onCompleted");
                        Log.d("ComplaintType", "onCompleted: onCompleted");

                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on every outcome, so a failed request does not
                        // leave it on screen.
                        progressDialog.dismiss();
                        System.out.println("response getAppointmentCity Throwable =" + e);
                        Log.d("ComplaintType", "onError: onError");
                        e.printStackTrace();
                    }
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(StressorsTypePojo responseData) {
                        progressDialog.dismiss();
                        // Rebuilds the selection from the server. The caller's list is emptied and
                        // localComplainList is pointed at it, so the loop below fills both at
                        // once. For rows of types 1, 2 and 3 with 1 and 3 selected, both end up
                        // with entries for types 1 and 3.
                        complaintTypeTables = new ArrayList<>();
                        localComplainList.clear();
                        AllAppointmentDetailsActivity.tblStressorsTypeArrayList.clear();
                        localComplainList = AllAppointmentDetailsActivity.tblStressorsTypeArrayList;
                       for(int i = 0; i<responseData.getTable().size(); i++){
                           TblStressorsType localType ;
                           if (responseData.getTable().get(i).isSelected()) {
                               localType = new TblStressorsType();
                               localType.setDuration(responseData.getTable().get(i).getDuration());
                               localType.setSelected(responseData.getTable().get(i).isSelected());
                               localType.setTypeId(responseData.getTable().get(i).getTypeId());
                               localType.setDescription(responseData.getTable().get(i).getDescription());
                               AllAppointmentDetailsActivity.tblStressorsTypeArrayList.add(localType); }
                       }

                        // Every row, selected or not, goes into the cache and the adapter; only
                        // the selected ones became TblStressorsType entries above.
                        complaintTypeTables.addAll(responseData.getTable());
                        adapter = new StressorsAdapter(mContext, complaintTypeTables, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                    }
                });
            } else {
                NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
            }
        }
    }
    /**
     * The request carries only the connection, examination and patient ids, so the response can
     * hold sub stressors of every type; SubTypeId only filters which rows the lower list shows.
     */
    private void saveComplaintSubType(final Integer SubTypeId) {
        boolean isOn = NetworkUtility.getConnectivityStatusString(mContext);
        if (isOn) {
            pd = new ProgressDialog(mContext);
            pd.setMessage("Please wait..");
            pd.setCancelable(true);
            pd.show();

            InputAppointmentCityResponse responce = new InputAppointmentCityResponse();
            responce.setConn(ConnectIonString);
            responce.setExaminationId(ExaminationID);
            responce.setPatientId(PatientID);
            Observable<SubStressorsTypePojo> observable = service.getPreparedObservable(service.getFbapiService().getSubStressorsTypePojo(responce),
                    SubStressorsTypePojo.class, false, false);
            observable.subscribe(new Observer<SubStressorsTypePojo>() {
                @Override
                public void onCompleted()
                {
                    pd.dismiss();
                    System.out.println("response getComplaintTypePojo onCompleted");
                    Log.d("SubComplaintType", "onCompleted: onCompleted");

                }
                @Override
                public void onError(Throwable e) {
                    pd.dismiss();
                    System.out.println("response getAppointmentCity Throwable =" + e);
                    Log.d("SubComplaintType", "onError: onError");
                    e.printStackTrace();
                }
                @SuppressLint("LongLogTag")
                @Override
                public void onNext(SubStressorsTypePojo responseData) {
                    pd.dismiss();
                    // A single StressorsDatabase object is reused for every insert, its fields
                    // overwritten for each row.
                    StressorsDatabase dbComListNew  = new StressorsDatabase();
                    // The shared selected sub list is rebuilt from this response alone, so it
                    // holds only the rows the server marks selected.
                    AllAppointmentDetailsActivity.tblStressorsSubTypeArrayList.clear();
                   subComplaintTypeTables.clear();
                   if (responseData.getTable().size()>0){
                       for (int i = 0; i<responseData.getTable().size(); i++){
                           // Rows without a type id stay out of the database but can still enter
                           // the shared selected list below. Because every typed row is stored, a
                           // later tap on any type finds rows in the database, and code 200 calls
                           // showLocalList instead of the server.
                           if(responseData.getTable().get(i).getTypeId() != null){
                               dbComListNew.setTypeId(responseData.getTable().get(i).getTypeId());
                               dbComListNew.setDescription(responseData.getTable().get(i).getDescription());
                               dbComListNew.setDuration(responseData.getTable().get(i).getDuration());
                               dbComListNew.setSelected(responseData.getTable().get(i).isSelected());
                               dbComListNew.setStressorsID(responseData.getTable().get(i).getStressorId());
                               db.userDao().insertAll(dbComListNew);
                           }
                           TblStressorsSubType local ;
                           if (responseData.getTable().get(i).isSelected()){
                               local = new TblStressorsSubType();
                               local.setStressorId(responseData.getTable().get(i).getStressorId());
                               local.setDuration(responseData.getTable().get(i).getDuration());
                               local.setSelected(responseData.getTable().get(i).isSelected());
                               local.setDescription(responseData.getTable().get(i).getDescription());
                               local.setTypeId(responseData.getTable().get(i).getTypeId());
                               AllAppointmentDetailsActivity.tblStressorsSubTypeArrayList.add(local);
                           }
                           Log.d("SubComplaintType", "onNext: "+responseData.getTable().size());
                           // equals compares values, so with SubTypeId 2 and response type ids 1,
                           // 2, 2 the lower list shows the two rows of type 2; a null type id
                           // never matches.
                           if(SubTypeId.equals(responseData.getTable().get(i).getTypeId())){
                               subComplaintTypeTables.add(responseData.getTable().get(i));
                           }
                       }
                   }
                    subStressorsListAdapter = new SubStressorsAdapter(mContext, subComplaintTypeTables, itemClickListener);
                    recyPatientSub.setAdapter(subStressorsListAdapter);
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }

    }

    /**
     * Replaced each time a type is tapped; codes 101 and 102 resolve positions against whichever
     * adapter was set last, so they need one to exist.
     */
    SubStressorsAdapter subStressorsListAdapter;
    @Override
    public void itemClick(int code, Object value, View view, int position)
    {
        if (code == 101) {
            boolean isChecked = (boolean) value;
            SubStressorsTypePojo.SubStressorsTable  cmpSubType = subStressorsListAdapter.getItem(position);
            Log.d("itemClick", "itemClick: "+isChecked+"   position: "+position);
            // Sub picks are stored in the database row found by stressor id; if no such row
            // exists, the change is dropped.
            StressorsDatabase dbComList = db.userDao().findByComplaintIDSTE(cmpSubType.getStressorId());
            if (dbComList != null ){
                dbComList.setStressorsID(cmpSubType.getStressorId());
                dbComList.setDuration(cmpSubType.getDuration());
                dbComList.setSelected(isChecked);
                dbComList.setTypeId(cmpSubType.getTypeId());
                dbComList.setDescription(cmpSubType.getDescription());
                db.userDao().updateRecord(dbComList);

            }
        }else if (code == 102){
            int index = 0;
            String duration = (String) value;
            SubStressorsTypePojo.SubStressorsTable  cmpSubType = subStressorsListAdapter.getItem(position);

            StressorsDatabase dbComList = db.userDao().findByComplaintIDSTE(cmpSubType.getStressorId());
            if (dbComList != null ){
                dbComList.setStressorsID(cmpSubType.getStressorId());
                dbComList.setDuration(duration);
                dbComList.setSelected(cmpSubType.isSelected());
                dbComList.setTypeId(cmpSubType.getTypeId());
                dbComList.setDescription(cmpSubType.getDescription());
                db.userDao().updateRecord(dbComList);

            }

            // Keeps the initUI snapshot in step with the database: the first entry that passes the
            // id test below is replaced by the updated row, and a null or empty snapshot ends the
            // method.
            if(cmpLocalDatabaseSave !=null && cmpLocalDatabaseSave.size()>0){
                // Reset to -1 so that a stressor missing from the snapshot changes nothing.
                index = -1;
                for (int i = 0; i<cmpLocalDatabaseSave.size(); i++){
                    if(cmpLocalDatabaseSave.get(i).getStressorsID() == cmpSubType.getStressorId()){
                        index = i;
                        break;
                    }
                }
                if(index !=-1){
                    cmpLocalDatabaseSave.set(index, dbComList);
                }
                }else {
                  return;
                }
        }
        else if (code == 200)
        {
            // complaintTypeTables is the list the type adapter shows, so position indexes it
            // directly.
            TypeID = String.valueOf(complaintTypeTables.get(position).getTypeId());
            List<StressorsDatabase> userList = db.userDao().findByTypeIdSTE(Integer.valueOf(TypeID));
            // Only an empty database result triggers the server request; otherwise the stored
            // rows, with their saved selection and durations, are shown.
            if (userList.size() <= 0) {
                saveComplaintSubType(Integer.valueOf(TypeID));
            }else {
                showLocalList(userList);
            }
        }
        else if (code == 201)
        {// Main stressor item checked or unchecked
            boolean isChecked = (boolean) value;
            StressorsTypePojo.GetStressorsTable cmpType = adapter.getItem(position);
            Log.d("itemClick", "itemClick: "+isChecked+"   position: "+position);
                // A checked type is appended only when no entry with the same type id exists, so
                // checking type 2 twice leaves one entry. A null list is replaced by a new one
                // holding just this type.
                if (isChecked) {
                    if(localComplainList != null){
                        boolean foundSubComplain = false;
                        if(localComplainList.size()>0){
                            Log.d("itemClick", "itemClickChecked: "+localComplainList.size());
                            for (int k = 0; k<localComplainList.size(); k++){
                                if(localComplainList.get(k).getTypeId().equals(cmpType.getTypeId())){
                                    foundSubComplain = true;
                                    break;
                                }else {
                                    foundSubComplain = false;
                                }
                            }
                            if(!foundSubComplain){
                                TblStressorsType  temp_TblComplain_ = new TblStressorsType();
                                temp_TblComplain_.setTypeId(cmpType.getTypeId());
                                temp_TblComplain_.setDuration(cmpType.getDuration());
                                temp_TblComplain_.setSelected(isChecked);
                                temp_TblComplain_.setDescription(cmpType.getDescription());
                                localComplainList.add(temp_TblComplain_);
                            }
                        }else{
                            TblStressorsType  temp_TblComplain_ = new TblStressorsType();
                            temp_TblComplain_.setDuration(cmpType.getDuration());
                            temp_TblComplain_.setSelected(isChecked);
                            temp_TblComplain_.setTypeId(cmpType.getTypeId());
                            temp_TblComplain_.setDescription(cmpType.getDescription());
                            localComplainList.add(temp_TblComplain_);
                      }
                    }else {
                        // This new list is not the caller's list; the save button copies it over.
                        localComplainList = new ArrayList<>();
                        TblStressorsType  temp_TblComplain_ = new TblStressorsType();
                        temp_TblComplain_.setDuration(cmpType.getDuration());
                        temp_TblComplain_.setSelected(isChecked);
                        temp_TblComplain_.setTypeId(cmpType.getTypeId());
                        temp_TblComplain_.setDescription(cmpType.getDescription());
                        localComplainList.add(temp_TblComplain_);
                        Log.d("itemClick", "localsubcomplainNull"+localComplainList.size());
                    }
                }
               else {
                    Log.d("itemClick", "itemClickUnChecked "+localComplainList.size());
                    // Unchecking removes only the first entry with that type id; a null or empty
                    // list makes the method return.
                    int removePosition = 0;
                    boolean foundSubComplain = false;
                    if(localComplainList != null && localComplainList.size() > 0){
                        for (int k = 0; k<localComplainList.size(); k++){
                            if(localComplainList.get(k).getTypeId().equals(cmpType.getTypeId())){
                                foundSubComplain = true;
                                removePosition = k;
                                break;
                            }else {
                                foundSubComplain = false;
                            }
                        }
                        if(foundSubComplain){
                            localComplainList.remove(removePosition);
                        }
                    }else{
                      return;
                    }
                }
        }
        else if (code == 202)
        {// Main stressor duration changed
            // Updates the duration of the matching type entry in place. An unchecked type has no
            // entry, so its duration change is not kept.
            int removePosition = 0;
            boolean foundSubComplain = false;
            StressorsTypePojo.GetStressorsTable cmpType = adapter.getItem(position);
            if(localComplainList != null){
                if(localComplainList.size() > 0){
                    for (int k = 0; k<localComplainList.size(); k++){
                        if(localComplainList.get(k).getTypeId().equals(cmpType.getTypeId())){
                            foundSubComplain = true;
                            removePosition = k;
                            break;
                        }else {
                            foundSubComplain = false;
                        }
                    }
                    if(foundSubComplain){
                        String duration = (String) value;
                        TblStressorsType  temp_TblComplain_ =localComplainList.get(removePosition);
                        temp_TblComplain_.setDuration(duration);
                        localComplainList.set(removePosition,temp_TblComplain_);
                            }
                }else{
                  return;
                }
            }else {
              return;
            }
        }
    }
    /**
     * Converts database rows back into the adapter's row type, so the lower list looks the same
     * whether it came from the server or the database. Selection and duration come from the stored
     * rows, so earlier edits reappear.
     */
    private void showLocalList(List<StressorsDatabase> userList)
    {
        Log.i("UserDao", "showLocalList userList.size = "+userList.size());
        SubStressorsTypePojo.SubStressorsTable  dbComListNew ;
        subComplaintTypeTables.clear();
        for (StressorsDatabase data: userList) {
            dbComListNew = new SubStressorsTypePojo.SubStressorsTable();
            dbComListNew.setTypeId(data.getTypeId());
            dbComListNew.setSelected( data.getSelected());
            dbComListNew.setDuration(data.getDuration());
            dbComListNew.setDescription(data.getDescription());
            dbComListNew.setStressorId(data.getStressorsID());
            subComplaintTypeTables.add(dbComListNew);
        }
        Log.i("UserDao", "showLocalList subComplaintTypeTables.size = "+subComplaintTypeTables.size());
        subStressorsListAdapter = new SubStressorsAdapter(mContext, subComplaintTypeTables, itemClickListener);
        recyPatientSub.setAdapter(subStressorsListAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(
            MenuItem item) {
        // Up closes the screen without the save step. Type picks already written to an aliased
        // list and sub picks already in the database stay.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
