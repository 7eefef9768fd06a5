package com.in.psytele.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.in.psytele.R;

/**
 * The appointment detail page AppointmentDetailsActvity puts in its container.
 */
public class AppointmentDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appointment_detail, container, false);
    }

    /** Implemented by the activity that hosts this fragment. */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
