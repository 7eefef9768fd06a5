/*
 * Shows a patient's examination types in a list and reports the chosen types to the hosting
 * activity. The list is fetched from the server using the connection string, patient id and
 * examination id given to newInstance. Those values live in static fields, so every instance reads
 * whatever the latest newInstance or onCreate stored. onCreateView builds the list and starts the
 * request. When rows arrive, the adapter is set, the rows the server marks selected go to the
 * listener at once, and the Save button is bound to resend the selection read at click time.
 * Clicking a row opens the sub-examination screen for that type in the containerSub container.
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

import com.in.psytele.AllMainTableSet.TblExaminType;
import com.in.psytele.AllMainTableSet.TblPatientComplaintType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.ExaminAdapter;
import com.in.psytele.inputpojo.GetExaminTypePojo;
import com.in.psytele.inputpojo.GetExaminTypePojo.GetExaminationTable;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import java.util.ArrayList;

import rx.Observer;

/**
 * Implements ItemClickListener so the adapter can send row clicks back here through itemClick.
 */
public class ExaminationFragment extends Fragment implements ItemClickListener {
    View rootView;
    private static final String ARG_PARAM2 = "param2";
    RestClient service;

    public static ArrayList<TblPatientComplaintType> localComplaintTypeArrayList ;

    /**
     * Rows of the last load that returned any. onNext replaces this list with the server's list,
     * and itemClick indexes it by position, so its positions match the adapter built from the same
     * list.
     */
    ArrayList<GetExaminationTable> ExaminTypeTablesArrayList = new ArrayList<>();

    /**
     * Scratch value for the Save loop, holding the selected flag of the row being checked.
     */
    static boolean SelectedItem;

    static TblPatientComplaintType patientComplaintType;

    /**
     * Reused by the Save loop for each new selected row. The shared list keeps every object, while
     * this field keeps only the last one.
     */
    static TblExaminType tblExaminType;

    /**
     * Type id of the last clicked row, as text, passed on to SubExaminationFragment. It is empty
     * until a row is clicked.
     */
    String TypeID="";
    /**
     * Static so that the static onButtonPressed can reach it from the Save listener. It is set in
     * onAttach and cleared in onDetach, and onButtonPressed sends nothing while it is null.
     */
    private static OnExaminationInterface mListener;


    /**
     * The fragment itself, handed to the adapter so that row clicks come back to itemClick.
     */
    ItemClickListener itemClickListener = this;

    /*********************
     * adapter and it's declaration
     */
    ExaminAdapter adapter;
    RecyclerView recyPatientDetail;
    Context mContext;
    LinearLayoutManager manager;
    ProgressDialog progressDialog;

    /**
     * Request parameters, shared by every instance of this class. They default to -1 and an empty
     * string until newInstance or onCreate sets them.
     */
    static Integer PatientID=-1;
    static Integer ExaminationID=-1;
    static  String ConnectIonString="";
    ArrayList<GetExaminationTable> examinationTable=new ArrayList<>();
    SharedPreferencesUtility appSh;
    FragmentManager fragmentManager;
    /**
     * Static so that the static saveExaminationData can reach it. initUI sets it from the current
     * view before the load starts.
     */
    static Button btnSaveSub;
    /**
     * Shared across instances. Each successful load refills it with the rows the server marks
     * selected, and Save rebuilds it from the rows selected at that moment.
     */
    static ArrayList<TblExaminType> tblExaminTypeArrayList = new ArrayList<>();


    //use to get data from other fragment
    public static ExaminationFragment newInstance(String ConnectionString, Integer patientID,Integer EID) {
        // Writes the static fields right away, before the fragment is attached, so any request
        // started afterwards by any instance uses these values.
        ExaminationFragment fragment = new ExaminationFragment();
        PatientID=patientID;
        ExaminationID=EID;
        ConnectIonString=ConnectionString;



        Log.d("ExaminationFragment", "PatientID: "+PatientID);
        Log.d("ExaminationFragment", "ExaminationID: "+ExaminationID);
        // Logs fixed text in place of the connection string.
        Log.d("ExaminationFragment", "ConnectIonString: ****");

        // The Integer ids are stored as Serializable, and onCreate casts them back to Integer.
        Bundle args = new Bundle();
        args.putSerializable("PatientID", patientID);
        args.putSerializable("ExaminationID", EID);
        args.putString("ConnectIonString", ConnectionString);

        fragment.setArguments(args);
        return fragment;

    }

