/*
 * Static screen about where to buy the books: it inflates a fixed layout and sets the hosting
 * activity's title from a string resource every time it resumes.
 */
package info.norvolor.stlawrence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import info.norvolor.stlawrence.R;

/**
 * Where to buy the books.
 */
public class BooksFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, so the title is set again each time this fragment returns to the
        // front.
        getActivity().setTitle(getActivity().getResources().getString(R.string.buybooks));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_books, container, false);
    }
}
