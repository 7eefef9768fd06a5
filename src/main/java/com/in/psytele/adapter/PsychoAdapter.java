/*
 * Drives a checklist of GetPsychoTable items in rows inflated from complaint_row, where each row
 * has a checkbox, a description and a free-text field. Binding pushes the item's saved state into
 * the widgets and then attaches listeners. Those listeners mutate the same objects held in
 * psyArrayList and notify the ItemClickListener with numeric codes (200, 201, 202) and a position.
 * The caller's list is therefore the live record of what the user ticked and typed.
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
import com.in.psytele.inputpojo.PsychoTypePojo.GetPsychoTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class PsychoAdapter extends RecyclerView.Adapter<PsychoAdapter.PsychoViewHolder> {

    Context mContext;
    /**
     * The caller's list itself is stored rather than a copy, so selections and typed text written
     * here are visible to whoever built the adapter.
     */
    ArrayList<GetPsychoTable> psyArrayList;
    ItemClickListener clickListener;

    public PsychoAdapter(Context mContext, ArrayList<GetPsychoTable> psyArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.psyArrayList = psyArrayList;
        this.clickListener = clickListener;
    }

    public class PsychoViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public PsychoViewHolder(View itemView) {
            super(itemView);

            // With recycling off, each holder keeps the listeners bound for its own item instead
            // of being rebound to a different position while scrolling.
            setIsRecyclable(false);

            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }

    @NonNull
    @Override
    public PsychoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complaint_row, viewGroup, false);
        return new PsychoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsychoViewHolder psyViewHolder, final int position) {
        final GetPsychoTable psychoTable = psyArrayList.get(psyViewHolder.getAdapterPosition());
        psyViewHolder.txtName.setText(psychoTable.getDescription());
        // The checkbox is set before the new listener is attached, so reflecting the stored
        // selection does not trigger this bind's onCheckedChanged.
        if (psychoTable.isSelected()) {
            psyViewHolder.checkName.setChecked(true);
        } else {
            psyViewHolder.checkName.setChecked(false);
        }
        psyViewHolder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The item's flag changes before anything is reported; then code 201 carries the
                // boolean and code 200 follows with an empty string, both using the position
                // captured at bind time.
                psychoTable.setSelected(isChecked);
                clickListener.itemClick(201, isChecked, null, position);
                clickListener.itemClick(200, "", null, position);
            }
        });

        // An empty or absent duration leaves the field as inflated; a saved one is written back
        // before the watcher below is added, so it is not echoed as code 202.
        if (!TextUtils.isEmpty(psychoTable.getDuration())) {
            psyViewHolder.edtComment.setText(psyArrayList.get(psyViewHolder.getAdapterPosition()).getDuration());
        }

        psyViewHolder.edtComment.addTextChangedListener(new MyTexWatcher(psyViewHolder.getAdapterPosition()));

        psyViewHolder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(200, "", null, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return psyArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the base implementation, which returns 0 for every position, so all rows share one
        // layout.
        return super.getItemViewType(position);
    }

    public GetPsychoTable getItem(int position) {
        return psyArrayList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the item at index 4 has id 4, and an id follows its position
        // rather than its item.
        return position;
    }

    class MyTexWatcher implements TextWatcher {
        int pos;
        GetPsychoTable PsychoTable;

        /**
         * The target item is read once here; later edits go to this object and are stored back at
         * the same index.
         */
        MyTexWatcher(int pos) {
            this.pos = pos;
            PsychoTable = psyArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is saved and reported as code 202; erasing everything saves and reports
            // "", so no previous duration stays on the item.
            PsychoTable.setDuration(s.toString());
            psyArrayList.set(pos, PsychoTable);
            clickListener.itemClick(202, s.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
