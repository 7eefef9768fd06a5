/*
 * Shows a patient's progress types in a list fetched from the server. The user can open the
 * sub-progress screen for a type, and the selected types go to the hosting activity when Save is
 * pressed. The patient id, examination id and connection string are static: newInstance sets them
 * and onCreate restores them from the arguments. The Save button and listener are static too, so
 * the static Save handler can use them. When rows arrive, the adapter is built and Save is bound
 * to the same list, and unlike the examination screen nothing is reported until Save is clicked.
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

import com.in.psytele.AllMainTableSet.TblProgressType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ProgressAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.ProgressTypePojo;
import com.in.psytele.inputpojo.ProgressTypePojo.GetProgressTable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;

import rx.Observer;

/**
 * Receives row clicks from the adapter through itemClick.
 */
public class ProgressFragment extends Fragment implements ItemClickListener {
    View rootView;
    RestClient service;

    /**
     * Rows of the last load that returned any. itemClick indexes this list by the clicked
     * position, and Save reads its selected flags.
     */
    ArrayList<GetProgressTable> progressTypeTables = new ArrayList<>();

    /**
     * Scratch flag for the row the Save loop is checking.
     */
    static boolean SelectedItem;

    /**
     * Holds the last row object the Save loop built; each of those objects also goes into the
     * shared list.
     */
    static TblProgressType progressType;

    /**
     * Type id of the last clicked row, as text, handed to SubProgressFragment.
     */
    String TypeID = "";
    /**
     * Static so the static onButtonPressed can use it. It is set in onAttach and cleared in
     * onDetach.
     */
    private static OnProgressInterface mListener;


    ItemClickListener itemClickListener = this;

    /*********************
     * adapter and it's declaration
     */
    ProgressAdapter adapter;
    RecyclerView recyPatientDetail;
    Context mContext;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;

    /**
     * Defaults used until newInstance or onCreate assigns values; they are shared across
     * instances.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    static String ConnectIonString = "";
    SharedPreferencesUtility appSh;
    FragmentManager fragmentManager;
    /**
     * Set by initUI from the current view. The static Save binder attaches its listener to
     * whichever button was found last.
     */
    static Button btnSaveSub;
    /**
     * Shared selection list, rebuilt from scratch on each Save click and passed to the listener.
     */
    static ArrayList<TblProgressType> tblProgressTypeArrayList = new ArrayList<>();


    //use to get data from other fragment
    public static ProgressFragment newInstance(String connectionString, Integer patientID, Integer examinationID) {

        // The static fields are assigned before the fragment exists, and the same values are
        // stored in its arguments.
        PatientID = patientID;
        ExaminationID = examinationID;
        ConnectIonString = connectionString;


        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        // Besides a placeholder entry, the bundle keeps the ids, which onCreate reads back.
        args.putString("", "");
        args.putSerializable("PatientID", patientID);
        args.putSerializable("ExaminationID", examinationID);
        args.putString("ConnectIonString", connectionString);

        fragment.setArguments(args);
        return fragment;

    }

    public ProgressFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ids from the arguments when the PatientID key is present; otherwise the
        // static values stay as they were.
        if (getArguments() != null && getArguments().containsKey("PatientID")) {
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_progress, container, false);
        // mContext and service must be set before initUI, which uses both to start the request.
        mContext = getActivity();
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        initUI();
        appSh = new SharedPreferencesUtility(mContext);

