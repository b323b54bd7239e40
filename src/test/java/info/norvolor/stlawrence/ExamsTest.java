/*
 * Robolectric tests of the exam, fees and daily-work screens, run against TestPortal. examRow
 * opens MainActivity with a Menu extra, picks an exam once the spinner has loaded, polls until the
 * first row's view shows the expected text and returns the list for further checks. daily launches
 * the DailyActivity that a menu screen starts, and firstRow polls its list for the first row's
 * description. The offline tests load online first, then switch TestPortal off and expect the
 * cached rows.
 */
package info.norvolor.stlawrence;

import static info.norvolor.stlawrence.ListsTest.open;
import static info.norvolor.stlawrence.StudentSelectionTest.row;
import static info.norvolor.stlawrence.StudentSelectionTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts with the portal online and a student chosen.
        TestPortal.start();
        TestPortal.chooseStudent(true);
    }

    /** Opens a "Menu" extra, chooses exam i in the spinner and waits for its first row to read the text. */
    static RecyclerView examRow(String menu, int exam, int view, String expected) {
        MainActivity main = open(menu);
        Spinner spinner = main.findViewById(R.id.exam);
        // Waits until the spinner holds its two exams, so that the chosen index exists.
        TestPortal.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        spinner.setSelection(exam);
        RecyclerView list = main.findViewById(R.id.syll_recycler_view);
        TestPortal.waitFor(() -> {
            spinner.measure(0, 0);
            spinner.layout(0, 0, 500, 100);
            // Requiring the expected text, not just any rows, stops rows left over from the
            // previous exam from passing.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && expected.equals(text(row(list, 0), view));
        });
        return list;
    }

    @Test
    public void resultsOfTheChosenExam() {
        examRow("Results", 0, R.id.Subject, "Mathematics");
        examRow("Results", 0, R.id.tvdescription, "Marks Obtained: 18 / 20");
        examRow("Results", 1, R.id.tvdescription, "Marks Obtained: 72 / 80");
    }

    @Test
    public void syllabusAndTimetableOfTheChosenExam() {
        examRow("Syllabus", 0, R.id.tvdescription, "Fractions and decimals");
        RecyclerView syllabus = examRow("Syllabus", 1, R.id.tvdescription, "Plants and animals");
        // Each syllabus row must fill the list's width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(syllabus, 0).getLayoutParams().width);
        examRow("Exam Timetable", 0, R.id.tvdescription, "14/12/2026 (Monday)");
        examRow("Exam Timetable", 1, R.id.Time, "10:00, 2 hours");
    }

    @Test
    public void eachExamIsCachedForOffline() {
        // Both exams are opened online first, so each one's rows are cached before the portal goes
        // offline.
        examRow("Results", 0, R.id.Subject, "Mathematics");
        examRow("Results", 1, R.id.Subject, "Mathematics");
        TestPortal.offline();
        examRow("Results", 0, R.id.tvdescription, "Marks Obtained: 18 / 20");
        examRow("Results", 1, R.id.tvdescription, "Marks Obtained: 72 / 80");
    }

    @Test
    public void feesAreListed() {
        RecyclerView list = ListsTest.listOf(open("Fees"), R.id.fees_recycler_view, 2);
        assertEquals("Payment: 5000", text(row(list, 0), R.id.Subject));
        assertEquals("Date: 10/10/2026", text(row(list, 1), R.id.Time));
    }

    static AppCompatActivity daily(String menu) {
        // The menu screen starts DailyActivity instead of showing a fragment, so the started
        // intent is taken and launched by hand.
        Intent tab = shadowOf(open(menu)).getNextStartedActivity();
        return Robolectric.buildActivity(DailyActivity.class, tab).setup().get();
    }

    static String firstRow(AppCompatActivity daily) {
        // The list is looked up again on each poll, since it may be null until the tab's view
        // exists.
        TestPortal.waitFor(() -> {
            RecyclerView list = daily.findViewById(R.id.cw_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return text(row(daily.findViewById(R.id.cw_recycler_view), 0), R.id.tvdescription);
    }

    @Test
    public void dailyWorkTabs() {
        AppCompatActivity daily = daily("Homework");
        assertEquals("Exercise 4.2", firstRow(daily));
        ((TabLayout) daily.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 must reload the list with that tab's first row.
        assertEquals("Read chapter 6", firstRow(daily));
    }

    @Test
    public void theExtraChoosesTheTabAndOfflineShowsTheCache() {
        AppCompatActivity daily = daily("Assignment");
        // The Assignment extra selects tab index 2 on open.
        assertEquals(2, ((TabLayout) daily.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals("Leaf collection", firstRow(daily));
        TestPortal.offline();
        // A new DailyActivity built while offline still shows the row cached by the first one.
        assertEquals("Leaf collection", firstRow(daily("Assignment")));
    }
}
