package info.norvolor.stlawrence.meal;

import androidx.fragment.app.Fragment;

/**
 * An empty Fragment subclass with no views or behaviour of its own.
 */
public class MealFragment extends Fragment {
}
