// Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (searchable spinner library): a Spinner whose
// tap opens a dialog listing its adapter's items with a search field that filters them; choosing one selects it.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return true;
        }
        final List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        final List<Integer> shown = new ArrayList<Integer>();
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());

        final EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        // This dialog has no title or close button, unlike the library's dialog, whose title and
        // close button the app can set through the spinner.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(content).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString(), names, shown, listAdapter);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(shown.get(position));
                dialog.dismiss();
            }
        });
        filter("", names, shown, listAdapter);
        dialog.show();
        return true;
    }

    /**
     * This filter matches the query anywhere in an item's text, ignoring case in the default
     * locale; the library instead runs the list adapter's own filter, which for an ArrayAdapter
     * matches only the start of the text or of one of its words.
     */
    private static void filter(String query, List<String> names, List<Integer> shown, ArrayAdapter<String> listAdapter) {
        String q = query.toLowerCase(Locale.getDefault());
        shown.clear();
        listAdapter.clear();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(i);
                listAdapter.add(names.get(i));
            }
        }
    }
}
