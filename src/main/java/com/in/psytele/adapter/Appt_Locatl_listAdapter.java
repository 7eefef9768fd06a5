/*
 * Shows locally stored appointment entries as rows, each with a name and a checkbox, and passes
 * every row tap and checkbox change to one ItemClickListener as numbered event codes. A row tap
 * sends codes 100, 101 and 102, in that order, for the same position. A checkbox change sends code
 * 200 with the new checked state. On bind, the checkbox shows each item's isSelected flag, not any
 * state left in the recycled view.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.responsepojo.AppointmentLocalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Appt_Locatl_listAdapter extends RecyclerView.Adapter<Appt_Locatl_listAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This field is static and shared by all instances; each constructor call replaces it.
     */
    public static List<AppointmentLocalData> productlistNm = new ArrayList<>();
    String Nmm = "";
    public static HashMap<Integer, String> selectList = new HashMap<>();

    ItemClickListener clickListener;

    public Appt_Locatl_listAdapter(Context mContext, List<AppointmentLocalData> productlist, ItemClickListener listener) {
        this.clickListener = listener;
        this.productlistNm = productlist;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.apptlocal_list_adapter, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.txt_patientNm.setText(productlistNm.get(position).getName());
        holder.chk_list.setTag(position);
        // The previous bind's listener is dropped first, so restoring the state does not report it
        // for the item this row showed before.
        holder.chk_list.setOnCheckedChangeListener(null);
        // The checked state always comes from the item, so a recycled row cannot carry over the
        // previous row's tick.
        holder.chk_list.setChecked(productlistNm.get(position).isSelected());

        // The three calls go out one after another with the same view and position; the receiver
        // tells them apart only by the code.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.itemClick(100,"",view,position);
                clickListener.itemClick(101,"",view,position);
                clickListener.itemClick(102,"",view,position);

            }
        });
        holder.chk_list.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Sends the checkbox's current state as the value argument and the checkbox itself
                // as the view, with code 200.
                clickListener.itemClick(200,holder.chk_list.isChecked(),holder.chk_list,position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return productlistNm.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_patientNm;
        Button btn_ok;
        public CheckBox chk_list;
        LinearLayout layout;


        public ViewHolder(View itemView) {
            super(itemView);
            txt_patientNm = (TextView) itemView.findViewById(R.id.txt_patientNm);

            chk_list = itemView.findViewById(R.id.chk_list);
            layout=itemView.findViewById(R.id.mum_profile_listview_layout);



        }


    }



}
