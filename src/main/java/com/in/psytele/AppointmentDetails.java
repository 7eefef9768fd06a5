/*
 * Runs a screen where a clinician picks a patient's complaint types and sub-complaints, then hands
 * the picks back to AllAppointmentDetailsActivity through that class's static lists. Complaint
 * types come from a static cache or a server call, and the picks live in localComplainList.
 * Clicking a type shows its sub-complaints, read from the local Room store or, when the store is
 * empty, fetched, stored and then shown. Toggles and durations for sub-complaints are written to
 * the stored User rows, and the save button rebuilds the caller's sub-complaint list from the rows
 * marked selected. The database must be opened before initUI runs, and initUI must run before
 * setListner, which needs the button it finds.
 */
package com.in.psytele;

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
import android.widget.Toast;

import com.in.psytele.AllMainTableSet.TblPatientComplaintSubType;
import com.in.psytele.AllMainTableSet.TblPatientComplaintType;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.adapter.ComplaintListAdapter;
import com.in.psytele.adapter.SubComplaintListAdapter;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.alllocalStoredata.User;
import com.in.psytele.inputpojo.GetComplaintTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Listens to both lists through itemClick, and the int code passed in tells which list and which
 * kind of edit it came from.
 */
public class AppointmentDetails extends AppCompatActivity implements ItemClickListener {

    private static final String TAG = "ComplaintsFragment";
    Context mContext;
    RecyclerView recyPatientDetail, recyPatientSub;
    LinearLayoutManager manager;
    ComplaintListAdapter adapter;
    SubComplaintListAdapter subComplaintListAdapter;

    ArrayList<SubComplaintTypePojo.SubComplaintTable> subComplaintTypeTables = new ArrayList<>();
    /**
     * Static, so it outlives this activity: once filled by a reply, later openings of the screen
     * reuse it and skip the server call.
     */
    public static ArrayList<GetComplaintTypePojo.ComplaintTypeTable> complaintTypeTables;

