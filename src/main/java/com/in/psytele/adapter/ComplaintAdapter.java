/*
 * Shows each complaint type as a checkbox row with a duration field, and writes both the ticks and
 * the typed durations back into compArrayList. Ticking a box stores the selection, passes the
 * whole list to ComplaintsFragment.saveComplaint and rebinds every row. The onBind flag tells the
 * checkbox listener whether a change comes from binding or from the user. The row index travels
 * with the views as tags.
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
import com.in.psytele.fragments.ComplaintsFragment;
import com.in.psytele.inputpojo.GetComplaintTypePojo;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.ArrayList;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.CompViewHolder> {

    Context mContext;
    ItemClickListener clickListener;
    ArrayList<GetComplaintTypePojo.ComplaintTypeTable> compArrayList;
    Activity activity;

    /**
     * Scratch values of the row bound or edited last, shared by all rows.
     */
    boolean Selected = false;
    /**
     * True only while onBindViewHolder sets a checkbox, so that programmatic change is not saved
     * as a user tick.
     */
    private boolean onBind;
    String duration = "";
    String compName = "";

    /**
     * mContext has to be an Activity, or the cast throws. The activity is used to find the focused
     * field when text changes.
     */
    public ComplaintAdapter(Context mContext, ArrayList<GetComplaintTypePojo.ComplaintTypeTable> compArrayList, ItemClickListener clickListener) {
        this.mContext = mContext;
        this.activity = (Activity) mContext;
        this.compArrayList = compArrayList;
        this.clickListener = clickListener;

    }

    @NonNull
    @Override
    public CompViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complaint_row, viewGroup, false);
        return new CompViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CompViewHolder holder, final int position) {

        holder.txtName.setText(compArrayList.get(position).getDescription());
        // A null duration, as on a fresh entry, shows an empty field.
        holder.edtComment.setText(compArrayList.get(position).getDuration());

        Selected = compArrayList.get(position).isSelected();
        duration = compArrayList.get(position).getDuration();

        Log.i("onBindViewHolder", "getDuration: " + compArrayList.get(position).getDuration() +
                "  onBindViewHolder: " + position);

        // In both branches the box is set with onBind raised, because setChecked fires
        // onCheckedChanged at once. A selected row also copies its description into the combined
        // description field.
        if (Selected) {
            onBind = true;
            holder.checkName.setChecked(Selected);
            onBind = false;

            compName = compArrayList.get(position).getDescription();

            if (compName != null) {
                compArrayList.get(position).setCombDescription(compName);

            }

        } else {
            onBind = true;
            holder.checkName.setChecked(Selected);
            onBind = false;
        }

        // The keyed tag is the one the text watcher reads; the plain tags set below are read by
        // onCheckedChanged.
        holder.edtComment.setTag(R.id.edtComment, position);
        holder.edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // The change is stored only if the focused view holds an edtComment whose text
                    // equals the edited text. It then goes to the row named by that field's keyed
                    // tag, so text set by a bind, or seen by a watcher of another row, writes
                    // nothing unless it matches the focused field.
                    View views = activity.getCurrentFocus();
                    if (views != null) {
                        EditText Comm = views.findViewById(R.id.edtComment);
                        if (Comm != null && Comm.getText().toString().equals(editable.toString())) {
                            int position = (int) Comm.getTag(R.id.edtComment);
                            duration = editable.toString();
                            compArrayList.get(position).setDuration(duration);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.checkName.setTag(position);
        holder.edtComment.setTag(position);

        // A tap on the row layout is passed on with code 100, an empty item and the bound
        // position.
        holder.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.itemClick(100, "", view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return compArrayList.size();
    }

    public class CompViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        CheckBox checkName;
        TextView txtName;
        EditText edtComment;
        LinearLayout layoutCheck;

        public CompViewHolder(@NonNull View itemView) {
            super(itemView);

            checkName = itemView.findViewById(R.id.checkName);
            txtName = itemView.findViewById(R.id.txtName);
            edtComment = itemView.findViewById(R.id.edtComment);

            checkName.setOnCheckedChangeListener(this);

            layoutCheck = itemView.findViewById(R.id.layoutCheck);

        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Changes made during a bind are ignored. A user tick updates the row named by the
            // checkbox's plain tag, saves the full list, and rebinds all rows so each shows the
            // stored state.
            if (!onBind) {

                int getPosition = (int) compoundButton.getTag();
                compArrayList.get(getPosition).setSelected(b);
                ComplaintsFragment.saveComplaint(compArrayList);
                notifyDataSetChanged();

            }
        }
    }
}
