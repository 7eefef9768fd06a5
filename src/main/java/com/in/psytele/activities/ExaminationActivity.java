/*
 * Lets the user pick examination types for one patient and, under each type, sub-examinations with
 * durations. It hands the picks back through static lists on AllAppointmentDetailsActivity. Types
 * come from a static cache or a server request. Sub-types for a type come from the local database
 * or, when none are stored for it, from a server request whose rows are written to that database.
 * Both adapters report taps and edits to itemClick by code: type changes go to localComplainList,
 * which may be the very list object shared with AllAppointmentDetailsActivity, and sub-type
 * changes go to database rows. The save button rebuilds the shared sub-type list from the selected
 * database rows and closes the activity.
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

import com.in.psytele.AllMainTableSet.TblExaminSubType;
import com.in.psytele.AllMainTableSet.TblExaminType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ExaminAdapter;
import com.in.psytele.adapter.SubExamAdapter;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.alllocalStoredata.SubExaminLocalPatientData;
import com.in.psytele.inputpojo.GetExaminTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubExaminTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

/**
 * Passes itself as the ItemClickListener to both adapters, so every check and duration event from
 * either list arrives in itemClick.
 */
public class ExaminationActivity extends AppCompatActivity implements ItemClickListener {

    private static final String TAG = "ComplaintsFragment";

    Context mContext;
    /**
     * These request values are static, so they outlive one activity instance and are overwritten
     * from the intent on each initUI.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    static String GenderCat;
    static String ConnectIonString = "";
    static String PatientName = "";

    RestClient service;
    /**
     * Two dialogs, one per request, so dismissing one request's dialog does not touch the other's.
     */
    ProgressDialog progressDialog, pd;
    ExaminAdapter adapter;
    /**
     * Reassigned in initUI, because each RecyclerView gets its own layout manager; the field ends
     * up holding the sub-list's manager.
     */
    LinearLayoutManager manager;
    RecyclerView recyPatientDetail,recyPatientSub;


    /**
     * Assigned in onCreate before initUI reads from it, and used on the main thread by the DAO
     * calls below.
     */
    public static AppDatabase db;
    public static AppDatabase NewDatabase;
    SubExamAdapter subExamListAdapter;
    List<SubExaminLocalPatientData> cmpLocalDatabaseSave;


    /**
     * Kept as text, but converted back to an Integer before each use in itemClick.
     */
    String TypeID = "";


    /**
     * A static cache: once filled by a successful type request, later instances skip the network
     * call and show the same rows.
     */
    public static ArrayList<GetExaminTypePojo.GetExaminationTable> complaintTypeTables;
    /**
     * Backing list of the sub-type adapter; both the server path and showLocalList clear and
     * refill it, so it always holds one type's rows.
     */
    ArrayList<SubExaminTypePojo.SubExamTable> subComplaintTypeTables = new ArrayList<>();

    /**
     * Either a fresh list or the same object as AllAppointmentDetailsActivity.examinTypeArrayList,
     * so edits may reach the shared list before save.
     */
    public static ArrayList<TblExaminType> localComplainList;
    public static ArrayList<TblExaminSubType> localsubcomplainList;

    static Button btnSaveComplaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        mContext=this;
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        // The database must be open before initUI, because initUI reads its snapshot of sub-type
        // rows at once.
        db = AppDatabase.getAppDatabase(mContext);
        new PopulateDbAsync(db).execute();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // initUI runs before localComplainList is set below, so any type request it starts sees
        // the field as left by an earlier instance.
        initUI();

