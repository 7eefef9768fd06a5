/*
 * Shows prescription lines, one row per item, with the drug name, the morning, afternoon, evening
 * and night values, remarks and the number of days. Binding copies each value from the item at the
 * row index into its TextView. A text field that is null empties its view. No listeners are
 * attached to the rows, so the list is display-only.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.PrescripTypeTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.List;

public class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.PrescripViewHolder> {

    Context mContext;
    List<PrescripTypeTable> prescripArrayList;
    ItemClickListener clickListener;
    boolean Selected = false;

    public PrescriptionAdapter(Context mContext, List<PrescripTypeTable> prescripArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.prescripArrayList = prescripArrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public PrescripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pricription_row, parent, false);
        PrescripViewHolder holder = new PrescripViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PrescripViewHolder holder, int position) {

        // Each value is read once into a local; an absent one empties its view, so a reused row
        // shows nothing of the line it showed before.
        String dn = prescripArrayList.get(position).getValue();
        if (dn != null) {
            holder.txtDrug.setText(dn);
        } else {
            holder.txtDrug.setText("");
        }

        String morning = prescripArrayList.get(position).getMorning();
        if (morning != null) {
            holder.txtMorning.setText(morning);
        } else {
            holder.txtMorning.setText("");
        }
        String afternoon = prescripArrayList.get(position).getAfternoon();
        if (afternoon != null) {
            holder.txtAfterNoon.setText(afternoon);
        } else {
            holder.txtAfterNoon.setText("");
        }
        String evening = prescripArrayList.get(position).getEvening();
        if (evening != null) {
            holder.txtEve.setText(evening);
        } else {
            holder.txtEve.setText("");
        }
        String night = prescripArrayList.get(position).getNight();
        if (night != null) {
            holder.txtNgt.setText(night);
        } else {
            holder.txtNgt.setText("");
        }
        String remark = prescripArrayList.get(position).getRemarks();
        if (remark != null) {
            holder.txtRemark.setText(remark);
        } else {
            holder.txtRemark.setText("");
        }
        // String.valueOf turns the day count into text, so a count of 7 shows as "7".
        String days = String.valueOf(prescripArrayList.get(position).getPrescDays());
        if (days != null) {
            holder.txtDays.setText(days);
        }
    }

    @Override
    public int getItemCount() {
        return prescripArrayList.size();
    }

    public class PrescripViewHolder extends RecyclerView.ViewHolder {

        /**
         * Short field names bind to longer layout ids, such as txtEve to txtEvening and txtDays to
         * txtPreDays.
         */
        TextView txtDrug, txtMorning, txtAfterNoon, txtEve, txtNgt, txtRemark, txtDays;

        public PrescripViewHolder(View itemView) {
            super(itemView);
            // The drug name view uses the id txtDrugsName while the field is called txtDrug, so a
            // layout change must update both places.
            txtDrug = (TextView) itemView.findViewById(R.id.txtDrugsName);
            txtMorning = (TextView) itemView.findViewById(R.id.txtMorning);
            txtAfterNoon = (TextView) itemView.findViewById(R.id.txtAfterNoon);
            txtEve = (TextView) itemView.findViewById(R.id.txtEvening);
            txtNgt = (TextView) itemView.findViewById(R.id.txtNight);
            txtRemark = (TextView) itemView.findViewById(R.id.txtRemarks);
            txtDays = (TextView) itemView.findViewById(R.id.txtPreDays);
        }
    }
}
