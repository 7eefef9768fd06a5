/*
 * Walks the user through the questions of one scale one at a time, shows each question's answer
 * rows in a RecyclerView, and on submit hands the selected answers to the host screen. newInstance
 * and onCreate put the scale id, the ScaleTypePojo and the patient and examination ids into static
 * fields. onCreateView binds the views through initUI, and getScaleIdMethod then keeps only the
 * questions whose scale id matches and wires the Next, Previous and Submit buttons. Navigation is
 * driven by pos, a zero-based index, and questionSize, a one-based count, which move together.
 * Submit turns every selected row of the static ansTables into TblPatientScale rows and reports
 * backPressVisibility to the host.
 */
package com.in.psytele.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.in.psytele.AllMainTableSet.TblPatientScale;
import com.in.psytele.PsyTeleApplication;
import com.in.psytele.R;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.adapter.scaleQuesAnsAdapter;
import com.in.psytele.inputpojo.ScaleTypePojo;
import com.in.psytele.interfacePack.ButtonbackPressInterface;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.rest.RestClient;

import java.util.ArrayList;

public class SubScaleFragment extends Fragment implements ItemClickListener {

    /**
     * Parsed with Integer.valueOf in getScaleIdMethod before its try block, so a non-numeric value
     * throws NumberFormatException out of onCreateView.
     */
    public static String ScaleID = "";
    /**
     * Static, so it holds the host from the most recent onAttach; Submit calls it without a null
     * check.
     */
    static ButtonbackPressInterface backBtnPressInterface;
    /**
     * backPressVisibility is sent unchanged to backPressValue on Submit. PatientID and
     * ExaminationID are 0 until newInstance or onCreate sets them.
     */
    static int backPressVisibility = 100, PatientID, ExaminationID;
    static ScaleTypePojo scaleTypePojo;
    Context mContext;
    View rootView;
    RestClient service;
    RecyclerView recyQuesAns;
    LinearLayoutManager manager;
    TextView txtQuestion, txtNoData;
    Button btnNext, btnPrivies, btnSubmit;
    scaleQuesAnsAdapter adapter;
    ArrayList<ScaleTypePojo.QuestionTable> subQuetionTableArrayList = new ArrayList<>();
    ArrayList<ScaleTypePojo.QuestionTable> questionTableStore = new ArrayList<>();
    /**
     * Static and public, so every instance reads and writes the same answer rows and their
     * selected flags; Submit reads the rows of all questions here, not only this scale's.
     */
    public static ArrayList<ScaleTypePojo.AnsTable> ansTables = new ArrayList<>();
    /**
     * Holds the selected flag of the last answer row scanned for the current question, and Next
     * advances only while it is true.
     */
    public static boolean isSelected;
    ArrayList<ScaleTypePojo.AnsTable> subAnsTableArrayList = new ArrayList<>();
    ArrayList<ScaleTypePojo.AnsTable> saveAnsArrayList = new ArrayList<>();
    ItemClickListener itemClickListener = SubScaleFragment.this;
    public boolean SelectedItem = false;
    /**
     * pos indexes questionTableStore and questionSize counts the questions reached, so
     * questionSize stays pos + 1. With 3 questions: start at 0/1, Next gives 1/2, and Next again
     * gives 2/3, which equals the size and brings up Submit.
     */
    int QuestionID = 0, pos = 0, questionSize = 1;
    public static String tiperID = "";
    String type;
    FragmentManager fragmentManager;
    ProgressDialog progressDialog;
    ItemClickListener clickListener;
    TblPatientScale tblPatientScale;


    public SubScaleFragment() {
    }

