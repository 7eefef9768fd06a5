/*
 * Loads the sub-complaints of one complaint type for a patient examination from the network
 * service, shows them in a list and lets the user save which ones are picked. newInstance stores
 * the type id, connection value, patient id and examination id, and onCreateView runs initUI,
 * which starts the request in GetComplaintMethod. When the response arrives, onNext keeps only
 * rows whose type id text equals typeID and merges them with the static
 * localComplaintSubTypeArrayList in both directions. It then sets the adapter and wires the save
 * button through saveSubData, whose click syncs the list with each row's flag, hands it to the
 * host through OnSubCompInterface and removes the fragment in containerSub. Most state is static,
 * so it is shared by every instance and outlives any one fragment.
 */
package com.in.psytele.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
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

import com.in.psytele.AllMainTableSet.TblPatientComplaintSubType;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.adapter.SubComplaintAdapter;
import com.in.psytele.alllocalStoredata.AppDatabase;
import com.in.psytele.alllocalStoredata.User;
import com.in.psytele.inputpojo.InputAppointmentCityResponse;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;
import com.in.psytele.utills.NetworkUtility;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * The hosting context must implement OnSubCompInterface, since onAttach throws otherwise;
 * itemClick from ItemClickListener does nothing here.
 */
public class SubComplaintFragment extends Fragment implements ItemClickListener {
    View rootView;
    static Button btnSave;
    LinearLayoutManager manager;
    RecyclerView recyPatientDetail;
    RestClient service;
    /**
     * Overwritten with each row's selected flag as the save loop or withoutButton walks the rows,
     * so afterwards it holds the last row's flag.
     */
    public static boolean SelectedItem = false;
    /**
     * description, duration and SubComplaintID hold the values of the row most recently processed
     * by the save loop or withoutButton; description is only written to the log.
     */
    private static String description = "";
    private static String duration = "";
    static int SubComplaintID = 0;
    SubComplaintAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Text form of the type id of the row onNext is currently examining; being static, it keeps
     * the last row's value after the loop.
     */
    public static String tiperID = "";
    /**
     * Set from getActivity in onCreateView and used for the layout manager, the connectivity
     * check, the progress dialog and the alert.
     */
    static Context mContext;
    SubComplaintTypePojo.SubComplaintTable subComplaintTable;
    ArrayList<SubComplaintTypePojo.SubComplaintTable> subComplaintTableArrayList = new ArrayList<>();
    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed checks it for null before calling
     * it.
     */
    private static OnSubCompInterface mSubCompListener;
    /**
     * Compared as text against each row's type id in onNext to pick which rows are shown.
     */
    public static String typeID = "";
    private static final String TAG = "SubComplaintFragment";
    String type;
    static Fragment fragmentSub;
    static FragmentManager fragmentManager;
    static AppDatabase appDatabase;
    /**
     * Shared, static list of chosen sub-complaints; initUI creates it only when it is null, so
     * entries survive into later instances of this fragment.
     */
    public static ArrayList<TblPatientComplaintSubType> localComplaintSubTypeArrayList;
    static TblPatientComplaintSubType patientComplaintSubType;
    /**
     * Passed to SubComplaintAdapter as its click listener.
     */
    ItemClickListener itemClickListener = this;
    private static final String Massage = "Massage";


  String massage;
  /**
   * PatientID, ExaminationID and ConnectIonString keep these defaults until newInstance or
   * onCreate sets them, and they are copied into the request.
   */
  static Integer PatientID = -1;
  static Integer ExaminationID = -1;
  static String ConnectIonString = "";

  /**
   * Arguments are stored in static fields and in the Bundle, from which onCreate sets them again
   * when the system recreates the fragment.
   * complaintTypeID is the type id compared as text against each row's type id, and
   * connectionString is sent as the connection value of the request.
   */
  public static SubComplaintFragment newInstance(String complaintTypeID, String connectionString, Integer patientId, Integer examinationId) {
      // Writing the static fields here makes the values available at once, before onCreate runs
      // for the new instance.
      SubComplaintFragment.typeID = complaintTypeID;
      SubComplaintFragment.PatientID = patientId;
      SubComplaintFragment.ExaminationID = examinationId;
      SubComplaintFragment.ConnectIonString = connectionString;
    Log.d(TAG, "typeID: "+ typeID);
    Log.d(TAG, "PatientID"+ PatientID);
    Log.d(TAG, "ExaminationID "+ ExaminationID);
    Log.d(TAG, "ConnectIonString ****");
        SubComplaintFragment fragment = new SubComplaintFragment();

    Bundle args = new Bundle();
        // An empty message goes into the arguments; onCreate reads it back into massage.
        args.putString(Massage, "");
        args.putString("typeID", complaintTypeID);
        // Integer is Serializable, so the ids go in with putSerializable and onCreate casts them
        // back.
        args.putSerializable("PatientID", patientId);
        args.putSerializable("ExaminationID", examinationId);
        args.putString("ConnectIonString", connectionString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            massage  = getArguments().getString(Massage);
        }
        // The check on typeID limits the restore to bundles built by newInstance; without it the
        // static values stay as they are.
        if (getArguments() != null && getArguments().containsKey("typeID")) {
            typeID = getArguments().getString("typeID");
            PatientID = (Integer) getArguments().getSerializable("PatientID");
            ExaminationID = (Integer) getArguments().getSerializable("ExaminationID");
            ConnectIonString = getArguments().getString("ConnectIonString");
        }
    }

