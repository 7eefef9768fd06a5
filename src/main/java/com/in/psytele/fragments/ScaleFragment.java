/*
 * Fetches a ScaleTypePojo response for one patient examination, lists the rows of its first table,
 * and opens a SubScaleFragment for a clicked row. The ids and connection string live only in
 * static fields: newInstance sets them, onSaveInstanceState writes them out and onCreate reads
 * them back. When the response has rows, the selected answers in its second table are copied into
 * the activity's shared patientScaleArrayList, but only if that list was empty when the response
 * arrived. The whole response is kept so the clicked row's SubScaleFragment receives it along with
 * the ids.
 */
package com.in.psytele.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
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

import com.in.psytele.AllMainTableSet.TblPatientScale;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.adapter.ScaleAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.ScaleTypePojo;
import com.in.psytele.interfacePack.ButtonbackPressInterface;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class ScaleFragment extends Fragment implements ItemClickListener {

    /**
     * Shared by every instance; no arguments bundle is used, so these statics and the saved state
     * are the only places the ids are kept.
     */
    static Integer PatientID, ExaminationID;
    static String ConnectIonString = "";
    String ScaleID = "";

    /**
     * Whole response from the latest non-empty fetch; itemClick hands it to SubScaleFragment, so
     * it is null until such a response arrives.
     */
    ScaleTypePojo scaleTypePojo;
    static int backPressVisibility = 100;

    /**
     * Replaced with the first table of the response; itemClick indexes it by adapter position.
     */
    ArrayList<ScaleTypePojo.GetScaleTable> scaleTypeTables = new ArrayList<>();

    ItemClickListener itemClickListener;
    View rootView;
    RecyclerView recyPatientDetail;
    Context mContext;
    FragmentManager fragmentManager;

    RestClient service;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;
    SharedPreferencesUtility appSh;
    ScaleAdapter adapter;
    /**
     * Static and set in onAttach to the host, which must implement ButtonbackPressInterface.
     */
    static ButtonbackPressInterface backBtnPressInterface;

    public ScaleFragment() {
        itemClickListener = this;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static ScaleFragment newInstance(String connectIonString, Integer patientID, Integer examinationID) {
        // The returned fragment carries no arguments; the values reach it only through these
        // statics.
        PatientID = patientID;
        ExaminationID = examinationID;
        ConnectIonString = connectIonString;
        Log.d("ScaleFragment", "PatientID: " + PatientID);
        Log.d("ScaleFragment", "ExaminationID: " + ExaminationID);

        ScaleFragment fragment = new ScaleFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids live in static fields, which a killed process loses; they come back from the saved state.
        if (savedInstanceState != null) {
            PatientID = (Integer) savedInstanceState.get("PatientID");
            ExaminationID = (Integer) savedInstanceState.get("ExaminationID");
            ConnectIonString = savedInstanceState.getString("ConnectIonString");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("PatientID", PatientID);
        outState.putSerializable("ExaminationID", ExaminationID);
        outState.putString("ConnectIonString", ConnectIonString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scale, container, false);
        mContext = getActivity();
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        initUI();// init ui

        appSh = new SharedPreferencesUtility(mContext);

        return rootView;
    }

    private void initUI() {
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        // The request is sent every time the view is created.
        GetScaleMethod();
    }

    private void GetScaleMethod() {
        // Offline, only an alert is shown and the list stays empty.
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
                    .getScaleTypePojo(inputAppointmentCityResponse), ScaleTypePojo.class, false, false);
            observable.subscribe(new Observer<ScaleTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getScaleTypePojo onCompleted");
                    Log.d("getScaleTypePojo", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getScaleTypePojo Throwable =" + e);
                    Log.d("getScaleTypePojo", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(ScaleTypePojo getScaleTypePojo) {
                    progressDialog.dismiss();
                    // Answers given in this visit stay until the examination is submitted; the saved ones fill an empty list.
                    boolean answersGiven = AllAppointmentDetailsActivity.patientScaleArrayList.size() > 0;
                    Log.d("getScaleTypePojo", "onNext: onNext");
                    System.out.println("response getScaleTypePojo getResponse().size =" + getScaleTypePojo.getTable().size());
                    // An empty first table leaves the list unchanged and copies no answers, even
                    // when the second table has selected rows.
                    if (getScaleTypePojo.getTable().size() > 0){
                        // Kept for itemClick, which passes the full response, including the second
                        // table, to SubScaleFragment.
                        scaleTypePojo = getScaleTypePojo;
                        scaleTypeTables = getScaleTypePojo.getTable();
                        for (int i = 0; i < getScaleTypePojo.getTable().size(); i++){

                            appSh.setString(SharedPrefernceKeys.ScaleID, ScaleID);
                        }

                        // answersGiven is fixed before this loop, so one response adds all of its
                        // selected rows or none. For example, if the shared list is empty and four
                        // of six Table2 rows are selected, four TblPatientScale entries are added
                        // with this fragment's examination and patient ids; a later fetch finds
                        // four entries and adds nothing, so the list gains no duplicates.
                        for (int position = 0; position < scaleTypePojo.getTable2().size(); position++){
                            boolean SelectedItem = scaleTypePojo.getTable2().get(position).getSelected();
                            if (SelectedItem == true && !answersGiven){// insert true data
                                TblPatientScale tblPatientScale = new TblPatientScale();
                                tblPatientScale.setQueID(scaleTypePojo.getTable2().get(position).getQueId());
                                tblPatientScale.setSelected(scaleTypePojo.getTable2().get(position).getSelected());
                                tblPatientScale.setAnsId(scaleTypePojo.getTable2().get(position).getAnsId());
                                tblPatientScale.setExaminationId(ExaminationID);
                                tblPatientScale.setPatientId(PatientID);
                                AllAppointmentDetailsActivity.patientScaleArrayList.add(tblPatientScale);
                            }
                        }
                        // Built from getTable(), the same list stored in scaleTypeTables, so
                        // positions reported by the adapter match in itemClick.
                        adapter = new ScaleAdapter(mContext, getScaleTypePojo.getTable(), itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                    }
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement ButtonbackPressInterface.
        if (context instanceof ButtonbackPressInterface) {
            backBtnPressInterface = (ButtonbackPressInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null only if no request was started, as when the view was created offline.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void itemClick(int code, Object value, View view, int position) {
        switch (code) {
            // Only code 100 is handled: it replaces containerSub with a SubScaleFragment for the
            // row's scale id, tagged SubFragment and not added to the back stack.
            case 100:

                ScaleID = String.valueOf(scaleTypeTables.get(position).getScaleId());
                Log.d("ComplaintsTypeID", "itemClick: " + ScaleID);
                fragmentManager = getFragmentManager();
                Fragment fragment = SubScaleFragment.newInstance(ScaleID, scaleTypePojo, PatientID, ExaminationID);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.containerSub, fragment, "SubFragment");

                fragmentTransaction.commit();
                break;
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
