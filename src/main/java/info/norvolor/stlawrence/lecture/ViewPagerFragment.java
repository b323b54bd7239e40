package info.norvolor.stlawrence.lecture;

import androidx.fragment.app.Fragment;

/**
 * An empty Fragment subclass with no views or behaviour of its own.
 */
public class ViewPagerFragment extends Fragment {
}
