/*
 * Shows a checklist of complaint types, one row per item, with a description, a checkbox and a
 * text field for a duration. The list passed to the constructor is the only store of row state.
 * The checkbox writes each item's selected flag, the text field writes its duration, and binding
 * reads both back to restore the row. Every change is also sent to the ItemClickListener with a
 * numeric code and the row position, so the owner sees each edit as it happens. Holders are
 * non-recyclable, so each row keeps its own view and listeners.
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
import com.in.psytele.inputpojo.GetComplaintTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.CompViewHolder> {

    private Context mContext;
    private ArrayList<GetComplaintTypePojo.ComplaintTypeTable> complaintTypeArrayList;
    private ItemClickListener clickListener;

    public ComplaintListAdapter(Context mContext, ArrayList<GetComplaintTypePojo.ComplaintTypeTable> complaintTypeArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.complaintTypeArrayList = complaintTypeArrayList;
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public CompViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.suc_complaint_row, parent, false);

        return new CompViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompViewHolder viewHolder, final int position) {
        // The item is fetched with getAdapterPosition, but the listeners below report the position
        // captured at bind time. On a first bind both are the same index.
        final GetComplaintTypePojo.ComplaintTypeTable complaintTable = complaintTypeArrayList.get(viewHolder.getAdapterPosition());
        viewHolder.txtName.setText(complaintTable.getDescription());

        // The saved state is applied before the new listener is attached, so restoring it is not
        // reported through that listener.
        if (complaintTable.isSelected()) {
            viewHolder.checkName.setChecked(true);
        } else {
            viewHolder.checkName.setChecked(false);
        }
        viewHolder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                complaintTable.setSelected(isChecked);
                // Each check change sends two calls in order: code 201 with the new checked value,
                // then code 200 with an empty string, both for this row.
                clickListener.itemClick(201, isChecked, null, position);
                clickListener.itemClick(200, "", null, position);
            }
        });
        // A null or empty duration leaves the field as inflated. The text is set before the
        // watcher is added, so restoring it is not reported as an edit.
        if (!TextUtils.isEmpty(complaintTable.getDuration())) {
            viewHolder.edtComment.setText(complaintTypeArrayList.get(viewHolder.getAdapterPosition()).getDuration());
        }
        viewHolder.edtComment.addTextChangedListener(new MyTexWatcher(viewHolder.getAdapterPosition()));
        // Tapping the row container sends only code 200. It does not toggle the checkbox.
        viewHolder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(200, "", null, position);
            }
        });
    }


    /**
     * Returns the default type, so every row uses the one suc_complaint_row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public GetComplaintTypePojo.ComplaintTypeTable getItem(int position) {
        return complaintTypeArrayList.get(position);
    }

    /**
     * Ids are just row indexes, so an item's id shifts when rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return complaintTypeArrayList.size();
    }

    public class CompViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        CheckBox checkName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public CompViewHolder(View itemView) {
            super(itemView);
            // A non-recyclable holder is not returned to the pool to show another row, so the
            // watcher and check listener attached at bind stay with the row they were made for.
            setIsRecyclable(false);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);

            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }

    /**
     * Tied to one row index. It captures that row's item when constructed, and every later edit
     * goes to that object.
     */
    class MyTexWatcher implements TextWatcher {

        GetComplaintTypePojo.ComplaintTypeTable complaintTable;
        int pos;

        MyTexWatcher(int pos) {
            this.pos = pos;
            complaintTable = complaintTypeArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Typing "1" then "12" stores and reports "1" and then "12", each time the whole
            // current text; clearing the field stores and reports "".
            complaintTable.setDuration(charSequence.toString());
            // setDuration has already changed the item in place, and set writes that same
            // object back at pos.
            complaintTypeArrayList.set(pos, complaintTable);
            clickListener.itemClick(202, charSequence.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
