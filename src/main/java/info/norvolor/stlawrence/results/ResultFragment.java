package info.norvolor.stlawrence.results;

import androidx.fragment.app.Fragment;

/**
 * An empty Fragment subclass with no views or behaviour of its own.
 */
public class ResultFragment extends Fragment {
}
