/*
 * Static appointment screen: it inflates a fixed layout and sets the activity title from a string
 * resource every time it resumes.
 */
package info.norvolor.stlawrence.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import info.norvolor.stlawrence.R;

/**
 * How to ask for an appointment.
 */
public class AppointmentFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, so the title is set again each time this fragment returns to the
        // front.
        getActivity().setTitle(getActivity().getResources().getString(R.string.appointment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appointment, container, false);
    }
}
