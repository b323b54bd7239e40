/*
 * An empty Fragment subclass that adds no views, arguments or lifecycle code.
 */
package info.norvolor.stlawrence.bus;

import androidx.fragment.app.Fragment;

public class BusFragment extends Fragment {
}
