/*
 * Static overview screen: it inflates a fixed layout and sets the activity title from a string
 * resource every time it resumes.
 */
package info.norvolor.stlawrence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import info.norvolor.stlawrence.R;

/**
 * The school's overview.
 */
public class OverviewFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, so the title is set again whenever this fragment comes back to the
        // front.
        getActivity().setTitle(getActivity().getResources().getString(R.string.overview));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview, container, false);
    }
}
