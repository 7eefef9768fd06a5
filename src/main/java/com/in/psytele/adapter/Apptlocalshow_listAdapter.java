/*
 * Displays locally saved notes, one row per AllDataLocalNm, showing its user name, its date and
 * the entries of its list joined into one text block. The rows set no click handlers.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.responsepojo.AllDataLocalNm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Apptlocalshow_listAdapter extends RecyclerView.Adapter<Apptlocalshow_listAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This field is static and shared by all instances; each constructor call replaces it.
     */
    public static List<AllDataLocalNm> allDataLocalNmarr = new ArrayList<>();
    String Nmm = "";
    String statictype ="";
    String PsyDataNm = "", DepressiveSxDataNm = "", SuicidalSxDataNm = "";
    String PsyDataNmlabel = "", DepressiveSxDataNmlabel = "", SuicidalSxDataNmlabel = "";
    /**
     * This field is reused across binds and holds the list of whichever row was bound last.
     */
    ArrayList<String> allDataLocall = new ArrayList<>();

    public static HashMap<Integer, String> selectList = new HashMap<>();

    public Apptlocalshow_listAdapter(Context mContext, ArrayList<AllDataLocalNm> allDataLocalNmarr) {

        this.allDataLocalNmarr = allDataLocalNmarr;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.apptlocalshowdata_adapter, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.txt_usernm.setText(allDataLocalNmarr.get(position).getUserName());
        holder.txt_date.setText(allDataLocalNmarr.get(position).getUserDate());

        // Reads the row's list of note lines, which the loop below joins into one block of text.
        allDataLocall = allDataLocalNmarr.get(position).getGetAllList();

        // Each entry is followed by a newline, including the last one, so entries "a", "b", "c"
        // give "a\nb\nc\n". An empty list gives empty text.
        StringBuilder sb = new StringBuilder();
        for(String item: allDataLocall) {
            sb.append(item + "\n");
        }
        holder.txt_notes.setText(sb.toString());


        System.out.println("response Apptlocalshow_listAdapter whole#outside combination statictype=" + statictype);
    }


    @Override
    public int getItemCount() {
        return allDataLocalNmarr.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_usernm,txt_date,txt_notes;


        public ViewHolder(View itemView) {
            super(itemView);
            txt_usernm = itemView.findViewById(R.id.txt_usernm);
            txt_date=itemView.findViewById(R.id.txt_date);
            txt_notes=itemView.findViewById(R.id.txt_notes);

        }


    }
}
