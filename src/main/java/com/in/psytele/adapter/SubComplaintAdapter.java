/*
 * Shows sub-complaint rows in a RecyclerView, each with a description, a checkbox and an editable
 * duration, and writes user changes back into the list objects it was given. Binding copies each
 * item's selected flag and duration into the row. The holder's check listener stores the new flag,
 * passes the whole list to SubComplaintFragment.saveSubData and redraws every row. A text edit is
 * stored only when the focused comment field holds the same text as the edited Editable, using the
 * row index kept in a keyed tag. Every programmatic setChecked during binding must be wrapped in
 * onBind so it does not reach the save path.
 */
package com.in.psytele.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.in.psytele.fragments.SubComplaintFragment;
import com.in.psytele.inputpojo.SubComplaintTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

/*
This is To bind the Subfragment Complaints
 */
public class SubComplaintAdapter extends RecyclerView.Adapter<SubComplaintAdapter.SubComViewholder> {

    Context mContext;
    /**
     * Held by reference, so the setSelected, setDuration and setCombDescription calls below change
     * the caller's own items.
     */
    ArrayList<SubComplaintTypePojo.SubComplaintTable> subComplaintTypeArrayList;
    ItemClickListener clickListener;
    /**
     * Scratch value overwritten on every bind, so it holds the last bound row's flag rather than a
     * per-row state.
     */
    boolean Selected = false;

    /**
     * Holds the duration of the last bound row, or the last text typed into any row.
     */
    String duration = "";

    /**
     * Description of the most recently bound selected row.
     */
    String compName = "";

    Activity activity;

    // Set while binding so the check listener ignores programmatic changes
    private boolean onBind;

    public SubComplaintAdapter(Context context, ArrayList<SubComplaintTypePojo.SubComplaintTable> arrayList, ItemClickListener clickListener) {

        this.mContext = context;
        // The cast requires an Activity; any other Context throws ClassCastException here. The
        // Activity is needed later to find the focused view.
        this.activity = (Activity) context;
        this.subComplaintTypeArrayList = arrayList;
        this.clickListener = clickListener;


    }


    @NonNull
    @Override
    public SubComViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params, while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suc_complaint_row, viewGroup, false);
        return new SubComViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubComViewholder subComViewholder, final int position) {

        // The checkbox is driven by the item's stored flag, so a toggle survives rebinding only
        // because onCheckedChanged writes it back into the item first.
        Selected = subComplaintTypeArrayList.get(position).isSelected();

        duration = subComplaintTypeArrayList.get(position).getDuration();

        subComViewholder.txtName.setText(subComplaintTypeArrayList.get(position).getDescription());
        // A null duration, as on a fresh entry, shows an empty field.
        subComViewholder.edtComment.setText(subComplaintTypeArrayList.get(position).getDuration());

        Log.i("onBindViewHolder", "getDuration: " + subComplaintTypeArrayList.get(position).getDuration() + "onBindViewHolder: " + position);

        // Both branches apply Selected under the onBind guard. Only a selected row also copies its
        // description into combDescription; for example, a selected item described "Headache" ends
        // up with combDescription "Headache".
        if (Selected == true) {


            // Without this guard, setChecked would call onCheckedChanged, which saves the list and
            // calls notifyDataSetChanged from inside a bind.
            onBind = true;
            subComViewholder.checkName.setChecked(Selected);
            onBind = false;


            compName = subComplaintTypeArrayList.get(position).getDescription();

            if (compName != null) {
                subComplaintTypeArrayList.get(position).setCombDescription(compName);
            }


        } else {


            onBind = true;
            subComViewholder.checkName.setChecked(Selected);
            onBind = false;


        }


        // The position is stored under the key R.id.edtComment, so the plain setTag(position)
        // further down does not overwrite it.
        subComViewholder.edtComment.setTag(R.id.edtComment, position);
        subComViewholder.edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Only the focused field's edit is stored, at the row index kept in its tag
                    View view = activity.getCurrentFocus();
                    if (view != null) {
                        EditText et = (EditText) view.findViewById(R.id.edtComment);
                        if (et != null && et.getText().toString().equals(editable.toString())) {
                            // The index comes from the focused field's keyed tag rather than from
                            // this bind's position, so the edit goes to the row that field
                            // currently shows.
                            int index = (int) et.getTag(R.id.edtComment);
                            // An empty field is stored too. Erasing "3 days" one character at a
                            // time stores "3 day" down to "3", then "", so the item keeps "".
                            duration = editable.toString();


                            subComplaintTypeArrayList.get(index).setDuration(duration);
                        }
                    }


                } catch (Exception e) {
                    // Any failure inside the handler, such as a missing keyed tag breaking the int
                    // cast, is only printed and the edit is dropped.
                    e.printStackTrace();
                }
            }


        });


        // onCheckedChanged reads this plain tag to find which item to update.
        subComViewholder.checkName.setTag(position);


        subComViewholder.edtComment.setTag(position);


    }

    @Override
    public int getItemCount() {
        return subComplaintTypeArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The holder is its own check listener, registered once in the constructor and reused by every
     * later bind of this holder.
     */
    public class SubComViewholder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {


        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;


        public SubComViewholder(@NonNull View itemView) {
            super(itemView);
            checkName = (CheckBox) itemView.findViewById(R.id.checkName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            edtComment = itemView.findViewById(R.id.edtComment);
            layoutCheck = (LinearLayout) itemView.findViewById(R.id.layoutCheck);
            checkName.setOnCheckedChangeListener(this);

        }


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


            // Skips changes made by setChecked inside onBindViewHolder, so only user taps are
            // saved.
            if (!onBind) {
                int index = (int) compoundButton.getTag();
                subComplaintTypeArrayList.get(index).setSelected(b);

                // The fragment receives the complete list on each toggle, not only the changed
                // item.
                SubComplaintFragment.saveSubData(subComplaintTypeArrayList);
                // Rebinds every visible row, which reapplies checkbox states from the updated
                // items.
                notifyDataSetChanged();


            }


        }
    }
}
