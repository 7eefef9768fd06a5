/*
 * Shows the complaint types of one patient examination in a RecyclerView and keeps a static list
 * of the types the user has selected. newInstance and onCreate put the connection string and the
 * patient and examination ids into static fields. onCreateView inflates the layout, and initUI
 * then requests the types through the application's RestClient. onNext merges the server's
 * selections with the static list, builds the adapter and wires the save button through
 * saveComplaint. A save click updates the list, hands it to the host's OnComplaintTypeInterface
 * and signals its ButtonbackPressInterface. A row tap (code 100) swaps a SubComplaintFragment for
 * that type into containerSub. onAttach requires the host activity to implement both interfaces.
 */
package com.in.psytele.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.in.psytele.AllMainTableSet.TblPatientComplaintType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ComplaintAdapter;
import com.in.psytele.inputpojo.GetComplaintTypePojo;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.interfacePack.ButtonbackPressInterface;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;

import rx.Observer;

/**
 * Implements ItemClickListener so that row taps from ComplaintAdapter come back to itemClick.
 */
public class ComplaintsFragment extends Fragment implements ItemClickListener {
    private static final String TAG = "ComplaintsFragment";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static and filled in onCreate from the argument stored under the key "complaints". It is
     * only logged.
     */
    private static String Massages;
    private String mParam2;
    ComplaintAdapter adapter;
    ArrayList<GetComplaintTypePojo.ComplaintTypeTable> complaintTableArrayList = new ArrayList<>();
    /**
     * Rows shown by the adapter. Each onNext clears and refills this list, and itemClick indexes
     * it by adapter position.
     */
    ArrayList<GetComplaintTypePojo.ComplaintTypeTable> complaintTypeTables = new ArrayList<>();
    GetComplaintTypePojo.ComplaintTypeTable complaintTypeTable;
    RestClient service;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;
    Context mContext;
    View rootView;
    RecyclerView recyPatientDetail;
    SharedPreferencesUtility appSh;
    /**
     * Static so the listener inside the static saveComplaint can reach it. It is set in onAttach
     * and nulled in onDetach.
     */
    static ButtonbackPressInterface backBtnPressInterface;

    /**
     * Text form of the type id of the last tapped row. onNext also writes its current value to
     * shared preferences under SharedPrefernceKeys.TypeID.
     */
    String TypeID = "";
    ItemClickListener itemClickListener = this;
    /**
     * Of these keys, only Complaints is read here, as the argument key for Massages in onCreate.
     */
    String Complaints = "complaints", Progress = "progress", Example = "example", Stressors = "stressors", Scale = "scale", Psychology = "psychology", Description = "description";

    /**
     * The static fields from here down are shared by every instance and reached from the static
     * saveComplaint and onButtonPressed. ComplaintTypeID holds the type id of the row being
     * processed.
     */
    static Integer ComplaintTypeID;
    static boolean SelectedItem;
    static Button btnSaveComplaint;
    static FragmentManager fragmentManager;
    /**
     * Public static, so it outlives any one fragment instance. It holds the selected types, keyed
     * by type id. onNext adds server-selected types that are missing from it, and saveComplaint
     * adds, updates or removes entries.
     */
    public static ArrayList<TblPatientComplaintType> localComplaintTypeArrayList;
    static TblPatientComplaintType patientComplaintType;
    static TblPatientComplaintType tblPatientComplaintType;
    /**
     * Host callback set in onAttach and cleared in onDetach. onButtonPressed skips the call while
     * it is null.
     */
    private static OnComplaintTypeInterface mListener;
    public ComplaintsFragment() {
        // Required empty public constructor
    }

