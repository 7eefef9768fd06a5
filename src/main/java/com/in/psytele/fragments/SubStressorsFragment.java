/*
 * Loads sub-stressor rows for a patient's examination from the network service, shows the rows
 * whose type id equals typeID, and on Save passes the selected rows to the host activity.
 * newInstance and onCreate keep the type id, connection string and ids in static fields.
 * onCreateView runs initUI, which starts GetSubStressorsMethod. Its onNext callback fills the
 * adapter and calls saveSubData to install the Save handler. Save rebuilds this type's entries in
 * the static tblStressorsSubTypeArrayList, notifies the OnSubStressorsInterface host through
 * onButtonPressed, then removes whatever fragment is in containerSub.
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

import com.in.psytele.AllMainTableSet.TblStressorsSubType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.SubStressorsAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.SubStressorsTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;

import java.util.ArrayList;

import rx.Observer;

public class SubStressorsFragment extends Fragment implements ItemClickListener {

    /**
     * Static. It is set in onAttach and cleared in onDetach, and onButtonPressed skips the call
     * while it is null.
     */
    private static OnSubStressorsInterface mListener;

    View rootView;
    Context mContext;
    RestClient service;
    SubStressorsAdapter adapter;
    ProgressDialog progressDialog;
    LinearLayoutManager manager;
    RecyclerView recyPatientDetail;
    /**
     * tiperID is scratch space holding the string form of each response row's type id while
     * filtering. typeID is the type whose rows are kept.
     */
    public static String tiperID = "", typeID = "";

    SubComplaintTypePojo.SubComplaintTable subComplaintTable;

    /**
     * Boxed and -1 until set. onCreate reads them back with getSerializable and a cast.
     */
    static Integer PatientID = -1, ExaminationID = -1;
    static String ConnectIonString = "";

    ArrayList<SubStressorsTypePojo.SubStressorsTable> subStressorsTableArrayList = new ArrayList<SubStressorsTypePojo.SubStressorsTable>();
    /**
     * Static, so selections build up across instances and saves. Each save replaces the entries
     * for the stressor ids of the current type.
     */
    static ArrayList<TblStressorsSubType> tblStressorsSubTypeArrayList = new ArrayList<>();
    static TblStressorsSubType stressorsSubType;
    ItemClickListener itemClickListener = SubStressorsFragment.this;

    public static boolean SelectedItem = false;
    private static String description = "";
    private String massageSub = "";
    private static String duration = "";
    static int SubStressorId = 0;
    String massage, type;
    /**
     * fragmentManager and btnSave are static so the static saveSubData can reach them, and they
     * hold the values of the latest onCreateView.
     */
    static FragmentManager fragmentManager;
    static Fragment fragmentSub;
    static Button btnSave;

    public SubStressorsFragment() {
    }


    /**
     * Values live in static fields shared by all instances, and in the Bundle, from which onCreate
     * sets them again when the process restarts.
     */
    public static SubStressorsFragment newInstance(String strKey, String connStr, Integer PatientIDs, Integer ExaminationIDs) {
        typeID = strKey;
        PatientID = PatientIDs;
        ExaminationID = ExaminationIDs;
        ConnectIonString = connStr;
        Log.d("SubStressorsFragment", "typeID: " + typeID);
        Log.d("SubStressorsFragment", "PatientID: " + PatientID);
        Log.d("SubStressorsFragment", "ExaminationID: " + ExaminationID);
        SubStressorsFragment fragment = new SubStressorsFragment();
        Bundle args = new Bundle();
        args.putString("typeID", strKey);
        args.putSerializable("PatientID", PatientIDs);
        args.putSerializable("ExaminationID", ExaminationIDs);
        args.putString("ConnectIonString", connStr);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("typeID")) {
            typeID = getArguments().getString("typeID");
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sub_stressors, container, false);
        mContext = getActivity();
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        fragmentManager = getFragmentManager();
        initUI();
        return rootView;
    }


    private void initUI() {

        btnSave = (Button) rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);

        GetSubStressorsMethod();
    }

    private void GetSubStressorsMethod() {
        // When offline, only an alert is shown and no request is made, so the Save button never
        // gets a click handler.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();

            InputAppointmentCityResponse inputAppointmentCityRequest = new InputAppointmentCityResponse();
            inputAppointmentCityRequest.setConn(ConnectIonString);

            // The request carries the connection string and both ids. The response rows are
            // filtered by type on the client.
            inputAppointmentCityRequest.setExaminationId(ExaminationID);
            inputAppointmentCityRequest.setPatientId(PatientID);

            service.getPreparedObservable(service.getFbapiService().
                            getSubStressorsTypePojo(inputAppointmentCityRequest), SubStressorsTypePojo.class,
                    false, false).subscribe(new Observer<SubStressorsTypePojo>() {
                @Override
                public void onCompleted() {
                    // The dialog is dismissed in each of the three callbacks, so it closes on both
                    // success and failure.
                    progressDialog.dismiss();
                    System.out.println("response getSubStressorsType onCompleted");
                    Log.d("getSubStressorsType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable throwable) {
                    progressDialog.dismiss();
                    System.out.println("response getSubStressorsType Throwable =" + throwable);
                    Log.d("getSubStressorsType", "onError: onError");
                    throwable.printStackTrace();
                }

                @Override
                @SuppressLint("LongLogTag")
                public void onNext(SubStressorsTypePojo response) {
                    progressDialog.dismiss();
                    Log.d("getSubStressorsType", "onNext: onNext");
                    System.out.println("response getSubStressorsType getResponse().size =" + response.getTable().size());

                    // The list is cleared first, so a repeated onNext does not duplicate rows.
                    subStressorsTableArrayList.clear();
                    // An empty table sets no adapter and no Save handler.
                    if (response.getTable().size() > 0) {

                        for (int i = 0; i < response.getTable().size(); i++) {
                            tiperID = String.valueOf(response.getTable().get(i).getTypeId());
                            Log.d("getSubStressorsType", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);
                            // A row is kept only when its type id string equals typeID. For
                            // example, with typeID "3", a row of type 3 gives "3" and is kept,
                            // while a row of type 12 is skipped.
                            if (tiperID != null && typeID.equalsIgnoreCase(tiperID)) {
                                Log.d("getSubStressorsType", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);
                                if (String.valueOf(response.getTable().get(i).getTypeId()).equals(typeID)) {
                                    subStressorsTableArrayList.add(response.getTable().get(i));
                                }
                            }
                        }
                        adapter = new SubStressorsAdapter(getActivity(), subStressorsTableArrayList, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                        // Gets the same list object the adapter shows, so Save reads each row's
                        // isSelected as it stands when the button is pressed.
                        saveSubData(subStressorsTableArrayList);
                    }
                }
            });
        } else {

            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }

    /**
     * Depends on the static btnSave and fragmentManager, so it must run after initUI and
     * onCreateView.
     */
    public static void saveSubData(final ArrayList<SubStressorsTypePojo.SubStressorsTable> responses) {
        Log.d("saveSubData", "saveSubData: " + responses.size());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < responses.size(); i++) {
                    // The list is static, so the row's entry from an earlier save is dropped; it is
                    // added again below if still selected.
                    if (typeID.equals(String.valueOf(responses.get(i).getTypeId()))) {
                        // Walks backwards so that removing an entry does not shift unvisited
                        // indexes and skip a match.
                        for (int j = tblStressorsSubTypeArrayList.size() - 1; j >= 0; j--) {
                            if (tblStressorsSubTypeArrayList.get(j).getStressorId().equals(responses.get(i).getStressorId())) {
                                tblStressorsSubTypeArrayList.remove(j);
                            }
                        }
                    }
                    // The static SelectedItem is overwritten for each row. Only selected rows
                    // produce a TblStressorsSubType with their duration and stressor id.
                    SelectedItem = responses.get(i).isSelected();
                    if (SelectedItem) {
                        description = responses.get(i).getCombDescription();
                        duration = responses.get(i).getDuration();
                        SubStressorId = responses.get(i).getStressorId();
                        stressorsSubType = new TblStressorsSubType();
                        Log.d("SubCompSaveData", "description: " + description);
                        Log.d("SubCompSaveData", "comment: " + duration);
                        Log.d("SubCompSaveData", "subStressorsID: " + SubStressorId);
                        Log.d("SubCompSaveData", "SelectedItem: " + SelectedItem);

                        stressorsSubType.setSelected(SelectedItem);
                        stressorsSubType.setDuration(duration);
                        stressorsSubType.setStressorId(SubStressorId);

                        tblStressorsSubTypeArrayList.add(stressorsSubType);
                    }
                }
                // Called once per save with the whole list.
                onButtonPressed(tblStressorsSubTypeArrayList);
                // Removes the fragment found in containerSub, which closes that panel once the
                // host has the list.
                fragmentSub = fragmentManager.findFragmentById(R.id.containerSub);

                if (fragmentSub != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragmentSub);
                    fragmentTransaction.commit();
                }
            }
        });

    }

    /**
     * Passes the static list itself to the host, so later saves change the same object the host
     * received.
     */
    public static void onButtonPressed(ArrayList<TblStressorsSubType> stressorsSubTypeArrayList) {
        if (mListener != null) {
            mListener.onGetAllSubStressorsTable(stressorsSubTypeArrayList);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnSubStressorsInterface makes attach fail with a
        // RuntimeException.
        if (context instanceof OnSubStressorsInterface) {
            mListener = (OnSubStressorsInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The host activity implements this to receive the saved sub-stressor rows.
     */
    public interface OnSubStressorsInterface {
        void onGetAllSubStressorsTable(ArrayList<TblStressorsSubType> stressorsSubTypeArrayList);
    }

}
