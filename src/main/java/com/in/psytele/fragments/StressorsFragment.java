/*
 * Shows a patient's stressor types for one examination in a list, opens a sub list for a clicked
 * type and passes the selected types to the host activity. onCreateView inflates the layout, takes
 * the network service from the application and calls initUI, which sets up the RecyclerView and
 * starts the fetch. When a non-empty response arrives, its rows back the adapter and
 * saveStressorsTypeData binds the save button. Each tap on that button copies the selected rows
 * into TblStressorsType objects and hands them to the OnStressorsInterface listener set in
 * onAttach. Patient, examination, connection string, button, listener and selection list are
 * static, so all instances share them.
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

import com.in.psytele.AllMainTableSet.TblStressorsType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.StressorsAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.StressorsTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

/**
 * Implements ItemClickListener so the adapter can report row clicks back to itemClick.
 */
public class StressorsFragment extends Fragment implements ItemClickListener {

    RestClient service;
    Context mContext;
    View rootView;
    /**
     * Sent with every request and forwarded to SubStressorsFragment; empty until newInstance or
     * onCreate sets it.
     */
    static String ConnectIonString = "";
    /**
     * Stays -1 until newInstance or onCreate sets it; it is sent as the patient id in the request.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    ProgressDialog progressDialog;
    FragmentManager fragmentManager;
    RecyclerView recyPatientDetail;
    LinearLayoutManager manager;
    SharedPreferencesUtility appSh;
    private static OnStressorsInterface mListener;
    static TblStressorsType stressorsType;
    /**
     * Static so the static saveStressorsTypeData can bind it; initUI reassigns it on each view
     * creation, so it points at the latest view's button.
     */
    static Button btnSave = null;
    /**
     * Rows of the last non-empty response; itemClick indexes into it by adapter position, so it
     * must match the rows the adapter shows.
     */
    ArrayList<StressorsTypePojo.GetStressorsTable> stressorsTypeTables = new ArrayList<>();
    /**
     * The same list object is handed to the listener on every tap, so a later tap clears and
     * refills the list the listener received unless it kept a copy.
     */
    static ArrayList<TblStressorsType> stressorsTypeArrayList = new ArrayList<>();
    StressorsAdapter adapter;
    /**
     * The fragment itself, kept in a field so the anonymous Observer can pass it to the adapter.
     */
    ItemClickListener itemClickListener = this;
    String TypeID = "";
    static boolean SelectedItem = false;


    /**
     * Stores the arguments in static fields, so every instance shares the last values passed here,
     * and in the Bundle, from which onCreate sets them again when the system recreates the fragment.
     */
    public static StressorsFragment newInstance(String conn, Integer PID, Integer EID) {
        PatientID = PID;
        ExaminationID = EID;
        ConnectIonString = conn;
        Log.d("StressorsFragment", "PatientID: " + PatientID);
        Log.d("StressorsFragment", "ExaminationID: " + ExaminationID);
        Log.d("StressorsFragment", "ConnectIonString: ****");


        StressorsFragment fragment = new StressorsFragment();
        Bundle args = new Bundle();
        args.putSerializable("PatientID", PID);
        args.putSerializable("ExaminationID", EID);
        args.putString("ConnectIonString", conn);
        fragment.setArguments(args);
        return fragment;
    }

    public StressorsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the key lets a fragment created without newInstance keep the static values
        // already set.
        if (getArguments() != null && getArguments().containsKey("PatientID")) {
            // Restoring from the Bundle matters after the process is recreated, when the static
            // fields are back at their defaults.
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stressors, container, false);

        mContext = getActivity();
        // The service must be set before initUI, because initUI starts the request straight away.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();

        initUI();
        appSh = new SharedPreferencesUtility(mContext);

