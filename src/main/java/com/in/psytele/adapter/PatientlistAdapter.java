/*
 * Shows the patient list with name, address and mobile number, and turns each row into three
 * actions. These are saving the patient as a phone contact, opening the dialer with the number,
 * and opening UpdatePatientDetailsActivity for that patient. The list is a static field that each
 * constructor call replaces for all instances. The contact and dial handlers use the position
 * captured at bind, while the row handler reads the index back from the view's tag. All three
 * start their activity through the Context given to the constructor.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.activities.UpdatePatientDetailsActivity;
import com.in.psytele.responsepojo.PatientListNm;

import java.util.ArrayList;
import java.util.List;

public class PatientlistAdapter extends RecyclerView.Adapter<PatientlistAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Empty until a constructor runs, so no rows appear before then.
     */
    public static List<PatientListNm> patientListNmarrylistt = new ArrayList<PatientListNm>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_list_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (patientListNmarrylistt.get(position).getPatientName() != null) {
            holder.txt_PatientName.setText("Patient Nm :  " + patientListNmarrylistt.get(position).getPatientName());
        } else {
            holder.txt_PatientName.setText("");
        }
        if (patientListNmarrylistt.get(position).getAddress() != null) {
            holder.txt_Patientadd.setText("Address :  " + patientListNmarrylistt.get(position).getAddress());
        } else {
            holder.txt_Patientadd.setText("");
        }
        if (patientListNmarrylistt.get(position).getMobileNo() != null) {
            // The number is shown without a label, unlike the name and address.
            holder.txt_patientcellno.setText(patientListNmarrylistt.get(position).getMobileNo());
        } else {
            holder.txt_patientcellno.setText("");
        }

        // The same index is tagged on the row, the contact button and the number view. Only the
        // row handler reads it back.
        holder.itemView.setTag(position);
        holder.img_contact_save.setTag(position);
        holder.txt_patientcellno.setTag(position);

        holder.img_contact_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // save contact

                // Creates a new Intent to insert a contact
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                // Sets the MIME type to match the Contacts Provider
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                // The insert intent opens a new-contact screen with the name and phone filled in.
                // Nothing is stored until the user confirms there.
                intent.putExtra(ContactsContract.Intents.Insert.NAME, patientListNmarrylistt.get(position).getPatientName());
                intent.putExtra(ContactsContract.Intents.Insert.PHONE,patientListNmarrylistt.get(position).getMobileNo());

               mContext.startActivity(intent);
            }
        });

        holder.txt_patientcellno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call patient number
                Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + patientListNmarrylistt.get(position).getMobileNo()));
               // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
               // the call to the user, so no call permission is needed.
               mContext.startActivity(in);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set at bind time holds this row's index.
                int pos = (int) view.getTag();

                // The id is converted to text and sent as a String extra under the key
                // "Patientid". The receiving screen has to use that key and type to read it.
                String itemvalue = String.valueOf((patientListNmarrylistt.get(pos).getPatientId()));
                System.out.println("response PatientlistAdapter PatientId=" + itemvalue);

                Intent i = new Intent(mContext, UpdatePatientDetailsActivity.class);
                i.putExtra("Patientid", itemvalue);
                mContext.startActivity(i);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts the shared static list, which is the one assigned most recently.
        return patientListNmarrylistt.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_PatientName;
        public TextView txt_Patientadd;
        public TextView txt_patientcellno;
        public ImageButton img_contact_save;



        public ViewHolder(View itemView) {
            super(itemView);
            txt_PatientName = (TextView)itemView.findViewById(R.id.txt_PatientName);
            txt_Patientadd = (TextView)itemView.findViewById(R.id.txt_Patientadd);
            txt_patientcellno = (TextView)itemView.findViewById(R.id.txt_patientcellno);
            img_contact_save = (ImageButton)itemView.findViewById(R.id.img_contact_save);
        }

    }

    public PatientlistAdapter(Context mContext, List<PatientListNm> patientListNmarrylistt) {
        // Writes the static field, so every instance now shows this list.
        this.patientListNmarrylistt = patientListNmarrylistt;
        this.mContext= mContext;
    }


}
