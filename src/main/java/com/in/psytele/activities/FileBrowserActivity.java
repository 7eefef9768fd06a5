package com.in.psytele.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.in.psytele.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets the user pick a file from external storage, for AttachFileActivity. It lists the folders
 * (ending in "/") and files of the current folder; tapping a folder opens it, Back goes up to the
 * parent folder (and leaves from the storage root), and tapping a file returns its path in the
 * result extra EXTRA_FILE_PATH with RESULT_OK.
 */
public class FileBrowserActivity extends AppCompatActivity {

    public static final String EXTRA_FILE_PATH = "ua.com.vassiliev.androidfilebrowser.filePathRet";

    private File rootDir;
    private File currentDir;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        currentPath = (TextView) findViewById(R.id.current_path);
        ListView fileList = (ListView) findViewById(R.id.file_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        fileList.setAdapter(adapter);
        fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File chosen = entries.get(position);
                if (chosen.isDirectory()) {
                    showFolder(chosen);
                } else {
                    Intent result = new Intent();
                    result.putExtra(EXTRA_FILE_PATH, chosen.getAbsolutePath());
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        });
        rootDir = Environment.getExternalStorageDirectory();
        showFolder(rootDir);
    }

    @Override
    public void onBackPressed() {
        if (currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            showFolder(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    /** Lists the folder's subfolders, then its files, each by name ignoring case. */
    private void showFolder(File folder) {
        currentDir = folder;
        currentPath.setText(folder.getAbsolutePath());
        entries.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            entries.addAll(Arrays.asList(files));
        }
        Collections.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        adapter.notifyDataSetChanged();
    }
}
