/*
 * Lists scale sub-items with a checkbox and a duration field and saves the user's input into the
 * backing list without calling the ItemClickListener. The view holder listens to its own checkbox
 * and uses the onBind flag to tell user clicks apart from state restored during binding. A user
 * click flips the item's selected flag and redraws every row. Text edits go through a TextWatcher
 * created on each bind, which finds the target row from the tag of the currently focused field, so
 * the constructor's Context must be an Activity.
 */
package com.in.psytele.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.in.psytele.inputpojo.SubScaleTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubScaleAdapter extends RecyclerView.Adapter<SubScaleAdapter.SubScaleViewholder> {
    Context mContext;
    ItemClickListener clickListener;
    ArrayList<SubScaleTypePojo.SubScaleTable> subScaleTypeArrayList;
    /**
     * Selected and duration are scratch values shared by all binds and edits; they only hold the
     * data of the row handled last.
     */
    boolean Selected = false;
    String duration = "", compName = "";
    Activity activity;
    /**
     * True only while onBindViewHolder calls setChecked, so onCheckedChanged ignores those
     * programmatic changes.
     */
    private boolean onBind;


    public SubScaleAdapter(Context mContext, ArrayList<SubScaleTypePojo.SubScaleTable> subScaleTypeArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        // Throws ClassCastException unless the Context is an Activity; afterTextChanged needs it
        // for getCurrentFocus.
        this.activity = (Activity) mContext;
        this.subScaleTypeArrayList = subScaleTypeArrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public SubScaleViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suc_complaint_row, viewGroup, false);
        return new SubScaleViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubScaleViewholder viewHolder, final int i) {

        Selected = subScaleTypeArrayList.get(i).isSelected();
        duration = subScaleTypeArrayList.get(i).getDuration();

        viewHolder.txtName.setText(subScaleTypeArrayList.get(i).getDescription());
        // A null duration, as on a fresh entry, shows an empty field.
        viewHolder.edtComment.setText(subScaleTypeArrayList.get(i).getDuration());

        // onBind suppresses the checkbox listener while the state is restored
        if (Selected) {
            // Both branches wrap setChecked in the flag, so restoring a row never writes back to
            // the list or triggers notifyDataSetChanged.
            onBind = true;
            viewHolder.checkName.setChecked(Selected);
            onBind = false;
            // Selected rows also copy their description into combDescription, which is skipped
            // when the description is null.
            compName = subScaleTypeArrayList.get(i).getDescription();
            if (compName != null)
                subScaleTypeArrayList.get(i).setCombDescription(compName);
        } else {
            onBind = true;
            viewHolder.checkName.setChecked(Selected);
            onBind = false;
        }



        // This keyed tag stores the row index for afterTextChanged and is separate from the plain
        // tag set at the end of this method.
        viewHolder.edtComment.setTag(R.id.edtComment, i );
        viewHolder.edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The row index comes from the focused view: if it is or contains a comment
                    // field whose text equals the edited text, that field's keyed tag is used;
                    // otherwise pos stays -1 and nothing is stored.
                    View vi = activity.getCurrentFocus();
                    int pos = -1;
                    if (vi != null) {
                        EditText editText1 = (EditText) vi.findViewById(R.id.edtComment);

                        if (editText1 != null) {
                            if (editText1.getText().toString().equals(s.toString()))
                                pos = (Integer) editText1.getTag(R.id.edtComment);
                        }
                    }
                    // Empty text is stored too, so clearing the field clears the duration.
                    if (pos >= 0) {

                        duration = s.toString();
                        subScaleTypeArrayList.get(pos).setDuration(duration);


                    }

                } catch (Exception e) {
                    // Any failure here, such as an unset tag unboxed to int or a focused view that
                    // is not an EditText, is only printed and the edit is dropped.
                    e.printStackTrace();

                }


            }


        });

        // The plain tags give the row index to onCheckedChanged and are refreshed on every bind,
        // because these holders are recycled across positions.
        viewHolder.checkName.setTag(i);
        viewHolder.edtComment.setTag(i);

    }

    @Override
    public int getItemCount() {
        return subScaleTypeArrayList.size();
    }

    public class SubScaleViewholder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public SubScaleViewholder(@NonNull View itemView) {
            super(itemView);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
            // The holder is its own checkbox listener, attached once when the holder is created
            // rather than on each bind.
            checkName.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (!onBind) {

                // Reads the index stored by onBindViewHolder, updates that item, then redraws all
                // rows so every checkbox is rebound from the list.
                int position = (Integer) buttonView.getTag();
                subScaleTypeArrayList.get(position).setSelected(isChecked);
                notifyDataSetChanged();
            }

        }
    }
}
