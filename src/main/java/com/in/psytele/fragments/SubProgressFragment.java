/*
 * Fetches progress sub-type rows for one patient and examination from the REST service and lists
 * only the rows whose type id matches the chosen type. When the save button is pressed, the
 * selected rows are gathered into a shared static list, handed to the hosting activity, and this
 * fragment is then removed from its container. Control runs newInstance, then onCreate,
 * onCreateView, initUI and GetSubProgressMethod; the onNext callback fills the adapter and calls
 * saveSubData to attach the button listener. typeID, the patient and examination ids, the button,
 * the fragment manager and the selection list are static, so the most recently created or
 * recreated instance decides what a click uses. The host activity must implement
 * OnSubProgressInterface, or onAttach throws.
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

import com.in.psytele.AllMainTableSet.TblProgressSubType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.SubProgressAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.SubProgressTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class SubProgressFragment extends Fragment implements ItemClickListener {
    String type, massage;
    View rootView;
    Context mContext;
    RecyclerView recyPatientDetail;
    LinearLayoutManager manager;
    SubProgressAdapter adapter;
    ProgressDialog progressDialog;
    RestClient service;
    /**
     * typeID is the type the list is filtered to; tiperID holds, as a string, the type id of the
     * row examined last in onNext.
     */
    public static String typeID = "", tiperID = "";
    /**
     * These stay at -1 until newInstance or onCreate sets them; both are sent in the request.
     */
    static Integer PatientID = -1, ExaminationID = -1;
    static String ConnectIonString = "";
    private String massageSub = "";
    /**
     * A save click overwrites this once per row, so afterwards it holds the selection state of the
     * last row.
     */
    public static boolean SelectedItem = false;
    private static String duration = "", description = "";
    SubComplaintTypePojo.SubComplaintTable subComplaintTable;
    static Button btnSave;
    ArrayList<SubProgressTypePojo.SubProgressTable> subProgressTableArrayList = new ArrayList<>();
    ItemClickListener itemClickListener = this;
    static TblProgressSubType progressSubType;
    /**
     * This list outlives clicks and instances because it is static; each click removes and re-adds
     * entries by progress id instead of rebuilding the list.
     */
    static ArrayList<TblProgressSubType> tblProgressSubTypesArrayList = new ArrayList<>();
    /**
     * Set in onAttach and set to null in onDetach; onButtonPressed checks it for null before use.
     */
    private static OnSubProgressInterface mListener;
    static Fragment fragmentSub;
    static FragmentManager fragmentManager;

    /**
     * The arguments go into static fields and into the Bundle, from which onCreate sets them again
     * when the system rebuilds the fragment.
     */
    public static SubProgressFragment newInstance(String ID, String connectionString, Integer ptID, Integer exID) {
        SubProgressFragment fragment = new SubProgressFragment();
        typeID = ID;
        PatientID = ptID;
        ExaminationID = exID;
        ConnectIonString = connectionString;
        Log.d("SubProgressFragment", "typeID: " + typeID);
        Log.d("SubProgressFragment", "PatientID: " + PatientID);
        Log.d("SubProgressFragment", "ExaminationID: " + ExaminationID);

        Bundle args = new Bundle();
        args.putString("typeID", ID);
        // The Integers go in as Serializable values, and onCreate casts them back to Integer.
        args.putSerializable("PatientID", ptID);
        args.putSerializable("ExaminationID", exID);
        args.putString("ConnectIonString", connectionString);
        fragment.setArguments(args);
        return fragment;
    }

    public SubProgressFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check keeps the static values from newInstance in place when the
        // fragment was built without arguments.
        if (getArguments() != null && getArguments().containsKey("typeID")) {
            typeID = getArguments().getString("typeID");
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_progress, container, false);
        mContext = getActivity();
        // The REST client comes from the application object, so this needs an attached activity,
        // which onCreateView has.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        // Kept in a static field so the static click handler can remove this fragment from
        // R.id.containerSub.
        fragmentManager = getFragmentManager();
        initUI();
        return rootView;
    }

    private void initUI() {
        btnSave = rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);

        // The request starts as soon as the view is built, and saveSubData runs only after a
        // response arrives, so btnSave is already set when it is used.
        GetSubProgressMethod();
    }

    private void GetSubProgressMethod() {
        // Offline, only an alert is shown: no request is sent and the save button gets no
        // listener.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            Observable<SubProgressTypePojo> getSubProgress;
            // The request carries the connection string and both ids but not typeID, so the
            // filtering by type happens here in onNext.
            InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
            inputAppointmentCityResponse.setConn(ConnectIonString);
            inputAppointmentCityResponse.setExaminationId(ExaminationID);
            inputAppointmentCityResponse.setPatientId(PatientID);
            getSubProgress = service.getFbapiService().getSubProgressTypePojo(inputAppointmentCityResponse);
            // Only the observable returned by getPreparedObservable is subscribed; the raw service
            // observable is replaced by it.
            getSubProgress = service.getPreparedObservable(getSubProgress, SubProgressTypePojo.class, false, false);
            getSubProgress.subscribe(new Observer<SubProgressTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getSubProgressTypePojo onCompleted");
                    Log.d("getSubProgressTypePojo", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getSubProgressTypePojo Throwable =" + e);
                    Log.d("SubComplaintType", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(SubProgressTypePojo SubProgressPojo) {
                    progressDialog.dismiss();
                    Log.d("getSubProgressTypePojo", "onNext: onNext");
                    System.out.println("response getSubProgressTypePojo getResponse().size =" + SubProgressPojo.getTable().size());
                    // Clearing first means a repeated response replaces the shown rows instead of
                    // appending to them.
                    subProgressTableArrayList.clear();

                    // If the table is empty, no adapter is set and saveSubData is not called, so
                    // the list stays blank and the button does nothing.
                    if (SubProgressPojo.getTable().size() > 0) {

                        for (int i = 0; i < SubProgressPojo.getTable().size(); i++) {

                            tiperID = String.valueOf(SubProgressPojo.getTable().get(i).getTypeId());
                            Log.d("getSubProgressTypePojo", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                            // Example: with typeID "3", a row whose getTypeId() is 3 gives tiperID
                            // "3" and is kept, while a row of type 4 is skipped; the inner equals
                            // repeats the same test case-sensitively, and for digit strings both
                            // tests agree.
                            if (tiperID != null && typeID.equalsIgnoreCase(tiperID)) {
                                Log.d("getSubProgressTypePojo", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                                if (String.valueOf(SubProgressPojo.getTable().get(i).getTypeId()).equals(typeID)) {
                                    subProgressTableArrayList.add(SubProgressPojo.getTable().get(i));
                                }
                            }

                        }
                        // This fragment is passed as the click listener, but its itemClick is
                        // empty; selection is read later from each row's isSelected().
                        adapter = new SubProgressAdapter(getActivity(), subProgressTableArrayList, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);

                        // The click handler gets the same row objects the adapter was given, so it
                        // reads their selection state at click time.
                        saveSubData(subProgressTableArrayList);


                    }

                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }

    }

    /**
     * Only attaches the listener; nothing is gathered until the button is pressed. It reads the
     * static btnSave, typeID and fragmentManager, so it must run after onCreateView.
     */
    public static void saveSubData(final ArrayList<SubProgressTypePojo.SubProgressTable> subProgressTableArrayList) {
        Log.d("subcomplent", "ProgressTableArrayList: " + subProgressTableArrayList.size());
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: rows with progress ids 5 (selected) and 6 (not selected), clicked
                // twice, leave one entry for 5 and none for 6, because each click removes the old
                // entry before adding a new one.
                for (int i = 0; i < subProgressTableArrayList.size(); i++) {
                    if (typeID.equals(String.valueOf(subProgressTableArrayList.get(i).getTypeId()))) {
                        // tblProgressSubTypesArrayList is static and shared, so the row's entry from
                        // an earlier click is dropped; it is added again below if still selected.
                        for (int j = tblProgressSubTypesArrayList.size() - 1; j >= 0; j--) {
                            // j runs downward so that removing index j does not shift entries that
                            // have not been checked yet.
                            if (tblProgressSubTypesArrayList.get(j).getProgressId().equals(subProgressTableArrayList.get(i).getProgressId())) {
                                tblProgressSubTypesArrayList.remove(j);
                            }
                        }
                    }
                    // Selection is checked for every row, not only rows inside the typeID test
                    // above; all rows here passed the same filter in onNext, so both sets agree
                    // unless typeID changed since.
                    SelectedItem = subProgressTableArrayList.get(i).isSelected();
                    if (SelectedItem) {
                        description = subProgressTableArrayList.get(i).getCombDescription();
                        duration = subProgressTableArrayList.get(i).getDuration();
                        int progressTypeID = subProgressTableArrayList.get(i).getProgressId();
                        Log.d("progressType", "description: " + description);
                        Log.d("progressType", "progressTypeID: " + progressTypeID);
                        Log.d("progressType", "comment: " + duration);
                        Log.d("progressType", "SelectedItem: " + SelectedItem);
                        // Only the duration, progress id and selected flag are copied into the
                        // entry; the description is read only for logging.
                        progressSubType = new TblProgressSubType();
                        progressSubType.setDuration(duration);
                        progressSubType.setProgressId(subProgressTableArrayList.get(i).getProgressId());
                        progressSubType.setSelected(SelectedItem);

                        tblProgressSubTypesArrayList.add(progressSubType);
                    }

                }
                // Called once per click with the whole list.
                onButtonPressed(tblProgressSubTypesArrayList);
                // After the host has been notified, whichever fragment now sits in
                // R.id.containerSub is removed, which closes this sub-list.
                fragmentSub = fragmentManager.findFragmentById(R.id.containerSub);
                if (fragmentSub != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragmentSub);
                    transaction.commit();
                }
            }
        });

    }

    /**
     * Does nothing when no activity is attached, since onDetach sets mListener to null.
     */
    public static void onButtonPressed(ArrayList<TblProgressSubType> progressSubTypeArrayList) {
        if (mListener != null) {
            mListener.onGaetAllSubProgressTable(progressSubTypeArrayList);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context here is the hosting activity; a host without the interface fails when the
        // fragment attaches, not later when save is pressed.
        if (context instanceof OnSubProgressInterface) {
            mListener = (OnSubProgressInterface) context;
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
     * Required by ItemClickListener and left empty; selection is not tracked through this
     * callback.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }


    /**
     * The hosting activity implements this to receive the whole accumulated selection list on each
     * save click.
     */
    public interface OnSubProgressInterface {
        void onGaetAllSubProgressTable(ArrayList<TblProgressSubType> seletedItem);
    }
}
