/*
 * Shows the question, answer and score of each SQandATable in rows inflated from chemist_pat_list,
 * a layout also used by ShowAllScaleAdapter. Binding fills the fields, empty where null, then
 * relabels the layout's header texts as Question, Ans and Score. It shows the answer and score
 * sections and hides the name section. Row taps go to the ItemClickListener with code 100. The
 * list, context and listener are static, so they are shared by every instance of this class.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.SQandATable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.List;

public class ScaleQandAdetailAdapter extends RecyclerView.Adapter<ScaleQandAdetailAdapter.ChemViewHolder> {

    /**
     * Static, so constructing another ScaleQandAdetailAdapter replaces the list, context and
     * listener seen by all existing instances.
     */
    static List<SQandATable> ScaleRptTableArrayList;
    static Context mContext;
    static ItemClickListener clickListener;

    public ScaleQandAdetailAdapter(Context mContext, ItemClickListener clickListener, List<SQandATable> ScaleRptTableArrayList) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.ScaleRptTableArrayList = ScaleRptTableArrayList;
    }

    public class ChemViewHolder extends RecyclerView.ViewHolder {

        TextView scaleQue, txtChemAns, txtChemScore;
        LinearLayout layoutChemist, layout3, layout4, layoutCamName;
        TextView scaleName, thingsName, thingsName1, thingsName2, thingsName3;

        /**
         * Field names follow the shared layout ids rather than their use here: scaleQue holds
         * txtChemDate, and scaleName holds txtChemPatientName.
         */
        public ChemViewHolder(View itemView) {
            super(itemView);
            scaleName = (TextView) itemView.findViewById(R.id.txtChemPatientName);
            scaleQue = (TextView) itemView.findViewById(R.id.txtChemDate);
            txtChemAns = (TextView) itemView.findViewById(R.id.txtChemAns);
            txtChemScore = (TextView) itemView.findViewById(R.id.txtChemScoreNew);

            thingsName = (TextView) itemView.findViewById(R.id.thingsName);
            thingsName1 = (TextView) itemView.findViewById(R.id.thingsName1);
            thingsName2 = (TextView) itemView.findViewById(R.id.thingsName2);
            thingsName3 = (TextView) itemView.findViewById(R.id.thingsName3);

            layoutChemist = (LinearLayout) itemView.findViewById(R.id.layoutChemist);
            layoutCamName = (LinearLayout) itemView.findViewById(R.id.layoutCamName);
            layout4 = (LinearLayout) itemView.findViewById(R.id.layout4);
            layout3 = (LinearLayout) itemView.findViewById(R.id.layout3);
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

        // A null question, answer or score empties that view, so a reused row shows nothing of the
        // item it showed before; each field is checked and set on its own.
        if (ScaleRptTableArrayList.get(i).getQueDescription() != null) {
            chemViewHolder.scaleQue.setText(ScaleRptTableArrayList.get(i).getQueDescription());
        } else {
            chemViewHolder.scaleQue.setText("");
        }

        if (ScaleRptTableArrayList.get(i).getAnsDescription() != null) {
            chemViewHolder.txtChemAns.setText(ScaleRptTableArrayList.get(i).getAnsDescription());
        } else {
            chemViewHolder.txtChemAns.setText("");
        }
        if (ScaleRptTableArrayList.get(i).getScore() != null) {
            // getScore returns an object that can be null, and String.valueOf turns it into
            // display text.
            String scaleScore =String.valueOf( ScaleRptTableArrayList.get(i).getScore());
            chemViewHolder.txtChemScore.setText(scaleScore);
        } else {
            chemViewHolder.txtChemScore.setText("");
        }

        chemViewHolder.layoutChemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 100 is reported with the clicked view and the bound position.
                clickListener.itemClick(100, "", v, i);
            }
        });

        // These fixed labels and visibility changes turn the shared layout into a Question, Ans
        // and Score row: the name section is hidden and the two extra sections are shown.
        chemViewHolder.thingsName1.setText("Question ");
        chemViewHolder.thingsName2.setText("Ans");
        chemViewHolder.thingsName3.setText("Score");
        chemViewHolder.layoutCamName.setVisibility(View.GONE);
        chemViewHolder.layout3.setVisibility(View.VISIBLE);
        chemViewHolder.layout4.setVisibility(View.VISIBLE);
        // scaleName is coloured blue even though this adapter never sets its text.
        chemViewHolder.scaleName.setTextColor(Color.BLUE);
        chemViewHolder.scaleQue.setTextColor(Color.RED);

    }


    @Override
    public int getItemCount() {
        return ScaleRptTableArrayList.size();
    }
}
