/*
 * Lets the user pick progress types and their sub-items for one patient examination, and hands the
 * picks back to AllAppointmentDetailsActivity through that class's static lists. onCreate opens
 * the Room database, reads the patient extras and fills the upper list, either from a static
 * cached table or from the server. Clicking a type row fills the lower list from stored database
 * rows of that type. When none are stored, it fetches them from the server and stores them first.
 * Tick and duration changes arrive in itemClick with a numeric code, and the save button copies
 * the selected state back and closes the screen.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.in.psytele.AllMainTableSet.TblProgressSubType;
import com.in.psytele.AllMainTableSet.TblProgressType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ProgressAdapter;
import com.in.psytele.adapter.SubProgressListAdapter;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.alllocalStoredata.ProgressDataBase;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.ProgressTypePojo;
import com.in.psytele.inputpojo.SubProgressTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Acts as its own ItemClickListener, so both list adapters report their row events to itemClick.
 */
public class ProgressActivity extends AppCompatActivity implements ItemClickListener {
    private static final String TAG = "ComplaintsFragment";
    static boolean SelectedItem;
    /**
     * Connection string and patient name from the launching intent; being static, they keep the
     * last patient's values until the next onCreate overwrites them.
     */
    static String ConnectIonString="",PatientName= "";
    /**
     * Set from the intent extras "Examin" and "patient"; getIntExtra falls back to 0 when an extra
     * is absent, so the -1 start value is only seen before the first onCreate.
     */
    static Integer PatientID=-1,ExaminationID=-1;
    static Button btnSaveComplaint;
    static String GenderCat;
    /**
     * Progress types last received from the server; being static, the table outlives this
     * activity, so a later visit shows it again without a new request.
     */
    public static ArrayList<ProgressTypePojo.GetProgressTable> complaintTypeTables ;
    Context mContext;
    RestClient service ;
    ItemClickListener itemClickListener;
    RecyclerView recyPatientDetail,recyPatientSub;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;
    ProgressAdapter adapter;
    SubProgressListAdapter subProgressAdapter;
    SharedPreferencesUtility appSh;
    /**
     * Type id of the last clicked type row, held as text and parsed back with Integer.valueOf
     * before each use.
     */
    String TypeID = "" ;
    ProgressDialog pd;

    /**
     * Rows shown in the lower list; showLocalList or the server response clears and refills it,
     * then wraps it in a new adapter.
     */
    ArrayList<SubProgressTypePojo.SubProgressTable> subComplaintTypeTables = new ArrayList<>();
    /**
     * Snapshot of every stored sub row, taken once in initUI; itemClick removes or replaces
     * entries here, while the save button queries the database instead.
     */
    List<ProgressDataBase> cmpLocalDatabaseSave ;
    /**
     * Progress types the user has ticked; the save button copies this list to
     * AllAppointmentDetailsActivity.progressTypeArrayList.
     */
    public static ArrayList<TblProgressType> localComplainList;
    /**
     * NewDatabase is assigned from db by PopulateDbAsync on a background thread.
     */
    public static AppDatabase db,NewDatabase;

    /**
     * Stores this activity as the listener handed to both adapters, so every row event ends up in
     * itemClick.
     */
    public ProgressActivity() {
        itemClickListener = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        mContext = this;
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        // db must be set before initUI runs, because initUI reads every stored row through it.
        db =AppDatabase.getAppDatabase(mContext);
        new PopulateDbAsync(db).execute();

        //*********************************ToolBar SettingS *****************************************************************//
        ActionBar actionBar =getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        initUI();
        // Starts empty on each visit; when the parent list has entries, the next line replaces it
        // with that same list object, not a copy, so ticks made here appear there immediately.
        localComplainList = new ArrayList<>();
        if (AllAppointmentDetailsActivity.progressTypeArrayList.size()>0){
            localComplainList = AllAppointmentDetailsActivity.progressTypeArrayList;
        }

        Log.d("LocalSubList", "onCreate: "+localComplainList.size());
        appSh = new SharedPreferencesUtility(mContext);
        // The click handler is attached last, after localComplainList exists, because the handler
        // reads that list.
        setListner();
    }

