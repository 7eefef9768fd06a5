/*
 * Loads psychotherapy sub-type rows for a patient and examination from the REST service, shows
 * those whose type id equals the chosen type, and turns the rows selected at save time into a
 * shared static list. That list goes to the hosting activity through OnSubPsychoInterface, and
 * then this fragment is removed from its container. The call order is newInstance, then onCreate,
 * onCreateView, initUI and GetSubPsychoMethod; its onNext callback sets the adapter and calls
 * saveSubData, which attaches the button listener. The ids, connection string, button, fragment
 * manager and selection list are static, so every instance shares them and the latest one to set
 * them wins.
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

import com.in.psytele.AllMainTableSet.TblPhyTheraphySubType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.SubPsychoAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.SubPsychoTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class SubPsychoFragment extends Fragment implements ItemClickListener {
    View rootView;
    Context mContext;
    RecyclerView recyPatientDetail;
    LinearLayoutManager manager;
    SubPsychoAdapter adapter;
    ProgressDialog progressDialog;
    RestClient service;
    /**
     * typeID selects which rows are shown; tiperID is scratch space that holds the type id of the
     * row checked last in onNext.
     */
    public static String typeID = "", tiperID = "";
    /**
     * These default to -1 and are sent in the request once newInstance or onCreate has set them.
     */
    static Integer PatientID = -1, ExaminationID = -1;
    static String ConnectIonString = "";
    /**
     * The static save handler cannot reach these instance fields, so it declares its own locals
     * named description and duration.
     */
    private String massageSub = "", duration = "", description = "";
    SubComplaintTypePojo.SubComplaintTable subComplaintTable;
    static Button btnSave;
    ArrayList<SubPsychoTypePojo.SubPsychoTable> subPsychoTableArrayList = new ArrayList<>();
    ItemClickListener itemClickListener = this;
    static TblPhyTheraphySubType tblPhyTheraphyType;
    /**
     * This list persists across clicks and fragment instances because it is static; entries are
     * matched by sub-type id, removed and re-added on each click.
     */
    static ArrayList<TblPhyTheraphySubType> tblPhyTheraphyTypeArrayList = new ArrayList<>();
    /**
     * Assigned in onAttach and set to null in onDetach; onButtonPressed skips the callback while
     * it is null.
     */
    private static OnSubPsychoInterface mSubPsyListener;
    String type, massage;
    /**
     * Rewritten once per row on every save click, so it ends up holding the last row's selection
     * state.
     */
    public static boolean SelectedItem = false;
    static Fragment fragmentSub;
    static FragmentManager fragmentManager;

    public SubPsychoFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into static fields and into the Bundle, from which onCreate sets them again
     * when the system recreates the fragment.
     */
    public static SubPsychoFragment newInstance(String ID, String connectionString, Integer ptID, Integer exID) {
        SubPsychoFragment fragment = new SubPsychoFragment();
        typeID = ID;
        ConnectIonString=connectionString;
        PatientID = ptID;
        ExaminationID = exID;
        Log.d("SubPsychoFragment", "typeID: " + typeID);
        // Unlike the other arguments, the connection string is logged masked.
        Log.d("SubPsychoFragment", "ConnectIonString: ****");
        Log.d("SubPsychoFragment", "PatientID: " + PatientID);
        Log.d("SubPsychoFragment", "ExaminationID: " + ExaminationID);

        Bundle args = new Bundle();
        args.putString("typeID", ID);
        args.putSerializable("PatientID", ptID);
        args.putSerializable("ExaminationID", exID);
        args.putString("ConnectIonString", connectionString);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values restored from the Bundle overwrite the static fields, so a rebuilt fragment
        // requests the same patient, examination and type; without the typeID key, the values from
        // newInstance remain.
        if (getArguments() != null && getArguments().containsKey("typeID")) {
            typeID = getArguments().getString("typeID");
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_psycho, container, false);
        mContext = getActivity();
        // The network client is held by the application object, reached through the attached
        // activity.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        // Saved statically so the click handler, which is static, can remove this fragment later.
        fragmentManager = getFragmentManager();
        initUI();
        return rootView;
    }

    private void initUI() {
        // The layout supplies the button and the list; btnSave has to be set before the response
        // arrives, since saveSubData attaches its listener then.
        btnSave = rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);

        GetSubPsychoMethod();

    }

    private void GetSubPsychoMethod() {
        // Without connectivity an alert is shown instead, and the button never gets a listener.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            // The dialog is cancelable and is dismissed in onNext, onError and onCompleted, so it
            // closes whichever way the call ends.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(true);
            progressDialog.show();
            Observable<SubPsychoTypePojo> getSubPsychoTypePojoObservable;
            // The request names the connection, examination and patient only; rows of every type
            // come back and are filtered by typeID below.
            InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
            inputAppointmentCityResponse.setConn(ConnectIonString);
            inputAppointmentCityResponse.setExaminationId(ExaminationID);
            inputAppointmentCityResponse.setPatientId(PatientID);
            getSubPsychoTypePojoObservable = service.getFbapiService().getSubPsychoTypePojo(inputAppointmentCityResponse);
            getSubPsychoTypePojoObservable = service.getPreparedObservable(getSubPsychoTypePojoObservable, SubPsychoTypePojo.class, false, false);
            getSubPsychoTypePojoObservable.subscribe(new Observer<SubPsychoTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getSubPsychoType onCompleted");
                    Log.d("getSubPsychoType", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getSubPsychoType Throwable =" + e);
                    Log.d("getSubPsychoType", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(SubPsychoTypePojo SubPsychoTypePojo) {
                    progressDialog.dismiss();
                    Log.d("getSubPsychoType", "onNext: onNext");
                    System.out.println("response getSubPsychoType getResponse().size =" + SubPsychoTypePojo.getTable().size());
                    // Emptied first, so each response replaces what the list shows.
                    subPsychoTableArrayList.clear();

                    // An empty table leaves the list without an adapter and the button without a
                    // listener.
                    if (SubPsychoTypePojo.getTable().size() > 0) {

                        for (int i = 0; i < SubPsychoTypePojo.getTable().size(); i++) {

                            tiperID = String.valueOf(SubPsychoTypePojo.getTable().get(i).getTypeId());
                            Log.d("getSubPsychoType", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);
                            // Example: typeID "7" keeps a row whose getTypeId() is 7 and skips a
                            // row of type 2; the nested equals applies the same test again
                            // case-sensitively, and for digit strings the result is the same.
                            if (tiperID != null&&typeID.equalsIgnoreCase(tiperID)) {
                            Log.d("getSubPsychoType", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                            if (String.valueOf(SubPsychoTypePojo.getTable().get(i).getTypeId()).equals(typeID)) {
                                subPsychoTableArrayList.add(SubPsychoTypePojo.getTable().get(i));
                            } }
                        }
                        // Row clicks go to this fragment's empty itemClick, so selection is read
                        // from each row's isSelected() when save is pressed.
                        adapter = new SubPsychoAdapter(getActivity(), subPsychoTableArrayList, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);

                        // The handler keeps this filtered list, the same objects the adapter
                        // holds, and reads their selection state at click time.
                        saveSubData(subPsychoTableArrayList);


                    }

                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    /**
     * Only sets the click listener. It uses the static btnSave and fragmentManager, so it can run
     * only after onCreateView has assigned them.
     */
    public static void saveSubData(final ArrayList<SubPsychoTypePojo.SubPsychoTable> subPsychoTableArrayList) {
        Log.d("subcomplent", "saveSubData: " + subPsychoTableArrayList.size());
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: rows with sub-type ids 10 (selected) and 11 (not selected) leave one
                // entry for 10 and none for 11, no matter how often save is pressed, because the
                // old entry is removed before a new one is added.
                for (int i = 0; i < subPsychoTableArrayList.size(); i++) {
                    String description, duration;
                    int psychoSubTypeID;
                    if (typeID.equals(String.valueOf(subPsychoTableArrayList.get(i).getTypeId()))) {
                        // tblPhyTheraphyTypeArrayList is static, so the row's item from an earlier
                        // click is dropped; it is added again below if still selected.
                        for (int j = tblPhyTheraphyTypeArrayList.size() - 1; j >= 0; j--) {
                            // Counting j down keeps the indices not yet checked stable while
                            // entries are removed.
                            if (tblPhyTheraphyTypeArrayList.get(j).getPhychoTherapySubTypeId().equals(subPsychoTableArrayList.get(i).getPhychoTherapySubTypeId())) {
                                tblPhyTheraphyTypeArrayList.remove(j);
                            }
                        }
                    }
                    // Every row's selection is read, even outside the typeID test; the rows
                    // already passed that test in onNext, so the two agree unless typeID has
                    // changed since.
                    SelectedItem = subPsychoTableArrayList.get(i).isSelected();
                    if (SelectedItem) {
                        description = subPsychoTableArrayList.get(i).getDescription();
                        duration = subPsychoTableArrayList.get(i).getDuration();
                        psychoSubTypeID = subPsychoTableArrayList.get(i).getPhychoTherapySubTypeId();
                        Log.d("subcomplent", "description: " + description);
                        Log.d("subcomplent", "compTypeID: " + psychoSubTypeID);
                        Log.d("subcomplent", "comment: " + duration);
                        Log.d("subcomplent", "SelectedItem: " + SelectedItem);
                        // The entry keeps the duration, sub-type id and selected flag; description
                        // and psychoSubTypeID are used only in the logs above.
                        tblPhyTheraphyType = new TblPhyTheraphySubType();
                        tblPhyTheraphyType.setDuration(duration);
                        tblPhyTheraphyType.setPhychoTherapySubTypeId(subPsychoTableArrayList.get(i).getPhychoTherapySubTypeId());
                        tblPhyTheraphyType.setSelected(SelectedItem);
                        tblPhyTheraphyTypeArrayList.add(tblPhyTheraphyType);
                    }

                }
                // Called once per click with the whole list.
                onButtonPressed(tblPhyTheraphyTypeArrayList);
                // Once the host has the list, the fragment now in R.id.containerSub is removed,
                // which dismisses this sub-list.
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
     * While no activity is attached the list is not delivered, because onDetach has cleared
     * mSubPsyListener.
     */
    public static void onButtonPressed(ArrayList<TblPhyTheraphySubType> phyTheraphySubTypeArrayList) {
        if (mSubPsyListener != null) {
            mSubPsyListener.onGetAllSubPsychoTable(phyTheraphySubTypeArrayList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement the interface; otherwise attaching fails right away
        // instead of failing silently at save time.
        if (context instanceof OnSubPsychoInterface) {
            mSubPsyListener = (OnSubPsychoInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSubPsyListener = null;
    }

    /**
     * Present only to satisfy ItemClickListener; nothing is done per item click.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }


    /**
     * The hosting activity implements this and receives the full accumulated list of selected
     * sub-types after each save.
     */
    public interface OnSubPsychoInterface {
        void onGetAllSubPsychoTable(ArrayList<TblPhyTheraphySubType> seletedItem);
    }
}
