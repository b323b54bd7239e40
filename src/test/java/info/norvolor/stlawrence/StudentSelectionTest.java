/*
 * Drives the student selection screen for a signed-in parent against the loopback portal. It
 * covers the fetched list and its copy in MyPrefs, what a row click stores, going straight home on
 * a saved choice, the unreachable-portal alert and the offline snackbar, plus the home header
 * fields picked by student type.
 */
package info.norvolor.stlawrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import info.norvolor.stlawrence.userselection.UserSelectionActivityNew;

@RunWith(RobolectricTestRunner.class)
public class StudentSelectionTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before each test, and start() calls useFromApp, which resets portal.url, so the
        // closed port set by down() does not leak into later tests.
        TestPortal.start();
        // UserSelection "0" lets the screen fetch and list the parent's students;
        // aSavedChoiceGoesStraightHome overwrites it with "1".
        TestPortal.prefs().edit().putString("Status", "1").putString("UserSelection", "0")
                .putString("Role", "Parent").putString("Username", "9876543210").commit();
    }

    /** Lays the list out so that its rows exist as views. */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView creates no row views and
        // findViewHolderForAdapterPosition returns null; 1080 by 4000 pixels is just a frame tall
        // enough for the rows read here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAStudentSavesItAndOpensHome() {
        UserSelectionActivityNew activity = Robolectric.buildActivity(UserSelectionActivityNew.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.users_recycler_view);
        TestPortal.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Asha Patil", text(first, R.id.tvname));
        assertEquals("Class: 5  Div: A", text(first, R.id.tvclass));
        // Studentnames_size 2 and Studentids_1 "102" show the list saved as a count plus
        // zero-based indexed keys, with index 1 holding the second student's ID.
        assertEquals(2, TestPortal.prefs().getInt("Studentnames_size", 0));
        assertEquals("102", TestPortal.prefs().getString("Studentids_1", ""));

        row(list, 1).performClick();
        // The stored values are read only once UserSelection turns "1", giving the click's looper
        // and background work time to save them.
        TestPortal.waitFor(() -> "1".equals(TestPortal.prefs().getString("UserSelection", "")));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ravi Patil", TestPortal.prefs().getString("Student Name", ""));
        assertEquals("102", TestPortal.prefs().getString("SrNo", ""));
        assertEquals("Classes", TestPortal.prefs().getString("Type", ""));
        assertEquals("Morning", TestPortal.prefs().getString("Batch", ""));
        assertEquals("B02", TestPortal.prefs().getString("BCode", ""));
    }

    @Test
    public void theHeaderShowsDivisionForSchoolAndBatchOtherwise() {
        // Student 102 (Classes) has Batch "Morning" and no Div, while 101 (School) has Div "A" and
        // no Batch. So the header shows "Batch: Morning" and App ID 7 (Rollno) for the first, and
        // "Div: A" and App ID G101 (GrNo) for the second.
        TestPortal.chooseStudent(false);
        View header = ((com.google.android.material.navigation.NavigationView) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.navigationView)).getHeaderView(0);
        assertEquals("Batch: Morning", text(header, R.id.tvstddiv));
        assertEquals("App ID: 7", text(header, R.id.tvstdgrno));

        TestPortal.chooseStudent(true);
        header = ((com.google.android.material.navigation.NavigationView) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.navigationView)).getHeaderView(0);
        assertEquals("Div: A", text(header, R.id.tvstddiv));
        assertEquals("App ID: G101", text(header, R.id.tvstdgrno));
    }

    @Test
    public void aSavedChoiceGoesStraightHome() {
        TestPortal.prefs().edit().putString("UserSelection", "1").commit();
        UserSelectionActivityNew activity = Robolectric.buildActivity(UserSelectionActivityNew.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedFetchSaysSo() {
        // With portal.url on a closed port the fetch fails, and the test passes only once the
        // "Please Try Again" alert shows with no progress dialog left open.
        TestPortal.down();
        Robolectric.buildActivity(UserSelectionActivityNew.class).setup();
        TestPortal.waitForError();
    }

    @Test
    public void offlineSaysSoAndFetchesNothing() {
        TestPortal.offline();
        UserSelectionActivityNew activity = Robolectric.buildActivity(UserSelectionActivityNew.class).setup().get();
        // A condition that is already true just idles the main looper once, so work posted during
        // setup has run before the checks.
        TestPortal.waitFor(() -> true);
        assertNull(((RecyclerView) activity.findViewById(R.id.users_recycler_view)).getAdapter());
        assertEquals(0, TestPortal.prefs().getInt("Studentnames_size", 0));
        View snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection", ((TextView) snackbar).getText().toString());
    }
}
