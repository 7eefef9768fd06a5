/*
 * Shows a checklist of examination types, one row per item, with a description, a checkbox and a
 * text field for a duration. The constructor's list holds all row state. The checkbox updates an
 * item's selected flag, the text field updates its duration, and binding restores both from the
 * item. Each edit is reported to the ItemClickListener as a numeric code plus row position.
 * Holders are kept out of recycling so each row's listeners stay attached to that row's view.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.GetExaminTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class ExaminAdapter extends RecyclerView.Adapter<ExaminAdapter.ExaminViewHolder> {

    Context mContext;
    ArrayList<GetExaminTypePojo.GetExaminationTable> examinationArrayList;
    ItemClickListener clickListener;

    public ExaminAdapter(Context mContext, ArrayList<GetExaminTypePojo.GetExaminationTable> examinationArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.examinationArrayList = examinationArrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ExaminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaint_row, parent, false);
        ExaminViewHolder holder = new ExaminViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExaminViewHolder viewHolder, final int position) {
        // getAdapterPosition picks the item, while the listeners use the final position parameter.
        // The two agree when a row is first bound.
        final GetExaminTypePojo.GetExaminationTable examinationTable = examinationArrayList.get(viewHolder.getAdapterPosition());
        viewHolder.txtName.setText(examinationTable.getDescription());
        // The checked state is restored before the listener below is attached, so restoring it
        // does not reach that listener.
        if (examinationTable.isSelected()) {
            viewHolder.checkName.setChecked(true);
        } else {
            viewHolder.checkName.setChecked(false);
        }
        viewHolder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                examinationTable.setSelected(isChecked);
                // A toggle reports code 201 with the boolean, then code 200 with an empty string,
                // always in that order.
                clickListener.itemClick(201, isChecked, null, position);
                clickListener.itemClick(200, "", null, position);
            }
        });
        // The text is only restored when a non-empty duration exists. It is set before the watcher
        // is added so the restore is not reported.
        if (!TextUtils.isEmpty(examinationTable.getDuration())) {
            viewHolder.edtComment.setText(examinationArrayList.get(viewHolder.getAdapterPosition()).getDuration());
        }
        viewHolder.edtComment.addTextChangedListener(new MyTexWatcher(viewHolder.getAdapterPosition()));
        // A tap on the row container reports code 200 only and leaves the checkbox as it is.
        viewHolder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(200, "", null, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return examinationArrayList.size();
    }

    /**
     * Returns the default type, so complaint_row is inflated for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public GetExaminTypePojo.GetExaminationTable getItem(int position) {
        return examinationArrayList.get(position);
    }

    /**
     * The id equals the row index, so it is not stable across inserts or removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ExaminViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        CheckBox checkName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public ExaminViewHolder(View itemView) {
            super(itemView);
            // Without recycling, a view is never rebound to a different row, which keeps the
            // per-row listeners added in onBindViewHolder on the row they belong to.
            setIsRecyclable(false);

            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }

    /**
     * Holds the row index and that row's item, read once in the constructor, and writes text edits
     * into that item.
     */
    class MyTexWatcher implements TextWatcher {
        GetExaminTypePojo.GetExaminationTable examinationTable;
        int pos;

        MyTexWatcher(int pos) {
            this.pos = pos;
            examinationTable = examinationArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Typing "2" then "20" stores and sends each full value in turn, and deleting all text
            // stores and sends "".
            examinationTable.setDuration(charSequence.toString());
            // The object was already changed by setDuration, and this puts the same reference
            // back at pos.
            examinationArrayList.set(pos, examinationTable);
            clickListener.itemClick(202, charSequence.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
