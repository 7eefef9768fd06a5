/*
 * Lists chemist records as rows of patient name and examination date, and reports a tap on a row
 * to the ItemClickListener. The context, listener and list are static, so every instance shares
 * the values set by the most recent constructor call or by updateList.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.GetChemistTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChemistPatlListAdapter extends RecyclerView.Adapter<ChemistPatlListAdapter.ChemViewHolder> {

    /**
     * Static, so constructing another adapter also replaces these for any instance already
     * attached to a list.
     */
    static Context mContext;
    static List<GetChemistTable> chemistTableArrayList;
    static ItemClickListener clickListener;

    public ChemistPatlListAdapter(Context mContext, ItemClickListener clickListener,List<GetChemistTable> chemistTableArrayList) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.chemistTableArrayList = chemistTableArrayList;
    }

    @NonNull
    @Override
    public ChemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chemist_pat_list, viewGroup, false);
        return new ChemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChemViewHolder holder, final int position) {

        // Only the part before "T" is reformatted, so "2020-01-15T08:00:00" shows as "15/01/2020".
        // If parsing fails, the unformatted date part is shown instead, because newDate starts as
        // that text.
        if(chemistTableArrayList.get(position).getExaminationDate()!=null){
            String examinationDate = chemistTableArrayList.get(position).getExaminationDate();
            String[] dateParts = examinationDate.split("T");
            String datePart = dateParts[0];

            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String newDate = datePart;
            try {
                date = simpledateformat.parse(datePart);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                newDate = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.chemDate.setText(newDate);
        }else {
            holder.chemDate.setText("");
        }

        // A null name clears the field, so a recycled row doesn't keep the previous patient's
        // name.
        if(chemistTableArrayList.get(position).getPatientName()!=null){
            holder.chemPatientName.setText(chemistTableArrayList.get(position).getPatientName());
        }else {
            holder.chemPatientName.setText("");
        }

        holder.layoutChemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 100 signals a row tap; the listener receives the row shown and the bound
                // position.
                clickListener.itemClick(100,chemistTableArrayList.get(position),view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so the count changes as soon as updateList swaps it.
        return chemistTableArrayList.size();
    }

    public class ChemViewHolder extends RecyclerView.ViewHolder {

        TextView chemPatientName,chemDate;
        LinearLayout layoutChemist;

        public ChemViewHolder(@NonNull View itemView) {
            super(itemView);

            chemDate = itemView.findViewById(R.id.txtChemDate);
            chemPatientName = itemView.findViewById(R.id.txtChemPatientName);
            layoutChemist = itemView.findViewById(R.id.layoutChemist);

        }
    }

    /**
     * Swaps the list for all instances without notifying any adapter, so rows already on screen
     * change only when they are next bound or a notify is called.
     */
    public static void updateList(List<GetChemistTable> chemistTableArrayList){
        ChemistPatlListAdapter.chemistTableArrayList = chemistTableArrayList;
    }
}
