/*
 * Shows one row per appointment entry, with the patient name, visit type, appointment date and
 * slot, each after a text label. The list lives in a static field, so every instance shares it,
 * and each constructor call replaces it with the list given. Binding reads the entry at the row
 * index and shows a null field as empty.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.responsepojo.PatientListDetailsNm;

import java.util.ArrayList;
import java.util.List;

public class PatientDetailsAdapter extends RecyclerView.Adapter<PatientDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns zero until a constructor replaces it.
     */
    public static List<PatientListDetailsNm> patientListDetailsNmarrylistt = new ArrayList<PatientListDetailsNm>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_details_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each null field empties its TextView, so the label for that field is not shown either.
        if (patientListDetailsNmarrylistt.get(position).getPatientName() != null) {
            holder.txt_PatientName.setText("Patient Nm :   " + patientListDetailsNmarrylistt.get(position).getPatientName());
        } else {
            holder.txt_PatientName.setText("");
        }
        if (patientListDetailsNmarrylistt.get(position).getVisitType() != null) {
            // Labels are joined in code. For example, a visit type value X is shown as "VisitType
            // : X".
            holder.txt_Patient_visittyp.setText("VisitType : " + patientListDetailsNmarrylistt.get(position).getVisitType());
        } else {
            holder.txt_Patient_visittyp.setText("");
        }
        if (patientListDetailsNmarrylistt.get(position).getApptDate() != null) {
            holder.txt_Patient_apptdate.setText("Appt Date : " + patientListDetailsNmarrylistt.get(position).getApptDate());
        } else {
            holder.txt_Patient_apptdate.setText("");
        }
        if (patientListDetailsNmarrylistt.get(position).getAppointmentSlot() != null) {
            holder.txt_Patient_apptslot.setText("Appt Slot : " + patientListDetailsNmarrylistt.get(position).getAppointmentSlot());
        } else {
            holder.txt_Patient_apptslot.setText("");
        }
        // The row index is stored as the view's tag and read back in the click handler.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();

            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts whatever list was assigned most recently, by any instance.
        return patientListDetailsNmarrylistt.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_PatientName;
        public TextView txt_Patient_visittyp;
        public TextView txt_Patient_apptdate;
        public TextView txt_Patient_apptslot;


        public ViewHolder(View itemView) {
            super(itemView);
            txt_PatientName = (TextView)itemView.findViewById(R.id.txt_PatientName);
            txt_Patient_visittyp = (TextView)itemView.findViewById(R.id.txt_Patient_visittyp);
            txt_Patient_apptdate = (TextView)itemView.findViewById(R.id.txt_Patient_apptdate);
            txt_Patient_apptslot = (TextView)itemView.findViewById(R.id.txt_Patient_apptslot);
        }

    }

    public PatientDetailsAdapter(Context mContext, List<PatientListDetailsNm> patientListDetailsNmarrylistt) {
        // Assigning through this still writes the static field, replacing the list seen by every
        // instance.
        this.patientListDetailsNmarrylistt = patientListDetailsNmarrylistt;
        this.mContext= mContext;
    }


}
