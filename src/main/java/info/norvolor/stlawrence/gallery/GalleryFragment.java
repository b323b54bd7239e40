/*
 * An empty Fragment subclass with no views or behaviour of its own.
 */
package info.norvolor.stlawrence.gallery;

import androidx.fragment.app.Fragment;

public class GalleryFragment extends Fragment {
}