        return rootView;
    }

    private void initUI() {

        btnSave = (Button) rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);

        // The fetch runs on every view creation, so returning to this fragment reloads the list.
        GetStressorsMethod();
    }

    private void GetStressorsMethod() {
        // Without a connection no request is made and only an alert is shown, so the list stays
        // empty.
        if (NetworkUtility.getConnectivityStatusString((mContext))) {

            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            // Cancelable lets the user close the dialog; closing it does not stop the request.
            progressDialog.setCancelable(true);
            progressDialog.show();

            // The request input carries the connection string, examination id and patient id.
            final InputAppointmentCityResponse input = new InputAppointmentCityResponse();
            input.setConn(ConnectIonString);
            input.setExaminationId(ExaminationID);
            input.setPatientId(PatientID);

            final Observable<StressorsTypePojo> getStressorsObservable = service
                    .getPreparedObservable(
                            service.getFbapiService().getStressorsTypePojo(input), StressorsTypePojo.class,
                            false, false);

            // Every callback dismisses the dialog, so it closes whether the call succeeds, fails
            // or completes.
            getStressorsObservable.subscribe(new Observer<StressorsTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();

                    System.out.println("response getStressorsTypePojo onCompleted");
                    Log.d("getStressorsTypePojo", "onCompleted: " + "onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; the list is left as it was and the user sees no
                    // message.
                    progressDialog.dismiss();

                    System.out.println("response getStressorsTypePojo Throwable =" + e);
                    Log.d("getStressorsTypePojo", "onError: " + "onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(StressorsTypePojo getResponse) {
                    progressDialog.dismiss();
                    Log.d("getStressorsTypePojo", "onNext: " + "onNext");
                    System.out.println("response getStressorsTypePojo getResponse().size =" + getResponse.getTable().size());


                    // An empty table leaves any earlier rows and adapter in place and binds no
                    // save listener.
                    if (getResponse.getTable().size() > 0) {
                        stressorsTypeTables = getResponse.getTable();
                        for (int i = 0; i < getResponse.getTable().size(); i++) {
                            appSh.setString(SharedPrefernceKeys.TypeID, TypeID);
                        }
                        // The save loop reads isSelected from the same row objects given to the
                        // adapter, so the selection is read from these rows' flags.
                        adapter = new StressorsAdapter(mContext, stressorsTypeTables, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                        // Binds the save button to this response's rows; a later response rebinds
                        // it, which replaces the earlier click listener.
                        saveStressorsTypeData(stressorsTypeTables);
                    }
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext,
                    "Network Info ",
                    "Please Check Your Network Connection", null);
        }
    }

    /**
     * Works only through static state: btnSave must already have been set by initUI before this is
     * called.
     */
    public static void saveStressorsTypeData(final ArrayList<StressorsTypePojo.GetStressorsTable> stressorsTypeTables) {

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first makes each tap report only the current selection, not selections
                // gathered from earlier taps.
                stressorsTypeArrayList.clear();

                for (int i = 0; i < stressorsTypeTables.size(); i++) {
                    SelectedItem = stressorsTypeTables.get(i).isSelected();
                    // Only selected rows are copied. With three rows where the first and third are
                    // selected, the list holds two entries carrying those rows' type ids and
                    // durations.
                    if (SelectedItem == true) {
                        String description = stressorsTypeTables.get(i).getDescription();
                        String duration = stressorsTypeTables.get(i).getDuration();
                        int stressorsTypeID = stressorsTypeTables.get(i).getTypeId();
                        Log.d("subcomplent", "description: " + description);
                        Log.d("subcomplent", "compTypeID: " + stressorsTypeID);
                        Log.d("subcomplent", "comment: " + duration);
                        Log.d("subcomplent", "SelectedItem: " + SelectedItem);

                        stressorsType = new TblStressorsType();
                        stressorsType.setDuration(duration);
                        stressorsType.setTypeId(stressorsTypeID);
                        // The flag is true here, because only selected rows reach this point.
                        stressorsType.setSelected(SelectedItem);

                        stressorsTypeArrayList.add(stressorsType);
                    }
                }
                // Called once per tap with the whole selection, an empty one included.
                onButtonPressed(stressorsTypeArrayList);
            }
        });

    }

    /**
     * Does nothing when no listener is attached, for example after onDetach.
     */
    public static void onButtonPressed(ArrayList<TblStressorsType> stressorsTypeArrayList) {
        if (mListener != null) {
            mListener.onGetAllStressorsTable(stressorsTypeArrayList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnStressorsInterface; any other host makes attaching
        // throw.
        if (context instanceof OnStressorsInterface) {
            mListener = (OnStressorsInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog only exists if a request was started
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Clearing the static listener keeps later save taps from reaching the detached activity.
        mListener = null;
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        // Code 100 is the only click that opens the sub list; other codes are ignored.
        if (code == 100) {
            // position indexes stressorsTypeTables, the list the adapter was built from.
            TypeID = String.valueOf(stressorsTypeTables.get(position).getTypeId());
            Log.d("ComplaintsTypeID", "itemClick: " + TypeID);

            fragmentManager = getFragmentManager();
            // The sub fragment receives the clicked type id together with the same connection,
            // patient and examination values.
            SubStressorsFragment fragment = SubStressorsFragment.newInstance(TypeID, ConnectIonString, PatientID, ExaminationID);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replace removes whatever sub fragment containerSub held, so only one sub list is
            // shown at a time.
            transaction.replace(R.id.containerSub, fragment, "SubFragment");
            // commit is asynchronous, so the sub fragment appears only after the current
            // main-thread work finishes.
            transaction.commit();
        }

    }

    /**
     * Implemented by the host activity to receive the selected stressor types on each save tap.
     */
    public interface OnStressorsInterface {
        void onGetAllStressorsTable(ArrayList<TblStressorsType> stressorsTypeArrayList);
    }
}
