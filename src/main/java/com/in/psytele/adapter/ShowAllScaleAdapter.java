/*
 * Lists ScaleRptTable records in rows inflated from chemist_pat_list, showing each record's scale
 * name and exam date. The date is reformatted from yyyy-MM-dd to dd/MM/yyyy. Row taps are passed
 * to the ItemClickListener with code 100 and the position. The list, context and listener are
 * static fields shared by all instances.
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
import com.in.psytele.inputpojo.ScaleRptTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShowAllScaleAdapter extends RecyclerView.Adapter<ShowAllScaleAdapter.ChemViewHolder> {

    /**
     * Static, so the newest constructor call decides the data and listener for every instance of
     * this adapter.
     */
    static List<ScaleRptTable> ScaleRptTableArrayList;
    static Context mContext;
    static ItemClickListener clickListener;

    public ShowAllScaleAdapter(Context mContext, ItemClickListener clickListener, List<ScaleRptTable> ScaleRptTableArrayList) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.ScaleRptTableArrayList = ScaleRptTableArrayList;
    }

    public class ChemViewHolder extends RecyclerView.ViewHolder {

        TextView chemDate;
        LinearLayout layoutChemist, layoutCamName;
        TextView chemPatientName, thingsName;

        public ChemViewHolder(View itemView) {
            super(itemView);
            chemDate = (TextView) itemView.findViewById(R.id.txtChemDate);
            thingsName = (TextView) itemView.findViewById(R.id.thingsName);
            chemPatientName = (TextView) itemView.findViewById(R.id.txtChemPatientName);
            layoutChemist = (LinearLayout) itemView.findViewById(R.id.layoutChemist);
            layoutCamName = (LinearLayout) itemView.findViewById(R.id.layoutCamName);
        }
    }

    @NonNull
    @Override
    public ChemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chemist_pat_list, viewGroup, false);
        return new ChemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChemViewHolder chemViewHolder, final int i) {
        if (ScaleRptTableArrayList.get(i).getActualExamDate() != null) {
            // Drops everything from the first "T" onward, parses the rest as yyyy-MM-dd, and
            // reprints it day first as dd/MM/yyyy.
            String stringDate = ScaleRptTableArrayList.get(i).getActualExamDate().split("T")[0];
            SimpleDateFormat df_input = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = df_input.parse(stringDate);
                stringDate = new SimpleDateFormat("dd/MM/yyyy").format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            chemViewHolder.chemDate.setText(stringDate);
        } else {
            chemViewHolder.chemDate.setText("");
        }

        // A null name empties the view, so a reused row shows no other scale's name.
        if (ScaleRptTableArrayList.get(i).getScaleName() != null) {
            chemViewHolder.chemPatientName.setText(ScaleRptTableArrayList.get(i).getScaleName());
        } else {
            chemViewHolder.chemPatientName.setText("");
        }

        chemViewHolder.layoutChemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(100, "", v, i);
            }
        });

        // Labels the header for this screen and shows the name section that
        // ScaleQandAdetailAdapter hides in the same layout.
        chemViewHolder.thingsName.setText("Scale Name");
        chemViewHolder.layoutCamName.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return ScaleRptTableArrayList.size();
    }
}
