/*
 * Shows one prescribed drug per row with its doses, remarks, days and prescribed quantity, plus a
 * box for the quantity given. Typed quantities go into meMap, keyed by the drug's id. The caller
 * passes that map in and keeps it, so it reads the given amounts from the same map. Each row binds
 * through ChemistViewHolder.setView, which restores the box from meMap and then reattaches the
 * row's watcher.
 */
package com.in.psytele.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.in.psytele.R;
import com.in.psytele.inputpojo.ChemistTable;
import com.in.psytele.interfacePack.ItemClickListener;

import java.util.HashMap;
import java.util.List;

public class ChemistPatPreAdapter extends RecyclerView.Adapter<ChemistPatPreAdapter.ChemistViewHolder> {

    Context mContext;
    List<ChemistTable> prescripChemArrayList;
    ItemClickListener clickListener;

    boolean Selected = false;

    /**
     * Scratch values from the last edit in any row, shared by all rows.
     */
    int givenQNT;
    /**
     * Replaced by the caller's map in the constructor. It holds the given quantity as text for
     * each drug id whose box has a valid integer.
     */
    HashMap<Integer, String> meMap = new HashMap<>();
    String givenQNTStr = "";

    /**
     * meMap is stored by reference, not copied, so writes made from the rows appear in the
     * caller's map.
     */
    public ChemistPatPreAdapter(Context mContext, List<ChemistTable> prescripChemArrayList, ItemClickListener clickListener, HashMap<Integer, String> meMap) {
        this.mContext = mContext;
        this.prescripChemArrayList = prescripChemArrayList;
        this.clickListener = clickListener;
        this.meMap = meMap;
    }

    @NonNull
    @Override
    public ChemistViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chemist_row, viewGroup, false);
        return new ChemistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChemistViewHolder holder, final int position) {

        // Binding is handed to the holder, which owns the watcher for the drug it currently shows.
        holder.setView(prescripChemArrayList.get(position),position);

    }

    @Override
    public int getItemCount() {
        return prescripChemArrayList.size();
    }

    public class ChemistViewHolder extends RecyclerView.ViewHolder {

        EditText edtGivenMedi;
        TextView txtDrug,txtMorning,txtAfterNoon,txtEve,txtNgt,txtRemark,txtDays,txtdrugsQNT;
        // The one watcher of edtGivenMedi, for the drug this row shows now.
        TextWatcher givenWatcher;

        public ChemistViewHolder(@NonNull View itemView) {
            super(itemView);

            txtDrug = itemView.findViewById(R.id.txtDrugsName);
            txtMorning = itemView.findViewById(R.id.txtMorning);
            txtAfterNoon = itemView.findViewById(R.id.txtAfterNoon);
            txtEve = itemView.findViewById(R.id.txtEvening);
            txtNgt = itemView.findViewById(R.id.txtNight);
            txtRemark = itemView.findViewById(R.id.txtRemarks);
            txtDays = itemView.findViewById(R.id.txtPreDays);
            txtdrugsQNT = itemView.findViewById(R.id.txtdrugsQNT);
            edtGivenMedi = itemView.findViewById(R.id.edtGivenMedi);
        }

        public void setView(final ChemistTable table, final int position){

            String values = table.getValue();
            if(values!=null){
                txtDrug.setText(values);
            }else {
                txtDrug.setText("");
            }

            String morning = table.getMorning();
            if(morning!=null){
                txtMorning.setText(morning);
            }else {
                txtMorning.setText("");
            }

            String afterNoon = table.getAfternoon();
            if(afterNoon!=null){
                txtAfterNoon.setText(afterNoon);
            }else {
                txtAfterNoon.setText("");
            }

            String evening = table.getEvening();
            if(evening!=null){
                txtEve.setText(evening);
            }else {
                txtEve.setText("");
            }

            String night = table.getNight();
            if(night!=null){
                txtNgt.setText(night);
            }else {
                txtNgt.setText("");
            }

            String remarks = table.getRemarks();
            if(remarks!=null){
                txtRemark.setText(remarks);
            }else {
                txtRemark.setText("");
            }

            String prescribDays = String.valueOf(table.getPrescDays());
            if(prescribDays!=null){
                txtDays.setText(prescribDays);
            }

            String qnt = String.valueOf(table.getQTY());
            if(qnt!=null){
                txtdrugsQNT.setText(qnt);
            }

            // The previous bind's watcher is removed before the box shows this drug's quantity, so
            // a recycled row writes only into the entry of the drug it now shows.
            edtGivenMedi.removeTextChangedListener(givenWatcher);
            // A drug with no entry gets null here, which leaves the box empty. The watcher is
            // detached at this point, so restoring the text doesn't write back into meMap.
            edtGivenMedi.setText(meMap.get(table.getId()));
            // The new watcher is kept in givenWatcher so the next bind of this holder can remove
            // it.
            edtGivenMedi.addTextChangedListener(givenWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                  // Exceptions are swallowed, so non-numeric input shows no error on the box.
                  try {
                      givenQNTStr = editable.toString();
                      // The entry is dropped first: empty or non-numeric text then throws here, so
                      // an emptied box gives nothing of that drug.
                      meMap.remove(table.getId());
                      // Only text that parses as an integer is stored, and it is stored as typed:
                      // "05" stays "05" in the map while givenQNT is 5.
                      givenQNT = Integer.valueOf(givenQNTStr);
                      meMap.put(table.getId(),givenQNTStr);

                     // A quantity above the prescribed one is flagged but still kept in meMap.
                     // With QTY 10 and input 12, the error shows and 12 is stored; equal values
                     // pass without an error.
                     if(table.getQTY()<givenQNT){
                         edtGivenMedi.setError("Given quantity should be lower to QTY prescribed ");
                     }
                  }catch (Exception e){

                  }

                }
            });

        }
    }
}
