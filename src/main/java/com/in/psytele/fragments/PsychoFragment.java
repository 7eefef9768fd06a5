/*
 * Fetches a PsychoTypePojo table for one patient examination, lists its rows, and on a save click
 * hands the selected rows to the host activity. The ids and connection string given to newInstance
 * are kept both in static fields and in the arguments bundle, and are sent with the request made
 * when the view is created. When the response has rows, the adapter and the save button's click
 * handler share that one list, so the handler reads the selection flags on the very rows the
 * adapter shows and passes TblPhyTheraphyType copies to the OnPsychoInterface listener. Clicking a
 * row opens a SubPsychoFragment for its type id.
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

import com.in.psytele.AllMainTableSet.TblPhyTheraphyType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.PsychoAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.PsychoTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class PsychoFragment extends Fragment implements ItemClickListener {

    /**
     * Static, so every instance of this fragment shares one patient id, examination id and
     * connection string; each newInstance call overwrites them, and -1 stays only until the first
     * such call.
     */
    static Integer PatientID = -1, ExaminationID = -1;
    private static final String ARG_PARAM2 = "param2";
    static String ConnectIonString = "";
    /**
     * Static because the static SavePhychoData sets its click listener; it holds the button of the
     * most recently created view.
     */
    static Button btnSaveSub;
    String TypeID = "";
    static boolean SelectedItem = false;

    static TblPhyTheraphyType phyTheraphyType;
    /**
     * Rebuilt on every save click: cleared, then filled with the selected rows, and this same list
     * object is what the listener receives, so its contents change on the next click.
     */
    static ArrayList<TblPhyTheraphyType> tblPhyTheraphyTypeArrayList = new ArrayList<>();
    /**
     * Replaced by the response list in onNext; itemClick indexes it by adapter position, so it
     * must be the list the adapter was built from.
     */
    ArrayList<PsychoTypePojo.GetPsychoTable> PsychoTypeTableArrayList = new ArrayList<>();

    ItemClickListener itemClickListener;
    View rootView;
    RecyclerView recyPatientDetail;
    Context mContext;
    FragmentManager fragmentManager;
    RestClient service;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;
    SharedPreferencesUtility appSh;
    PsychoAdapter adapter;

    /**
     * The fragment is its own row-click receiver; the adapter gets it through this field and calls
     * itemClick.
     */
    public PsychoFragment() {
        // Required empty public constructor
        itemClickListener = this;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static PsychoFragment newInstance(String connectIonString, Integer patientID, Integer examinationID) {
        // Written to the statics at once and also stored in the arguments, which onCreate reads
        // back into the statics.
        ConnectIonString = connectIonString;
        PatientID = patientID;
        ExaminationID = examinationID;

        PsychoFragment fragment = new PsychoFragment();
        Bundle args = new Bundle();
        args.putSerializable("PatientID", patientID);
        args.putSerializable("ExaminationID", examinationID);
        args.putString("ConnectIonString", connectIonString);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only overwrites the statics when the bundle carries PatientID, so a fragment built
        // without newInstance keeps whatever values the statics already hold.
        if (getArguments() != null && getArguments().containsKey("PatientID")) {
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_psycho, container, false);
        mContext = getActivity();
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        initUI();// init ui

        appSh = new SharedPreferencesUtility(mContext);

        return rootView;
    }

    private void initUI() {
        btnSaveSub = (Button)rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        // The request starts here, so each call to onCreateView fetches the table again.
        GetPsychoMethod();
    }

    private void GetPsychoMethod() {
        // Offline, only an alert is shown: the list stays empty and the save button gets no click
        // listener, since SavePhychoData is reached only from onNext.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();

            InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
            inputAppointmentCityResponse.setConn(ConnectIonString);
            inputAppointmentCityResponse.setExaminationId(ExaminationID);
            inputAppointmentCityResponse.setPatientId(PatientID);

            Observable observable = service.getPreparedObservable(service.getFbapiService()
                    .getPsychoTypePojo(inputAppointmentCityResponse), PsychoTypePojo.class, false, false);
            observable.subscribe(new Observer<PsychoTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getPsychoTypePojo onCompleted");
                    Log.d("ComplaintType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getPsychoTypePojo Throwable =" + e);
                    Log.d("ComplaintType", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(PsychoTypePojo getPsychoTypePojo) {
                    // The dialog is dismissed in all three callbacks, so it closes whether the
                    // stream ends with data, completion or an error.
                    progressDialog.dismiss();
                    Log.d("ComplaintType", "onNext: onNext");
                    System.out.println("response getAppointmentCity getResponse().size =" + getPsychoTypePojo.getTable().size());
                    // With an empty table nothing is set: no adapter, no save handler, and any
                    // earlier PsychoTypeTableArrayList is kept.
                    if (getPsychoTypePojo.getTable().size() > 0) {
                        PsychoTypeTableArrayList = getPsychoTypePojo.getTable();
                        adapter = new PsychoAdapter(mContext, PsychoTypeTableArrayList, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                        // Passing the list the adapter holds lets the save handler read isSelected
                        // on the same objects the adapter displays at click time.
                        SavePhychoData(PsychoTypeTableArrayList);
                    }
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    /**
     * Each click walks every row and copies only those whose isSelected is true, taking duration
     * and type id; the description is only logged. For example, with three rows where rows 0 and 2
     * are selected, the listener receives a two-item list with selected set to true on both.
     */
    public static void SavePhychoData(final ArrayList<PsychoTypePojo.GetPsychoTable> psychoTypeTableArrayList) {

        btnSaveSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tblPhyTheraphyTypeArrayList.clear();
                for (int posintion = 0; posintion < psychoTypeTableArrayList.size(); posintion++){
                    SelectedItem = psychoTypeTableArrayList.get(posintion).isSelected();

                    if (SelectedItem == true){
                        String description = psychoTypeTableArrayList.get(posintion).getDescription();
                        String duration = psychoTypeTableArrayList.get(posintion).getDuration();
                        int psychoTypeID = psychoTypeTableArrayList.get(posintion).getTypeId();

                        Log.d("subcomplent", "description: " + description);
                        Log.d("subcomplent", "compTypeID: " + psychoTypeID);
                        Log.d("subcomplent", "comment: " + duration);
                        Log.d("subcomplent", "SelectedItem: " + SelectedItem);

                        phyTheraphyType = new TblPhyTheraphyType();
                        phyTheraphyType.setDuration(duration);
                        phyTheraphyType.setTypeId(psychoTypeID);
                        phyTheraphyType.setSelected(SelectedItem);

                        tblPhyTheraphyTypeArrayList.add(phyTheraphyType);
                    }
                }
                // Called even when no row is selected, in which case the listener gets an empty
                // list.
                onButtonPressed(tblPhyTheraphyTypeArrayList);
            }
        });
    }

    public static void onButtonPressed(ArrayList<TblPhyTheraphyType> phyTheraphyTypeArrayList) {
        // mPsychoListener is null between onDetach and the next onAttach; then the selection is
        // only logged and dropped.
        if (mPsychoListener != null) {
            mPsychoListener.onGetAllPsychoTable(phyTheraphyTypeArrayList);
            Log.d("mPsychoListener", "onButtonPressed: " + phyTheraphyTypeArrayList.size());
        }else {
            Log.d("mPsychoListener", "onButtonPressed: " + mPsychoListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnPsychoInterface fails at once with a
        // RuntimeException.
        if (context instanceof OnPsychoInterface) {
            mPsychoListener = (OnPsychoInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Static, so the latest attached host receives saves from any instance; cleared in onDetach.
     */
    private static OnPsychoInterface mPsychoListener = null;

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when the view was created while offline, since the dialog is only made before a
        // request.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mPsychoListener = null;
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        switch (code) {
            // Only code 100 is handled; position indexes PsychoTypeTableArrayList, and the chosen
            // type id is passed on as a string together with the shared ids.
            case 100:

                TypeID = String.valueOf(PsychoTypeTableArrayList.get(position).getTypeId());
                Log.d("ComplaintsTypeID", "itemClick: " + TypeID);
                fragmentManager = getFragmentManager();
                Fragment fragment = SubPsychoFragment.newInstance(TypeID, ConnectIonString, PatientID, ExaminationID);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing by the containerSub id shows one sub fragment at a time, tagged
                // SubFragment; the transaction is not added to the back stack.
                fragmentTransaction.replace(R.id.containerSub, fragment, "SubFragment");

                fragmentTransaction.commit();
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnPsychoInterface {
        void onGetAllPsychoTable(ArrayList<TblPhyTheraphyType> PhyTheraphyTypeArrayList);
    }
}
