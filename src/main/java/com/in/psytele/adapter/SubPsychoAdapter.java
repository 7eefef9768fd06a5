/*
 * Lists sub-psycho items as rows with a checkbox and a duration field and stores user input
 * straight into the items of the list passed in. Each bind first shows the item's description,
 * checked state and saved duration, then attaches a checkbox listener and a MyTexWatcher. Those
 * listeners update the item and notify the ItemClickListener, with code 101 for a check change and
 * 102 for new text. Holders are made non-recyclable, so the listeners added during a bind always
 * belong to the row they were created for.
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
import com.in.psytele.inputpojo.SubPsychoTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubPsychoAdapter extends RecyclerView.Adapter<SubPsychoAdapter.SubPsychoViewholder> {

    private Context mContext;
    /**
     * The caller's list itself is held, so the selected and duration values written here are
     * visible to the caller.
     */
    private ArrayList<SubPsychoTypePojo.SubPsychoTable> subPsyArrayList;
    private ItemClickListener clickListener;

    public SubPsychoAdapter(Context mContext, ArrayList<SubPsychoTypePojo.SubPsychoTable> subPsyArrayList, ItemClickListener clickListener) {

        this.mContext = mContext;
        this.subPsyArrayList = subPsyArrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SubPsychoViewholder onCreateViewHolder(@NonNull ViewGroup vg, int viewType) {
        // Every row uses the suc_complaint_row layout; it is not attached here because
        // RecyclerView attaches it on its own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.suc_complaint_row, vg, false);
        return new SubPsychoViewholder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids are not stable across insertions or removals.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubPsychoViewholder viewholder, final int position) {
        // Reading by adapter position makes the listener below close over the item currently shown
        // in this row.
        final SubPsychoTypePojo.SubPsychoTable subPsychoTable = subPsyArrayList.get(viewholder.getAdapterPosition());
        viewholder.txtName.setText(subPsychoTable.getDescription());
        // Restoring the checked state before setOnCheckedChangeListener keeps the listener
        // attached below from firing for this restore.
        if (subPsychoTable.isSelected()) {
            viewholder.checkName.setChecked(true);
        } else {
            viewholder.checkName.setChecked(false);
        }
        viewholder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                subPsychoTable.setSelected(isChecked);
              // The event reports code 101, the new boolean and the bind-time position.
              clickListener.itemClick(101, isChecked, null, position);

            }
        });

        // A saved duration is shown only when it is non-empty; otherwise the field keeps the
        // layout's text.
        if (!TextUtils.isEmpty(subPsychoTable.getDuration())) {
            viewholder.edtComment.setText(subPsyArrayList.get(viewholder.getAdapterPosition()).getDuration());

        }
       // The watcher captures the adapter position now, so later edits target the item bound at
       // this moment.
       viewholder.edtComment.addTextChangedListener(new MyTexWatcher(viewholder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return subPsyArrayList.size();
    }

    /**
     * Watcher that writes the field text, empty too, into the duration of the item cached at pos
     * and reports it.
     */
    class MyTexWatcher implements TextWatcher {

        SubPsychoTypePojo.SubPsychoTable subPsychoTable;
        int pos;

        MyTexWatcher(int pos) {
            this.pos = pos;
            subPsychoTable = subPsyArrayList.get(pos);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text is written too, so an erased field leaves no old duration on the item.
            subPsychoTable.setDuration(s.toString());
            // Setting the same object back at pos leaves the list size unchanged; code 102
            // then passes the text and pos to the listener.
            subPsyArrayList.set(pos, subPsychoTable);
            clickListener.itemClick(102, s.toString(), null, pos);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public SubPsychoTypePojo.SubPsychoTable getItem(int position) {
        return subPsyArrayList.get(position);
    }

    public class SubPsychoViewholder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubPsychoViewholder(@NonNull View itemView) {
            super(itemView);
            // A non-recyclable holder is never reused for another position, which keeps its field
            // watchers and checkbox listener on one item.
            setIsRecyclable(false);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);

        }

    }
}
