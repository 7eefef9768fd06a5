/*
 * Lists follow-up records from the list given to the constructor, filling each row with the note,
 * the person's name and the follow-up date. A null field is shown empty. The
 * date is cut to its day part, parsed with one pattern and formatted with another before display.
 * No listeners are attached to the rows.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.FollowUpTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowUpListAdapter extends RecyclerView.Adapter<FollowUpListAdapter.FollowViewHolder> {
    Context mContext;
    List<FollowUpTable> followUpTableArrayList;
    ItemClickListener itemClickListener;

    public FollowUpListAdapter(Context mContext, List<FollowUpTable> followUpTableArrayList, ItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.followUpTableArrayList = followUpTableArrayList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_up_list_row, parent, false);

        FollowViewHolder holder = new FollowViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowViewHolder holder, int position) {

        // A null field, or a date that does not parse, empties its TextView, so a reused row shows
        // nothing of the record it showed before.
        if (followUpTableArrayList.get(position).getNotes() != null) {
            // Notes are trimmed, so leading or trailing spaces and line breaks from the record are
            // not shown.
            holder.txtFollowUp.setText(followUpTableArrayList.get(position).getNotes().trim());
        } else {
            holder.txtFollowUp.setText("");
        }

        if (followUpTableArrayList.get(position).getPersonName() != null) {
            holder.txtDocName.setText(followUpTableArrayList.get(position).getPersonName());
        } else {
            holder.txtDocName.setText("");
        }
        holder.txtFollowDate.setText("");
        if (followUpTableArrayList.get(position).getFollowupDate() != null) {
            // Keeps the text before the first 'T', so a timestamp written as a date, a 'T' and a
            // time becomes just the date. A value with no 'T' is used whole.
            String startDate = followUpTableArrayList.get(position).getFollowupDate().split("T")[0];
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-mm-dd");
            Date date1 = null;
            try {
                // Parsed with the first pattern and written with the second, which puts the first
                // field last and the last field first. On a ParseException only the stack trace is
                // printed and the date view stays empty.
                date1 = inputFormat.parse(startDate);
                SimpleDateFormat outputFormat1 = new SimpleDateFormat("dd-mm-yyyy");
                String s = outputFormat1.format(date1);
                holder.txtFollowDate.setText(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return followUpTableArrayList.size();
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {
        TextView txtDocName, txtFollowDate, txtFollowUp;

        public FollowViewHolder(View itemView) {
            super(itemView);
            txtDocName = (TextView) itemView.findViewById(R.id.txtDocName);
            txtFollowDate = (TextView) itemView.findViewById(R.id.txtFollowDate);
            txtFollowUp = (TextView) itemView.findViewById(R.id.txtFollowUp);
        }
    }
}
