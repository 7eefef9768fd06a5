/*
 * Loads the sub-examination rows for one patient and examination from the network service, keeps
 * those whose type id matches the requested type, and lists them in a RecyclerView. Creation runs
 * newInstance, then onCreate restoring the arguments, then onCreateView, which fetches the rows;
 * the save button gets its click handler only after a non-empty response. On save, the selected
 * rows become TblExaminSubType entries that go to the host activity through
 * SubExaminationInterface, and the fragment in the containerSub container is removed. The type id,
 * patient id, examination id, connection string and fragment manager are static, so every instance
 * of this class shares them.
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

import com.in.psytele.AllMainTableSet.TblExaminSubType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.SubExamAdapter;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.inputpojo.SubExaminTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;

import java.util.ArrayList;

import rx.Observer;

public class SubExaminationFragment extends Fragment implements ItemClickListener  {
    /**
     * Requested type id; because it is static, the last value set by newInstance or onCreate is
     * what every instance filters and saves by.
     */
    public static String typeID = "";
    /**
     * Type id, as text, of the response row last examined in onNext; it is overwritten on every
     * row.
     */
    public static String tiperID = "";
    static Fragment fragmentSub;
    static FragmentManager fragmentManager;
    /**
     * Stays -1 until newInstance or onCreate sets a real id.
     */
    static Integer PatientID = -1;
    static Integer ExaminationID = -1;
    static String ConnectIonString = "";
    /**
     * Selection state of the row currently being read in the save loop.
     */
    public boolean SelectedItem = false;
    SubExamAdapter adapter;
    TblExaminSubType examinSubType;
    RecyclerView recyPatientDetail;
    LinearLayoutManager manager;
    View rootView;
    RestClient service;
    SubComplaintTypePojo.SubComplaintTable subComplaintTable;
    private String massageSub = "";
    private String commentDuration = "";
    private String description = "";
    String massage;
    Context mContext;
    ProgressDialog progressDialog;
    Button btnSave;
    String type;
    ArrayList<SubExaminTypePojo.SubExamTable> subExaminTableArrayList = new ArrayList<>();
    /**
     * This fragment, passed to the adapter as its click listener.
     */
    ItemClickListener itemClickListener = this;
    /**
     * Entries handed to the host on save; the list lives as long as this instance, so repeated
     * saves rebuild it in place rather than starting from an empty list.
     */
    ArrayList<TblExaminSubType> examinSubTypeArrayList = new ArrayList<>();

    private SubExaminationInterface mListener;

    public SubExaminationFragment() {
        // Required empty public constructor
    }


    /**
     * Writes the ids into the static fields at once and also into the argument bundle, so onCreate
     * can put them back when the fragment is created from its arguments; putSerializable keeps the
     * ids as Integer objects.
     */
    public static SubExaminationFragment newInstance(String examinTypeID, String connectionStr, Integer patientId, Integer examinationId) {
        SubExaminationFragment fragment = new SubExaminationFragment();
        Bundle complaintBundle = new Bundle();
        typeID = examinTypeID;
        PatientID = patientId;
        ExaminationID = examinationId;
        ConnectIonString = connectionStr;
        Log.d("SubComplaintTypeID", "newInstance: " + typeID);
        complaintBundle.putString("typeID", examinTypeID);
        complaintBundle.putSerializable("PatientID", patientId);
        complaintBundle.putSerializable("ExaminationID", examinationId);
        complaintBundle.putString("ConnectIonString", connectionStr);

        fragment.setArguments(complaintBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a bundle built by newInstance has these keys; otherwise the static values are left
        // as they were.
        if (getArguments() != null && getArguments().containsKey("typeID")) {
            typeID = getArguments().getString("typeID");
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_sub_examination, container, false);
        mContext = getActivity();
        // The shared REST client comes from the application object, so the host activity must
        // belong to a PsyTeleApplication or the cast throws.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        initUI();
        // Stored for the save handler, which later removes the fragment in containerSub through
        // it.
        fragmentManager = getFragmentManager();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initUI() {
        btnSave = (Button) rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = (RecyclerView) rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        GetSubExaminMethod();
    }

    private void GetSubExaminMethod() {
        // Without connectivity only an alert is shown; no request is sent and the list stays
        // empty.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            // The dialog is cancelable, so the user can dismiss it while the request is still
            // running.
            progressDialog.setCancelable(true);
            progressDialog.show();
            InputAppointmentCityResponse inputAppointmentCityResponse = new InputAppointmentCityResponse();
            // The request carries the connection string and both ids; filtering by type happens on
            // the client in onNext.
            inputAppointmentCityResponse.setConn(ConnectIonString);
            inputAppointmentCityResponse.setExaminationId(ExaminationID);
            inputAppointmentCityResponse.setPatientId(PatientID);
            // Each of the three callbacks dismisses the progress dialog, so it closes however the
            // request ends.
            service.getPreparedObservable(service.getFbapiService().getSubExaminTypePojo(inputAppointmentCityResponse), SubExaminTypePojo.class, false, false).subscribe(new Observer<SubExaminTypePojo>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                    System.out.println("response getSubExaminTypePojo onCompleted");
                    Log.d("SubExaminTypePojo", "onCompleted: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    System.out.println("response getSubExaminTypePojo Throwable =" + e);
                    Log.d("SubComplaintType", "onError: onError");
                    e.printStackTrace();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onNext(SubExaminTypePojo subType) {
                    progressDialog.dismiss();
                    Log.d("SubComplaintType", "onNext: onNext");
                    System.out.println("response getAppointmentCity getResponse().size =" + subType.getTable().size());
                    // Cleared before filling so that a second response does not append to the rows
                    // of the first.
                    subExaminTableArrayList.clear();

                    // An empty table leaves the list without an adapter and the save button
                    // without a click handler.
                    if (subType.getTable().size() > 0) {

                        for (int i = 0; i < subType.getTable().size(); i++) {
                            // The numeric type id is turned into text to compare with typeID; for
                            // example, type 3 gives "3", which matches a typeID of "3" but not
                            // "03".
                            tiperID = String.valueOf(subType.getTable().get(i).getTypeId());
                            Log.d("SubComplaintTypeID", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                            if (tiperID != null && typeID.equalsIgnoreCase(tiperID)) {
                                Log.d("SubComplaintTypeID", "onNext:typeID  " + typeID + "  tiperID=" + tiperID);

                                // The exact check after the case-insensitive one decides
                                // inclusion; for ids made only of digits, both checks give the
                                // same answer.
                                if (String.valueOf(subType.getTable().get(i).getTypeId()).equals(typeID)) {
                                    subExaminTableArrayList.add(subType.getTable().get(i));
                                }

                            }


                        }


                        adapter = new SubExamAdapter(getActivity(), subExaminTableArrayList, itemClickListener);
                        recyPatientDetail.setAdapter(adapter);
                        // The click handler gets the same list objects the adapter was given, so
                        // on save it reads their current isSelected values.
                        saveSubData(subExaminTableArrayList);
                    }
                }
            });


        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }


    private void saveSubData(final ArrayList<SubExaminTypePojo.SubExamTable> subExaminTableArrayList) {

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < subExaminTableArrayList.size(); i++) {
                    // A row whose type matches typeID first has any earlier entry with the same
                    // examination id removed, so saving twice does not list one row twice.
                    if (typeID.equals(String.valueOf(subExaminTableArrayList.get(i).getTypeId()))) {
                        // The row's entry from an earlier save is dropped; it is added again below if still selected.
                        for (int j = examinSubTypeArrayList.size() - 1; j >= 0; j--) {
                            // Walking j downward means a removal only shifts entries already
                            // passed; with entries for ids 5, 7 and 5 and a row id of 5, j=2
                            // removes the last entry, j=1 keeps 7, and j=0 removes the first.
                            if (examinSubTypeArrayList.get(j).getExaminId().equals(subExaminTableArrayList.get(i).getExaminId())) {
                                examinSubTypeArrayList.remove(j);
                            }
                        }
                    }
                    // Each selected row adds one new entry and an unselected row adds none, so a
                    // row that was saved before and is now deselected ends up removed from the
                    // list.
                    SelectedItem = subExaminTableArrayList.get(i).isSelected();
                    if (SelectedItem) {
                        description = subExaminTableArrayList.get(i).getCombDescription();
                        commentDuration = subExaminTableArrayList.get(i).getDuration();
                         int ExamId = subExaminTableArrayList.get(i).getExaminId();
                        Log.d("subcomplent", "description: " + description + " comment: " + commentDuration);
                        // Only the examination id, duration and selected flag are copied; the
                        // description read above goes only to the log.
                        examinSubType = new TblExaminSubType();
                        examinSubType.setExaminId(subExaminTableArrayList.get(i).getExaminId());
                        examinSubType.setDuration(commentDuration);
                        examinSubType.setSelected(SelectedItem);
                        examinSubTypeArrayList.add(examinSubType);
                    }

                }
                // The host receives the accumulated list itself, not a copy.
                onButtonPressed(examinSubTypeArrayList);
                // Close this sub-fragment once the selection has been handed over
                fragmentSub = fragmentManager.findFragmentById(R.id.containerSub);
                // findFragmentById returns null when containerSub holds no fragment, and then no
                // transaction is made.
                if (fragmentSub != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragmentSub);
                    fragmentTransaction.commit();
                }
            }
        });

    }

    /**
     * Row clicks from the adapter arrive here and cause no action; selection is read from each
     * row's isSelected when save is pressed.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {


    }


    /**
     * Passes the list on only while the fragment is attached, since onDetach sets mListener to
     * null.
     */
    public void onButtonPressed(ArrayList<TblExaminSubType> examinSubTypeArrayList) {
        if (mListener != null) {
            mListener.onSubExaminationInterfaceListener(examinSubTypeArrayList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SubExaminationInterface fails at attach with a
        // RuntimeException rather than later at save.
        if (context instanceof SubExaminationInterface) {
            mListener = (SubExaminationInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no call reaches an activity after the fragment is detached from it.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to receive the selected sub-examination entries.
     */
    public interface SubExaminationInterface {
        void onSubExaminationInterfaceListener(ArrayList<TblExaminSubType> examinSubTypeArrayList);
    }
}