    /**
     * Save handler: pushes the ticked types and the database's selected sub rows to
     * AllAppointmentDetailsActivity, then closes the activity.
     */
    private void setListner() {
        btnSaveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (localComplainList!=null){
                    // An empty list is not copied across, so the parent keeps its previous types
                    // when nothing is ticked here.
                    if (localComplainList.size()>0){
                        AllAppointmentDetailsActivity.progressTypeArrayList =localComplainList;
                    }
                    Log.d("localComplainList", "localComplainList: "+localComplainList.size());
                }


                // Sub selections come from the database, not from cmpLocalDatabaseSave, because
                // itemClick codes 101 and 102 write every change there.
                List<ProgressDataBase> userList =  db.userDao().findBySelectedPE(true);
                Log.d("localSubComplainList", "userList: size= "+userList.size());
                // The parent's sub list is replaced by the rows that come back; with no rows, it
                // ends empty.
                AllAppointmentDetailsActivity.subProgressTypeArrayList.clear();
                if (userList.size()>0){
                    for (ProgressDataBase cc:userList){
                        TblProgressSubType tblProgressSubType = new TblProgressSubType();
                        tblProgressSubType.setSelected(cc.getSelected());
                        tblProgressSubType.setDuration(cc.getDuration());
                        tblProgressSubType.setProgressId(cc.getProgressID());
                        tblProgressSubType.setDescription(cc.getDescription());
                        tblProgressSubType.setTypeId(cc.getTypeId());
                        AllAppointmentDetailsActivity.subProgressTypeArrayList.add(tblProgressSubType);
                    }

                }
                finish();
            }
        });
    }

    /**
     * Reads all stored rows and the intent extras, binds the views, then loads the type list; it
     * relies on db already being set by onCreate.
     */
    private void initUI() {
        cmpLocalDatabaseSave =  db.userDao().getAllPE();
        Intent patientIntent = getIntent();
        ConnectIonString = patientIntent.getStringExtra("Conn");
        PatientName = patientIntent.getStringExtra("patiName");
        GenderCat = patientIntent.getStringExtra("patientGen");
        // A missing extra yields 0, and that 0 is then sent as the examination or patient id in
        // every request from this screen.
        ExaminationID = patientIntent.getIntExtra("Examin",0);
        PatientID= patientIntent.getIntExtra("patient",0);
        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID "+ExaminationID);
        Log.d(TAG, "patientIntent:PatientID "+PatientID);
        recyPatientDetail=(RecyclerView) findViewById(R.id.recyComp);
        recyPatientSub = (RecyclerView) findViewById(R.id.recyCompSub);
        btnSaveComplaint=(Button) findViewById(R.id.btnSaveSub);
        // each RecyclerView needs its own layout manager
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        manager = new LinearLayoutManager(mContext);
        recyPatientSub.setLayoutManager(manager);
        GetComplaintMethod();
    }

    /**
     * Uses the static cached table when it has rows; otherwise it requests the types from the
     * server if the device is online, or shows a network alert and leaves the list empty.
     */
    private void GetComplaintMethod() {
        if (complaintTypeTables!=null&&complaintTypeTables.size()>0){
            adapter = new ProgressAdapter(mContext,complaintTypeTables,itemClickListener);
            recyPatientDetail.setAdapter(adapter);
        }else {
            if (NetworkUtility.getConnectivityStatusString(mContext)){
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("Please wait..");
                progressDialog.setCancelable(true);
                progressDialog.show();
                // The same request object, carrying the connection string and the patient and
                // examination ids, is used for both the type call and the sub-type call.
                InputAppointmentCityResponse appointmentCityResponse = new InputAppointmentCityResponse();
                appointmentCityResponse.setConn(ConnectIonString);
                appointmentCityResponse.setPatientId(PatientID);
                appointmentCityResponse.setExaminationId(ExaminationID);

                // onNext, onCompleted and onError each dismiss the dialog, so it closes however
                // the call ends.
                service.getPreparedObservable(service.getFbapiService().getProgressTypePojo(appointmentCityResponse),ProgressTypePojo.class, false, false)
                        .subscribe(new Observer<ProgressTypePojo>() {
                            @Override
                            public void onCompleted() {
                                progressDialog.dismiss();
                                System.out.println("response getComplaintTypePojo onCompleted");
                                Log.d("ComplaintType", "onCompleted: onCompleted");
                            }
                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                System.out.println("response getAppointmentCity Throwable ="+e);
                                Log.d("ComplaintType", "onError: onError");
                                e.printStackTrace();
                            }
                            @SuppressLint("LongLogTag")
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onNext(ProgressTypePojo complaintTypePojo) {
                                // Rebuilds state from the response: the cache receives every row,
                                // while only rows flagged as selected go into the parent's type
                                // list.
                                progressDialog.dismiss();
                                complaintTypeTables = new ArrayList<>();
                                // When localComplainList is the same object as the parent list,
                                // this clear and the next one empty a single list, and the adds
                                // below also refill localComplainList.
                                localComplainList.clear();
                                AllAppointmentDetailsActivity.progressTypeArrayList.clear();
                                localComplainList = AllAppointmentDetailsActivity.progressTypeArrayList;
                                // Example: for a table of four rows with two selected, the parent
                                // list ends with two TblProgressType entries and
                                // complaintTypeTables holds all four rows.
                                for (int i = 0; i<complaintTypePojo.getTable().size();i++){
                                    if (complaintTypePojo.getTable().get(i).isSelected()){
                                        TblProgressType tblProgressType = new TblProgressType();
                                        tblProgressType.setDuration(complaintTypePojo.getTable().get(i).getDuration());
                                        tblProgressType.setSelected(complaintTypePojo.getTable().get(i).isSelected());
                                        tblProgressType.setTypeId(complaintTypePojo.getTable().get(i).getTypeId());
                                        tblProgressType.setDescription(complaintTypePojo.getTable().get(i).getDescription());
                                        AllAppointmentDetailsActivity.progressTypeArrayList.add(tblProgressType);
                                    }

                                }
                                complaintTypeTables.addAll(complaintTypePojo.getTable());
                                adapter = new ProgressAdapter(mContext,complaintTypeTables,itemClickListener);
                                recyPatientDetail.setAdapter(adapter);
                            }
                        });
            }else {
                NetworkUtility.showAlertDialog(mContext,"Network Info ","Please Check Your Network Connection",null);
            }
        }

    }

    /**
     * Requests all sub rows for this patient and examination (typeIdSub is not sent), stores them,
     * and shows only the rows whose type id equals typeIdSub.
     */
    private void saveComplaintSubType(final Integer
                                              typeIdSub) {
        if (NetworkUtility.getConnectivityStatusString(mContext)){
            pd = new ProgressDialog(mContext);
            pd.setMessage("Please wait..");
            pd.setCancelable(true);
            pd.show();
            InputAppointmentCityResponse cityResponse = new InputAppointmentCityResponse();
            cityResponse.setConn(ConnectIonString);
            cityResponse.setExaminationId(ExaminationID);
            cityResponse.setPatientId(PatientID);
            service.getPreparedObservable(service.getFbapiService().getSubProgressTypePojo(cityResponse),SubProgressTypePojo.class, false, false)
                    .subscribe(new Observer<SubProgressTypePojo>() {
                        @Override
                        public void onCompleted() {
                            pd.dismiss();
                            System.out.println("response getComplaintTypePojo onCompleted");
                            Log.d("SubComplaintType", "onCompleted: onCompleted");
                        }
                        @Override
                        public void onError(Throwable e) {
                            pd.dismiss();
                            System.out.println("response getAppointmentCity Throwable ="+e);
                            Log.d("SubComplaintType", "onError: onError");
                            e.printStackTrace();
                        }
                        @SuppressLint("LongLogTag")
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onNext(SubProgressTypePojo subComplaintTypePojo) {
                            pd.dismiss();
                            ProgressDataBase progressDataBase = new ProgressDataBase();

                            // The parent's selected sub list is cleared before the loop, so after
                            // a response it holds only this response's selected rows, across all
                            // types.
                            AllAppointmentDetailsActivity.subProgressTypeArrayList.clear();
                            subComplaintTypeTables.clear();
                        if (subComplaintTypePojo.getTable().size()>0){
                                Log.d("SubComplaintType", "onNext: "+subComplaintTypePojo.getTable().size());

                            for (int i = 0;i<subComplaintTypePojo.getTable().size();i++){
                                // Rows without a type id are not written to the database, although
                                // they are still checked for selection below.
                                if (subComplaintTypePojo.getTable().get(i).getTypeId()!=null){
                                    progressDataBase.setTypeId(subComplaintTypePojo.getTable().get(i).getTypeId());
                                    progressDataBase.setDescription(subComplaintTypePojo.getTable().get(i).getDescription());
                                    progressDataBase.setDuration(subComplaintTypePojo.getTable().get(i).getDuration());
                                    progressDataBase.setSelected(subComplaintTypePojo.getTable().get(i).isSelected());
                                    progressDataBase.setProgressID(subComplaintTypePojo.getTable().get(i).getProgressId());
                                    db.userDao().insertAll(progressDataBase);
                                }
                                if (subComplaintTypePojo.getTable().get(i).isSelected()){
                                    TblProgressSubType tblProgressSubType = new TblProgressSubType();
                                    tblProgressSubType.setDuration(subComplaintTypePojo.getTable().get(i).getDuration());
                                    tblProgressSubType.setProgressId(subComplaintTypePojo.getTable().get(i).getProgressId());
                                    tblProgressSubType.setSelected(subComplaintTypePojo.getTable().get(i).isSelected());
                                    tblProgressSubType.setTypeId(subComplaintTypePojo.getTable().get(i).getTypeId());
                                    tblProgressSubType.setDescription(subComplaintTypePojo.getTable().get(i).getDescription());
                                    AllAppointmentDetailsActivity.subProgressTypeArrayList.add(tblProgressSubType);
                                }

                                // Example: with typeIdSub 3 and a response holding rows of types
                                // 1, 3 and 3, the lower list shows the two type-3 rows while all
                                // three are stored.
                                if (typeIdSub.equals(subComplaintTypePojo.getTable().get(i).getTypeId())){
                                    subComplaintTypeTables.add(subComplaintTypePojo.getTable().get(i));
                                }
                            }

                        } else{
                            Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                            // The adapter is rebuilt even after an empty response, which blanks
                            // the lower list instead of leaving the previous type's rows showing.
                            subProgressAdapter = new SubProgressListAdapter(mContext,subComplaintTypeTables,itemClickListener);
                            recyPatientSub.setAdapter(subProgressAdapter);
                        }
                    });
        }else {
            NetworkUtility.showAlertDialog(mContext,"Network Info ","Please Check Your Network Connection",null);
        }
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        if (code == 101){// sub progress item checked / unchecked
            boolean SelectItem = (boolean) value;
            int LocalItemID=-1;
            SubProgressTypePojo.SubProgressTable subProgressTables = subProgressAdapter.getItem(position);
            Log.d("itemClick", "itemClick: "+SelectItem+"   position: "+position);
            // Only an existing database row is updated; when no row has this progress id, the tick
            // is not stored anywhere.
            ProgressDataBase progressDataBase = db.userDao().findByComplaintIDPE(subProgressTables.getProgressId());
            if (progressDataBase!=null){
                progressDataBase.setProgressID(subProgressTables.getProgressId());
                progressDataBase.setDuration(subProgressTables.getDuration());
                progressDataBase.setSelected(SelectItem);
                progressDataBase.setTypeId(subProgressTables.getTypeId());
                progressDataBase.setDescription(subProgressTables.getDescription());
                db.userDao().updateRecord(progressDataBase);
            }
            if (SelectItem){
                if (cmpLocalDatabaseSave!=null&&cmpLocalDatabaseSave.size()>0){
                    Log.d("itemClick", "itemClickChecked: "+cmpLocalDatabaseSave.size());
                    int i ;
                    for (i = 0;i<cmpLocalDatabaseSave.size();i++){
                        if (cmpLocalDatabaseSave.get(i).getProgressID()==subProgressTables.getProgressId()){
                            break;
                        }
                    }
                }
            }else {
                Log.d("itemClick", "itemClickUnChecked "+cmpLocalDatabaseSave.size());
                int i ;
                // Unticking drops the first matching entry from the snapshot; LocalItemID stays -1
                // when nothing matches, so nothing is removed.
                if (cmpLocalDatabaseSave!=null&&cmpLocalDatabaseSave.size()>0){
                    for (i = 0;i<cmpLocalDatabaseSave.size();i++){
                        if (cmpLocalDatabaseSave.get(i).getProgressID()==subProgressTables.getProgressId()){
                            LocalItemID =i;
                            break;
                        }
                    }
                    if (LocalItemID !=-1){
                        cmpLocalDatabaseSave.remove(LocalItemID);
                    }
                }

            }

        } else if (code == 102){// sub progress duration changed
            String etDuration = (String) value;
            SubProgressTypePojo.SubProgressTable subProgressTables = subProgressAdapter.getItem(position);
            ProgressDataBase progressDataBase = db.userDao().findByComplaintIDPE(subProgressTables.getProgressId());
            if (progressDataBase!=null){
                progressDataBase.setProgressID(subProgressTables.getProgressId());
                // The typed text replaces the stored duration, while the tick state is taken from
                // the adapter's row.
                progressDataBase.setDuration(etDuration);
                progressDataBase.setSelected(subProgressTables.isSelected());
                progressDataBase.setTypeId(subProgressTables.getTypeId());
                progressDataBase.setDescription(subProgressTables.getDescription());
                db.userDao().updateRecord(progressDataBase);
            }
            int  i = 0;
            if (cmpLocalDatabaseSave!=null&&cmpLocalDatabaseSave.size()>0){

                    while (i<cmpLocalDatabaseSave.size()){
                        if (cmpLocalDatabaseSave.get(i).getProgressID()==subProgressTables.getProgressId()){
                            break;
                        }
                        i++;
                    }
                    // The loop leaves i equal to the size when nothing matches, so this test skips
                    // the replace; for example, size 3 with no match gives i = 3.
                    if (i <cmpLocalDatabaseSave.size()){
                        cmpLocalDatabaseSave.set(i,progressDataBase);
                    }
           }
        }
        else if (code == 201){// progress type item checked / unchecked
            boolean SelectItem = (boolean) value;
            int LocalItemID=-1;
            ProgressTypePojo.GetProgressTable complaintTypeTable = adapter.getItem(position);
            Log.d("itemClick", "itemClick: "+SelectItem+"   position: "+position);
            if (SelectItem){
                if (localComplainList!=null){
                    int i ;
                    if (localComplainList.size()>0){
                        Log.d("itemClick", "itemClickChecked: "+localComplainList.size());
                        // Duplicates are prevented by type id, so a type already in the list is
                        // not added a second time.
                        boolean alreadyAdded = false;
                        for (i = 0; i < localComplainList.size(); i++) {
                            if (localComplainList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())){
                                alreadyAdded =true;
                                break;
                            }
                        }
                        if (!alreadyAdded){
                            TblProgressType tblProgressType = new TblProgressType();
                            tblProgressType.setTypeId(complaintTypeTable.getTypeId());
                            tblProgressType.setDuration(complaintTypeTable.getDuration());
                            tblProgressType.setSelected(SelectItem);
                            tblProgressType.setDescription(complaintTypeTable.getDescription());
                            localComplainList.add(tblProgressType);
                        }
                    } else{
                        TblProgressType tblProgressType = new TblProgressType();
                        tblProgressType.setDuration(complaintTypeTable.getDuration());
                        tblProgressType.setSelected(SelectItem);
                        tblProgressType.setTypeId(complaintTypeTable.getTypeId());
                        tblProgressType.setDescription(complaintTypeTable.getDescription());
                        localComplainList.add(tblProgressType);
                    }

                }else{
                    // A null list is replaced with a new list holding only this type.
                    localComplainList = new ArrayList<>();
                    TblProgressType tblProgressType = new TblProgressType();
                    tblProgressType.setDuration(complaintTypeTable.getDuration());
                    tblProgressType.setSelected(SelectItem);
                    tblProgressType.setTypeId(complaintTypeTable.getTypeId());
                    tblProgressType.setDescription(complaintTypeTable.getDescription());
                    localComplainList.add(tblProgressType);
                    Log.d("itemClick", "localsubcomplainNull"+localComplainList.size());
                }

            }
            else{
                Log.d("itemClick", "itemClickUnChecked "+localComplainList.size());
                int i ;
                // Unticking removes only the first entry with the same type id.
                if (localComplainList!=null&&localComplainList.size()>0){
                    for (i = 0; i < localComplainList.size(); i++) {
                        if (localComplainList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())){
                            LocalItemID =i;
                            break;
                        }
                    }
                    if (LocalItemID !=-1){
                        localComplainList.remove(LocalItemID);
                    }
                }
            }
        } else  if (code == 202){// progress type duration changed
            ProgressTypePojo.GetProgressTable complaintTypeTable = adapter.getItem(position);
            int i ;
            if (localComplainList!=null&&localComplainList.size()>0){
                for (i = 0;i<localComplainList.size();i++){
                    if (localComplainList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())){
                        break;
                    }
                }
                // As with the sub rows, i equals the size when no type id matches, so a duration
                // typed for an unticked type is not kept.
                if (i <localComplainList.size()){
                    String duration = (String)value;
                    TblProgressType tblProgressType =localComplainList.get(i) ;
                    tblProgressType.setDuration(duration);
                    localComplainList.set(i,tblProgressType);
                }
            }

        }
        else if (code == 200){// progress type row clicked: show its sub list
             // The position is read from complaintTypeTables, the list the type adapter was built
             // from, so both must stay the same list.
             TypeID =String.valueOf(complaintTypeTables.get(position).getTypeId());
            List<ProgressDataBase>cmpLocalDatabaseSaveS = db.userDao().findByTypeIdPE(Integer.valueOf(TypeID));

            // Stored rows for this type take priority over the server; the server is asked only
            // when none are stored, and that call stores them for the next click.
            if (cmpLocalDatabaseSaveS.size()>0){
                showLocalList(cmpLocalDatabaseSaveS);
            }else{
                saveComplaintSubType(Integer.valueOf(TypeID));
            }
        }
    }

    /**
     * Turns stored rows into SubProgressTable objects and rebuilds the lower adapter, so the user
     * sees the database state, including earlier ticks and durations.
     */
    private void showLocalList(List<ProgressDataBase> cmpLocalDatabaseSaveS) {
        Log.i("UserDao", "showLocalList userList.size = "+cmpLocalDatabaseSaveS.size());
        subComplaintTypeTables.clear();
        for (ProgressDataBase cd : cmpLocalDatabaseSaveS){
            SubProgressTypePojo.SubProgressTable categoryDb1 = new SubProgressTypePojo.SubProgressTable();
            categoryDb1.setTypeId(cd.getTypeId());
            categoryDb1.setSelected(cd.getSelected());
            categoryDb1.setDuration(cd.getDuration());
            categoryDb1.setDescription(cd.getDescription());
            categoryDb1.setProgressId(cd.getProgressID());
            subComplaintTypeTables.add(categoryDb1);
        }

        Log.i("UserDao", "showLocalList subComplaintTypeTables.size = "+subComplaintTypeTables.size());
        subProgressAdapter = new SubProgressListAdapter(mContext,subComplaintTypeTables,itemClickListener);
        recyPatientSub.setAdapter(subProgressAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //goto Parent activity
        int id=item.getItemId();
        // The up arrow closes without the save handler's copy, although sub-row changes are
        // already in the database.
        if(id==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = 3)
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final AppDatabase mDb;

        PopulateDbAsync(AppDatabase db) {
            mDb = db;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            ProgressActivity.NewDatabase=mDb ;
            return null;
        }

    }
}
