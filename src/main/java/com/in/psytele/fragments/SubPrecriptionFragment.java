/*
 * Fetches sub-prescription rows from the network service, keeps those whose type id matches the
 * requested type, and lists them in a RecyclerView. newInstance stores the type id in a static
 * field and in the argument bundle, onCreate restores it, and onCreateView reads the connection
 * string from shared preferences before initUI sends the request. When the response has rows, the
 * save button gets a handler that walks the listed rows and reads the description and duration of
 * the selected ones into fields.
 */
package com.in.psytele.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.SubPrescriptionAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.SubPrecriptionTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;

import rx.Observer;

public class SubPrecriptionFragment extends Fragment implements ItemClickListener {
    /**
     * Requested type id; it is static, so all instances share it and each newInstance call sets it
     * again.
     */
    public static String typeID = "";
    /**
     * Type id, as text, of the response row last examined in onNext.
     */
    public static String tiperID = "";
    SubPrescriptionAdapter adapter;
    RecyclerView recyPatientDetail;
    LinearLayoutManager manager;
    View rootView;
    RestClient service;
    SubComplaintTypePojo.SubComplaintTable subComplaintTable;
    private String massageSub = "";
    private String duration = "";
    private String description = "";
    String massage;
    Context mContext;
    ProgressDialog progressDialog;
    Button btnSave;
    String type;
    /**
     * Rows from the latest response that match typeID; the adapter and the save handler both get
     * this list.
     */
    ArrayList<SubPrecriptionTypePojo.SubPrecriptionTable> subPrescriptionTableArrayList = new ArrayList<>();
    String ConnectIonString = "";
    ItemClickListener itemClickListener = this;


    Integer PatientID;
    Integer ExaminationID;
    public boolean SelectedItem = false;
    private OnFragmentInteractionListener mListener;

    public SubPrecriptionFragment() {
        // Required empty public constructor
    }


    /**
     * Only the first argument is stored, both in the static typeID and in the bundle under the key
     * that onCreate reads.
     */
    public static SubPrecriptionFragment newInstance(String prescriptionTypeID, String typeIDfrom) {
        SubPrecriptionFragment fragment = new SubPrecriptionFragment();
        Bundle complaintBundle = new Bundle();
        typeID = prescriptionTypeID;
        complaintBundle.putString("typeID", prescriptionTypeID);

        fragment.setArguments(complaintBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the type id from the bundle when it is present; without it, the static value is
        // kept.
        if (getArguments() != null && getArguments().containsKey("typeID")) {
            typeID = getArguments().getString("typeID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_sub_precription, container, false);
        mContext = getActivity();
        // The REST client is taken from the application object, so the activity must belong to a
        // PsyTeleApplication or the cast throws.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        // The clinic's connection string, as the login stored it.
        ConnectIonString = new SharedPreferencesUtility(mContext).getString(SharedPrefernceKeys.ConnectionString, "");
        initUI();
        return rootView;
    }


    private void initUI() {
        btnSave = (Button) rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        GetSubPrescriptionMethod();
    }


    private void GetSubPrescriptionMethod() {
        // When offline, only an alert appears and no request is made.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
            // The connection string read from preferences goes into the request together with
            // PatientID and ExaminationID as they currently stand.
            inputAppointmentCityResponse.setConn(ConnectIonString);
            inputAppointmentCityResponse.setExaminationId(ExaminationID);
            inputAppointmentCityResponse.setPatientId(PatientID);


            // Each of the three callbacks dismisses the progress dialog, so it closes however the
            // request ends.
            service.getPreparedObservable(service.getFbapiService().getSubPrecriptionTypePojo(inputAppointmentCityResponse), SubPrecriptionTypePojo.class, false, false).subscribe(new Observer<SubPrecriptionTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getSubPrecriptionType onCompleted");
                    Log.d("getSubPrecriptionType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getSubPrecriptionType Throwable =" + e);
                    Log.d("getSubPrecriptionType", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(SubPrecriptionTypePojo subType) {
                    progressDialog.dismiss();
                    Log.d("getSubPrecriptionType", "onNext: onNext");
                    System.out.println("response getSubPrecriptionType getResponse().size =" + subType.getTable().size());
                    // Clearing first means a later response replaces the rows instead of adding to
                    // them.
                    subPrescriptionTableArrayList.clear();
                    // With an empty table, no adapter is set and the save button gets no click
                    // handler.
                    if (subType.getTable().size() > 0) {

                        for (int i = 0; i < subType.getTable().size(); i++) {
                            // The type id is compared as text, so a row of type 12 is kept only
                            // when typeID is exactly "12".
                            tiperID = String.valueOf(subType.getTable().get(i).getTypeId());
                            Log.d("SubComplaintTypeID", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                            if (tiperID != null && typeID.equalsIgnoreCase(tiperID)) {
                                Log.d("SubComplaintTypeID", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                                if (String.valueOf(subType.getTable().get(i).getTypeId()).equals(typeID)) {
                                    subPrescriptionTableArrayList.add(subType.getTable().get(i));
                                }

                            }

                        }
                        // The adapter and saveSubData share one list, so the selection state read
                        // on save is that of these same row objects.
                        adapter = new SubPrescriptionAdapter(getActivity(), subPrescriptionTableArrayList, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                        saveSubData(subPrescriptionTableArrayList);
                    }
                }

            });


        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }

    }



    private void saveSubData(final ArrayList<SubPrecriptionTypePojo.SubPrecriptionTable> subPrescriptionTableArrayList) {

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < subPrescriptionTableArrayList.size(); i++) {
                    // Each selected row overwrites description and duration, so after the loop
                    // they hold the values of the last selected row; with rows 1 and 3 selected,
                    // row 3's values remain.
                    SelectedItem = subPrescriptionTableArrayList.get(i).isSelected();
                    if (SelectedItem) {
                        description = subPrescriptionTableArrayList.get(i).getCombDescription();
                        duration = subPrescriptionTableArrayList.get(i).getDuration();
                        Log.d("subcomplent", "description: " + description + " comment: " + duration);
                    }

                }
            }
        });

    }

    /**
     * Row clicks routed here from the adapter cause no action; selection is read from isSelected
     * when save is pressed.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onButtonPressed(Uri uri) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private class PopulateDbAsync extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }


    }

}
