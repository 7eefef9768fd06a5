/*
 * Binds a list of GetProgressTable items to RecyclerView rows inflated from complaint_row, each
 * with a description, a checkbox and an editable text field. onBindViewHolder copies an item's
 * selected flag and duration into the row, then attaches a checkbox listener and a MyTexWatcher.
 * These write edits straight back into the caller's list objects and report each change to the
 * ItemClickListener as an integer code plus the row position, so the caller can read the edited
 * state from its own list or through getItem.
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
import com.in.psytele.inputpojo.ProgressTypePojo.GetProgressTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {

    Context mContext;
    /**
     * Kept by reference from the constructor, so the flags and durations set from the row views
     * end up in the caller's own GetProgressTable objects.
     */
    ArrayList<GetProgressTable> progressArrayList;
    ItemClickListener clickListener;

    public ProgressAdapter(Context mContext, ArrayList<GetProgressTable> progressArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.progressArrayList = progressArrayList;
        this.clickListener = clickListener;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            // Stops RecyclerView from handing this holder to another position, so the checkbox
            // listener and text watcher attached during binding stay with the item they were built
            // for.
            setIsRecyclable(false);

            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complaint_row, viewGroup, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder progressViewHolder, final int position) {
        final GetProgressTable progressTable = progressArrayList.get(progressViewHolder.getAdapterPosition());
        progressViewHolder.txtName.setText(progressTable.getDescription());
        // The checked state is restored before this bind's listener is attached, so putting the
        // saved value back does not go through that listener or report a change.
        if (progressTable.isSelected()) {
            progressViewHolder.checkName.setChecked(true);
        } else {
            progressViewHolder.checkName.setChecked(false);
        }
        progressViewHolder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A toggle updates the item first, then sends code 201 with the new boolean and
                // code 200 with an empty string, both for the bound position and always in that
                // order.
                progressTable.setSelected(isChecked);
                clickListener.itemClick(201, isChecked, null, position);
                clickListener.itemClick(200, "", null, position);
            }
        });

        // Only a non-empty saved duration is copied into the field, and this happens before this
        // bind's watcher is added, so the restored text is not sent back as code 202.
        if (!TextUtils.isEmpty(progressTable.getDuration())) {
            progressViewHolder.edtComment.setText(progressArrayList.get(progressViewHolder.getAdapterPosition()).getDuration());
        }

        progressViewHolder.edtComment.addTextChangedListener(new MyTexWatcher(progressViewHolder.getAdapterPosition()));

        progressViewHolder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(200, "", null, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public GetProgressTable getItem(int position) {
        return progressArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return progressArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Watches one row's text field; the item it edits is fetched once, when the watcher is built,
     * from the index passed to the constructor.
     */
    class MyTexWatcher implements TextWatcher {
        int pos;
        GetProgressTable progressTable;

        MyTexWatcher(int pos) {
            this.pos = pos;
            progressTable = progressArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit stores the whole current text as the duration, puts the same object back
            // at pos, and sends code 202 with that text, so typing "1" then "15" reports "1" and
            // then "15". Clearing the field stores and reports "".
            progressTable.setDuration(s.toString());
            progressArrayList.set(pos, progressTable);
            clickListener.itemClick(202, s.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
