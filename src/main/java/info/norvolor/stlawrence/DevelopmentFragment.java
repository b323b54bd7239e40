/*
 * An empty Fragment subclass that adds no views, arguments or lifecycle code.
 */
package info.norvolor.stlawrence;

import androidx.fragment.app.Fragment;

public class DevelopmentFragment extends Fragment {
}
