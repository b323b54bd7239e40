/*
 * Adds nothing to Fragment; with no layout given, it shows no view.
 */
package info.norvolor.stlawrence.diaryFragment;

import androidx.fragment.app.Fragment;

public class StudentDiaryFragment extends Fragment {
}
