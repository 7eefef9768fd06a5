/*
 * Replaces the platform spinner's own picker with a dialog built anew on each tap. setItems must
 * run first: it stores the rows and the listener and writes the checked names into a one-entry
 * adapter, and until then a tap opens nothing. While a dialog is open, the check marks live in a
 * private array, and the search filter changes only which indexes are visible, so checks on hidden
 * rows survive filtering. Only OK copies the array back into the rows.
 */
package com.psy.multispinnerfilterTest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner for choosing several items. Tapping it opens a dialog with a search box over a list
 * of check boxes; OK keeps the checks, tells the SpinnerListener the checked items and shows
 * their names as the spinner's text. Cancel leaves everything as it was.
 */
public class MultiSpinnerSearch extends Spinner {

    /**
     * Held by reference, not copied, so OK writes the checked flags into the caller's own objects.
     */
    private List<KeyPairBoolData> items;
    private SpinnerListener listener;

    // Dialog mode: the drop-down mode would open its own list on a long press.
    public MultiSpinnerSearch(Context context) {
        super(context, MODE_DIALOG);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MODE_DIALOG);
    }

    /**
     * Sets the rows, each keeping its own checked state; position is the index of one more row to
     * check, or -1 for none.
     */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        // Precondition: position must be below the list's size, or items.get throws.
        if (position >= 0) {
            items.get(position).setSelected(true);
        }
        // Runs at once so the spinner's text matches the rows' first checks before any tap.
        showSelectedNames();
    }

    @Override
    public boolean performClick() {
        // Returning true reports the click as handled without opening anything, so no picker shows
        // before setItems.
        if (items == null) {
            return true;
        }
        final Context context = getContext();
        // Working copy with one flag per row index; cancelling the dialog discards it, so the rows
        // keep their checks.
        final boolean[] checked = new boolean[items.size()];
        // Indexes into items of the rows the filter lets through, in list order. Adapter positions
        // map through it: with shown [0, 2], position 1 is row 2.
        final List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            checked[i] = items.get(i).isSelected();
            shown.add(i);
        }

        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(shown.get(position));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a CheckBox the list hands back, which is why the text, the check and the
                // click listener are all set again for the new index.
                CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
                final int index = shown.get(position);
                box.setText(items.get(index).getName());
                box.setChecked(checked[index]);
                box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes to the underlying row's index, not to the list position, so the
                        // check follows the row when the filter changes.
                        checked[index] = ((CheckBox) v).isChecked();
                    }
                });
                return box;
            }
        };

        EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine(true);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lower-cases both sides for a case-insensitive substring match, and an empty
                // query matches every named row. Rows with a null name are listed when the dialog
                // opens but drop out after the first edit, even if the box is then cleared.
                String query = s.toString().toLowerCase();
                shown.clear();
                for (int i = 0; i < items.size(); i++) {
                    String name = items.get(i).getName();
                    if (name != null && name.toLowerCase().contains(query)) {
                        shown.add(i);
                    }
                }
                // Without this notify, the ListView keeps drawing the old positions.
                adapter.notifyDataSetChanged();
            }
        });

        ListView list = new ListView(context);
        list.setAdapter(adapter);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Copies every flag back into the rows, whether visible or filtered out,
                        // and collects the checked rows in list order for the listener.
                        List<KeyPairBoolData> selected = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(checked[i]);
                            if (checked[i]) {
                                selected.add(items.get(i));
                            }
                        }
                        // Refreshed before the listener runs, so during the callback the spinner
                        // already shows the new names.
                        showSelectedNames();
                        if (listener != null) {
                            listener.onItemsSelected(selected);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // super.performClick is never called, so the platform's own dialog never opens.
        return true;
    }

    /** Shows the names of the checked items, joined by commas, as the spinner's one entry. */
    private void showSelectedNames() {
        List<String> names = new ArrayList<>();
        // With none checked, the single entry is an empty string, so the spinner shows a blank
        // line rather than a hint.
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                names.add(item.getName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{TextUtils.join(", ", names)});
        setAdapter(adapter);
    }
}