    /**
     * Handed to both adapters, so every row event from either list comes back to this activity's
     * itemClick.
     */
    ItemClickListener itemClickListener = this;
    static Button btnSaveComplaint;
    static String ConnectIonString = "";
    static String description = "";
    static String PatientName = "";
    static String comment = "";
    static String GenderCat;
    /**
     * Start at -1 but are overwritten in initUI from the intent, where a missing extra gives 0.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    static Integer ComplaintTypeID;

    ProgressDialog progressDialog;
    ProgressDialog pd;
    RestClient service;
    /**
     * Holds the complaint types currently picked; it may be the very same list object as the
     * caller's complaintTypeArrayList, so edits here show up there.
     */
    public static ArrayList<TblPatientComplaintType> localComplainList;
    public static ArrayList<TblPatientComplaintType> localComplainListMain;
    public static ArrayList<TblPatientComplaintSubType> localsubcomplainList;
    static TblPatientComplaintType patientComplaintType;
    SharedPreferencesUtility appSh;
    /**
     * Snapshot of all stored User rows, refreshed on each complaint-type click; its size picks
     * local display over a network fetch.
     */
    List<User> cmpLocalDatabaseSave;
    /**
     * Both hold the same database instance; NewDatabase is set by the background task started in
     * onCreate.
     */
    public static AppDatabase db, NewDatabase;
    /**
     * The clicked complaint's type id kept as text, parsed back to an Integer when querying or
     * fetching.
     */
    String TypeID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        mContext = this;
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        // Opened before initUI, because initUI reads every stored User row at once.
        db = AppDatabase.getAppDatabase(mContext);
        PopulateDbAsync task = new PopulateDbAsync(db);
        task.execute();
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        // Must precede setListner, since btnSaveComplaint is only found here.
        initUI();
        localComplainList = new ArrayList<TblPatientComplaintType>();
        // When the caller already holds entries, this shares that same list object rather than
        // copying it. Every later add, remove or clear on localComplainList then also changes
        // AllAppointmentDetailsActivity.complaintTypeArrayList. With an empty caller list, a
        // separate new list is kept until the server's reply shares the caller's list.
        if (AllAppointmentDetailsActivity.complaintTypeArrayList.size() > 0) {
            localComplainList = AllAppointmentDetailsActivity.complaintTypeArrayList;
        }
        // Size is 0 on a first visit, or the caller's count when it already holds picks.
        Log.d("LocalSubList", "onCreate: " + localComplainList.size());
        appSh = new SharedPreferencesUtility(mContext);
        setListner();


    }

    /**
     * Wires the save button, which copies this screen's picks into the caller's static lists and
     * closes the screen.
     */
    private void setListner() {
        btnSaveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the list back only when it has entries; an empty list leaves the caller's
                // list as it was, unless both already are one shared object.
                if (localComplainList != null) {
                    if (localComplainList.size() > 0) {
                        Log.d("localComplainList", "localComplainList: " + localComplainList.size());
                        AllAppointmentDetailsActivity.complaintTypeArrayList = localComplainList;
                    }
                }
                // The sub-complaint result comes from selected User rows in the database, not from
                // the adapter. Toggles must therefore reach the database through itemClick to
                // count. The caller's sub-complaint list is cleared first, so with no selected row
                // it ends empty.
                List<User> users = db.userDao().findBySelected(true);
                Log.d("localSubComplainList", "userList: " + "size= " + users.size());
                // Cleared before refilling so rows from an earlier save are not kept twice.
                AllAppointmentDetailsActivity.subComplaintTypeArrayList.clear();
                if (users.size() > 0) {
                    for (User user : users) {

                        // Each selected row becomes one sub-complaint entry with the same type id,
                        // duration, complaint id and description; with three selected rows the
                        // caller's list ends with three entries.
                        TblPatientComplaintSubType subType = new TblPatientComplaintSubType();
                        subType.setTypeId(user.getTypeId());
                        subType.setSelected(user.getSelected());
                        subType.setDuration(user.getDuration());
                        subType.setComplaintId(user.getComplaintID());
                        subType.setDescription(user.getDescription());
                        AllAppointmentDetailsActivity.subComplaintTypeArrayList.add(subType);

                    }
                }
                // Closing right after the copy returns control to the caller, which reads the
                // static lists.
                finish();
            }
        });
    }

    /**
     * Reads the patient context from the intent, binds both lists and starts loading complaint
     * types.
     */
    private void initUI() {
        // Taken before any click so a code-102 edit has rows to match against.
        cmpLocalDatabaseSave = db.userDao().getAll();
        Intent patientIntent = getIntent();
        ConnectIonString = patientIntent.getStringExtra("Conn");
        PatientName = patientIntent.getStringExtra("patiName");
        GenderCat = patientIntent.getStringExtra("patientGen");
        ExaminationID = patientIntent.getIntExtra("Examin", 0);
        PatientID = patientIntent.getIntExtra("patient", 0);
        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID " + ExaminationID);
        Log.d(TAG, "patientIntent:PatientID " + PatientID);
        recyPatientDetail = (RecyclerView) findViewById(R.id.recyComp);
        recyPatientSub = (RecyclerView) findViewById(R.id.recyCompSub);
        btnSaveComplaint = (Button) findViewById(R.id.btnSaveSub);
        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot be
        // attached to two views at once.
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        manager = new LinearLayoutManager(mContext);
        recyPatientSub.setLayoutManager(manager);
        GetComplaintMethod();
    }


    /**
     * Shows complaint types from the static cache if it holds any; otherwise asks the server,
     * given a network, with the connection string, patient id and examination id.
     */
    private void GetComplaintMethod() {
        boolean isResponsePrepared = complaintTypeTables != null && complaintTypeTables.size() > 0;

        if (isResponsePrepared) {
            adapter = new ComplaintListAdapter(mContext, complaintTypeTables, itemClickListener);
            recyPatientDetail.setAdapter(adapter);
        } else {
            // With no network an alert is shown and neither list gets an adapter, so the screen
            // stays empty until it is reopened.
            if (NetworkUtility.getConnectivityStatusString(mContext)) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("Please wait..");
                // Cancelable, so the user can dismiss the wait dialog while the request keeps
                // running.
                progressDialog.setCancelable(true);
                progressDialog.show();
                InputAppointmentCityResponse getRequest = new InputAppointmentCityResponse();
                getRequest.setConn(ConnectIonString);
                getRequest.setPatientId(PatientID);
                getRequest.setExaminationId(ExaminationID);

                service.getPreparedObservable(
                        service.getFbapiService().getComplaintTypePojo(getRequest), GetComplaintTypePojo.class, false, false)
                        .subscribe(new Observer<GetComplaintTypePojo>() {
                            @Override
                            public void onCompleted() {
                                progressDialog.dismiss();
                                System.out.println("response getComplaintTypePojo onCompleted");
                                Log.d("ComplaintType", "onCompleted: " + "onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                System.out.println("response getAppointmentCity Throwable =" + e);
                                Log.d("ComplaintType", "onError: " + "onError");
                                e.printStackTrace();
                            }

                            @SuppressLint("LongLogTag")
                            @Override
                            public void onNext(GetComplaintTypePojo getComplaintTypePojo) {
                                // The dialog is dismissed here as well as in onCompleted and
                                // onError, so any reply path clears it.
                                progressDialog.dismiss();


                                // A fresh cache list is made before filling, so a repeated reply
                                // replaces the old types instead of adding to them.
                                AppointmentDetails.complaintTypeTables = new ArrayList<>();
                                localComplainList.clear();
                                AllAppointmentDetailsActivity.complaintTypeArrayList.clear();
                                // After this line the local picks and the caller's list are one
                                // object, so the loop below fills both.
                                localComplainList = AllAppointmentDetailsActivity.complaintTypeArrayList;

                                // Only types the server marks selected become picks; with a reply
                                // of five types where two are selected, the picks hold two entries
                                // while the list shows all five.
                                for (int i = 0; i < getComplaintTypePojo.getTable().size(); i++) {

                                    if (getComplaintTypePojo.getTable().get(i).isSelected()) {
                                        TblPatientComplaintType type = new TblPatientComplaintType();
                                        type.setDuration(getComplaintTypePojo.getTable().get(i).getDuration());
                                        type.setSelected(getComplaintTypePojo.getTable().get(i).isSelected());
                                        type.setTypeId(getComplaintTypePojo.getTable().get(i).getTypeId());
                                        type.setDescription(getComplaintTypePojo.getTable().get(i).getDescription());
                                        AllAppointmentDetailsActivity.complaintTypeArrayList.add(type);
                                    }

                                }
                                // The cache gets every type, selected or not, because the adapter
                                // shows all of them with their check state.
                                complaintTypeTables.addAll(getComplaintTypePojo.getTable());
                                adapter = new ComplaintListAdapter(mContext, complaintTypeTables, itemClickListener);
                                recyPatientDetail.setAdapter(adapter);
                            }
                        });

            } else {
                NetworkUtility.showAlertDialog(mContext,
                        "Network Info ", "Please Check Your Network Connection", null);
            }
        }
    }

    /**
     * Fetches every sub-complaint for this patient and examination, stores them as User rows and
     * shows only those whose type id equals typeID.
     */
    private void saveComplaintSubType(Integer typeID) {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            pd = new ProgressDialog(mContext);
            pd.setMessage("Please wait..");
            pd.setCancelable(true);
            pd.show();

            // The request carries no type id, so the reply covers all complaint types and the
            // filtering happens on this side.
            InputAppointmentCityResponse getRequest = new InputAppointmentCityResponse();
            getRequest.setConn(ConnectIonString);
            getRequest.setExaminationId(ExaminationID);
            getRequest.setPatientId(PatientID);


            service.getPreparedObservable(
                    service.getFbapiService()
                            .getSubComplaintTypePojo(getRequest), SubComplaintTypePojo.class, false, false)
                    .subscribe(new Observer<SubComplaintTypePojo>() {
                        @Override
                        public void onCompleted() {
                            pd.dismiss();
                            System.out.println("response getComplaintTypePojo onCompleted");
                            Log.d("SubComplaintType", "onCompleted: " + "onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            pd.dismiss();
                            System.out.println("response getAppointmentCity Throwable =" + e);
                            Log.d("SubComplaintType", "onError: " + "onError");
                            e.printStackTrace();
                        }

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onNext(SubComplaintTypePojo subComplaintTypePojo) {
                            pd.dismiss();
                            // One User object is refilled and passed to insertAll for each row
                            // with a non-null type id; what the store keeps per call is left to
                            // the DAO.
                            User user = new User();

                            subComplaintTypeTables.clear();
                            // The caller's sub-complaint list is rebuilt from this reply, holding
                            // every selected row across all types, not just the clicked one.
                            AllAppointmentDetailsActivity.subComplaintTypeArrayList.clear();
                            Log.d("SubComplaintType", "onNext: " + subComplaintTypePojo.getTable().size());
                            Log.d("SubComplaintType", "TypeID: " + String.valueOf(typeID));
                            if (subComplaintTypePojo.getTable().size() > 0) {

                                for (int i = 0; i < subComplaintTypePojo.getTable().size(); i++) {


                                    // Rows with a null type id are neither stored nor shown, but
                                    // can still be added to the caller's list when selected.
                                    if (subComplaintTypePojo.getTable().get(i).getTypeId() != null) {
                                        Log.i("ComplaintType ", " getTypeId() =" + subComplaintTypePojo.getTable().get(i).getTypeId());

                                        user.setTypeId(subComplaintTypePojo.getTable().get(i).getTypeId());
                                        user.setDescription(subComplaintTypePojo.getTable().get(i).getDescription());
                                        user.setDuration(subComplaintTypePojo.getTable().get(i).getDuration());
                                        user.setSelected(subComplaintTypePojo.getTable().get(i).isSelected());
                                        user.setComplaintID(subComplaintTypePojo.getTable().get(i).getComplaintId());


                                        db.userDao().insertAll(user);

                                    }
                                    if (subComplaintTypePojo.getTable().get(i).isSelected()) {

                                        TblPatientComplaintSubType subType = new TblPatientComplaintSubType();

                                        subType.setTypeId(subComplaintTypePojo.getTable().get(i).getTypeId());
                                        subType.setSelected(subComplaintTypePojo.getTable().get(i).isSelected());
                                        subType.setDuration(subComplaintTypePojo.getTable().get(i).getDuration());
                                        subType.setComplaintId(subComplaintTypePojo.getTable().get(i).getComplaintId());
                                        subType.setDescription(subComplaintTypePojo.getTable().get(i).getDescription());
                                        AllAppointmentDetailsActivity.subComplaintTypeArrayList.add(subType);
                                    }
                                    // Example: reply rows with type ids 4, 4 and 7 and typeID 4
                                    // store three rows but show two.
                                    if (subComplaintTypePojo.getTable().get(i).getTypeId() != null) {
                                        if (subComplaintTypePojo.getTable().get(i).getTypeId().equals(typeID)) {

                                            subComplaintTypeTables.add(subComplaintTypePojo.getTable().get(i));
                                        }
                                    }
                                }

                            }
                            Log.d("LocalDataSave", "userList: " + subComplaintTypeTables.size());
                            // A new adapter replaces the old one each time, so the lower list
                            // always shows just the last clicked type.
                            subComplaintListAdapter = new SubComplaintListAdapter(mContext, subComplaintTypeTables, itemClickListener);
                            recyPatientSub.setAdapter(subComplaintListAdapter);
                        }
                    });

        } else {
            NetworkUtility.showAlertDialog(mContext,
                    "Network Info ", "Please Check Your Network Connection", null);
        }
    }


    @Override
    public void itemClick(int code, Object value, View view, int position) {
        String strValue = "";
        if (code == 101) {
            // sub-complaint selection toggled
            boolean checked = (boolean) value;
            // The adapter row is read only for its ids and duration; the check state comes from
            // value.
            SubComplaintTypePojo.SubComplaintTable subComplaintTypeTableForToggleState = subComplaintListAdapter.getItem(position);
            Log.d("itemClick", "itemClick: " + checked + "   position: " + position);

            // The stored row is found by complaint id, and if none exists the toggle is not kept
            // anywhere, so the save button will not see it.
            User user = db.userDao().findByComplaintID(subComplaintTypeTableForToggleState.getComplaintId());

            // The description is left untouched, so the stored text survives a toggle.
            if (user != null) {
                user.setComplaintID(subComplaintTypeTableForToggleState.getComplaintId());
                user.setDuration(subComplaintTypeTableForToggleState.getDuration());
                user.setSelected(checked);
                user.setTypeId(subComplaintTypeTableForToggleState.getTypeId());
                db.userDao().updateRecord(user);
            }


        } else if (code == 102) {
            // sub-complaint duration changed
            strValue = (String) value;
            SubComplaintTypePojo.SubComplaintTable subComplaintTypeTableForChangeDeration = subComplaintListAdapter.getItem(position);
            User user = db.userDao().findByComplaintID(subComplaintTypeTableForChangeDeration.getComplaintId());
            if (user != null) {
                user.setComplaintID(subComplaintTypeTableForChangeDeration.getComplaintId());
                user.setDuration(strValue);
                // Keeps the adapter row's selected flag, which reflects the state the row was
                // built with and is not updated by a code-101 toggle.
                user.setSelected(subComplaintTypeTableForChangeDeration.isSelected());
                user.setTypeId(subComplaintTypeTableForChangeDeration.getTypeId());
                db.userDao().updateRecord(user);
            }
            // Also swaps the matching entry of the snapshot for the updated row, so the snapshot
            // agrees with the store until the next complaint-type click refreshes it.
            if (cmpLocalDatabaseSave != null) {


                if (cmpLocalDatabaseSave.size() > 0) {
                    int position1 = -1;
                    for (int x = 0; x < cmpLocalDatabaseSave.size(); x++) {
                        if (cmpLocalDatabaseSave.get(x).getComplaintID() == subComplaintTypeTableForChangeDeration.getComplaintId()) {
                            position1 = x;
                            break;
                        }
                    }
                    if (position1 != -1) {
                        cmpLocalDatabaseSave.set(position1, user);

                    }

                }
            }

        } else if (code == 200) {
            // complaint type clicked: show its sub-complaints from the local store, or fetch them
            TypeID = String.valueOf(complaintTypeTables.get(position).getTypeId());
            // Re-read on every click, so rows stored by an earlier fetch decide the branch below.
            cmpLocalDatabaseSave = db.userDao().getAll();
            Log.d("itemClick", "TypeID: " + TypeID);
            // Any stored row at all means the local store is used for every type from then on;
            // only a fully empty store triggers a fetch.
            if (cmpLocalDatabaseSave.size() > 0) {
                List<User> userList = db.userDao().findByTypeId(Integer.valueOf(TypeID));


                // Example: rows stored for types 1 and 2 only, and a click on type 3, shows the
                // toast and an empty sub-complaint list with no server call.
                if (userList.size() <= 0) {
                    Toast.makeText(mContext, "no data found", Toast.LENGTH_SHORT).show();
                    showLocalList(userList);
                } else {
                    showLocalList(userList);

                }
            } else {
                saveComplaintSubType(Integer.valueOf(TypeID));
            }


        } else if (code == 201) {
            // complaint type selection toggled
            boolean checked = (boolean) value;
            // The adapter row supplies type id, duration and description for the new pick.
            GetComplaintTypePojo.ComplaintTypeTable complaintTypeTable = adapter.getItem(position);
            Log.d("itemClick", "itemClick: " + checked + "   position: " + position);

            if (checked) {


                if (localComplainList != null) {

                    if (localComplainList.size() > 0) {
                        Log.d("itemClick", "itemClickChecked: " + localComplainList.size());

                        boolean isalreadyexist = false;

                        // Matches on type id so a type checked twice is picked only once; checking
                        // type 9 when 9 is already there leaves the list unchanged.
                        for (int i = 0; i < localComplainList.size(); i++) {
                            if (localComplainList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())) {
                                isalreadyexist = true;
                                break;
                            }
                        }

                        if (isalreadyexist == false) {
                            TblPatientComplaintType type = new TblPatientComplaintType();
                            type.setTypeId(complaintTypeTable.getTypeId());
                            type.setDuration(complaintTypeTable.getDuration());
                            type.setDescription(complaintTypeTable.getDescription());
                            type.setSelected(checked);
                            localComplainList.add(type);

                        }

                    } else {
                        TblPatientComplaintType type = new TblPatientComplaintType();
                        type.setDuration(complaintTypeTable.getDuration());
                        type.setSelected(checked);
                        type.setTypeId(complaintTypeTable.getTypeId());
                        type.setDescription(complaintTypeTable.getDescription());
                        localComplainList.add(type);

                    }
                } else {
                    // Only reached when the list is null; the new list is not shared with the
                    // caller until the save button assigns it there.
                    localComplainList = new ArrayList<>();
                    TblPatientComplaintType type = new TblPatientComplaintType();
                    type.setDuration(complaintTypeTable.getDuration());
                    type.setSelected(checked);
                    type.setDescription(complaintTypeTable.getDescription());
                    type.setTypeId(complaintTypeTable.getTypeId());
                    localComplainList.add(type);
                    Log.d("itemClick", "localsubcomplainNull" + localComplainList.size());
                }


            } else {
                Log.d("itemClick", "itemClickUnChecked " + localComplainList.size());

                if (localComplainList != null) {
                    if (localComplainList.size() > 0) {
                        // Removes only the first match, which is enough because the checked branch
                        // never adds a type id twice.
                        int position1 = -1;
                        for (int x = 0; x < localComplainList.size(); x++) {
                            if (localComplainList.get(x).getTypeId().equals(complaintTypeTable.getTypeId())) {
                                position1 = x;
                                break;
                            }
                        }
                        if (position1 != -1) {
                            localComplainList.remove(position1);
                        }
                    }
                }
            }

        } else if (code == 202) {
            // complaint type duration changed
            GetComplaintTypePojo.ComplaintTypeTable complaintTypeTable = adapter.getItem(position);
            // A duration is kept only for a type already picked; editing the duration of an
            // unchecked type changes nothing here.
            if (localComplainList != null) {
                if (localComplainList.size() > 0) {

                    int positionID = -1;
                    for (int i = 0; i < localComplainList.size(); i++) {
                        if (localComplainList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())) {
                            positionID = i;
                            break;
                        }
                    }
                    if (positionID != -1) {
                        strValue = (String) value;
                        // The entry is changed in place, so the shared caller list sees the new
                        // duration even before save.
                        TblPatientComplaintType complaintType = localComplainList.get(positionID);
                        complaintType.setDuration(strValue);
                        localComplainList.set(positionID, complaintType);
                    }

                }
            }


        }


    }

    /**
     * Turns stored User rows into adapter rows for the sub-complaint list; an empty list clears
     * the view.
     */
    private void showLocalList(List<User> userList) {
        Log.i("UserDao", "showLocalList userList.size = " + userList.size());

        // Cleared first so rows from the previously clicked type do not stay in the lower list.
        subComplaintTypeTables.clear();
        for (User user : userList) {

            SubComplaintTypePojo.SubComplaintTable subComplaintTable = new SubComplaintTypePojo.SubComplaintTable();
            subComplaintTable.setTypeId(user.getTypeId());
            subComplaintTable.setSelected(user.getSelected());
            subComplaintTable.setDuration(user.getDuration());
            subComplaintTable.setDescription(user.getDescription());
            subComplaintTable.setComplaintId(user.getComplaintID());
            subComplaintTypeTables.add(subComplaintTable);

        }
        Log.i("UserDao", "showLocalList subComplaintTypeTables.size = " + subComplaintTypeTables.size());

        subComplaintListAdapter = new SubComplaintListAdapter(mContext, subComplaintTypeTables, itemClickListener);
        recyPatientSub.setAdapter(subComplaintListAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs off the main thread and only stores the given database in the static NewDatabase field;
     * it reads and writes no rows.
     */
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final AppDatabase mDb;

        PopulateDbAsync(AppDatabase instance) {
            mDb = instance;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            NewDatabase = mDb;
            return null;
        }
    }
}
