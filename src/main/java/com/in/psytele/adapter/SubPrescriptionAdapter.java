/*
 * Lays out prescription rows from the shared row layout, with a checkbox and a comment field per
 * row. Binding shows each item's name and duration, sets its checkbox from the item's selected flag
 * under the onBind guard and tags the row position on the checkbox and the comment field. The
 * comment watcher records the focused field's latest text into the duration field and that row's
 * item. A user toggle outside binding stores the flag in the item and redraws all rows through
 * notifyDataSetChanged.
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
import com.in.psytele.inputpojo.SubPrecriptionTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class SubPrescriptionAdapter extends RecyclerView.Adapter<SubPrescriptionAdapter.SubPrescriptionViewholder> {

    Context mContext;
    /**
     * Held by reference. Its size sets the row count.
     */
    ArrayList<SubPrecriptionTypePojo.SubPrecriptionTable> subPrescriptionTypeArrayList;
    ItemClickListener clickListener;
    /**
     * Scratch value holding the selected flag of the row bound last.
     */
    boolean Selected = false;

    /**
     * Last text typed into any row's comment field, shared across rows.
     */
    String duration = "";

    String compName = "";

    Activity activity;

    // Set while binding so the check listener ignores programmatic changes
    private boolean onBind;

    public SubPrescriptionAdapter(Context context, ArrayList<SubPrecriptionTypePojo.SubPrecriptionTable> arrayList, ItemClickListener clickListener) {

        this.mContext = context;
        // The context must be an Activity; the cast throws ClassCastException otherwise. The
        // Activity supplies the focused view for the text watcher.
        this.activity = (Activity) context;
        this.subPrescriptionTypeArrayList = arrayList;
        this.clickListener = clickListener;


    }


    @NonNull
    @Override
    public SubPrescriptionViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating from the parent's context with attach set to false lets RecyclerView add the
        // view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suc_complaint_row, viewGroup, false);
        return new SubPrescriptionViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubPrescriptionViewholder subPrescriptionViewholder, final int position) {


        Selected = subPrescriptionTypeArrayList.get(position).isSelected();
        subPrescriptionViewholder.txtName.setText(subPrescriptionTypeArrayList.get(position).getDescription());
        // A null duration, as on a fresh entry, shows an empty field.
        subPrescriptionViewholder.edtComment.setText(subPrescriptionTypeArrayList.get(position).getDuration());

        // Both branches apply the same value, each under the onBind guard.
        if (Selected == true) {


            // The guard stops this setChecked from running onCheckedChanged's redraw during
            // binding.
            onBind = true;
            subPrescriptionViewholder.checkName.setChecked(Selected);
            onBind = false;


        } else {


            onBind = true;
            subPrescriptionViewholder.checkName.setChecked(Selected);
            onBind = false;


        }


        // The keyed tag holds the position separately from the plain tag set further down.
        subPrescriptionViewholder.edtComment.setTag(R.id.edtComment, position);
        subPrescriptionViewholder.edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Reacts only when the focused view's comment field holds exactly this
                    // Editable's text, which skips text set on other rows.
                    View view = activity.getCurrentFocus();
                    if (view != null) {
                        EditText et = (EditText) view.findViewById(R.id.edtComment);
                        if (et != null && et.getText().toString().equals(editable.toString())) {
                            int index = (int) et.getTag(R.id.edtComment);
                            // Empty text is stored too, so erasing "50" leaves "" in duration and
                            // in the row's item.
                            duration = editable.toString();

                            subPrescriptionTypeArrayList.get(index).setDuration(duration);
                        }
                    }


                } catch (Exception e) {
                    // Errors such as a missing keyed tag are printed and the edit is dropped.
                    e.printStackTrace();
                }
            }
        });

        // Plain tag that onCheckedChanged reads.
        subPrescriptionViewholder.checkName.setTag(position);


        subPrescriptionViewholder.edtComment.setTag(position);


    }

    @Override
    public int getItemCount() {
        return subPrescriptionTypeArrayList.size();
    }


    /**
     * The holder registers itself once as the checkbox listener, and every later bind reuses it.
     */
    public class SubPrescriptionViewholder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {


        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubPrescriptionViewholder(@NonNull View itemView) {
            super(itemView);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
            checkName.setOnCheckedChangeListener(this);

        }


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


            // True only during the guarded setChecked calls in onBindViewHolder, so those changes
            // are skipped.
            if (!onBind) {
                int index = (int) compoundButton.getTag();
                subPrescriptionTypeArrayList.get(index).setSelected(b);

                // Rebinds all visible rows, which reapplies checkbox states from the updated
                // items.
                notifyDataSetChanged();


            }


        }
    }
}