    /**
     * -1 until newInstance or onCreate sets a real id.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    static String ConnectIonString = "";
    static ArrayList<TblPatientComplaintType> patientComplaintTypeArrayList = new ArrayList<>();
    /**
     * The ids and connection string are stored in static fields, so each call overwrites them for
     * every existing instance; they are also kept in the Bundle, from which onCreate sets them
     * again when the system recreates the fragment.
     */
    public static ComplaintsFragment newInstance(String Connection,Integer patientId, Integer examinationId) {

        PatientID = patientId;
        ExaminationID = examinationId;
        ConnectIonString = Connection;
        Log.d(TAG, "PatientID : " +PatientID);
        Log.d(TAG, "ExaminationID : " +ExaminationID);
        Log.d(TAG, "ConnectIonString : ****");
        ComplaintsFragment fragment = new ComplaintsFragment();

        Bundle args = new Bundle();
        args.putString("", "");
        // The Integers are stored as Serializable so that onCreate can read them back as Integer,
        // null included.
        args.putSerializable("PatientID", patientId);
        args.putSerializable("ExaminationID", examinationId);
        args.putString("ConnectIonString", Connection);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Yields null when the arguments hold no "complaints" entry.
            Massages = getArguments().getString(Complaints);
        }
        // Without the PatientID key, the static values already set by newInstance stay in place.
        if (getArguments() != null && getArguments().containsKey("PatientID")) {
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_complaints, container, false);
        mContext = getActivity();
        // The cast throws ClassCastException unless the application object is a
        // PsyTeleApplication.
        service = ((PsyTeleApplication) (getActivity().getApplication())).getNetworkService();
        initUI();
        appSh = new SharedPreferencesUtility(mContext);
        return rootView;
    }

    private void initUI() {
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        // Static so that saveComplaint can attach its listener. Each new view replaces the earlier
        // button reference.
        btnSaveComplaint = (Button) rootView.findViewById(R.id.btnSaveSub);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);

        // Created only once per process, so selections made by an earlier instance carry over into
        // this one.
        if (localComplaintTypeArrayList == null) {
            localComplaintTypeArrayList = new ArrayList<>();
        }
        GetComplaintMethod();
    }

    private void GetComplaintMethod() {
        Log.d(TAG, "GetComplaintMethod: "+Massages);
        // When offline, only the alert is shown. No request is made, and the list and button stay
        // unwired.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            // Cancelable, so the user can close the dialog, but the request keeps running.
            progressDialog.setCancelable(true);
            progressDialog.show();

            // Carries the connection string and both ids as the body of the complaint-type
            // request.
            InputAppointmentCityResponse inputAppointmentCity = new InputAppointmentCityResponse();
            inputAppointmentCity.setConn(ConnectIonString);
            inputAppointmentCity.setPatientId(PatientID);
            inputAppointmentCity.setExaminationId(ExaminationID);

            // onError and onNext each dismiss the dialog, and onCompleted dismisses it again after
            // a success. A second dismiss of a ProgressDialog has no effect.
            service.getPreparedObservable(service.getFbapiService().getComplaintTypePojo(inputAppointmentCity), GetComplaintTypePojo.class, false, false).subscribe(new Observer<GetComplaintTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getComplaintTypePojo onCompleted");
                    Log.d("ComplaintType", "onCompleted: onCompleted");

                }

                @Override
                public void onError(Throwable e) {
                    // On failure the error is only logged. The rows, adapter and button listener
                    // keep their earlier state.
                    progressDialog.dismiss();
                    System.out.println("response getAppointmentCity Throwable =" + e);
                    Log.d("ComplaintType", "onError: onError");
                    e.printStackTrace();

                }

                @Override
                @SuppressLint("LongLogTag")
                public void onNext(GetComplaintTypePojo getComplaintTypePojo) {
                    progressDialog.dismiss();
                    // Cleared first so a repeated response does not append duplicate rows.
                    complaintTypeTables.clear();
                    System.out.println("response getAppointmentCity Success =" + getComplaintTypePojo);
                    Log.d("ComplaintType", "onNext: onNext");
                    System.out.println("response getAppointmentCity getResponse().size =" + getComplaintTypePojo.getTable().size());
                    // With an empty table nothing is added, the adapter is not replaced and
                    // saveComplaint is not called.
                    if (getComplaintTypePojo.getTable().size() > 0) {

                        for (int j = 0; j < getComplaintTypePojo.getTable().size(); j++) {

                            appSh.setString(SharedPrefernceKeys.TypeID, TypeID);
                            GetComplaintTypePojo.ComplaintTypeTable complaintTypeTable = getComplaintTypePojo.getTable().get(j);

                            // A server-selected row is added to the local list unless an entry
                            // with the same type id exists, and an existing entry keeps its own
                            // duration. Example: the server marks type 7 selected with "2 weeks".
                            // If the local list already has 7 with "1 month", it is left
                            // unchanged. Otherwise a new selected entry 7 with "2 weeks" is added.
                            if (complaintTypeTable.isSelected()) {
                                if (localComplaintTypeArrayList != null) {
                                    if (localComplaintTypeArrayList.size() > 0) {
                                        int inputIdx = -1;
                                        for (int i = 0; i < localComplaintTypeArrayList.size(); i++) {
                                            if (localComplaintTypeArrayList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())) {
                                                inputIdx = i;
                                                break;
                                            }
                                        }

                                        // inputIdx stays -1 only when no local entry has this type
                                        // id.
                                        if (inputIdx == -1) {
                                            TblPatientComplaintType tblPatientComplaintType = new TblPatientComplaintType();
                                            tblPatientComplaintType.setTypeId(complaintTypeTable.getTypeId());
                                            tblPatientComplaintType.setSelected(true);
                                            tblPatientComplaintType.setDuration(complaintTypeTable.getDuration());
                                            tblPatientComplaintType.setTypeId(complaintTypeTable.getTypeId());
                                            localComplaintTypeArrayList.add(tblPatientComplaintType);
                                        }
                                    } else {
                                        TblPatientComplaintType tblPatientComplaintType = new TblPatientComplaintType();
                                        tblPatientComplaintType.setTypeId(complaintTypeTable.getTypeId());
                                        tblPatientComplaintType.setSelected(true);
                                        tblPatientComplaintType.setDuration(complaintTypeTable.getDuration());
                                        tblPatientComplaintType.setTypeId(complaintTypeTable.getTypeId());
                                        localComplaintTypeArrayList.add(tblPatientComplaintType);
                                    }
                                } else {
                                    localComplaintTypeArrayList = new ArrayList<>();
                                    TblPatientComplaintType tblPatientComplaintType = new TblPatientComplaintType();
                                    tblPatientComplaintType.setTypeId(complaintTypeTable.getTypeId());
                                    tblPatientComplaintType.setSelected(true);
                                    tblPatientComplaintType.setDuration(complaintTypeTable.getDuration());
                                    tblPatientComplaintType.setTypeId(complaintTypeTable.getTypeId());
                                    localComplaintTypeArrayList.add(tblPatientComplaintType);
                                }
                            } else {
                                // A row the server leaves unselected is shown checked if the local
                                // list still holds its type id, so an earlier local choice
                                // survives a reload. Example: local has type 3 and the server
                                // returns 3 unselected, so row 3 is marked selected.
                                if (localComplaintTypeArrayList != null) {
                                    if (localComplaintTypeArrayList.size() > 0) {
                                        for (int i = 0; i < localComplaintTypeArrayList.size(); i++) {
                                            if (localComplaintTypeArrayList.get(i).getTypeId().equals(complaintTypeTable.getTypeId())) {
                                                complaintTypeTable.setSelected(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // Every row is added, selected or not, in the server's order.
                            complaintTypeTables.add(complaintTypeTable);
                        }

                        // Passes this fragment as the listener, so row taps reach itemClick.
                        adapter = new ComplaintAdapter(mContext, complaintTypeTables, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                        // The save listener holds this same list object and reads each row's
                        // isSelected value when clicked, not now.
                        saveComplaint(complaintTypeTables);

                    }
                }

            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    /**
     * Static scratch values, overwritten for each selected row during a save click.
     */
    static String description = "", duration = "";
    /**
     * The value handed to the host's backPressValue after every save click.
     */
    static int backPressVisibility = 100;
    // Syncs the selected complaint types into the local list and passes it to the listener
    public static void saveComplaint(final ArrayList<GetComplaintTypePojo.ComplaintTypeTable> complaintTypeTables) {
        // Replaces any listener set by an earlier response.
        btnSaveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks every row in order. A selected row is inserted or has its duration
                // updated, and an unselected row has its matching entry removed. Example: rows A
                // (id 1, selected, "3 days") and B (id 2, unselected) with a local list of [2]. A
                // is not found, so 1 is added, giving [2, 1], and the listener is called. B is
                // found at index 0 and removed, giving [1], and the listener is called again.
                for (int i = 0; i < complaintTypeTables.size(); i++) {
                    SelectedItem = complaintTypeTables.get(i).isSelected();

                    boolean exist;
                    if (SelectedItem) {
                        Log.d("SubCompSaveData", "description: "+description);
                        Log.d("SubCompSaveData", "comment: "+duration);
                        Log.d("SubCompSaveData", "SubComplaintID: "+ComplaintTypeID);
                        Log.d("SubCompSaveData", "localComplaintSubTypeArrayList: "+localComplaintTypeArrayList.size());
                        description = complaintTypeTables.get(i).getCombDescription();
                        duration = complaintTypeTables.get(i).getDuration();
                        ComplaintTypeID = complaintTypeTables.get(i).getTypeId();

                        // Built before the existence check, and added only when no entry with this
                        // type id is found.
                        patientComplaintType = new TblPatientComplaintType();
                        patientComplaintType.setSelected(SelectedItem);
                        patientComplaintType.setDuration(duration);
                        patientComplaintType.setTypeId(ComplaintTypeID);
                        patientComplaintType.setTypeId(complaintTypeTables.get(i).getTypeId());

                        //Save Main Data To Local ArrayList
                        exist = false;
                        if (localComplaintTypeArrayList != null) {
                            if (localComplaintTypeArrayList.size() > 0) {
                                for (int j = 0; j < localComplaintTypeArrayList.size(); j++) {
                                    // No break, so every entry with this type id gets the new
                                    // duration.
                                    if (localComplaintTypeArrayList.get(j).getTypeId().equals(ComplaintTypeID)) {
                                        exist = true;
                                        localComplaintTypeArrayList.get(j).setDuration(duration);
                                    }
                                }
                            }
                        }

                        if (!exist) {
                            localComplaintTypeArrayList.add(patientComplaintType);
                        }
                        // Called once per selected row with the whole list, so one click can reach
                        // the host several times.
                        onButtonPressed(localComplaintTypeArrayList);
                        Log.d("SubCompSaveData", "description: " + description);
                        Log.d("SubCompSaveData", "comment: " + duration);
                        Log.d("SubCompSaveData", "SubComplaintID: " + ComplaintTypeID);
                        Log.d("SubCompSaveData", "localComplaintSubTypeArrayList: " + localComplaintTypeArrayList.size());
                    } else {
                        ComplaintTypeID = complaintTypeTables.get(i).getTypeId();

                        // When the local list is empty, unselected rows neither remove anything
                        // nor notify the host.
                        if (localComplaintTypeArrayList != null) {
                            if (localComplaintTypeArrayList.size() > 0) {
                                int inputIdx = -1;
                                // Keeps the last matching index, so only one entry per row is
                                // removed.
                                for (int j = 0; j < localComplaintTypeArrayList.size(); j++) {
                                    if (localComplaintTypeArrayList.get(j).getTypeId().equals(ComplaintTypeID)) {
                                        inputIdx = j;
                                    }
                                }

                                if (inputIdx != -1) {
                                    localComplaintTypeArrayList.remove(inputIdx);
                                }
                                onButtonPressed(localComplaintTypeArrayList);
                            }
                        }
                    }
                }
                // Runs once after the loop, on every click.
                backBtnPressInterface.backPressValue(backPressVisibility);
            }
        });
    }

    /**
     * Does nothing while no host is attached.
     */
    public static void onButtonPressed(ArrayList<TblPatientComplaintType> localComplaintSubTypeArrayList) {
        if (mListener != null) {
            mListener.onGetAllCompTypeTable(localComplaintSubTypeArrayList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both checks throw RuntimeException, so attaching fails unless the host implements both
        // interfaces.
        if (context instanceof OnComplaintTypeInterface) {
            mListener = (OnComplaintTypeInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof ButtonbackPressInterface) {
            backBtnPressInterface = (ButtonbackPressInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Closes any dialog still showing so that it does not outlive its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Clearing the static references stops later save clicks from reaching the detached host
        // through onButtonPressed.
        mListener = null;
        backBtnPressInterface = null;
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        // Only code 100 is handled; every other code is ignored.
        switch (code) {
            case 100:
                // position must be a valid index into complaintTypeTables, the list the adapter
                // was built from.
                TypeID = String.valueOf(complaintTypeTables.get(position).getTypeId());
                Log.d("ComplaintsTypeID", "itemClick: "+TypeID);
                fragmentManager = getFragmentManager();
                // The sub-fragment gets the tapped type id as text plus the same connection string
                // and ids.
                SubComplaintFragment subComplaintFragment = SubComplaintFragment.newInstance(TypeID, ConnectIonString,PatientID,ExaminationID);
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Replaces whatever containerSub holds, under the tag "SubFragment". containerSub
                // must be a view in the host that owns this fragment manager. commit runs the
                // change asynchronously.
                ft.replace(R.id.containerSub, subComplaintFragment, "SubFragment");
                ft.commit();

                break;
        }

    }

    /**
     * The host implements this to receive the current list of selected complaint types.
     */
    public interface OnComplaintTypeInterface {
        void onGetAllCompTypeTable(ArrayList<TblPatientComplaintType> localComplaintSubTypeArrayList);
    }

}
