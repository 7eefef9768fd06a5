/*
 * Shows a list of sub-progress items, each row holding a description, a checkbox and a duration
 * text field, and keeps the backing list in step with what the user enters. onBindViewHolder
 * restores each row from its item, then attaches a checkbox listener and a MyTexWatcher that write
 * changes back into that same item. Both also report the change to the ItemClickListener, with
 * code 101 for check changes and 102 for text. The constructor keeps a reference to the caller's
 * list rather than a copy, so the caller sees every edit, and getItem reads from it.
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
import com.in.psytele.inputpojo.SubProgressTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubProgressListAdapter extends RecyclerView.Adapter<SubProgressListAdapter.SubComViewholder> {

    private Context mContext;
    private ItemClickListener clickListener;

    /**
     * Backing rows; selection and duration edits are written into these objects in place.
     */
    private ArrayList<SubProgressTypePojo.SubProgressTable> subprogressTypeArrayList;

    public SubProgressListAdapter(Context mContext,ArrayList<SubProgressTypePojo.SubProgressTable> subprogressTypeArrayList ,ItemClickListener clickListener) {
        this.mContext = mContext;
        this.subprogressTypeArrayList = subprogressTypeArrayList;
        this.clickListener=clickListener;
    }

    @NonNull
    @Override
    public SubComViewholder onCreateViewHolder(@NonNull ViewGroup vg, int viewType)
    {
       // Inflates the shared suc_complaint_row layout with attachToRoot false, because
       // RecyclerView adds the row view to the parent itself.
       View view = LayoutInflater.from(mContext).inflate(R.layout.suc_complaint_row,vg, false);
        return new SubComViewholder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it shifts whenever items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubComViewholder viewholder, final int position) {
        // The item is looked up by the holder's adapter position, and the final local lets the
        // checkbox listener below update this same object.
        final SubProgressTypePojo.SubProgressTable subProgressTable=subprogressTypeArrayList.get(viewholder.getAdapterPosition());
        viewholder.txtName.setText(subProgressTable.getDescription());

        // The checked state is restored before the new listener is attached, so this setChecked
        // call never reaches it.
        if(subProgressTable.isSelected()){
            viewholder.checkName.setChecked(true);
        }
        else {
            viewholder.checkName.setChecked(false);
        }

        viewholder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                subProgressTable.setSelected(isChecked);
                // Code 101 carries the new checked state and the position captured at bind time.
                clickListener.itemClick(101,isChecked,null,position);
            }
        });
        // An empty or null duration leaves the field with whatever text the inflated layout holds.
        if(!TextUtils.isEmpty(subProgressTable.getDuration())){
            viewholder.edtComment.setText(subprogressTypeArrayList.get(viewholder.getAdapterPosition()).getDuration());
        }

       // The watcher is bound to this row's position; because the holder is never recycled, the
       // field stays with this item.
       viewholder.edtComment.addTextChangedListener(new MyTexWatcher(viewholder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return subprogressTypeArrayList.size();
    }

    /**
     * Text watcher for one list position; it caches that item when constructed and writes each
     * edit back as the item's duration.
     */
    class MyTexWatcher implements TextWatcher {

        SubProgressTypePojo.SubProgressTable subProgressTable;
        int pos;

        MyTexWatcher(int pos) {
            this.pos=pos;
            subProgressTable=subprogressTypeArrayList.get(pos);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is stored too, so clearing the field clears the duration and sends a 102
            // event with "".
            subProgressTable.setDuration(s.toString());
            // Puts the same cached object back at pos, then code 102 hands the new text and
            // the position to the listener.
            subprogressTypeArrayList.set(pos,subProgressTable);
            clickListener.itemClick(102,s.toString(),null,pos);
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    public SubProgressTypePojo.SubProgressTable getItem(int position) {
        return subprogressTypeArrayList.get(position);
    }

    public class SubComViewholder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubComViewholder(@NonNull View itemView) {
            super(itemView);
            // With recycling turned off, each holder and the listeners attached in
            // onBindViewHolder stay tied to a single row.
            setIsRecyclable(false);
            checkName=(CheckBox)itemView.findViewById(R.id.checkName);
            txtName=(TextView) itemView.findViewById(R.id.txtName);
            edtComment=(EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck=(LinearLayout) itemView.findViewById(R.id.layoutCheck);
        }
    }
}
