/*
 * Shows one row per prescription entry, with its examination date, its drug text and a spinner for
 * choosing a chemist, and records each row's choice in two static maps held by
 * ShowAllPatienrPricriptionActivity. The spinner entries come from the shared chemAdapter, while
 * chemistTable supplies the ids and addresses that a chosen name is matched against. Binding a row
 * uses the row's stored chemist id to set the spinner's selection. The selection listener then
 * writes the chemist id and the examination id into the activity's maps under the row position,
 * where the activity can read them later.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.activities.ShowAllPatienrPricriptionActivity;
import com.in.psytele.inputpojo.PatientPricriptionTable;
import com.in.psytele.interfacePack.ItemClickListener;
import com.in.psytele.responsepojo.chemistListTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllPatientPriAdapter extends RecyclerView.Adapter<AllPatientPriAdapter.ChemViewHolder>{

    /**
     * These fields are static, so every instance of this adapter shares them, and each constructor
     * call replaces them for all instances.
     */
    static List<PatientPricriptionTable> chemistTableArrayList;
    static Context mContext;
    static ItemClickListener clickListener;
    static ArrayAdapter<CharSequence> chemAdapter;
    /**
     * The preselection code relies on index i here matching spinner entry i+1 of chemAdapter,
     * because the spinner's first entry is the placeholder.
     */
    public List<chemistListTable> chemistTable = new ArrayList<>();


    public AllPatientPriAdapter(Context context, ItemClickListener clickListener, List<PatientPricriptionTable> chemistTableArrayList, ArrayAdapter<CharSequence> chemAdapter, List<chemistListTable> chemistTable){
        this.mContext=context;
        this.clickListener=clickListener;
        this.chemistTableArrayList=chemistTableArrayList;
        this.chemAdapter=chemAdapter;
        this.chemistTable=chemistTable;
    }
    @NonNull
    @Override
    public ChemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chemist_pat_list,parent,false);
        return new ChemViewHolder(view);
    }
    /**
     * Holds the chemist id from the latest selection in any row, not per row; every selection
     * callback overwrites it before storing it.
     */
    int chemId;

    @Override
    public void onBindViewHolder(@NonNull final ChemViewHolder holder, final int position) {
        // The tag keeps the row position on the spinner view.
        holder.spiSelectChemist.setTag(position);
        if(chemistTableArrayList.get(position).getExaminationDate()!=null) {
            String date = chemistTableArrayList.get(position).getExaminationDate();
            // Only the text before "T" is kept, so a value shaped like "yyyy-MM-ddTHH:mm:ss"
            // becomes "yyyy-MM-dd" and is then reformatted as "dd/MM/yyyy"; text without a "T" is
            // kept whole.
            String[] arrDate = date.split("T");
            date = arrDate[0];
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date dateF = null;
            try {
                dateF = formatter.parse(date);
                SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
                date = formatter1.format(dateF);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.chemDate.setText(date);
        }

        if(chemistTableArrayList.get(position).getDrugs()!=null){
            holder.chemPatientName.setText(chemistTableArrayList.get(position).getDrugs());

        }

        // A tap on the row is reported to the shared listener with code 100 and the bound
        // position.
        holder.layoutChemist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.itemClick(100,"",view,position);
            }
        });
        // Every row gets the same label and hides the same layout, whatever its data.
        holder.thingsName.setText("Drugs Name");

        holder.layoutCamName.setVisibility(View.GONE);
        // All rows share one ArrayAdapter, so every spinner lists the same entries.
        holder.spiSelectChemist.setAdapter(chemAdapter);
        // The loop is a linear search of chemistTable for the row's stored chemist id. When
        // nothing matches, the spinner keeps whatever selection it already had.
        if(chemistTableArrayList.get(position).getChemistId()!=null){
            for (int i=0; i<chemistTable.size(); i++){
                Log.d("setSelectedPos","chemistTableArrayList : "+chemistTableArrayList.get(position).getChemistId());
                Log.d("setSelectedPos","chemistTable: "+chemistTable.get(i).getChemistId());
                if(chemistTableArrayList.get(position).getChemistId()==chemistTable.get(i).getChemistId()){
                    // spinner entry 0 is the "Select-Chemist" placeholder
                    int selPos=i+1;
                    Log.d("setSelectedPos","selPos: "+selPos);
                    holder.spiSelectChemist.setSelection(selPos);
                }
            }
        }

        // Android also reports selections made through setSelection here, so the maps can be
        // filled for a bound row even before the user picks anything.
        holder.spiSelectChemist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> adapterView, View view, int pos, long l) {
                // The picked entry's text is matched to chemistTable by exact name, and the last
                // match sets chemId and the address. If the placeholder is picked, nothing matches
                // and chemId is forced to 0 below.
                String chemName=adapterView.getItemAtPosition(pos).toString();
                int examinId=chemistTableArrayList.get(position).getExaminationId();
                for (int i=0; i<chemistTable.size(); i++){
                    if(chemistTable.get(i).getChemistName().equals(chemName)){
                        chemId=chemistTable.get(i).getChemistId();
                        holder.address.setText(chemistTable.get(i).getAddress());
                    }
                }
                // The placeholder hides the address and stores chemist id 0 for this row; any
                // other entry shows the address and stores the matched id. Both branches store the
                // examination id under the same position key.
                if(chemName.contains("Select-Chemist")) {
                    holder.layoutAddress.setVisibility(View.GONE);
                    chemId = 0;
                    ShowAllPatienrPricriptionActivity.setChemistdMap.put(position, chemId);
                    ShowAllPatienrPricriptionActivity.setExaIdMap.put(position, examinId);
                }else{
                    holder.layoutAddress.setVisibility(View.VISIBLE);
                    ShowAllPatienrPricriptionActivity.setChemistdMap.put(position, chemId);
                    ShowAllPatienrPricriptionActivity.setExaIdMap.put(position, examinId);
                }

                Log.d("SpinnerSelected","examinId: "+examinId);
                Log.d("SpinnerSelected","position: "+position);
                Log.d("SpinnerSelected","pos: "+pos);
                Log.d("SpinnerSelected","chemName: "+chemName);
                Log.d("SpinnerSelected","chemId: "+chemId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.spiSelectChemist.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return chemistTableArrayList.size();
    }

    public class ChemViewHolder extends RecyclerView.ViewHolder {
        TextView address,chemDate, thingsName,chemPatientName;
        LinearLayout layoutChemist,layoutCamName, layoutAddress;
        Spinner spiSelectChemist;

        public ChemViewHolder(View itemView) {
            super(itemView);
            address=itemView.findViewById(R.id.txtAddress);
            chemDate=itemView.findViewById(R.id.txtChemDate);
            thingsName=itemView.findViewById(R.id.thingsName);
            chemPatientName=itemView.findViewById(R.id.txtChemPatientName);
            layoutChemist=itemView.findViewById(R.id.layoutChemist);
            layoutCamName=itemView.findViewById(R.id.layoutCamName);
            layoutAddress=itemView.findViewById(R.id.layoutAddress);
            spiSelectChemist=itemView.findViewById(R.id.spiSelectChemist);
        }
    }
}
