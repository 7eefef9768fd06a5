/*
 * Shows AppointmentDetailFragment in the actvityDesign container and adds one options item.
 * onCreate needs launch extras, reads Pnmcallerid only for a log, and adds the fragment only on
 * first creation before committing. onCreateOptionsMenu builds the item through CreateMenu, and
 * onOptionsItemSelected hands every selection to MenuChoice.
 */
package com.in.psytele.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.in.psytele.R;
import com.in.psytele.utills.SharedPreferencesUtility;

public class AppointmentDetailsActvity extends AppCompatActivity implements AppointmentDetailFragment.OnFragmentInteractionListener {

    Context mContext = this;
    SharedPreferencesUtility appSh;
    FragmentManager fragmentManager;
    AppointmentDetailFragment.OnFragmentInteractionListener AppointOnFragmentInter;
    String CallerID= "";
    private static final String TAG = "AppointmentDetailsActvi";
    ActionBar abar;
    String PatientName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details_actvity);
        // getExtras returns null when the Intent has no extras, and this line then throws, so
        // callers must always pass a bundle.
        PatientName = this.getIntent().getExtras().getString("Pnmcallerid");
        Log.d("PatientName", "PatientName: "+PatientName);
        appSh = new SharedPreferencesUtility(mContext);
        fragmentManager = getSupportFragmentManager();
        AppointmentDetailFragment myFragment = new AppointmentDetailFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A recreated activity gets its fragment back from the saved state, so it is added only
        // on the first creation.
        if (savedInstanceState == null) fragmentTransaction.add(R.id.actvityDesign, myFragment);
        // Committed even on recreation, when the transaction holds nothing.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        CreateMenu(menu);
        // Returning true makes the added item appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuChoice(item);
    }
    /**
     * Returns true for item 4, after a toast, and for the home item, which is consumed with
     * nothing else done; any other item returns false and the superclass never sees it.
     */
    private boolean MenuChoice(MenuItem item) {
        boolean check = false;
        switch (item.getItemId()) {
            case 4:
                Toast.makeText(mContext, "video Click", Toast.LENGTH_SHORT).show();
                check = true;
                break;

            case android.R.id.home:
                check = true;
                break;
        }
        return check;
    }

    @SuppressLint("NewApi")
    private void CreateMenu(Menu menu) {
        // Group 0, id 4 and order 4; the id is what MenuChoice matches.
        MenuItem video = menu.add(0, 4, 4, "Logout");
        video.setIcon(R.drawable.ic_videocam);
        video.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * Fragment events are received and ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
