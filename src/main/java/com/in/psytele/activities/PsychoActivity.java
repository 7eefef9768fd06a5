/*
 * Lets the user pick psychotherapy types and their subtypes for one patient examination, then
 * hands the picks back to AllAppointmentDetailsActivity through its static lists. Parent types
 * come from a static cache or from a server call. Subtypes are fetched from the server, stored as
 * rows in the local database, and read from there on later opens. The adapters report checks and
 * text edits through itemClick with a numeric code: parent picks are kept in localComplainList,
 * and subtype picks in the database rows. The save button copies the picks back and closes the
 * screen; the database must be opened before initUI, which queries it.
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

import com.in.psytele.AllMainTableSet.TblPhyTheraphySubType;
import com.in.psytele.AllMainTableSet.TblPhyTheraphyType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.PsychoAdapter;
import com.in.psytele.adapter.SubPsychoAdapter;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.alllocalStoredata.PsychoDatabase;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.PsychoTypePojo;
import com.in.psytele.inputpojo.SubPsychoTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class PsychoActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Shared database handle, set in onCreate before initUI runs, and used by every click handler
     * and response handler.
     */
    public static AppDatabase db;
    PsychoAdapter adapter;
    Context mContext;
    RecyclerView recyPatientDetail;
    RecyclerView recyPatientSub;
    LinearLayoutManager manager;
    SubPsychoAdapter subPsychoListAdapter;
    RestClient service;
    static boolean SelectedItem;
    /**
     * Parent types from the server. It is static, so once filled it outlives this activity, and
     * later instances show it without a new request (see GetComplaintMethod).
     */
    public static ArrayList<PsychoTypePojo.GetPsychoTable> complaintTypeTables;
    /**
     * Patient, examination and connection values are read from the intent in initUI and sent with
     * both server requests; being static, each new start overwrites them.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    static String ConnectIonString = "";
    static String PatientName = "";
    ItemClickListener itemClickListener;
    String TypeID = "";
    ProgressDialog pd;
    ProgressDialog progressDialog;
    SharedPreferencesUtility appSh;
    static String GenderCat;
    /**
     * Snapshot of all stored subtype rows; code 102 patches it in place so it follows the edits
     * made to the database.
     */
    List<PsychoDatabase> cmpLocalDatabaseSave;
    /**
     * Parent types the user has picked. It can be the very same list object as
     * AllAppointmentDetailsActivity.phyTheraphyTypeArrayList (see onCreate and the type response),
     * in which case every add or remove here changes the caller's list at once.
     */
    public static ArrayList<TblPhyTheraphyType> localComplainList;
    public static ArrayList<TblPhyTheraphySubType> localsubcomplainList;
    /**
     * Set only by PopulateDbAsync, to the same handle as db.
     */
    public static AppDatabase NewDatabase;
    static Button btnSaveComplaint;

    /**
     * Subtypes shown in the lower list; the subtype response and showLocalList both refill it in
     * place.
     */
    ArrayList<SubPsychoTypePojo.SubPsychoTable> subComplaintTypeTables = new ArrayList<>();

    private final static String TAG = "ComplaintsFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        mContext = this;
        itemClickListener = this;
        service = ((PsyTeleApplication) getApplication()).getNetworkService();
        db = AppDatabase.getAppDatabase(mContext);
        // The task only copies db into NewDatabase on a background thread; nothing below waits for
        // it.
        PopulateDbAsync task = new PopulateDbAsync(db);
        task.execute();

        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        initUI();
        localComplainList = new ArrayList<>();


        // When the caller already holds picks, the list is shared rather than copied, so edits
        // made here reach the caller even if the user leaves with the up arrow instead of saving.
        if (AllAppointmentDetailsActivity.phyTheraphyTypeArrayList.size() > 0) {
            localComplainList = AllAppointmentDetailsActivity.phyTheraphyTypeArrayList;
        }

        Log.d("LocalSubList", "onCreate: " + localComplainList.size());
        appSh = new SharedPreferencesUtility(mContext);
        setListner();
    }


    private void setListner() {
        btnSaveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The caller's type list takes localComplainList only when that has entries, so
                // unchecking every type on an unshared list leaves the caller's list as it was.
                if (localComplainList != null && localComplainList.size() > 0) {
                    Log.d("localComplainList", "localComplainList: " + localComplainList.size());
                    AllAppointmentDetailsActivity.phyTheraphyTypeArrayList = localComplainList;

                }

                // The query takes no type id, so rows of every type opened so far can come back,
                // not only the type now shown; each one is copied into the caller's subtype list.
                List<PsychoDatabase> userList = db.userDao().findBySelectedSPsE(true);
                Log.d("localSubComplainList", "userList: size= " + userList.size());

                // The caller's subtype list is cleared first, so with no selected row it ends empty.
                AllAppointmentDetailsActivity.subPhyTheraphySubTypeArrayList.clear();
                if (userList.size() > 0) {

                    for (PsychoDatabase psychoDatabasw : userList) {

                        TblPhyTheraphySubType tblPhyTheraphySubType = new TblPhyTheraphySubType();
                        tblPhyTheraphySubType.setTypeId(psychoDatabasw.getTypeId());
                        tblPhyTheraphySubType.setSelected(psychoDatabasw.getSelected());
                        tblPhyTheraphySubType.setDuration(psychoDatabasw.getDuration());
                        tblPhyTheraphySubType.setDescription(psychoDatabasw.getDescription());
                        tblPhyTheraphySubType.setPhychoTherapySubTypeId(psychoDatabasw.getPhychoTherapySubTypeId());


                        AllAppointmentDetailsActivity.subPhyTheraphySubTypeArrayList.add(tblPhyTheraphySubType);

                    }
                }

                // No result intent is set; the static lists filled above carry the picks back.
                finish();


            }
        });
    }


    /**
     * Reads the intent and binds the views. The database must already be open, because the stored
     * subtype rows are loaded first. Missing int extras become 0 and missing string extras become
     * null, and these values go into both requests.
     */
    private void initUI() {
        cmpLocalDatabaseSave = db.userDao().getAllPsE();
        Intent intent = getIntent();
        ConnectIonString = intent.getStringExtra("Conn");
        PatientName = intent.getStringExtra("patiName");
        GenderCat = intent.getStringExtra("patientGen");
        ExaminationID = intent.getIntExtra("Examin", 0);
        PatientID = intent.getIntExtra("patient", 0);
        Log.d(TAG, "patientIntent:ConnectIonString ****");
        Log.d(TAG, "patientIntent:ExaminationID " + ExaminationID);
        Log.d(TAG, "patientIntent:PatientID " + PatientID);
        recyPatientDetail = (RecyclerView) findViewById(R.id.recyComp);
        recyPatientSub = (RecyclerView) findViewById(R.id.recyCompSub);
        btnSaveComplaint = (Button) findViewById(R.id.btnSaveSub);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);

        // Each RecyclerView gets its own LayoutManager, since one manager cannot be attached to
        // two views; the field keeps only the second one.
        manager = new LinearLayoutManager(mContext);
        recyPatientSub.setLayoutManager(manager);
        GetComplaintMethod();

    }


    /**
     * Shows the parent types: from the static cache when it has entries, otherwise from the server
     * if the network is up, otherwise an alert. The cached path leaves the caller's type list
     * untouched, while a server response replaces it with the types the server marks as selected.
     */
    private void GetComplaintMethod() {

        boolean isCached = (complaintTypeTables != null && complaintTypeTables.size() > 0);
        if (isCached) {
            adapter = new PsychoAdapter(mContext, complaintTypeTables, itemClickListener);
            recyPatientDetail.setAdapter(adapter);
        } else {

            if (NetworkUtility.getConnectivityStatusString(mContext)) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("Please wait..");
                // Cancelable, so the user can dismiss the dialog while the request runs; no cancel
                // listener is set, so the subscription below still receives the response.
                progressDialog.setCancelable(true);
                progressDialog.show();
                InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
                inputAppointmentCityResponse.setConn(ConnectIonString);
                inputAppointmentCityResponse.setPatientId(PatientID);
                inputAppointmentCityResponse.setExaminationId(ExaminationID);

                // The request carries only the connection, patient and examination values; the
                // response table lists types, each with its selected flag.
                Observable<PsychoTypePojo> observable = service.getPreparedObservable(service.getFbapiService().getPsychoTypePojo(inputAppointmentCityResponse), PsychoTypePojo.class, false, false);
                observable.subscribe(new Observer<PsychoTypePojo>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed in onNext, onCompleted and onError, so whichever
                        // of these runs first closes it.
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
                    public void onNext(PsychoTypePojo getComplaintTypePojo) {
                        progressDialog.dismiss();
                        // The order matters: localComplainList is emptied, then pointed at the
                        // caller's emptied list, so the selected server types added below show up
                        // under both names. Example: a response of types 1, 2 and 3 with only 2
                        // selected leaves the shared list holding just type 2, while all three go
                        // to the adapter.
                        complaintTypeTables = new ArrayList<>();
                        localComplainList.clear();
                        AllAppointmentDetailsActivity.phyTheraphyTypeArrayList.clear();
                        localComplainList = AllAppointmentDetailsActivity.phyTheraphyTypeArrayList;


                        for (int i = 0; i < getComplaintTypePojo.getTable().size(); i++) {
                            if (getComplaintTypePojo.getTable().get(i).isSelected()) {
                                TblPhyTheraphyType tblPhyTheraphyType =
                                        new TblPhyTheraphyType();
                                tblPhyTheraphyType.setDuration(
                                        getComplaintTypePojo.getTable().get(i).getDuration());
                                tblPhyTheraphyType.setSelected(
                                        getComplaintTypePojo.getTable().get(i).isSelected());
                                tblPhyTheraphyType.setTypeId(
                                        getComplaintTypePojo.getTable().get(i).getTypeId());
                                tblPhyTheraphyType.setDescription(
                                        getComplaintTypePojo.getTable().get(i).getDescription());


                                AllAppointmentDetailsActivity.phyTheraphyTypeArrayList.add(tblPhyTheraphyType);
                            }
                        }

                        // Every row, selected or not, goes to the static cache and to the adapter.
                        complaintTypeTables.addAll(getComplaintTypePojo.getTable());
                        adapter = new PsychoAdapter(mContext, complaintTypeTables, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                    }
                });
            } else {

                NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
            }

        }

    }


    /**
     * The request carries no type id; typeIdSub only decides which returned rows are shown. Every
     * returned row is stored in the database, so a later open of any type present in the response
     * finds stored rows and goes to showLocalList instead of the server.
     */
    private void saveComplaintSubType(final Integer typeIdSub) {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            pd = new ProgressDialog(mContext);
            pd.setMessage("Please wait..");
            pd.setCancelable(true);
            pd.show();
            InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
            inputAppointmentCityResponse.setConn(ConnectIonString);
            inputAppointmentCityResponse.setExaminationId(ExaminationID);
            inputAppointmentCityResponse.setPatientId(PatientID);

            Observable<SubPsychoTypePojo> observable = service.getPreparedObservable(service.getFbapiService().getSubPsychoTypePojo(inputAppointmentCityResponse), SubPsychoTypePojo.class, false, false);
            observable.subscribe(new Observer<SubPsychoTypePojo>() {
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
                public void onNext(SubPsychoTypePojo response) {
                    pd.dismiss();
                    PsychoDatabase psychoDatabase = new PsychoDatabase();
                    // The caller's subtype list is rebuilt from the rows the server marks as
                    // selected, which replaces any earlier picks.
                    AllAppointmentDetailsActivity.subPhyTheraphySubTypeArrayList.clear();

                    subComplaintTypeTables.clear();
                    if (response.getTable().size() > 0) {

                        for (int i = 0; i < response.getTable().size(); i++) {
                            psychoDatabase.setTypeId(response.getTable().get(i).getTypeId());
                            psychoDatabase.setDescription(response.getTable().get(i).getDescription());
                            psychoDatabase.setDuration(response.getTable().get(i).getDuration());
                            psychoDatabase.setSelected(response.getTable().get(i).isSelected());
                            psychoDatabase.setPhychoTherapySubTypeId(response.getTable().get(i).getPhychoTherapySubTypeId());
                            db.userDao().insertAll(psychoDatabase);
                            Log.d("SubComplaintType", "onNext: " + response.getTable().size());

                            if (response.getTable().get(i).isSelected()){
                                TblPhyTheraphySubType tblPhyTheraphySubType=new TblPhyTheraphySubType();
                                tblPhyTheraphySubType.setDuration(response.getTable().get(i).getDuration());
                                tblPhyTheraphySubType.setPhychoTherapySubTypeId(response.getTable().get(i).getPhychoTherapySubTypeId());
                                tblPhyTheraphySubType.setTypeId(response.getTable().get(i).getTypeId());
                                tblPhyTheraphySubType.setSelected(response.getTable().get(i).isSelected());
                                tblPhyTheraphySubType.setDescription(response.getTable().get(i).getDescription());


                                AllAppointmentDetailsActivity.subPhyTheraphySubTypeArrayList.add(tblPhyTheraphySubType);

                            }

                            // Only rows of the opened type go to the lower list. Example: opening
                            // type 4 when the rows have types 4, 4 and 7 shows two rows, yet all
                            // three were stored.
                            if (response.getTable().get(i).getTypeId() == typeIdSub) {
                                subComplaintTypeTables.add(response.getTable().get(i));
                                Log.d("SubComplaintType", "subComplaintTypeTables: " + subComplaintTypeTables.size());
                            }
                        }
                    }
                    // Reloaded so the text-change handler under code 102 can find rows that were
                    // inserted just now.
                    cmpLocalDatabaseSave = db.userDao().getAllPsE();
                    Log.d("LocalDataSave", "userList: " + cmpLocalDatabaseSave.size());

                    subPsychoListAdapter = new SubPsychoAdapter(mContext, subComplaintTypeTables, itemClickListener);
                    recyPatientSub.setAdapter(subPsychoListAdapter);
                }
            });
        } else {

            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }


    }


    /**
     * The code tells which event took place: 101 subtype checked, 102 subtype text changed, 200
     * parent type opened, 201 parent type checked, 202 parent type text changed. value
     * is a Boolean for checks and a String for text.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {
        /**
         * Subtype selected
         */

        if (code == 101) {
            // A check only changes the stored row, which is looked up by subtype id; with no
            // stored row the event is dropped. The stored selected flag is what the save step
            // later queries with true.
            boolean check = (boolean) value;
            SubPsychoTypePojo.SubPsychoTable subComplaintTypeTable = subPsychoListAdapter.getItem(position);
            Log.d("itemClick", "itemClick: " + check + "   position: " + position);
            PsychoDatabase psychoDatabase1 = db.userDao().findByComplaintIDPsE(subComplaintTypeTable.getPhychoTherapySubTypeId());

            if (psychoDatabase1 != null) {

                psychoDatabase1.setPhychoTherapySubTypeId(subComplaintTypeTable.getPhychoTherapySubTypeId());
                psychoDatabase1.setDuration(subComplaintTypeTable.getDuration());
                psychoDatabase1.setSelected(check);
                psychoDatabase1.setTypeId(subComplaintTypeTable.getTypeId());
                psychoDatabase1.setDescription(subComplaintTypeTable.getDescription());

                db.userDao().updateRecord(psychoDatabase1);

            }

            /**
             * Subtype TextWatcher
             */
        } else if (code == 102) {
            // The text becomes the row's duration, while the selected flag is taken from the
            // adapter item. The same row is then swapped into the cmpLocalDatabaseSave snapshot at
            // the index of the first entry with that subtype id.
            int k = -1;
            String text = (String) value;
            SubPsychoTypePojo.SubPsychoTable subComplaintTypeTable = subPsychoListAdapter.getItem(position);

            PsychoDatabase psychoDatabase1 = db.userDao().findByComplaintIDPsE(subComplaintTypeTable.getPhychoTherapySubTypeId());

            if (psychoDatabase1 != null) {

                psychoDatabase1.setPhychoTherapySubTypeId(subComplaintTypeTable.getPhychoTherapySubTypeId());
                psychoDatabase1.setDuration(text);
                psychoDatabase1.setSelected(subComplaintTypeTable.isSelected());
                psychoDatabase1.setTypeId(subComplaintTypeTable.getTypeId());
                psychoDatabase1.setDescription(subComplaintTypeTable.getDescription());

                db.userDao().updateRecord(psychoDatabase1);

            }

            if (cmpLocalDatabaseSave != null && cmpLocalDatabaseSave.size() > 0) {

                for (int i = 0; i < cmpLocalDatabaseSave.size(); i++) {
                    if (cmpLocalDatabaseSave.get(i).getPhychoTherapySubTypeId() == subComplaintTypeTable.getPhychoTherapySubTypeId()) {
                        k = i;
                        break;
                    }
                }
                if (k != -1)
                    cmpLocalDatabaseSave.set(k, psychoDatabase1);
            }

        }


        /**
         * Parent Type selected
         */
        else if (code == 200) {
            // The adapter was built from complaintTypeTables, so the position indexes it directly.
            TypeID = String.valueOf(complaintTypeTables.get(position).getTypeId());

            // Stored rows for this type mean it was fetched before. None means a server fetch,
            // which also stores rows for the other types it returns.
            List<PsychoDatabase> listPsy = db.userDao().findByTypeIdPsE(Integer.valueOf(TypeID));

            if (listPsy.size() <= 0) {
                saveComplaintSubType(Integer.valueOf(TypeID));
            } else {
                showLocalList(listPsy);
            }


        }
        /**
         * Parent Type Complaint Selected
         */

        else if (code == 201) {
            // Checking adds the type unless an entry with an equal type id is already listed, so
            // this path never adds a type twice; a null list is first replaced with a new one.
            // Unchecking removes the first entry with that id. Example: with list [3, 5], checking
            // 5 adds nothing and unchecking 3 leaves [5].
            boolean check = (boolean) value;
            PsychoTypePojo.GetPsychoTable getComplaintTypePojos = adapter.getItem(position);
            Log.d("itemClick", "itemClick: " + check + "   position: " + position);
            int k = -1;
            boolean alreadyAdded = false;
            if (check) {
                if (localComplainList != null) {
                    if (localComplainList.size() > 0) {
                        Log.d("itemClick", "itemClickChecked: " + localComplainList.size());
                        for (int i = 0; i < localComplainList.size(); i++) {
                            if (localComplainList.get(i).getTypeId().equals(getComplaintTypePojos.getTypeId())) {
                                alreadyAdded = true;
                                break;
                            }
                        }

                        if (!alreadyAdded) {
                            TblPhyTheraphyType tblPhyTheraphyType = new TblPhyTheraphyType();
                            tblPhyTheraphyType.setTypeId(getComplaintTypePojos.getTypeId());
                            tblPhyTheraphyType.setDuration(getComplaintTypePojos.getDuration());
                            tblPhyTheraphyType.setDescription(getComplaintTypePojos.getDescription());
                            tblPhyTheraphyType.setSelected(check);

                            localComplainList.add(tblPhyTheraphyType);
                        }

                    } else {
                        TblPhyTheraphyType tblPhyTheraphyType =
                                new TblPhyTheraphyType();
                        tblPhyTheraphyType.setDuration(
                                getComplaintTypePojos.getDuration());
                        tblPhyTheraphyType.setSelected(
                                check);
                        tblPhyTheraphyType.setTypeId(
                                getComplaintTypePojos.getTypeId());
                        tblPhyTheraphyType.setDescription(
                                getComplaintTypePojos.getDescription());


                        localComplainList.add(tblPhyTheraphyType);
                    }
                } else {
                    // A list made here is not shared with the caller; it reaches the caller only
                    // through the save button.
                    localComplainList = new ArrayList<>();
                    TblPhyTheraphyType tblPhyTheraphyType =
                            new TblPhyTheraphyType();
                    tblPhyTheraphyType.setDuration(
                            getComplaintTypePojos.getDuration());
                    tblPhyTheraphyType.setSelected(
                            check);
                    tblPhyTheraphyType.setTypeId(
                            getComplaintTypePojos.getTypeId());
                    tblPhyTheraphyType.setDescription(
                            getComplaintTypePojos.getDescription());


                    localComplainList.add(tblPhyTheraphyType);

                    Log.d("itemClick", "localsubcomplainNull" + localComplainList.size());
                }

            } else {
                Log.d("itemClick", "itemClickUnChecked " + localComplainList.size());
                if (localComplainList != null && localComplainList.size() > 0) {
                    for (int i = 0; i < localComplainList.size(); i++) {
                        if (localComplainList.get(i).getTypeId().equals(getComplaintTypePojos.getTypeId())) {
                            k = i;
                            break;
                        }
                    }
                    if (k != -1)
                        localComplainList.remove(k);
                } else {
                    return;
                }

            }
        }


        /**
         * Parent Type complaint Text Watcher
         */

        else if (code == 202) {
            // Changes the duration of the listed entry with the same type id. Text typed on a type
            // that is not checked finds no entry and is dropped.
            int k = -1;
            String text = (String) value;
            PsychoTypePojo.GetPsychoTable getComplaintTypePojos = adapter.getItem(position);

            if (localComplainList != null && localComplainList.size() > 0) {

                for (int i = 0; i < localComplainList.size(); i++) {
                    if (localComplainList.get(i).getTypeId().equals(getComplaintTypePojos.getTypeId())) {
                        k = i;
                        break;
                    }
                }
                if (k != -1) {

                    TblPhyTheraphyType tblPhyTheraphyType = localComplainList.get(k);
                    tblPhyTheraphyType.setDuration(text);
                    localComplainList.set(k, tblPhyTheraphyType);
                }
            } else
                return;
        }
    }


    /**
     * Turns stored rows into adapter items, carrying the saved selected flag and duration, so
     * earlier picks and typed durations reappear when a type is reopened.
     */
    private void showLocalList(List<PsychoDatabase> userList) {

        Log.i("UserDao", "showLocalList userList.size = " + userList.size());
        subComplaintTypeTables.clear();
        for (PsychoDatabase psychoDatabase : userList) {

            SubPsychoTypePojo.SubPsychoTable subComplaintTypeTable = new SubPsychoTypePojo.SubPsychoTable();
            subComplaintTypeTable.setTypeId(psychoDatabase.getTypeId());
            subComplaintTypeTable.setSelected(psychoDatabase.getSelected());
            subComplaintTypeTable.setDuration(psychoDatabase.getDuration());
            subComplaintTypeTable.setDescription(psychoDatabase.getDescription());
            subComplaintTypeTable.setPhychoTherapySubTypeId(psychoDatabase.getPhychoTherapySubTypeId());


            subComplaintTypeTables.add(subComplaintTypeTable);

        }


        Log.i("UserDao", "showLocalList subComplaintTypeTables.size = " + subComplaintTypeTables.size());
        subPsychoListAdapter = new SubPsychoAdapter(mContext, subComplaintTypeTables, itemClickListener);
        recyPatientSub.setAdapter(subPsychoListAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without the save step, but edits made to a shared list or
        // to database rows stay.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only to copy the handle into NewDatabase on a background thread. Being a static nested
     * class, it holds no reference to the activity.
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
