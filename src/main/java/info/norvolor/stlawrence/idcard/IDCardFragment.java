/*
 * An empty Fragment subclass with no views or behaviour of its own.
 */
package info.norvolor.stlawrence.idcard;

import androidx.fragment.app.Fragment;

public class IDCardFragment extends Fragment {
}
