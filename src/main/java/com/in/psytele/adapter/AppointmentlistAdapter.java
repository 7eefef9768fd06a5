/*
 * Lists appointments; each row shows the patient name, slot, phone, registration number, status
 * and a date reformatted from the appointment timestamp. Free appointments are tinted light pink.
 * Tapping a row opens the appointment details screen, and tapping the phone number opens the
 * dialer. With isAdmin set, rows show the call icon and a video button that starts
 * VideoChatViewActivity with the patient and appointment ids. Without isAdmin, the contact button,
 * the video button and the phone number are hidden. The list is a static field, so every instance
 * reads whichever list was set last, by the constructor or by updateList.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.VideoChatViewActivity;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.responsepojo.AppointmentsListNm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentlistAdapter extends RecyclerView.Adapter<AppointmentlistAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This field is static and shared by all instances; the constructor and updateList both
     * replace it.
     */
    public static List<AppointmentsListNm> appointmentsListNmarrylistt = new ArrayList<>();
    boolean isAdmin = false;
    /**
     * Passed to the video call screen under the key "callingFlag"; nothing here changes it from 1.
     */
    int callingFlag = 1;
    /**
     * Overwritten on each bind with that row's id; the click handlers read the id from the list
     * instead.
     */
    int AppID;

    public AppointmentlistAdapter(Context context, List<AppointmentsListNm> data, boolean isAdmin) {
        this.appointmentsListNmarrylistt = data;
        this.mContext = context;
        this.isAdmin = isAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.appt_list_adapter, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txt_PatientName.setText(appointmentsListNmarrylistt.get(position).getPatientName());
        AppID = appointmentsListNmarrylistt.get(position).getId();
        holder.txt_AppointmentSlot.setText(appointmentsListNmarrylistt.get(position).getAppointmentSlot());
        holder.txt_patientcellno.setText(appointmentsListNmarrylistt.get(position).getCellNo());
        holder.txt_ApptWith.setText(appointmentsListNmarrylistt.get(position).getRegNo());
        Log.d("AppointmentID","PatientId: "+appointmentsListNmarrylistt.get(position).getPatientId());
        Log.d("AppointmentID","ApptDate: "+appointmentsListNmarrylistt.get(position).getApptDate());
        holder.txt_Status.setText(appointmentsListNmarrylistt.get(position).getStatus());
        // These tags keep the row position. The video and row click handlers read the position
        // back from the tag, while the contact and dial handlers use the captured position.
        holder.itemView.setTag(position);
        holder.img_contact_save.setTag(position);
        holder.txt_patientcellno.setTag(position);
        holder.img_videocall.setTag(position);
        // Hidden on every bind and shown again below only when isAdmin is set.
        holder.ic_call_button.setVisibility(View.GONE);

        String wholedatetime = appointmentsListNmarrylistt.get(position).getApptDate();
        if(appointmentsListNmarrylistt.size()>0) {
            // Free appointments get the light pink background. Others have it cleared, so a
            // recycled row does not keep the tint of the row it showed before.
            boolean isFree = appointmentsListNmarrylistt.get(position).getIsFree();
            if (isFree == true) {
                holder.layoutHigh.setBackgroundColor(mContext.getResources().getColor(R.color.light_pink));
            } else {
                holder.layoutHigh.setBackground(null);
            }
        }
        System.out.println("response AppointmentlistAdapter wholedatetime="+wholedatetime);
        try {
            // The stored text must match "MM/dd/yyyy hh:mm:ss a", a 12-hour time with an AM/PM
            // marker. Only the date is shown, with day and month swapped into "dd/MM/yyyy" order.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
            Date result =  df.parse(wholedatetime);

            DateFormat outformat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat outformattime = new SimpleDateFormat("hh:mm:ss a");
            System.out.println("response AppointmentlistAdapter Date: "+ outformat.format(result));
            System.out.println("response AppointmentlistAdapter Time: "+ outformattime.format(result));

            holder.txt_ApptDate.setText("Date - "+ outformat.format(result));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Opens a contact insert screen prefilled with the patient's name and phone number.
        holder.img_contact_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, appointmentsListNmarrylistt.get(position).getPatientName());
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, appointmentsListNmarrylistt.get(position).getCellNo());
                mContext.startActivity(intent);

            }
        });
        //visibility
        if(isAdmin){
            // The video button gets its listener only in this branch, so non-admin rows never
            // start a call.
            holder.ic_call_button.setVisibility(View.VISIBLE);
            holder.img_videocall.setVisibility(View.VISIBLE);
            holder.img_videocall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the position from the button's tag, which is set on every bind,
                    // instead of using the captured parameter.
                    int position =  (Integer)v.getTag();
                    // Both names are lowercased before they are passed on; the patient name goes
                    // under the key "Pnmcallerid".
                    String Pnm= appointmentsListNmarrylistt.get(position).getPatientName().toLowerCase();
                    String UName= appointmentsListNmarrylistt.get(position).getUserName().toLowerCase();
                    Integer patientId = appointmentsListNmarrylistt.get(position).getPatientId();
                    String regNo = appointmentsListNmarrylistt.get(position).getRegNo();
                    int appId = appointmentsListNmarrylistt.get(position).getId();
                    //redirect to videocall activity
                    if(isAdmin) {
                        System.out.println("response LoginActivity Pnm=" + Pnm);
                        Intent callactivity = new Intent(mContext, VideoChatViewActivity.class);
                        callactivity.putExtra("Pnmcallerid", Pnm);
                        callactivity.putExtra("AppID", appId);
                        callactivity.putExtra("PatientId", patientId);
                        callactivity.putExtra("callingFlag", callingFlag);
                        callactivity.putExtra("UserName", UName);
                        callactivity.putExtra("regNo", regNo);
                        mContext.startActivity(callactivity);

                    }

                }

            });

        }else{
            holder.img_contact_save.setVisibility(View.GONE);
            holder.img_videocall.setVisibility(View.GONE);
            holder.txt_patientcellno.setVisibility(View.GONE);
        }

        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        holder.txt_patientcellno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + appointmentsListNmarrylistt.get(position).getCellNo()));
                mContext.startActivity(callIntent);
            }
        });

        // Opens the details screen with the patient name, patient id, raw date text, registration
        // number and appointment id in a Bundle. The raw date is sent, not the reformatted one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position =  (Integer)view.getTag();
                String PatName =appointmentsListNmarrylistt.get(position).getPatientName();
                Integer PatID = appointmentsListNmarrylistt.get(position).getPatientId();
                String PatDate = appointmentsListNmarrylistt.get(position).getApptDate();
                String patRegiNo = appointmentsListNmarrylistt.get(position).getRegNo();
                int appId = appointmentsListNmarrylistt.get(position).getId();
                Intent intent = new Intent(mContext, AllAppointmentDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("PatName", PatName);
                bundle.putInt("PatID",PatID);
                bundle.putString("PatDate", PatDate);
                bundle.putString("patRegiNo",patRegiNo);
                bundle.putInt("AppID",appId);
                intent.putExtras(bundle);
                Log.d("getPatientDetail","AppID: "+appId);
                Log.d("getPatientDetail","PatientName: "+PatName);
                Log.d("getPatientDetail","PatID: "+PatID);
                Log.d("getPatientDetail","PatDate: "+PatDate);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appointmentsListNmarrylistt.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_PatientName, txt_ApptDate, txt_ApptWith, txt_AppointmentSlot, txt_patientcellno, txt_Status;
        public TextView edt_qty;
        public ImageButton img_contact_save, img_videocall;
        public ImageView ic_call_button;
        LinearLayout layoutHigh;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_PatientName = (TextView) itemView.findViewById(R.id.txt_PatientName);
            txt_ApptDate = itemView.findViewById(R.id.txt_ApptDate);
            txt_ApptWith = itemView.findViewById(R.id.txt_ApptWith);
            txt_AppointmentSlot = itemView.findViewById(R.id.txt_AppointmentSlot);
            txt_patientcellno = itemView.findViewById(R.id.txt_patientcellno);
            img_contact_save = itemView.findViewById(R.id.img_contact_save);
            txt_Status = itemView.findViewById(R.id.txt_ApptStatus);
            img_videocall = itemView.findViewById(R.id.img_videocall);
            ic_call_button=itemView.findViewById(R.id.ic_call_button);
            layoutHigh = itemView.findViewById(R.id.layoutHigh);

        }
    }

    /**
     * Replaces the shared list and redraws every row, with no per-item change notifications.
     */
    public void updateList(List<AppointmentsListNm> list){
        appointmentsListNmarrylistt = list;
        notifyDataSetChanged();
    }
}