    /**
     * Arguments are stored in static fields, shared by every instance, and in the Bundle, from
     * which onCreate sets them again when the fragment is recreated from saved state.
     */
    public static SubScaleFragment newInstance(String strScaleId, ScaleTypePojo scaleTypePojos, Integer PatientIDs, Integer ExaminationIDs) {
        ScaleID = strScaleId;
        scaleTypePojo = scaleTypePojos;
        PatientID = PatientIDs;
        ExaminationID = ExaminationIDs;
        SubScaleFragment fragment = new SubScaleFragment();
        Bundle args = new Bundle();
        args.putString("ScaleID", strScaleId);
        args.putSerializable("scaleTypePojo", scaleTypePojos);
        args.putInt("PatientID", PatientID);
        args.putInt("ExaminationID", ExaminationID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check skips the restore when the fragment was built without newInstance,
        // and the static values then stay as they are.
        if (getArguments() != null && getArguments().containsKey("ScaleID")) {
            ScaleID = getArguments().getString("ScaleID");
            scaleTypePojo = (ScaleTypePojo) getArguments().getSerializable("scaleTypePojo");
            PatientID = getArguments().getInt("PatientID");
            ExaminationID = getArguments().getInt("ExaminationID");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sub_scale, container, false);
        mContext = getActivity();
        // The network service is fetched but never used in this class.
        service = ((PsyTeleApplication) getActivity().getApplication()).getNetworkService();
        clickListener = SubScaleFragment.this;
        initUI();
        return rootView;
    }

    private void initUI() {

        // Holds the questions of every scale; getScaleIdMethod filters them by ScaleID.
        subQuetionTableArrayList = scaleTypePojo.getTable1();
        // ansTables is static and is only loaded while empty, so answers selected in an earlier
        // instance survive into the next one instead of being reset from getTable2(); the
        // examination screen empties it when it closes.
        if (ansTables.size() == 0) {
            ansTables = scaleTypePojo.getTable2();
        }
        // This loop only logs the rows that are already selected.
        if (ansTables.size() > 0) {
            for (int i = 0; i < ansTables.size(); i++) {
                if (ansTables.get(i).getSelected()) {
                    Log.d("SelectedValue", "getSelected: " + ansTables.get(i).getSelected());
                }
            }
        }
        txtQuestion = (TextView) rootView.findViewById(R.id.txtQuestion);
        btnNext = (Button) rootView.findViewById(R.id.btnNext);
        txtNoData = (TextView) rootView.findViewById(R.id.txtNoData);
        btnPrivies = (Button) rootView.findViewById(R.id.btnPrivies);
        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        recyQuesAns = (RecyclerView) rootView.findViewById(R.id.recyclerScale);
        manager = new LinearLayoutManager(mContext);
        recyQuesAns.setLayoutManager(manager);

        getScaleIdMethod();
    }

    private void getScaleIdMethod() {
        int SCID = Integer.valueOf(ScaleID);

        Log.d("questionSize", "questionSize: " + questionSize);
        try {
            // A null or empty list leaves no adapter set and txtNoData and btnNext as the layout
            // defines them, but the button listeners are still wired below.
            if (subQuetionTableArrayList != null) {
                if (subQuetionTableArrayList.size() > 0) {
                    for (int i = 0; i < subQuetionTableArrayList.size(); i++) {
                        if (subQuetionTableArrayList.get(i).getScaleId() == SCID) {
                            questionTableStore.add(subQuetionTableArrayList.get(i));
                        }
                    }

                    // The first matching question is shown at pos 0. When no question matches, the
                    // no-data text replaces the Next button.
                    if (questionTableStore.size() > 0) {
                        txtQuestion.setText(questionTableStore.get(pos).getQueDescription());
                        QuestionID = questionTableStore.get(pos).getQueId();
                        txtNoData.setVisibility(View.GONE);
                        btnNext.setVisibility(View.VISIBLE);
                    } else {
                        txtNoData.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.GONE);
                    }

                    // Gathers the answer rows of the current question for the adapter and takes
                    // isSelected from the last matching row.
                    for (int j = 0; j < ansTables.size(); j++) {
                        if (ansTables.get(j).getQueId() == QuestionID) {
                            subAnsTableArrayList.add(ansTables.get(j));
                            isSelected = ansTables.get(j).getSelected();
                        }
                    }
                    // A new adapter is built for each question rather than refilling the old one.
                    adapter = new scaleQuesAnsAdapter(mContext, subAnsTableArrayList, clickListener);
                    recyQuesAns.setAdapter(adapter);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When nothing is selected for the current question, a toast is shown and the view
                // stays where it is.
                if (isSelected) {
                    btnPrivies.setVisibility(View.VISIBLE);
                    // True only while questions remain after the current one.
                    if (questionTableStore.size() > questionSize) {
                        ++questionSize;
                        Log.d("questionSize", "questionSize++: " + questionSize);
                        subAnsTableArrayList.clear();
                        ++pos;
                        txtQuestion.setText("");
                        Log.d("CheckQuesAns", "pos: " + pos);
                        txtQuestion.setText(questionTableStore.get(pos).getQueDescription());
                        QuestionID = questionTableStore.get(pos).getQueId();
                        for (int j = 0; j < ansTables.size(); j++) {
                            if (ansTables.get(j).getQueId() == QuestionID) {
                                Log.d("CheckQuesAns", "getQueId: " + ansTables.get(j).getQueId() + "  QuestionID: " + QuestionID);
                                subAnsTableArrayList.add(ansTables.get(j));
                                isSelected = ansTables.get(j).getSelected();
                            }
                        }
                        adapter = new scaleQuesAnsAdapter(mContext, subAnsTableArrayList, clickListener);
                        recyQuesAns.setAdapter(adapter);
                        // Reaching the last question swaps Next for Submit; a one-question scale
                        // gets the same swap in the else branch below.
                        if (questionTableStore.size() == questionSize) {
                            btnNext.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            Log.d("questionSize", "questionTableStore.size():" + questionTableStore.size() + "==" + questionSize);
                        }
                    } else if (questionTableStore.size() == questionSize) {
                        btnNext.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(mContext, "please select", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnPrivies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back always swaps Submit for Next, even when already on the first
                // question.
                btnSubmit.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);

                // questionSize > 1 keeps pos at 1 or more before it is decremented, so it never
                // goes below 0.
                if (questionTableStore.size() >= questionSize && questionSize > 1) {
                    --questionSize;
                    Log.d("questionSize", "questionSize--: " + questionSize);
                    subAnsTableArrayList.clear();
                    --pos;
                    txtQuestion.setText("");
                    Log.d("CheckQuesAns", "pos: " + pos);
                    txtQuestion.setText(questionTableStore.get(pos).getQueDescription());
                    QuestionID = questionTableStore.get(pos).getQueId();
                    for (int j = 0; j < ansTables.size(); j++) {
                        if (ansTables.get(j).getQueId() == QuestionID) {
                            Log.d("CheckQuesAns", "getQueId: " + ansTables.get(j).getQueId() + "  QuestionID: " + QuestionID);
                            subAnsTableArrayList.add(ansTables.get(j));
                        }
                    }
                    adapter = new scaleQuesAnsAdapter(mContext, subAnsTableArrayList, clickListener);
                    recyQuesAns.setAdapter(adapter);

                    // Back on the first question, the Previous button that Next made visible is
                    // hidden again.
                    if (questionSize == 1) {
                        Log.d("questionSize", "questionSize:" + questionSize);
                        btnPrivies.setVisibility(View.GONE);
                    }
                }


            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are emptied first, so pressing Submit again rebuilds them instead of
                // appending duplicates. The activity's static list loses any earlier rows as well.
                saveAnsArrayList.clear();
                AllAppointmentDetailsActivity.patientScaleArrayList.clear();

                for (int i = 0; i < ansTables.size(); i++) {
                    if (ansTables.get(i).getSelected()) {
                        saveAnsArrayList.add(ansTables.get(i));
                    }

                }
                Log.d("saveAnsArrayList", "saveAnsArrayList: " + saveAnsArrayList.size());
                for (ScaleTypePojo.AnsTable table : saveAnsArrayList) {
                    // One TblPatientScale is made per selected answer, tagged with the static
                    // patient and examination ids.
                    tblPatientScale = new TblPatientScale();
                    tblPatientScale.setAnsId(table.getAnsId());
                    tblPatientScale.setQueID(table.getQueId());
                    tblPatientScale.setSelected(table.getSelected());
                    tblPatientScale.setPatientId(PatientID);
                    tblPatientScale.setExaminationId(ExaminationID);
                    AllAppointmentDetailsActivity.patientScaleArrayList.add(tblPatientScale);
                }

                backBtnPressInterface.backPressValue(backPressVisibility);

            }
        });

    }


    /**
     * This instance is passed to each adapter as its click listener, and clicks reach this empty
     * method.
     */
    @Override
    public void itemClick(int code, Object value, View view, int position) {

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ButtonbackPressInterface makes attach fail with a
        // RuntimeException.
        if (context instanceof ButtonbackPressInterface) {
            backBtnPressInterface = (ButtonbackPressInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


}
