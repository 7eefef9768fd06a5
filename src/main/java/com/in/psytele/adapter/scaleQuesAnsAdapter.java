/*
 * Shows the answers to one scale question as single-choice rows, each with a check image or an
 * unselected image. A tap toggles the tapped answer, clears the rest, reports code 100 to the
 * ItemClickListener and redraws the list. When the tapped row is rebound, the adapter also updates
 * the shared SubScaleFragment.ansTables list so that, for that question, only entries with the
 * tapped answer's id stay selected, or none when the tap took the answer back. It also sets
 * SubScaleFragment.isSelected whenever a selected row is drawn, and to the tapped answer's state
 * when the tapped row is drawn. selectedPos is static, so all instances share it, and each new
 * adapter resets it to -1.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.fragments.SubScaleFragment;
import com.in.psytele.inputpojo.ScaleTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class scaleQuesAnsAdapter extends RecyclerView.Adapter<scaleQuesAnsAdapter.ViewHolder> {

    Context mContext;
    ArrayList<ScaleTypePojo.AnsTable> ansTablesArrList;
    ItemClickListener clickListener;
    /**
     * Index of the last tapped row, or -1 before any tap; since it is static, building another
     * adapter clears it for every instance.
     */
    public static int selectedPos;
    /**
     * Scratch map from answer id to question id, emptied at the start of every bind and filled
     * only for the tapped row.
     */
    Map<Integer,Integer> answerId = new HashMap<>();

    public scaleQuesAnsAdapter(Context context, ArrayList<ScaleTypePojo.AnsTable> ansTablesArrList,ItemClickListener clickListener) {

        this.mContext=context;
        this.ansTablesArrList= ansTablesArrList;
        this.clickListener=clickListener;
        selectedPos=-1;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.scale_question_ans, viewGroup, false);
        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView selectQuesAns;
        LinearLayout layoutSelect;
        ImageView img_selected;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_selected = (ImageView) itemView.findViewById(R.id.img_selected);
            selectQuesAns = (TextView) itemView.findViewById(R.id.txtQuestionAns);
            layoutSelect = (LinearLayout) itemView.findViewById(R.id.layoutSelect);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        answerId.clear();
        viewHolder.selectQuesAns.setText(ansTablesArrList.get(i).getAnsDescription());
        viewHolder.layoutSelect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                    // The position is read at click time, so it matches the row's current place
                    // rather than the index captured at bind.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    selectedPos = adapterPosition;

                    // toggle the tapped answer and clear every other one
                    for (int j = 0; j < ansTablesArrList.size(); j++) {

                        // Example with three answers and the second one tapped: items 0 and 2
                        // become false and item 1 flips, so tapping an already selected answer
                        // leaves none selected.
                        if(adapterPosition==j) {
                            if(ansTablesArrList.get(j).getSelected()) {
                                ansTablesArrList.get(j).setSelected(false);
                            }
                            else{
                                ansTablesArrList.get(j).setSelected(true);
                            }
                        }
                        else
                            ansTablesArrList.get(j).setSelected(false);
                    }

                    // Code 100 passes this row's image view, the clicked view and the position;
                    // notifyDataSetChanged then rebinds every row from the updated flags.
                    clickListener.itemClick(100, viewHolder.img_selected, view,adapterPosition);
                    notifyDataSetChanged();
                }
        });

        // The image follows the item's flag; the fragment's isSelected is set to true here and to
        // the tapped row's flag below; the fragment resets it for the first question and on each
        // Next.
        if(ansTablesArrList.get(i).getSelected()){
            SubScaleFragment.isSelected = ansTablesArrList.get(i).getSelected();
            viewHolder.img_selected.setImageResource(R.drawable.ic_check);
        }
        else{
            viewHolder.img_selected.setImageResource(R.drawable.ic_unselected);
        }

        Log.d("selectedPosition", "getAnsId: " +  ansTablesArrList.get(i).getAnsId());
        Log.d("selectedPosition", "getSelected: " +  ansTablesArrList.get(i).getSelected());

        // Only the last tapped row syncs the shared list, and it shows the check image only while
        // its answer stays chosen.
        if (selectedPos == i)
        {
            // Read before the loop below, which may deselect this same entry in the shared list.
            boolean chosen = ansTablesArrList.get(i).getSelected();
            if (chosen)
                viewHolder.img_selected.setImageResource(R.drawable.ic_check);
            SubScaleFragment.isSelected = chosen;


            // First pass: deselects every shared entry belonging to this question and records the
            // shared entries whose answer id equals the tapped answer's, if it is still chosen.
            for (int l = 0; l < SubScaleFragment.ansTables.size(); l++) {
                if(SubScaleFragment.ansTables.get(l).getQueId()==ansTablesArrList.get(i).getQueId()){
                    Log.d("ansTables",": i= "+ l);
                    SubScaleFragment.ansTables.get(l).setSelected(false);
                }
                if(SubScaleFragment.ansTables.get(l).getAnsId()==ansTablesArrList.get(selectedPos).getAnsId() && chosen) {
                    answerId.put(SubScaleFragment.ansTables.get(l).getAnsId(), SubScaleFragment.ansTables.get(l).getQueId());
                    Log.d("ansTables","ansTables: i= "+ l);
                    Log.d("ansTables","getSelectedansTables: "+ SubScaleFragment.ansTables.get(l).getSelected());
                    Log.d("ansTables","getAnsIdansTables: "+ ansTablesArrList.get(selectedPos).getAnsId());
                }
            }

            // Runs only after the first loop has finished, so deselecting the whole question
            // cannot undo the reselection of the recorded answer ids.
            for(Map.Entry<Integer,Integer> entry :answerId.entrySet()){

                int ansSetId=  entry.getKey();
                Log.d("ansTableskeySet","keySet: "+ ansSetId);
                for (int l = 0; l < SubScaleFragment.ansTables.size(); l++) {
                    if(SubScaleFragment.ansTables.get(l).getAnsId()==ansSetId){
                        SubScaleFragment.ansTables.get(l).setSelected(true);
                    }
                }
            }

        }


    }

    @Override
    public int getItemCount() {
        return ansTablesArrList.size();
    }

}