        return rootView;
    }

    /**
     * The Save button is looked up before the load starts, because the success handler binds it.
     */
    private void initUI() {

        btnSaveSub = (Button) rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);

        recyPatientDetail.setLayoutManager(manager);
        GetProgressMethod();

    }
    /*********************************
     * Loads the progress types of the patient from the server
     */
    private void GetProgressMethod() {
        InputAppointmentCityResponse Response;
        // When offline, an alert is shown and no request is sent.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            // The request body carries the connection string, examination id and patient id.
            Response = new InputAppointmentCityResponse();
            Response.setConn(ConnectIonString);
            Response.setExaminationId(ExaminationID);
            Response.setPatientId(PatientID);

            // Each of the three callbacks dismisses the dialog.
            service.getPreparedObservable(service.getFbapiService().getProgressTypePojo(Response), ProgressTypePojo.class, false, false)
                    .subscribe(new Observer<ProgressTypePojo>() {
                        @Override
                        public void onCompleted() {
                            progressDialog.dismiss();
                            System.out.println("response getProgressType onCompleted");

                            Log.d("getProgressType", "onCompleted: onCompleted");

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            System.out.println("response getProgressType Throwable =" + e);
                            Log.d("getProgressType", "onError: onError");
                            e.printStackTrace();

                        }

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onNext(ProgressTypePojo progressTypePojo) {
                            progressDialog.dismiss();


                            Log.d("getProgressType", "onNext: onNext");


                            System.out.println("response getProgressType getResponse().size =" + progressTypePojo.getTable().size());
                            // An empty table changes nothing: the old list, adapter and Save
                            // binding stay.
                            if (progressTypePojo.getTable().size() > 0) {
                                // The response's list object is shared by the adapter and the Save
                                // listener, so Save reads whatever selected flags it holds at
                                // click time.
                                progressTypeTables = progressTypePojo.getTable();

                                for (int i = 0; i < progressTypePojo.getTable().size(); i++) {

                                    // Writes the same TypeID under the TypeID key once for every
                                    // row. TypeID stays empty until an item is clicked.
                                    appSh.setString(SharedPrefernceKeys.TypeID, TypeID);

                                }

                                adapter = new ProgressAdapter(mContext, progressTypeTables, itemClickListener);
                                recyPatientDetail.setAdapter(adapter);

                                // Rebinds Save to this response's list, replacing the previous
                                // listener.
                                saveProgressDataOnSaveBtn(progressTypeTables);

                            }


                        }
                    });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);

        }
    }

    /**
     * On each click, clears the shared list and adds a new TblProgressType for every row whose
     * flag is true, copying its duration, selected flag and type id. It then reports the list. For
     * example, flags true, false, true give two entries, the first and third rows in order, and no
     * selected rows give an empty list.
     */
    public static void saveProgressDataOnSaveBtn(final ArrayList<GetProgressTable> progressTypeTables) {

        btnSaveSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first stops repeated clicks from piling up duplicate rows.
                tblProgressTypeArrayList.clear();
                Log.d("progressType", "saveProgressDataOnSaveBtn: " + progressTypeTables.size());

                for (int i = 0; i < progressTypeTables.size(); i++) {

                    SelectedItem = progressTypeTables.get(i).isSelected();

                    if (SelectedItem) {


                        String description = progressTypeTables.get(i).getDescription();
                        String duration = progressTypeTables.get(i).getDuration();
                        int progressTypeID = progressTypeTables.get(i).getTypeId();

                        Log.d("progressType", "description: " + description);
                        Log.d("progressType", "progressTypeID: " + progressTypeID);
                        Log.d("progressType", "comment: " + duration);
                        Log.d("progressType", "SelectedItem: " + SelectedItem);


                        progressType = new TblProgressType();
                        progressType.setDuration(duration);
                        progressType.setSelected(SelectedItem);
                        progressType.setTypeId(progressTypeID);


                        tblProgressTypeArrayList.add(progressType);


                    }


                }
                // Called once per click with the whole selection, an empty one included.
                onButtonPressed(tblProgressTypeArrayList);

            }

        });


    }



    /**
     * Hands over the shared list object itself. Nothing is sent while no listener is attached.
     */
    public static void onButtonPressed(ArrayList<TblProgressType> tblProgressTypeArrayList) {
        if (mListener != null) {
            mListener.onGetAllProgressTble(tblProgressTypeArrayList);
        }
    }

    /**
     * The host activity must implement OnProgressInterface, or attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnProgressInterface) {
            mListener = (OnProgressInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dismisses a dialog left from a pending request and detaches the listener, so Save clicks
     * after this report nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mListener = null;
    }

    /**
     * Only code 100 is handled. The row at the given position in the last loaded list supplies the
     * type id. A SubProgressFragment for that type then replaces the contents of containerSub
     * under the tag SubFragment, without a back stack entry.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {
        if (code == 100) {

            TypeID = String.valueOf(progressTypeTables.get(position).getTypeId());
            Log.d("ComplaintsTypeID", "itemClick: " + TypeID);


            fragmentManager = getFragmentManager();
            SubProgressFragment fragment = SubProgressFragment.newInstance(TypeID, ConnectIonString, PatientID, ExaminationID);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerSub, fragment, "SubFragment");
            fragmentTransaction.commit();

        }
    }


    /**
     * Implemented by the host activity to receive the selected progress types on each Save click.
     */
    public interface OnProgressInterface {
        void onGetAllProgressTble(ArrayList<TblProgressType> tblProgressTypeArrayList);
    }
}
