/*
 * Shows sub-examination rows, each with a description, a checkbox and a duration field, from the
 * same row layout used for complaints. Check toggles and text edits are written into the
 * shared SubExamTable items and reported to an ItemClickListener: code 101 with the checked state
 * and code 102 with the text, each with the row position. Each bind attaches a fresh check
 * listener and a MyTexWatcher tied to the holder's adapter position at that moment. Non-recyclable
 * holders keep each row view with the item it was first bound to.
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
import com.in.psytele.inputpojo.SubExaminTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubExamAdapter extends RecyclerView.Adapter<SubExamAdapter.SubExamViewholder> {

    private Context mContext;
    /**
     * The caller's list, updated in place by the listeners below.
     */
    private ArrayList<SubExaminTypePojo.SubExamTable> subExamTypeArrayList;
    private ItemClickListener clickListener;


    public SubExamAdapter(Context context, ArrayList<SubExaminTypePojo.SubExamTable> arrayList, ItemClickListener clickListener) {

        this.mContext = context;
        this.subExamTypeArrayList = arrayList;
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    public SubExamViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The row is inflated with the Context passed to the constructor, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.suc_complaint_row, viewGroup, false);
        SubExamViewholder subExamViewholder = new SubExamViewholder(view);
        return subExamViewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubExamViewholder viewholder, final int position) {

        // The item is read at the holder's adapter position, and the anonymous listener keeps a
        // final reference to it.
        final SubExaminTypePojo.SubExamTable subExamTable = subExamTypeArrayList.get(viewholder.getAdapterPosition());

        viewholder.txtName.setText(subExamTable.getDescription());

        // Reflects the stored flag before any listener is attached, so this call is not reported
        // back as a change.
        if (subExamTable.isSelected()) {
            viewholder.checkName.setChecked(true);
        } else {
            viewholder.checkName.setChecked(false);
        }

        viewholder.checkName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                subExamTable.setSelected(isChecked);

                // Reports the bind-time position along with the new Boolean state. The data
                // argument is null.
                clickListener.itemClick(101, isChecked, null, position);

            }
        });


        // A null or empty duration leaves the field as inflated instead of writing empty text into
        // it.
        if (!TextUtils.isEmpty(subExamTable.getDuration())) {
            viewholder.edtComment.setText(subExamTypeArrayList.get(viewholder.getAdapterPosition()).getDuration());
        }
        // Every bind adds one more watcher to this EditText.
        viewholder.edtComment.addTextChangedListener(new MyTexWatcher(viewholder.getAdapterPosition()));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Gives callers direct access to the live item at a position. An invalid index throws.
     */
    public SubExaminTypePojo.SubExamTable getItem(int post) {
        return subExamTypeArrayList.get(post);
    }

    @Override
    public int getItemCount() {
        return subExamTypeArrayList.size();
    }

    @Override
    public long getItemId(int i) {
        // Position-based ids, so an id refers to a slot rather than to a fixed exam entry.
        return i;
    }

    public class SubExamViewholder extends RecyclerView.ViewHolder {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubExamViewholder(@NonNull View itemView) {
            super(itemView);
            // Keeps RecyclerView from handing this holder to another position, which keeps the
            // captured item references valid.
            setIsRecyclable(false);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);

        }
    }

    class MyTexWatcher implements TextWatcher {
        int pos;
        SubExaminTypePojo.SubExamTable subExamTable;

        MyTexWatcher(int pos) {
            this.pos = pos;
            // The item is fixed at construction, so later text goes to this object even if the
            // list is reordered.
            subExamTable = subExamTypeArrayList.get(pos);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Clearing the field stores "". Typing "ab" and erasing it reports "a" and then "", and
            // "" remains in the item.
            subExamTable.setDuration(s.toString());
            // Writes back the same object, which changes no list entry.
            subExamTypeArrayList.set(pos, subExamTable);
            // Code 102 with the full text and the watcher's stored position.
            clickListener.itemClick(102, s.toString(), null, pos);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
