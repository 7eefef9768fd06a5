/*
 * Shows progress rows, each with a description, a checkbox and a duration field, and writes user
 * changes straight into the shared SubProgressTable items. Binding reads the item at the holder's
 * adapter position, then sets the name, the checkbox and the stored duration. It then attaches a
 * check listener and a MyTexWatcher in place of the holder's previous one. The check listener finds
 * its item through getAdapterPosition when the event fires, while the watcher keeps the item it
 * captured when it was created. Nothing is reported outward, so callers read the results from the
 * list.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.SubProgressTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubProgressAdapter extends RecyclerView.Adapter<SubProgressAdapter.SubProViewholder> {

    Context mContext;
    /**
     * The caller's list, so selections and durations written here are visible to the caller.
     */
    private ArrayList<SubProgressTypePojo.SubProgressTable> subprogressTypeArrayList;

    /**
     * Adapter-wide flag, independent of the per-item selected state.
     */
    boolean Selected = false;


    public SubProgressAdapter(Context context, ArrayList<SubProgressTypePojo.SubProgressTable> arrayList, ItemClickListener clickListener) {

        this.mContext = context;
        this.subprogressTypeArrayList = arrayList;
    }


    @NonNull
    @Override
    public SubProViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated with attach set to false, so RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suc_complaint_row, viewGroup, false);
        return new SubProViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubProViewholder holder, final int position) {

        // The item comes from the holder's adapter position rather than from the position
        // argument.
        final SubProgressTypePojo.SubProgressTable subProgressTable = subprogressTypeArrayList.get(holder.getAdapterPosition());

        holder.txtName.setText(subProgressTable.getDescription());

        // Applied before the new listener is attached, so this setChecked does not go through it.
        if (subProgressTable.isSelected()) {
            holder.checkName.setChecked(true);
        } else {
            holder.checkName.setChecked(false);
        }

        holder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Log.e("Check", "onCheckedChanged: ");
                // The row is resolved again when the event fires, so a holder rebound to another
                // position updates its current item.
                subprogressTypeArrayList.get(holder.getAdapterPosition()).setSelected(isChecked);


            }
        });

        // The previous bind's watcher is removed first, so neither this text nor later typing
        // reaches the item the holder showed before.
        holder.edtComment.removeTextChangedListener(holder.watcher);
        // TextUtils.isEmpty covers null too, so a missing duration empties the field.
        if (!TextUtils.isEmpty(subProgressTable.getDuration())) {

            holder.edtComment.setText(subprogressTypeArrayList.get(holder.getAdapterPosition()).getDuration());
        } else {
            holder.edtComment.setText("");
        }

        // The watcher's position comes from this bind and stays fixed for the watcher's lifetime.
        holder.edtComment.addTextChangedListener(holder.watcher = new MyTexWatcher(holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return subprogressTypeArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Returns the live list element at the position. An out-of-range index throws.
     */
    public SubProgressTypePojo.SubProgressTable getItem(int post) {
        return subprogressTypeArrayList.get(post);
    }

    /**
     * Holders here stay recyclable, so one holder can be bound to different positions over time.
     */
    public class SubProViewholder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;
        // The one watcher of edtComment, for the row this holder shows now.
        MyTexWatcher watcher;


        public SubProViewholder(@NonNull View itemView) {
            super(itemView);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);


        }


    }

    class MyTexWatcher implements TextWatcher {
        int pos;
        SubProgressTypePojo.SubProgressTable subProgressTable;

        MyTexWatcher(int pos) {
            this.pos = pos;
            // The item is captured once, and later text keeps going to this object.
            subProgressTable = subprogressTypeArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text is stored too. Erasing "10" stores "1" and then "", so the item keeps "".
            subProgressTable.setDuration(s.toString());
            // Puts the same object back at pos, which leaves the list contents unchanged.
            subprogressTypeArrayList.set(pos, subProgressTable);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