    static List<User> userList;
    static int compsubid;

    static User user = new User();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_complaint, container, false);

        new SubComplaintFragment.PopulateDbAsync(appDatabase).execute();

        // The network service comes from the application object and is used by GetComplaintMethod
        // for the request.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();

        // mContext must be set before initUI, which uses it for the layout manager and, through
        // GetComplaintMethod, for the connectivity check and progress dialog.
        mContext = getActivity();
        // Kept static so the save click, which runs inside a static method, can remove the
        // fragment held in containerSub.
        fragmentManager = getFragmentManager();
        initUI();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {
        private final AppDatabase mDb;

        PopulateDbAsync(AppDatabase db) {
            mDb = db;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }


    /**
     * Must run after the layout is inflated, since btnSave has to be found before onNext calls
     * saveSubData to attach its listener.
     */
    private void initUI() {
        btnSave = rootView.findViewById(R.id.btnSaveSub);
        recyPatientDetail = rootView.findViewById(R.id.recyComp);
        manager = new LinearLayoutManager(mContext);
        recyPatientDetail.setLayoutManager(manager);
        // Only creates the shared list when none exists, so selections from an earlier instance
        // are kept rather than cleared.
        if (localComplaintSubTypeArrayList == null) {
            localComplaintSubTypeArrayList = new ArrayList<TblPatientComplaintSubType>();
        }
        GetComplaintMethod();
    }

    private void GetComplaintMethod() {
        // With no connection no request is sent; only an alert is shown, the list stays empty and
        // the save button gets no listener here.
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait..");
            // Cancelable, so the user can close the dialog while the request is still running.
            progressDialog.setCancelable(true);
            progressDialog.show();
            // The request carries the connection value, examination id and patient id but not
            // typeID; filtering by type happens on the response.
            InputAppointmentCityResponse inputAppointmentCity = new InputAppointmentCityResponse();
            inputAppointmentCity.setConn(ConnectIonString);
            inputAppointmentCity.setExaminationId(ExaminationID);
            inputAppointmentCity.setPatientId(PatientID);

            // The prepared observable delivers the parsed SubComplaintTypePojo to the Observer
            // below; onNext handles the data, and onCompleted or onError end the call.
            service.getPreparedObservable(service.getFbapiService().getSubComplaintTypePojo(inputAppointmentCity), SubComplaintTypePojo.class, false, false)
                    .subscribe(new Observer<SubComplaintTypePojo>() {

                        @Override
                        public void onCompleted() {
                            // onNext already dismisses the dialog, so on success dismiss is called
                            // twice.
                            progressDialog.dismiss();
                            System.out.println("response getComplaintTypePojo onCompleted");
                            Log.d("SubComplaintType", "onCompleted: onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error is only logged; no adapter is set and
                            // saveSubData is not called, so the save button does nothing.
                            progressDialog.dismiss();
                            System.out.println("response getAppointmentCity Throwable =" + e);
                            Log.d("SubComplaintType", "onError: onError");
                            e.printStackTrace();
                        }

                        @SuppressLint("LongLogTag")
                        @Override
                        public void onNext(SubComplaintTypePojo SubComplaintTypePojo) {
                            progressDialog.dismiss();
                            Log.d("SubComplaintType", "onNext: onNext");
                            System.out.println("response getAppointmentCity getResponse().size =" + SubComplaintTypePojo.getTable().size());
                            // Cleared first so that a second response rebuilds the list instead of
                            // appending duplicate rows.
                            subComplaintTableArrayList.clear();
                            // With an empty table nothing below runs: no adapter is set and the
                            // save button is not wired.
                            if (SubComplaintTypePojo.getTable().size() > 0) {
                                for (int i = 0; i < SubComplaintTypePojo.getTable().size(); i++) {
                                    // The type id is turned into text to compare with typeID; for
                                    // example a row type id of 3 gives "3", which matches typeID
                                    // "3".
                                    tiperID=String.valueOf(SubComplaintTypePojo.getTable().get(i).getTypeId());
                                    Log.d("SubComplaintTypeID", "onNext:typeID  "+typeID +"  tiperID="+tiperID);
                                    if (tiperID!=null&&typeID.equalsIgnoreCase(tiperID)){
                                        Log.d("SubComplaintTypeID", "onNext:typeID  "+typeID +"  tiperID="+tiperID);
                                        // Repeats the match with case-sensitive equals; for digit
                                        // strings this gives the same result as the check above.
                                        if (String.valueOf(SubComplaintTypePojo.getTable().get(i).getTypeId()).equals(typeID)) {

                                            SubComplaintTypePojo.SubComplaintTable subComplaintTable = SubComplaintTypePojo.getTable().get(i);

                                            if(subComplaintTable.getComplaintId()==275){
                                                Log.v("","");
                                            }

                                            // A row the server marks as selected is added to the
                                            // shared list unless an entry with the same complaint
                                            // id is already there, so repeated loads do not
                                            // duplicate it.
                                            if (subComplaintTable.isSelected()) {
                                                if(localComplaintSubTypeArrayList!=null)
                                                {
                                                    if(localComplaintSubTypeArrayList.size()>0) {
                                                        int indexSelected = -1;
                                                        for (int j = 0; j < localComplaintSubTypeArrayList.size(); j++) {
                                                            // Example: the list holds complaint ids 10 and 12; a
                                                            // selected row with id 12 finds index 1 and adds
                                                            // nothing, while a row with id 15 leaves -1 and is
                                                            // added.
                                                            if (localComplaintSubTypeArrayList.get(j).getComplaintId().equals(subComplaintTable.getComplaintId())) {
                                                                indexSelected = j;
                                                                break;
                                                            }
                                                        }
                                                        if(indexSelected==-1) {
                                                            TblPatientComplaintSubType tblPatientComplaintSubType = new TblPatientComplaintSubType();
                                                            tblPatientComplaintSubType.setTypeId( subComplaintTable.getTypeId());
                                                            tblPatientComplaintSubType.setSelected(true);
                                                            tblPatientComplaintSubType.setDuration(subComplaintTable.getDuration());
                                                            tblPatientComplaintSubType.setComplaintId(subComplaintTable.getComplaintId());
                                                            localComplaintSubTypeArrayList.add(tblPatientComplaintSubType);
                                                        }
                                                    }else{
                                                        TblPatientComplaintSubType tblPatientComplaintSubType = new TblPatientComplaintSubType();
                                                        tblPatientComplaintSubType.setTypeId(subComplaintTable.getTypeId());
                                                        tblPatientComplaintSubType.setSelected(true);
                                                        tblPatientComplaintSubType.setDuration(subComplaintTable.getDuration());
                                                        tblPatientComplaintSubType.setComplaintId(subComplaintTable.getComplaintId());
                                                        localComplaintSubTypeArrayList.add(tblPatientComplaintSubType);
                                                    }

                                                }else
                                                {
                                                    // The list is rebuilt here if it was null, then the
                                                    // row is added as its first entry.
                                                    localComplaintSubTypeArrayList=new ArrayList<TblPatientComplaintSubType>();
                                                    TblPatientComplaintSubType tblPatientComplaintSubType = new TblPatientComplaintSubType();
                                                    tblPatientComplaintSubType.setTypeId( subComplaintTable.getTypeId());
                                                    tblPatientComplaintSubType.setSelected(true);
                                                    tblPatientComplaintSubType.setDuration(subComplaintTable.getDuration());
                                                    tblPatientComplaintSubType.setComplaintId(subComplaintTable.getComplaintId());
                                                    localComplaintSubTypeArrayList.add(tblPatientComplaintSubType);
                                                }

                                            }else {
                                                // Mark as selected when the complaint was already picked locally
                                                if(localComplaintSubTypeArrayList!=null)
                                                {
                                                    if (localComplaintSubTypeArrayList.size() > 0) {
                                                        for(int k=0;k<localComplaintSubTypeArrayList.size();k++)
                                                        {
                                                            if(localComplaintSubTypeArrayList.get(k).getComplaintId().equals(subComplaintTable.getComplaintId()))
                                                            {
                                                                subComplaintTable.setSelected(true);
                                                            }
                                                        }

                                                    }
                                                }
                                            }

                                            // Only rows of the requested type reach the list that
                                            // feeds the adapter and the save button.
                                            subComplaintTableArrayList.add(subComplaintTable);
                                        }
                                    }
                                }
                                // The adapter and saveSubData get the same list object, so the
                                // save click reads each row's selected flag as it is at click
                                // time.
                                adapter = new SubComplaintAdapter(getActivity(), subComplaintTableArrayList, itemClickListener);
                                recyPatientDetail.setAdapter(adapter);
                                // Called after each non-empty response; each call replaces the
                                // button's listener with one bound to this new list.
                                saveSubData(subComplaintTableArrayList);

                            }
                        }
                    });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    /**
     * Static, so it relies on btnSave, fragmentManager and localComplaintSubTypeArrayList already
     * being set by onCreateView and initUI.
     */
    public static void saveSubData(final ArrayList<SubComplaintTypePojo.SubComplaintTable> subComplaintTableArrayList) {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row is synced on its own: selected rows are added or updated in the shared
                // list, and unselected rows have their entry removed.
                for (int i = 0; i < subComplaintTableArrayList.size(); i++) {
                    SelectedItem = subComplaintTableArrayList.get(i).isSelected();
                    if (SelectedItem) {
                        Log.d("SubCompSaveData", "description: "+description);
                        Log.d("SubCompSaveData", "comment: "+duration);
                        Log.d("SubCompSaveData", "SubComplaintID: "+SubComplaintID);
                        Log.d("SubCompSaveData", "localComplaintSubTypeArrayList: "+localComplaintSubTypeArrayList.size());
                        description = subComplaintTableArrayList.get(i).getCombDescription();
                        duration = subComplaintTableArrayList.get(i).getDuration();
                        SubComplaintID = subComplaintTableArrayList.get(i).getComplaintId();
                        // A new entry is built for every selected row but is added only when no
                        // entry with this complaint id exists.
                        patientComplaintSubType = new TblPatientComplaintSubType();
                        patientComplaintSubType.setSelected(SelectedItem);
                        patientComplaintSubType.setDuration(duration);
                        patientComplaintSubType.setComplaintId(SubComplaintID);
                        patientComplaintSubType.setTypeId(subComplaintTableArrayList.get(i).getTypeId());
                        boolean insertSubType = false;
                        // A row already in the list is not added again; its stored entry takes the
                        // row's current duration.
                        if (localComplaintSubTypeArrayList != null && localComplaintSubTypeArrayList.size() > 0) {
                            for (int j = 0; j < localComplaintSubTypeArrayList.size(); j++) {
                                TblPatientComplaintSubType patientComplaintSubType = localComplaintSubTypeArrayList.get(j);
                                if (patientComplaintSubType.getComplaintId().equals(SubComplaintID)) {
                                    insertSubType = true;
                                    patientComplaintSubType.setDuration(duration);
                                }
                            }
                        }
                        if (!insertSubType) {
                            localComplaintSubTypeArrayList.add(patientComplaintSubType);
                        }
                        // The host is notified once for each selected row, each time with the
                        // whole shared list.
                        onButtonPressed(localComplaintSubTypeArrayList);
                        Log.d("SubCompSaveData", "description: "+description);
                        Log.d("SubCompSaveData", "comment: "+duration);
                        Log.d("SubCompSaveData", "SubComplaintID: "+SubComplaintID);
                        Log.d("SubCompSaveData", "localComplaintSubTypeArrayList: "+localComplaintSubTypeArrayList.size());

                    } else {
                        // Deselection removes the entry with this complaint id; this loop has no
                        // break, so the last matching index is the one removed.
                        SubComplaintID = subComplaintTableArrayList.get(i).getComplaintId();
                        if (localComplaintSubTypeArrayList != null && localComplaintSubTypeArrayList.size() > 0) {
                            int indexSelected = -1;
                            for (int j = 0; j < localComplaintSubTypeArrayList.size(); j++) {
                                if (localComplaintSubTypeArrayList.get(j).getComplaintId().equals(SubComplaintID)) {
                                    indexSelected = j;
                                }
                            }
                            // Example: the list holds ids 10 and 12 and row 12 is unselected;
                            // index 1 is found and removed, leaving only 10.
                            if (indexSelected != -1) {
                                localComplaintSubTypeArrayList.remove(indexSelected);
                            }
                            // The host is notified only when the list held entries before the
                            // removal.
                            onButtonPressed(localComplaintSubTypeArrayList);
                        }
                    }
                }
                // After every row is processed, the fragment currently in containerSub is removed;
                // if none is found, nothing is removed.
                fragmentSub = fragmentManager.findFragmentById(R.id.containerSub);
                Log.d(TAG, "onBackPressed: onBackPressed");
                if (fragmentSub != null) {
                    FragmentTransaction fragTransaction;
                    fragTransaction = fragmentManager.beginTransaction();
                    fragTransaction.remove(fragmentSub);
                    fragTransaction.commit();
                }



            }
        });
    }

    /**
     * Hands the shared list itself, not a copy, to the host; does nothing while no listener is
     * attached.
     */
    public static void onButtonPressed(ArrayList<TblPatientComplaintSubType> complaintSubTypeArrayList) {
        if (mSubCompListener != null) {
            mSubCompListener.onGetAllSubCompTable(complaintSubTypeArrayList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSubCompInterface; any other context makes attach fail with a
        // RuntimeException.
        if (context instanceof OnSubCompInterface) {
            mSubCompListener = (OnSubCompInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed skips the callback once the fragment is detached.
        mSubCompListener = null;
    }

    /**
     * Implemented by the host to receive the full list of chosen sub-complaints whenever it
     * changes on save.
     */
    public interface OnSubCompInterface {
        void onGetAllSubCompTable(ArrayList<TblPatientComplaintSubType> complaintSubTypeArrayList);
    }

    /**
     * Does the same sync as the save click without removing the fragment; the host is called
     * directly only when a new entry is added, not on updates or removals.
     */
    public static void withoutButton(ArrayList<SubComplaintTypePojo.SubComplaintTable> subComplaintTableArrayList) {
        for (int i = 0; i < subComplaintTableArrayList.size(); i++) {
            SelectedItem = subComplaintTableArrayList.get(i).isSelected();
            description = subComplaintTableArrayList.get(i).getCombDescription();
            duration = subComplaintTableArrayList.get(i).getDuration();
            SubComplaintID = subComplaintTableArrayList.get(i).getComplaintId();
            if (SelectedItem) {
                boolean insertSubType = false;
                if (localComplaintSubTypeArrayList != null && localComplaintSubTypeArrayList.size() > 0) {
                    for (int j = 0; j < localComplaintSubTypeArrayList.size(); j++) {
                        TblPatientComplaintSubType patientComplaintSubType = localComplaintSubTypeArrayList.get(j);
                        // Compares the int complaint ids by value through intValue, so equal ids
                        // match even when held as separate Integer objects.
                        if (SubComplaintID == patientComplaintSubType.getComplaintId().intValue()) {
                            insertSubType = true;
                            patientComplaintSubType.setDuration(duration);
                        }
                    }
                }
                // An entry that already exists only had its duration updated above; a new one is
                // created, added and reported to the host.
                if (!insertSubType) {
                    patientComplaintSubType = new TblPatientComplaintSubType();
                    patientComplaintSubType.setSelected(SelectedItem);
                    patientComplaintSubType.setDuration(duration);
                    patientComplaintSubType.setComplaintId(SubComplaintID);
                    patientComplaintSubType.setTypeId(subComplaintTableArrayList.get(i).getTypeId());
                    localComplaintSubTypeArrayList.add(patientComplaintSubType);
                    mSubCompListener.onGetAllSubCompTable(localComplaintSubTypeArrayList);
                    Log.d("SubCompSaveData", "description: "+description);
                    Log.d("SubCompSaveData", "comment: "+duration);
                    Log.d("SubCompSaveData", "SubComplaintID: "+SubComplaintID);
                    Log.d("SubCompSaveData", "localComplaintSubTypeArrayList: "+localComplaintSubTypeArrayList.size());
                }

            } else {
                if (localComplaintSubTypeArrayList != null) {
                    int indexSelected = -1;
                    if (localComplaintSubTypeArrayList.size() > 0) {
                        for (int j = 0; j < localComplaintSubTypeArrayList.size(); j++) {
                            // Unlike the save click, this loop breaks at the first match, so the
                            // first entry with this id is removed.
                            if (SubComplaintID == localComplaintSubTypeArrayList.get(j).getComplaintId().intValue()) {
                                indexSelected = j;
                                break;
                            }
                        }
                    }
                    if (indexSelected != -1) {
                        localComplaintSubTypeArrayList.remove(indexSelected);
                    }
                    Log.d("SubCompSaveData", "localComplaintSubTypeArrayList: "+localComplaintSubTypeArrayList.size());

                }
            }
        }

    }


    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }
}
