/*
 * Shows sub-complaint rows and reports each change to an ItemClickListener: code 101 with the
 * Boolean checked state and code 102 with the typed text, both with the row position. Each bind
 * reads the item at the holder's adapter position, fills the name and checkbox, then attaches a
 * new check listener and a MyTexWatcher for that position. Both handlers also write the change
 * into the shared item before notifying. Holders are marked non-recyclable, so a row view stays
 * tied to the item it was bound to.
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
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubComplaintListAdapter extends RecyclerView.Adapter<SubComplaintListAdapter.SubComViewholder> {

    private Context mContext;
    /**
     * Held by reference, so setSelected and setDuration here change the caller's items directly.
     */
    private ArrayList<SubComplaintTypePojo.SubComplaintTable> subComplaintTypeArrayList;
    private ItemClickListener clickListener;


    public SubComplaintListAdapter(Context context, ArrayList<SubComplaintTypePojo.SubComplaintTable> arrayList, ItemClickListener clickListener) {

        // The context is used only to inflate rows.
        this.mContext = context;
        this.subComplaintTypeArrayList = arrayList;
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public SubComViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.suc_complaint_row, viewGroup, false);
        SubComViewholder subComViewholder = new SubComViewholder(view);
        return subComViewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubComViewholder viewholder, final int position) {
        // The item is looked up by the holder's adapter position, while the check listener below
        // reports the bind-time position argument.
        final SubComplaintTypePojo.SubComplaintTable subComplaintTable = subComplaintTypeArrayList.get(viewholder.getAdapterPosition());
        viewholder.txtName.setText(subComplaintTable.getDescription());

        if (subComplaintTable.isSelected()) {
            viewholder.checkName.setChecked(true);
        } else {
            viewholder.checkName.setChecked(false);
        }

        // The listener is attached after the checkbox state is set, so the setChecked calls above
        // are not reported through this new listener.
        viewholder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                subComplaintTable.setSelected(isChecked);
                // Code 101 carries the Boolean checked state. The data argument is null.
                clickListener.itemClick(101, isChecked, null, position);

            }
        });

        // TextUtils.isEmpty treats null and "" alike, so the field is filled only when a duration
        // exists.
        if (!TextUtils.isEmpty(subComplaintTable.getDuration())) {
            viewholder.edtComment.setText(subComplaintTypeArrayList.get(viewholder.getAdapterPosition()).getDuration());
        }
        // The watcher captures the item at this position when it is created and keeps writing to
        // that object.
        viewholder.edtComment.addTextChangedListener(new MyTexWatcher(viewholder.getAdapterPosition()));

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public SubComplaintTypePojo.SubComplaintTable getItem(int post) {
        return subComplaintTypeArrayList.get(post);
    }

    @Override
    public int getItemCount() {
        return subComplaintTypeArrayList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids follow positions rather than items.
        return i;
    }

    public class SubComViewholder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubComViewholder(@NonNull View itemView) {
            super(itemView);
            // Non-recyclable holders are not reused for other positions, so the listeners and
            // watcher attached at bind stay with one item.
            setIsRecyclable(false);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);

        }


    }

    class MyTexWatcher implements TextWatcher {
        int pos;
        SubComplaintTypePojo.SubComplaintTable subComplaintTable;

        MyTexWatcher(int pos) {
            this.pos = pos;
             subComplaintTable = subComplaintTypeArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text is stored and reported too. Erasing "12" reports "1" and then "", so the
            // item keeps "".
            subComplaintTable.setDuration(s.toString());
            // Replaces the entry with the object it already holds, so the list contents do not
            // change.
            subComplaintTypeArrayList.set(pos,subComplaintTable);
            // Code 102 carries the full current text as a String, not only the changed
            // characters.
            clickListener.itemClick(102, s.toString(), null, pos);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
