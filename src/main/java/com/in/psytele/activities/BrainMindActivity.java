package com.in.psytele.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.in.psytele.R;

/**
 * The "Brain & mind" screen opened from the drawer. Nothing in the app gives it content yet: it
 * shows its layout with the title and up navigation.
 */
public class BrainMindActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_mind);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Brain & mind");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
