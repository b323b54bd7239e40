package info.norvolor.stlawrence.viewemergencycircular;

import androidx.fragment.app.Fragment;

/**
 * An empty Fragment subclass with no views or behaviour of its own.
 */
public class ViewEmergencyStudentFragment extends Fragment {
}
