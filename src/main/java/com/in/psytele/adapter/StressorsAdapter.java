/*
 * Presents GetStressorsTable items as complaint_row rows, each with a tick box, a description and
 * an editable duration field. onBindViewHolder loads the item's selected flag and duration into
 * the widgets, then adds a checkbox listener and a MyTexWatcher. Both mutate the item in
 * stressorsArrayList and report to the ItemClickListener with codes 201 and 200 for ticks and 202
 * for text. The list is the caller's own, so it reflects the user's edits directly.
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
import com.in.psytele.inputpojo.StressorsTypePojo.GetStressorsTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class StressorsAdapter extends RecyclerView.Adapter<StressorsAdapter.CompViewHolder> {

    Context mContext;
    /**
     * The list passed to the constructor is stored as is, so every edit made through the rows
     * changes the caller's objects.
     */
    ArrayList<GetStressorsTable> stressorsArrayList;
    ItemClickListener clickListener;

    public StressorsAdapter(Context mContext, ArrayList<GetStressorsTable> stressorsArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.stressorsArrayList = stressorsArrayList;
        this.clickListener = clickListener;
    }

    public class CompViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public CompViewHolder(View itemView) {
            super(itemView);

            // Turning recycling off keeps each holder, and the listeners added during binding,
            // tied to a single item rather than reused for other positions.
            setIsRecyclable(false);

            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }

    @NonNull
    @Override
    public CompViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complaint_row, viewGroup, false);
        return new CompViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompViewHolder compViewHolder, final int position) {
        final GetStressorsTable stressorsTable = stressorsArrayList.get(compViewHolder.getAdapterPosition());
        compViewHolder.txtName.setText(stressorsTable.getDescription());
        // The stored selection is applied before this bind's listener is set, so loading it is not
        // reported as a user toggle.
        if (stressorsTable.isSelected()) {
            compViewHolder.checkName.setChecked(true);
        } else {
            compViewHolder.checkName.setChecked(false);
        }
        compViewHolder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag on the item is updated first; then code 201 with the new boolean and
                // code 200 with an empty string are sent in that order for the bound position.
                stressorsTable.setSelected(isChecked);
                clickListener.itemClick(201, isChecked, null, position);
                clickListener.itemClick(200, "", null, position);
            }
        });

        // A saved duration is restored only if it is non-empty, and before this bind's watcher
        // exists, so restoring it causes no code 202.
        if (!TextUtils.isEmpty(stressorsTable.getDuration())) {
            compViewHolder.edtComment.setText(stressorsArrayList.get(compViewHolder.getAdapterPosition()).getDuration());
        }

        compViewHolder.edtComment.addTextChangedListener(new MyTexWatcher(compViewHolder.getAdapterPosition()));

        compViewHolder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(200, "", null, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stressorsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Falls through to the base class, which returns 0, so all rows use the same view type.
        return super.getItemViewType(position);
    }

    public GetStressorsTable getItem(int position) {
        return stressorsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id: row 2 gets id 2, and ids move with positions when the
        // list changes.
        return position;
    }

    class MyTexWatcher implements TextWatcher {
        int pos;
        GetStressorsTable StressorsTypeTable;

        /**
         * Fetches the item once at construction; every later keystroke edits this object and
         * stores it back at pos.
         */
        MyTexWatcher(int pos) {
            this.pos = pos;
            StressorsTypeTable = stressorsArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text replaces the duration and is sent as code 202 with the full string, so
            // typing "7" then "70" sends both values in turn. An emptied field stores and sends "".
            StressorsTypeTable.setDuration(s.toString());
            stressorsArrayList.set(pos, StressorsTypeTable);
            clickListener.itemClick(202, s.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
