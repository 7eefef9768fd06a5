/*
 * Binds sub-stressor items to rows with a description, a checkbox and a duration field, and
 * mirrors user input back into the list given to the constructor. onBindViewHolder shows the
 * stored state first and then installs a checkbox listener and a MyTexWatcher for the row. Each
 * change updates the item and goes to the ItemClickListener as code 101 with the checked flag or
 * code 102 with the typed text, plus the position. Holders are not recyclable, which keeps the
 * listeners of a bind attached to the row whose item they captured.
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
import com.in.psytele.inputpojo.SubStressorsTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubStressorsAdapter extends RecyclerView.Adapter<SubStressorsAdapter.SubStressorsViewholder> {

    private Context mContext;
    private ItemClickListener clickListener;

    /**
     * Held by reference, so writes to selected and duration land in the caller's objects.
     */
    private ArrayList<SubStressorsTypePojo.SubStressorsTable> subStressorsTypeArrayList;

    public SubStressorsAdapter(Context mContext, ArrayList<SubStressorsTypePojo.SubStressorsTable> subStressorsTypeArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.subStressorsTypeArrayList = subStressorsTypeArrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SubStressorsViewholder onCreateViewHolder(@NonNull ViewGroup vg, int viewType) {
        // Inflated without attaching to the parent, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.suc_complaint_row, vg, false);
        return new SubStressorsViewholder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when earlier items are added or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubStressorsViewholder viewholder, final int position) {
        // The final local captured here is the object the checkbox listener writes to.
        final SubStressorsTypePojo.SubStressorsTable subStressorsTable = subStressorsTypeArrayList.get(viewholder.getAdapterPosition());
        viewholder.txtName.setText(subStressorsTable.getDescription());

        // The state is set before any listener is attached in this bind, so restoring it sends no
        // 101 event from the new listener.
        if (subStressorsTable.isSelected()) {
            viewholder.checkName.setChecked(true);
        } else {
            viewholder.checkName.setChecked(false);
        }
        viewholder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                subStressorsTable.setSelected(isChecked);
                // Reports code 101 with the checked flag and the position passed into this bind.
                clickListener.itemClick(101, isChecked, null, position);

            }
        });

        // The field is filled only when a duration exists; an empty or null value leaves the
        // layout's text in place.
        if (!TextUtils.isEmpty(subStressorsTable.getDuration())) {
            viewholder.edtComment.setText(subStressorsTypeArrayList.get(viewholder.getAdapterPosition()).getDuration());

        }

        // The position is fixed when the watcher is created, tying all later text edits in this
        // field to that item.
        viewholder.edtComment.addTextChangedListener(new MyTexWatcher(viewholder.getAdapterPosition()));


    }

    @Override
    public int getItemCount() {
        return subStressorsTypeArrayList.size();
    }

    /**
     * Watcher that keeps one item's duration equal to the text of its field and reports
     * each change.
     */
    class MyTexWatcher implements TextWatcher {

        SubStressorsTypePojo.SubStressorsTable subStressorsTable;
        int pos;

        MyTexWatcher(int pos) {
            this.pos = pos;
            subStressorsTable = subStressorsTypeArrayList.get(pos);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty field is stored too, so deleting all text clears the duration and sends
            // "".
            subStressorsTable.setDuration(s.toString());
            // Writes the cached object back at the same index, then code 102 reports the text
            // with pos.
            subStressorsTypeArrayList.set(pos, subStressorsTable);
            clickListener.itemClick(102, s.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public SubStressorsTypePojo.SubStressorsTable getItem(int position) {
        return subStressorsTypeArrayList.get(position);
    }

    public class SubStressorsViewholder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubStressorsViewholder(@NonNull View itemView) {
            super(itemView);
            // Recycling is disabled so a holder, with the listeners added to its views, is never
            // rebound to a different row.
            setIsRecyclable(false);

            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }

    }
}
