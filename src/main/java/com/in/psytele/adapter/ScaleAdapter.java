/*
 * Lists GetScaleTable entries in rows inflated from scale_row, showing each scale's name and
 * reporting row taps to the ItemClickListener. A date string is taken from the item and placed in
 * a second text view, which is then hidden.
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
import com.in.psytele.inputpojo.ScaleTypePojo.GetScaleTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class ScaleAdapter extends RecyclerView.Adapter<ScaleAdapter.ScaleViewHolder> {

    Context mContext;
    ArrayList<GetScaleTable> scaleArrayList;
    ItemClickListener clickListener;
    String Comments = "";
    boolean Selected = false;

    public ScaleAdapter(Context mContext, ArrayList<GetScaleTable> scaleArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.scaleArrayList = scaleArrayList;
        this.clickListener = clickListener;
    }

    public class ScaleViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView edtComment;
        LinearLayout layoutCheck;

        public ScaleViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (TextView) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }

    @NonNull
    @Override
    public ScaleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scale_row, viewGroup, false);
        return new ScaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ScaleViewHolder scaleViewHolder, final int i) {
        scaleViewHolder.txtName.setText(scaleArrayList.get(i).getScaleName());
        // Keeps only the text before the first "T" of the created value, so a value without a "T"
        // is used whole.
        String createdDate = scaleArrayList.get(i).getCreatedDate().split("T")[0];
        scaleViewHolder.edtComment.setText(createdDate);
        scaleViewHolder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 100 is sent with the tapped view and the position captured when the row was
                // bound.
                clickListener.itemClick(100, "", v, i);
            }
        });

        // The date text is filled in but then hidden with GONE, so the row shows only the scale
        // name and the hidden view takes up no space.
        scaleViewHolder.edtComment.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return scaleArrayList.size();
    }
}