    public ExaminationFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are kept in the arguments too, so a fragment the system recreates gets them back.
        if (getArguments() != null && getArguments().containsKey("PatientID")) {
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initUI starts the request before appSh is assigned. onNext uses appSh, so this relies on
        // the response being handled after this method returns.
        rootView = inflater.inflate(R.layout.fragment_examination, container, false);
        mContext = getActivity();
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        initUI();
        appSh = new SharedPreferencesUtility(mContext);

        return rootView;
    }

    /**
     * Finds the Save button and the list, gives the list a vertical linear layout, then starts the
     * load. The button has to be found first because the load's success handler binds it.
     */
    private void initUI() {

        btnSaveSub=(Button)rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);

        recyPatientDetail.setLayoutManager(manager);
        GetExaminationMethod();

    }
    /*********************************
     * Loads the examination types of the patient from the server
     */
    private void GetExaminationMethod() {
        InputAppointmentCityResponse Response;
        // Without a connection no request is made: an alert is shown and the list stays empty.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            // Cancelable, so the user can close the dialog while the request is still running.
            progressDialog.setCancelable(true);
            progressDialog.show();
            // The request body carries the connection string, examination id and patient id from
            // the static fields.
            Response = new InputAppointmentCityResponse();
            Response.setConn(ConnectIonString);
            Response.setExaminationId(ExaminationID);
            Response.setPatientId(PatientID);

            // Each of onNext, onError and onCompleted dismisses the dialog, so it closes whichever
            // of them runs.
            service.getPreparedObservable(service.getFbapiService().getExaminTypePojo(Response), GetExaminTypePojo.class, false, false)
                    .subscribe(new Observer<GetExaminTypePojo>() {
                        @Override
                        public void onCompleted() {
                            progressDialog.dismiss();
                            System.out.println("response getExaminTypePojo onCompleted");

                            Log.d("ComplaintType", "onCompleted: onCompleted");

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            System.out.println("response getExaminTypePojo Throwable =" + e);
                            Log.d("ComplaintType", "onError: onError");

                            e.printStackTrace();

                        }
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onNext(GetExaminTypePojo getExaminTypePojo) {
                            progressDialog.dismiss();


                            Log.d("ComplaintType", "onNext: onNext");



                            System.out.println("response getAppointmentCity getResponse().size =" + getExaminTypePojo.getTable().size());
                            // An empty table leaves the old list, adapter and Save binding as they
                            // were.
                            if (getExaminTypePojo.getTable().size() > 0) {
                                ExaminTypeTablesArrayList = getExaminTypePojo.getTable();
                                // Clearing first makes the shared list hold only this response's
                                // selected rows. For example, three rows flagged true, false, true
                                // leave two entries.
                                tblExaminTypeArrayList.clear();

                                for (int i=0;i<getExaminTypePojo.getTable().size();i++){

                                    // Writes the same TypeID under the TypeID key once for every
                                    // row. TypeID stays empty until an item is clicked.
                                    appSh.setString(SharedPrefernceKeys.TypeID, TypeID);

                                    // Copies only the duration, selected flag and type id; the
                                    // description is not kept.
                                    TblExaminType tblExaminType=new TblExaminType();
                                    tblExaminType.setDuration(ExaminTypeTablesArrayList.get(i).getDuration());
                                    tblExaminType.setSelected(ExaminTypeTablesArrayList.get(i).isSelected());
                                    tblExaminType.setTypeId(ExaminTypeTablesArrayList.get(i).getTypeId());
                                    if (tblExaminType.getSelected()) {
                                        tblExaminTypeArrayList.add(tblExaminType);
                                    }


                                }

                                // The adapter gets the same list object the Save listener reads,
                                // so Save sees whatever flags that list holds at click time.
                                adapter = new ExaminAdapter(mContext, ExaminTypeTablesArrayList, itemClickListener);
                                recyPatientDetail.setAdapter(adapter);
                                // Reports the types selected as loaded, before the user presses
                                // Save.
                                onButtonPressed(tblExaminTypeArrayList);
                                // Replaces the Save button's click listener with one bound to this
                                // response's list.
                                saveExaminationData(ExaminTypeTablesArrayList);

                            }





                        }
                    });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection",null);

        }
    }

    /**
     * Binds the Save button last found by initUI to the given list. On each click it clears the
     * shared selection list and rebuilds it from the rows whose selected flag is true at that
     * moment. It then passes the list to the listener.
     */
    public  static  void saveExaminationData(final ArrayList<GetExaminationTable> ExaminTypeTablesArrayList){

        btnSaveSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first keeps repeated clicks from adding the same rows twice.
                tblExaminTypeArrayList.clear();

                // Example: rows flagged false, true, true give two entries holding the second and
                // third rows' type ids and durations, in list order.
                for(int i=0;i<ExaminTypeTablesArrayList.size();i++) {

                    SelectedItem = ExaminTypeTablesArrayList.get(i).isSelected();
                    Log.d("ExaminType", "description: " + SelectedItem);

                    if (SelectedItem) {


                        String description = ExaminTypeTablesArrayList.get(i).getDescription();
                        String duration = ExaminTypeTablesArrayList.get(i).getDuration();
                        int examTypeID = ExaminTypeTablesArrayList.get(i).getTypeId();

                        Log.d("ExaminType", "description: " + description);
                        Log.d("ExaminType", "examTypeID: " + examTypeID);
                        Log.d("ExaminType", "comment: " + duration);
                        Log.d("ExaminType", "SelectedItem: " + SelectedItem);



                        tblExaminType =new TblExaminType();
                        tblExaminType.setDuration(duration);
                        tblExaminType.setTypeId(examTypeID);
                        tblExaminType.setSelected(SelectedItem);


                        tblExaminTypeArrayList.add(tblExaminType);


                    }


                }
                // Called once per click with the whole selection, an empty one included.
                onButtonPressed(tblExaminTypeArrayList);

            }

        });


    }

    /**
     * Passes the shared list object itself, so the listener's reference reflects later clears and
     * refills by the next load or click.
     */
    public static void onButtonPressed(ArrayList<TblExaminType> tblExaminTypeArrayList) {
        if (mListener != null) {
            mListener.onGetAllExaminTypeTable(tblExaminTypeArrayList);
        }
    }

    /**
     * The host activity must implement OnExaminationInterface, otherwise attaching throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnExaminationInterface) {
            mListener = (OnExaminationInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dismisses a dialog still showing from a pending request and drops the listener, so later
     * results and Save clicks are reported to no one.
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
     * Only code 100 is handled; other codes are ignored. The clicked position indexes the last
     * loaded list to get the type id. A SubExaminationFragment for that type then replaces
     * whatever is in containerSub, under the tag SubFragment, without a back stack entry.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {
        if(code==100){

            TypeID=String.valueOf(ExaminTypeTablesArrayList.get(position).getTypeId());
            Log.d("ComplaintsTypeID", "itemClick: "+TypeID);


            fragmentManager = getFragmentManager();
            SubExaminationFragment fragment = SubExaminationFragment.newInstance(TypeID,ConnectIonString,PatientID,ExaminationID);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.containerSub, fragment, "SubFragment");
            fragmentTransaction.commit();

        }
    }


    /**
     * Implemented by the host activity to receive the selected examination types, both after a
     * load that returns rows and after each Save click.
     */
    public interface OnExaminationInterface {
        void onGetAllExaminTypeTable(ArrayList<TblExaminType> tblExaminTypeArrayList);
    }
}
