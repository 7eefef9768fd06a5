/*
 * Shows the prescription types of an examination in a list fetched from the server, using the
 * connection string and examination id given to newInstance. As in the other fragments of this
 * package, the ids and connection string are static, so the latest newInstance or onCreate sets
 * them for every instance. onCreateView builds the list and starts the request, and onNext hands
 * the returned table straight to a new adapter.
 */
package com.in.psytele.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.PrescriptionAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.PrescripTypeTable;
import com.in.psytele.inputpojo.PrescriptionTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;

import java.util.ArrayList;

import rx.Observer;

/**
 * Passes itself to the adapter as the row click listener.
 */
public class PrescriptionFragment extends Fragment implements ItemClickListener {
    View rootView;

    RestClient service;

    ArrayList<PrescripTypeTable> prescriptionTypeTables = new ArrayList<>();

    String TypeID="";


    ItemClickListener itemClickListener = this;
    PrescriptionAdapter adapter;
    RecyclerView recyPatientDetail;
    Context mContext;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;

    /**
     * Static and without defaults, so they stay null until newInstance or onCreate assigns them.
     */
    static Integer PatientID;
    static Integer ExaminationID;
    static  String ConnectIonString="";
    SharedPreferencesUtility appSh;
    FragmentManager fragmentManager;

    private OnFragmentInteractionListener mListener;

    //use to get data from other fragment
    public static PrescriptionFragment newInstance(String ConnectionString, Integer patientID, Integer EID) {

        // Sets the static fields before creating the fragment. The same values also go into the
        // arguments so onCreate can restore them when the system recreates the fragment.
        ConnectIonString=ConnectionString;
        PatientID=patientID;
        ExaminationID=EID;


        PrescriptionFragment fragment = new PrescriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("PatientID", patientID);
        args.putSerializable("ExaminationID", EID);
        args.putString("ConnectIonString", ConnectionString);

        fragment.setArguments(args);
        return fragment;

    }

    public PrescriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only when the arguments hold the PatientID key; otherwise the static values from
        // the last newInstance remain.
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
        rootView = inflater.inflate(R.layout.fragment_prescription, container, false);
        mContext = getActivity();
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        initUI();
        appSh = new SharedPreferencesUtility(mContext);

        return rootView;
    }

    /**
     * Gives the list a vertical linear layout, then starts the load.
     */
    private void initUI() {

        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);

        recyPatientDetail.setLayoutManager(manager);
        GetPrescriptionMethod();

    }
    /*********************************
     * Loads the prescription types of the examination from the server
     */
    private void GetPrescriptionMethod() {
        InputAppointmentCityResponse Response;

        // Without a connection an alert is shown and no request is made.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            // No patient id is set here, unlike the examination and progress requests: the types
            // are requested by connection string and examination id.
            Response = new InputAppointmentCityResponse();
            Response.setConn(ConnectIonString);
            Response.setExaminationId(ExaminationID);

            // Each of the three callbacks dismisses the dialog, so it closes whichever outcome
            // occurs.
            service.getPreparedObservable(service.getFbapiService().getPrescriptionTypePojo(Response), PrescriptionTypePojo.class, false, false)
                    .subscribe(new Observer<PrescriptionTypePojo>() {
                        @Override
                        public void onCompleted() {
                            progressDialog.dismiss();
                            System.out.println("response getPrescriptionType onCompleted");

                            Log.d("getPrescriptionType", "onCompleted: onCompleted");

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            System.out.println("response getPrescriptionType Throwable =" + e);
                            Log.d("ComplaintType", "onError: onError");

                            e.printStackTrace();

                        }
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onNext(PrescriptionTypePojo prescriptionTypePojo) {
                            progressDialog.dismiss();


                            Log.d("ComplaintType", "onNext: onNext");



                            System.out.println("response getPrescriptionTypeP getResponse().size =" + prescriptionTypePojo.getTable().size());

                            // There is no size check, so an empty table gives an empty list. Each
                            // response replaces the previous adapter.
                            adapter = new PrescriptionAdapter(mContext, prescriptionTypePojo.getTable(), itemClickListener);

                            recyPatientDetail.setAdapter(adapter);


                        }
                    });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection",null);

        }
    }


    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Dismisses a dialog still open from a pending request before the fragment leaves its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mListener = null;
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