        localComplainList = new ArrayList<>();
        // When earlier picks exist, the shared list object itself is taken, not a copy, so earlier
        // type choices stay ticked when the activity is reopened.
        if (AllAppointmentDetailsActivity.examinTypeArrayList.size() > 0) {
            localComplainList = AllAppointmentDetailsActivity.examinTypeArrayList;
        }
        Log.d("LocalSubList", "onCreate: " + localComplainList.size());
        setListner();
    }

    private void setListner() {

        btnSaveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When localComplainList already aliases the shared list, this assignment changes
                // nothing; it matters when the list was created anew in onCreate or itemClick.
                if (localComplainList != null && localComplainList.size() > 0) {
                    Log.d("localComplainList", "localComplainList: " + localComplainList.size());
                    AllAppointmentDetailsActivity.examinTypeArrayList = localComplainList;
                }

                // Only locally stored sub-types marked selected are copied back. When none are
                // selected, the shared sub-type list ends empty.
                List<SubExaminLocalPatientData> userList = db.userDao().findBySelectedSE(true);
                Log.d("localSubComplainList", "userList: size= " + userList.size());
                AllAppointmentDetailsActivity.subExaminSubTypeArrayList.clear();
                if (userList.size() > 0) {

                    // Copies each database row field by field into the type the calling activity
                    // holds. For example, two selected rows give two entries.
                    for (SubExaminLocalPatientData exminSub : userList) {
                        TblExaminSubType exminSubType = new TblExaminSubType();
                        exminSubType.setSelected(exminSub.getSelected());
                        exminSubType.setDuration(exminSub.getDuration());
                        exminSubType.setExaminId(exminSub.getExaminationID());
                        exminSubType.setDescription(exminSub.getDescription());
                        exminSubType.setTypeId(exminSub.getTypeId());

                        AllAppointmentDetailsActivity.subExaminSubTypeArrayList.add(exminSubType);
                    }
                }

                finish();
            }
        });
    }

    private void initUI() {

        // A snapshot taken once at start-up. Duration edits (code 102) patch matching entries
        // in this list so it stays in step with the database.
        cmpLocalDatabaseSave = db.userDao().getAllSE();

        Intent patientIntent = getIntent();
        ConnectIonString = patientIntent.getStringExtra("Conn");
        PatientName = patientIntent.getStringExtra("patiName");
        GenderCat = patientIntent.getStringExtra("patientGen");
        // getIntExtra returns 0 when the extra is missing, so the -1 defaults never survive this
        // step.
        ExaminationID = patientIntent.getIntExtra("Examin", 0);
        PatientID = patientIntent.getIntExtra("patient", 0);

        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID "+ExaminationID);
        Log.d(TAG, "patientIntent:PatientID "+PatientID);

        recyPatientDetail = findViewById(R.id.recyComp);
        recyPatientSub = findViewById(R.id.recyCompSub);
      btnSaveComplaint = findViewById(R.id.btnSaveSub);

        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        manager = new LinearLayoutManager(mContext);
        recyPatientSub.setLayoutManager(manager);

        GetComplaintMethod();

    }
    private void GetComplaintMethod() {
        // A non-empty cache shows the types without a request, and localComplainList then keeps
        // whatever onCreate gave it.
        if (complaintTypeTables != null && complaintTypeTables.size() > 0) {

            adapter = new ExaminAdapter(mContext, complaintTypeTables, this);
            recyPatientDetail.setAdapter(adapter);
        } else {
            // With no connection only an alert is shown, and the type list stays empty.
            if (NetworkUtility.getConnectivityStatusString(mContext)) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("Please wait..");
                progressDialog.setCancelable(true);
                progressDialog.show();
                InputAppointmentCityResponse request = new InputAppointmentCityResponse();
                request.setConn(ConnectIonString);
                request.setPatientId(PatientID);
                request.setExaminationId(ExaminationID);

                Observable<GetExaminTypePojo> observable = service.getPreparedObservable(service.getFbapiService().getExaminTypePojo(request), GetExaminTypePojo.class, false, false);
                observable.subscribe(new Observer<GetExaminTypePojo>() {

                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                        System.out.println("response getComplaintTypePojo onCompleted");
                        Log.d("ComplaintType", "onCompleted: onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        System.out.println("response getAppointmentCity Throwable =" + e);
                        Log.d("ComplaintType", "onError: onError");
                        e.printStackTrace();
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(GetExaminTypePojo getComplaintTypePojo) {

                        // The server reply replaces earlier type picks: both lists are cleared,
                        // then localComplainList is pointed at the shared list, so later itemClick
                        // edits write straight into it.
                        progressDialog.dismiss();
                        complaintTypeTables = new ArrayList<>();
                        localComplainList.clear();
                        AllAppointmentDetailsActivity.examinTypeArrayList.clear();
                        localComplainList = AllAppointmentDetailsActivity.examinTypeArrayList;

                        // Only rows the server marks selected become picks. For example, with 3
                        // rows of which 2 are selected, the shared list gets 2 entries while the
                        // adapter below shows all 3.
                        for (int i=0;i<getComplaintTypePojo.getTable().size();i++){
                            if(getComplaintTypePojo.getTable().get(i).isSelected()){
                                TblExaminType fd = new TblExaminType();
                                fd.setDuration(getComplaintTypePojo.getTable().get(i).getDuration());
                                fd.setSelected(getComplaintTypePojo.getTable().get(i).isSelected());
                                fd.setTypeId(getComplaintTypePojo.getTable().get(i).getTypeId());
                                fd.setDescription(getComplaintTypePojo.getTable().get(i).getDescription());
                                AllAppointmentDetailsActivity.examinTypeArrayList.add(fd);
                            }
                        }
                        complaintTypeTables.addAll(getComplaintTypePojo.getTable());

                        adapter = new ExaminAdapter(mContext, complaintTypeTables, ExaminationActivity.this);
                        recyPatientDetail.setAdapter(adapter);
                    }
                });
            } else {
                NetworkUtility.showAlertDialog(mContext, "Network Info ",
                        "Please Check Your Network Connection", null);
            }
        }
    }
    /**
     * Requests all sub-types of the examination, not just those of typeIdSub. Rows with a type ID
     * are stored locally, rows marked selected go into the shared list, and only rows whose type
     * ID equals typeIdSub are shown. Later taps on a type that has stored rows read them from the
     * database instead (code 200).
     */
    private void saveComplaintSubType(final Integer typeIdSub) {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            pd = new ProgressDialog(mContext);
            pd.setMessage("Please wait..");
            pd.setCancelable(true);
            pd.show();
            InputAppointmentCityResponse request = new InputAppointmentCityResponse();
            request.setConn(ConnectIonString);
            request.setExaminationId(ExaminationID);
            request.setPatientId(PatientID);

            Observable<SubExaminTypePojo> observable = service.getPreparedObservable(service.getFbapiService().getSubExaminTypePojo(request), SubExaminTypePojo.class, false, false);
            observable.subscribe(new Observer<SubExaminTypePojo>() {

                @Override
                public void onCompleted() {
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
                public void onNext(SubExaminTypePojo getSubComplaintTypePojo) {
                    pd.dismiss();
                    SubExaminLocalPatientData localPatientData = new SubExaminLocalPatientData();
                    // Clears the shared sub-type list, so after this reply it holds only rows the
                    // server marked selected.
                    AllAppointmentDetailsActivity.subExaminSubTypeArrayList.clear();
                    subComplaintTypeTables.clear();
                    if (getSubComplaintTypePojo.getTable().size() > 0) {
                        for (int i = 0; i < getSubComplaintTypePojo.getTable().size(); i++) {
                            // Rows with a null type ID are not stored, so findByTypeIdSE and the
                            // save step never see them. One such row still enters the shared list
                            // here if it is selected, but it is never shown, because
                            // typeIdSub.equals(null) is false.
                            if(getSubComplaintTypePojo.getTable().get(i).getTypeId()!=null) {
                                localPatientData.setTypeId(getSubComplaintTypePojo.getTable().get(i).getTypeId());
                                localPatientData.setDescription(getSubComplaintTypePojo.getTable().get(i).getDescription());
                                localPatientData.setDuration(getSubComplaintTypePojo.getTable().get(i).getDuration());
                                localPatientData.setSelected(getSubComplaintTypePojo.getTable().get(i).isSelected());
                                localPatientData.setExaminationID(getSubComplaintTypePojo.getTable().get(i).getExaminId());
                                db.userDao().insertAll(localPatientData);
                            }
                            Log.d("SubComplaintType", "onNext: "+getSubComplaintTypePojo.getTable().size());

                            if (getSubComplaintTypePojo.getTable().get(i).isSelected()) {
                                TblExaminSubType fd = new TblExaminSubType();
                                fd.setDuration(getSubComplaintTypePojo.getTable().get(i).getDuration());
                                fd.setExaminId(getSubComplaintTypePojo.getTable().get(i).getExaminId());
                                fd.setSelected(getSubComplaintTypePojo.getTable().get(i).isSelected());
                                fd.setTypeId(getSubComplaintTypePojo.getTable().get(i).getTypeId());
                                fd.setDescription(getSubComplaintTypePojo.getTable().get(i).getDescription());
                                AllAppointmentDetailsActivity.subExaminSubTypeArrayList.add(fd);
                            }
                            if (typeIdSub.equals(getSubComplaintTypePojo.getTable().get(i).getTypeId())) {
                                subComplaintTypeTables.add(getSubComplaintTypePojo.getTable().get(i));
                            }
                        }
                    }
                    // A new adapter is built on every load, so getItem(position) in itemClick
                    // always refers to the list now on screen.
                    subExamListAdapter = new SubExamAdapter(mContext, subComplaintTypeTables, ExaminationActivity.this);
                    recyPatientSub.setAdapter(subExamListAdapter);


                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ",
                    "Please Check Your Network Connection", null);
        }
    }

    // 101/102: sub-examination checked/duration changed, 200: examination type opened,
    // 201/202: examination type checked/duration changed
    @Override
    public void itemClick(int code, Object value, View view, int position) {
        // Used for two purposes below: as a found/not-found marker (0 or 1) and as the index of a
        // match, with -1 for none.
        int flag = 0;
        if (code == 101) {
            boolean isChecked = (Boolean) value;
            SubExaminTypePojo.SubExamTable examTable = subExamListAdapter.getItem(position);
            Log.d("itemClick", "itemClick: " + isChecked + "   position: " + position);


            // Looks up the stored row by examination ID. If no row is stored, for example because
            // it had a null type ID, the tick is not saved and the save step will not see it.
            SubExaminLocalPatientData subExaminLocalPatientData = db.userDao().findByComplaintIDSE(examTable.getExaminId());
            if (subExaminLocalPatientData != null) {
                subExaminLocalPatientData.setExaminationID(examTable.getExaminId());
                subExaminLocalPatientData.setDuration(examTable.getDuration());
                subExaminLocalPatientData.setSelected(isChecked);
                subExaminLocalPatientData.setTypeId(examTable.getTypeId());
                subExaminLocalPatientData.setDescription(examTable.getDescription());
                db.userDao().updateRecord(subExaminLocalPatientData);
            }

        } else if (code == 102) {
            String duration = (String) value;
            SubExaminTypePojo.SubExamTable examTable = subExamListAdapter.getItem(position);

            SubExaminLocalPatientData subExaminLocalPatientData = db.userDao().findByComplaintIDSE(examTable.getExaminId());

            if (subExaminLocalPatientData != null) {
                subExaminLocalPatientData.setExaminationID(examTable.getExaminId());
                subExaminLocalPatientData.setDuration(duration);
                // The selected state comes from the adapter's item, not from the stored row, so
                // only duration, and not the check state, is taken from this event.
                subExaminLocalPatientData.setSelected(examTable.isSelected());
                subExaminLocalPatientData.setTypeId(examTable.getTypeId());
                subExaminLocalPatientData.setDescription(examTable.getDescription());
                db.userDao().updateRecord(subExaminLocalPatientData);
            }
            if (cmpLocalDatabaseSave != null && cmpLocalDatabaseSave.size() > 0) {
                // Searches the snapshot for the edited examination ID. With 3 entries and a match
                // at index 1, flag goes -1 and then 1, and the loop breaks. With no match it ends
                // at -1 and nothing is replaced.
                for (int i = 0; i < cmpLocalDatabaseSave.size(); i++) {
                    if (cmpLocalDatabaseSave.get(i).getExaminationID() == (examTable.getExaminId())) {
                        flag = i;
                        break;
                    } else {
                        flag = -1;
                    }
                }
                if (flag != -1) {
                    cmpLocalDatabaseSave.set(flag, subExaminLocalPatientData);
                }
            }
        }
        else if (code == 200) {
            // position indexes complaintTypeTables, so this relies on the type adapter showing
            // that same list in the same order.
            TypeID=String.valueOf(complaintTypeTables.get(position).getTypeId());
            List<SubExaminLocalPatientData> userList = db.userDao().findByTypeIdSE(Integer.valueOf(TypeID));
            // With no stored rows for the type, the server is asked. Because that request stores
            // rows for every type, opening another type afterwards reads from the database.
            if (userList.size() <= 0) {
                saveComplaintSubType(Integer.valueOf(TypeID));
            } else {
                showLocalList(userList);
            }
        } else if (code == 201) {
            boolean isChecked = (Boolean) value;
            GetExaminTypePojo.GetExaminationTable complTable = adapter.getItem(position);
            Log.d("itemClick", "itemClick: " + isChecked + "   position: " + position);

            // A checked type is added only when no entry has the same type ID, so ticking twice
            // leaves one entry.
            if (isChecked) {
                if (localComplainList != null) {
                    if (localComplainList.size() > 0) {
                        Log.d("itemClick", "itemClickChecked: " + localComplainList.size());
                        flag = 0;
                        for (int i = 0; i < localComplainList.size(); i++) {
                            if (localComplainList.get(i).getTypeId().equals(complTable.getTypeId())) {
                                flag = 1;
                                break;
                            }
                        }
                        if (flag == 0) {
                            TblExaminType cmp = new TblExaminType();
                            cmp.setTypeId(complTable.getTypeId());
                            cmp.setDuration(complTable.getDuration());
                            cmp.setSelected(isChecked);
                            cmp.setDescription(complTable.getDescription());
                            localComplainList.add(cmp);
                        }
                    } else {
                        TblExaminType cmp = new TblExaminType();
                        cmp.setDuration(complTable.getDuration());
                        cmp.setSelected(isChecked);
                        cmp.setTypeId(complTable.getTypeId());
                        cmp.setDescription(complTable.getDescription());
                        localComplainList.add(cmp);
                    }
                } else {
                    localComplainList = new ArrayList<>();
                    TblExaminType cmp = new TblExaminType();
                    cmp.setDuration(complTable.getDuration());
                    cmp.setSelected(isChecked);
                    cmp.setTypeId(complTable.getTypeId());
                    cmp.setDescription(complTable.getDescription());
                    localComplainList.add(cmp);
                    Log.d("itemClick", "localsubcomplainNull" + localComplainList.size());
                }

            } else {
                // Unticking removes only the first entry with the same type ID. With entries for
                // types 4, 7 and 9, unticking 7 leaves 4 and 9.
                Log.d("itemClick", "itemClickUnChecked " + localComplainList.size());
                if (localComplainList != null && localComplainList.size() > 0) {
                    for (int i = 0; i < localComplainList.size(); i++) {
                        if (localComplainList.get(i).getTypeId().equals(complTable.getTypeId())) {
                            flag = i;
                            break;
                        } else {
                            flag = -1;
                        }
                    }
                    if (flag != -1) {
                        localComplainList.remove(flag);
                    }
                }
            }
        } else if (code == 202) {
            // A duration edit changes only a type already in localComplainList. Editing an
            // unticked type's duration is dropped, and ticking it later takes the adapter item's
            // duration.
            GetExaminTypePojo.GetExaminationTable complTable = adapter.getItem(position);
            if (localComplainList != null && localComplainList.size() > 0) {
                for (int i=0;i<localComplainList.size();i++) {
                    if (localComplainList.get(i).getTypeId().equals(complTable.getTypeId())) {
                        flag = i;
                        break;
                    } else {
                        flag = -1;
                    }
                }
                if (flag != -1) {
                    String duration = (String) value;
                    TblExaminType subcomp = localComplainList.get(flag);
                    subcomp.setDuration(duration);
                    localComplainList.set(flag, subcomp);
                }
            }
        }
    }

    /**
     * Rebuilds stored rows into the same row type the server returns, so SubExamAdapter and the
     * 101/102 handlers treat both sources alike.
     */
    private void showLocalList(List<SubExaminLocalPatientData> userList) {
        Log.i("UserDao", "showLocalList userList.size = " + userList.size());
        subComplaintTypeTables.clear();
        for (SubExaminLocalPatientData data : userList) {
            SubExaminTypePojo.SubExamTable local_data = new SubExaminTypePojo.SubExamTable();
            local_data.setTypeId(data.getTypeId());
            local_data.setSelected(data.getSelected());
            local_data.setDuration(data.getDuration());
            local_data.setDescription(data.getDescription());
            local_data.setExaminId(data.getExaminationID());

            subComplaintTypeTables.add(local_data);
        }

        Log.i("UserDao", "showLocalList subComplaintTypeTables.size = " + subComplaintTypeTables.size());

        subExamListAdapter = new SubExamAdapter(mContext, subComplaintTypeTables, this);
        recyPatientSub.setAdapter(subExamListAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Leaving by the home button skips the save listener, so the shared sub-type list is not
        // rebuilt from the database.
        if (id == android.R.id.home) {
            finish();//back
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does no loading: its only work, on a background thread, is to publish the given database to
     * the static NewDatabase.
     */
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {
        private final AppDatabase mDb;

        PopulateDbAsync(AppDatabase db) {
            mDb = db;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            NewDatabase = mDb;
            return null;
        }
    }

}
