/*
 * Robolectric tests for MainActivity's list screens (notices, permissions, remarks, the attendance
 * calendar and the suggestion form), run against a PortalServer that TestPortal starts before each
 * test. A screen is opened either through the "Menu" intent extra (open) or by firing a navigation
 * drawer item (drawer). Loads finish asynchronously, so listOf polls until the RecyclerView holds
 * an exact row count before any row is read. Offline cases load a list once while online, switch
 * TestPortal offline, and expect the same rows back along with the connection snackbar. The
 * helpers are static and package-visible, so other tests in the package can call them.
 */
package info.norvolor.stlawrence;

import static info.norvolor.stlawrence.StudentSelectionTest.row;
import static info.norvolor.stlawrence.StudentSelectionTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import hirondelle.date4j.DateTime;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Kept so tests can inspect what the server recorded, such as the submitted suggestions.
     */
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = TestPortal.start();
        // The flag selects which student the app acts for; the tests that pass false expect that
        // student to have no remarks and a lecture-wise attendance record.
        TestPortal.chooseStudent(true);
    }

    static MainActivity open(String menu) {
        // The "Menu" extra names the screen MainActivity should show when it starts.
        return HomeTest.main(new Intent().putExtra("Menu", menu));
    }

    static MainActivity drawer(int item) {
        // A null intent opens the default screen; the requested item is then fired on the drawer's
        // menu, the same path a user's tap takes.
        MainActivity main = HomeTest.main(null);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        // Runs the main-looper work that the menu action queued, so the chosen screen is in place
        // before the caller looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static RecyclerView listOf(MainActivity main, int id, int rows) {
        RecyclerView list = main.findViewById(id);
        // The view is looked up once and then polled until it has an adapter holding exactly rows
        // items. Callers can then read any row without waiting, and a list that loads too many or
        // too few rows keeps the wait from ending.
        TestPortal.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    static String snackbar(MainActivity main) {
        // Searches the whole window's decor view using Material's snackbar text id, not only the
        // current screen's layout.
        return text(main.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void noticesAreListedAndCachedForOffline() {
        RecyclerView list = listOf(open("Notice"), R.id.notice_recycler_view, 2);
        assertEquals("Annual Day", text(row(list, 0), R.id.tvtitle));
        assertEquals("Posted By: Principal", text(row(list, 0), R.id.tvposted));

        // The second open finds no portal, so its two notices must come from what the first load
        // stored, and the snackbar must report the lost connection.
        TestPortal.offline();
        MainActivity offline = open("Notice");
        list = listOf(offline, R.id.notice_recycler_view, 2);
        assertEquals("Winter Holidays", text(row(list, 1), R.id.tvtitle));
        assertEquals("No internet connection!", snackbar(offline));
    }

    @Test
    public void permissionsAreListedAndAnswered() {
        RecyclerView list = listOf(drawer(R.id.permission), R.id.notice_recycler_view, 2);
        View open = row(list, 0);
        assertEquals("Expiry On: 31/12/2099", text(open, R.id.tvexpiry));
        // The first row has not expired. The first tap is answered as a revert and the second as
        // already approved, so the portal keeps each answer between calls.
        open.findViewById(R.id.txtApprove).performClick();
        TestPortal.waitFor(() -> "Successfully Reverted For This Notice".equals(ShadowToast.getTextOfLatestToast()));
        open.findViewById(R.id.txtApprove).performClick();
        TestPortal.waitFor(() -> "You Have Already Approved This Circular".equals(ShadowToast.getTextOfLatestToast()));
        // The second row has expired. Its toast is checked without waiting, so the expiry check
        // must answer on the same thread before any request is made.
        row(list, 1).findViewById(R.id.txtReject).performClick();
        assertEquals("Expired !!! Can't Reverted For Expired Notice", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineListsComeFromTheCache() {
        // Both lists are loaded once while online so that each has something cached for the
        // offline opens below.
        listOf(drawer(R.id.permission), R.id.notice_recycler_view, 2);
        listOf(open("Remarks"), R.id.remarks_recycler_view, 2);
        TestPortal.offline();
        RecyclerView permissions = listOf(drawer(R.id.permission), R.id.notice_recycler_view, 2);
        View first = row(permissions, 0);
        assertEquals("11", text(first, R.id.tvsrno));
        assertEquals("Picnic", text(first, R.id.tvtitle));
        assertEquals("Posted By: Class Teacher", text(first, R.id.tvposted));
        // The hidden expiry column is cached as well, so every field of the row must survive the
        // round trip through the cache.
        assertEquals("31/12/2099", text(first, R.id.tvexpiryhide));
        MainActivity remarks = open("Remarks");
        assertEquals("Homework not complete.", text(row(listOf(remarks, R.id.remarks_recycler_view, 2), 1), R.id.tvdescription));
        assertEquals("No internet connection!", snackbar(remarks));
    }

    /** Pulls the list down, as the user does to refresh it. */
    static void pullToRefresh(MainActivity main, int id) throws Exception {
        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private
        // mListener field is read by reflection. A NoSuchFieldException here means the library no
        // longer uses that field name.
        SwipeRefreshLayout swipe = main.findViewById(id);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set before the listener runs so the test can later check that the screen itself switched
        // the spinner off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void aFailedLoadEndsItsProgressAndKeepsTheRows() throws Exception {
        MainActivity permissions = drawer(R.id.permission);
        RecyclerView list = listOf(permissions, R.id.notice_recycler_view, 2);
        // With the portal down, the refresh request fails. The count is checked both right away
        // and after the error, so the rows stay in place throughout and are never cleared on
        // failure.
        TestPortal.down();
        pullToRefresh(permissions, R.id.refresh_layout_notice);
        assertEquals(2, list.getAdapter().getItemCount());
        TestPortal.waitForError();
        assertFalse(((SwipeRefreshLayout) permissions.findViewById(R.id.refresh_layout_notice)).isRefreshing());
        assertEquals("Picnic", text(row(list, 0), R.id.tvtitle));

        // Restarts the portal so the remarks list can load once before its own refresh is made to
        // fail.
        TestPortal.start();
        MainActivity remarks = open("Remarks");
        list = listOf(remarks, R.id.remarks_recycler_view, 2);
        TestPortal.down();
        pullToRefresh(remarks, R.id.refresh_layout_remarks);
        assertEquals(2, list.getAdapter().getItemCount());
        TestPortal.waitForError();
        assertFalse(((SwipeRefreshLayout) remarks.findViewById(R.id.refresh_layout_remarks)).isRefreshing());

        // The portal is still down, so opening attendance must end in an error as well.
        open("Attendance");
        TestPortal.waitForError();
    }

    @Test
    public void remarksAreListedAndNoneSaysSo() {
        RecyclerView list = listOf(open("Remarks"), R.id.remarks_recycler_view, 2);
        assertEquals("Good progress in mathematics.", text(row(list, 0), R.id.tvdescription));

        TestPortal.chooseStudent(false);
        open("Remarks");
        // The second student has no remarks, so the screen shows a dialog titled No Data Found
        // instead of an empty list.
        TestPortal.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No Data Found".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    /** Taps the day as Caldroid would: its cell carries the background the fragment gave it. */
    static String tap(MainActivity main, String day) throws Exception {
        // The attendance screen receives the tapped cell view in onSelectDate. This helper builds
        // a detached View carrying the background the fragment assigned to that day in Caldroid's
        // data map, then calls the listener directly.
        CaldroidFragment calendar = (CaldroidFragment) main.getSupportFragmentManager().findFragmentById(R.id.calendar1);
        @SuppressWarnings("unchecked")
        Map<DateTime, Drawable> backgrounds = (Map<DateTime, Drawable>) calendar.getCaldroidData().get(CaldroidFragment._BACKGROUND_FOR_DATETIME_MAP);
        // Waits until the map has an entry for the day, meaning the attendance data has arrived
        // and been drawn. The date4j pattern "DD/MM/YYYY" and the SimpleDateFormat pattern
        // "dd/MM/yyyy" both give a zero-padded day/month/year, so the same string matches both.
        TestPortal.waitFor(() -> backgrounds.keySet().stream().anyMatch(d -> d.format("DD/MM/YYYY").equals(day)));
        View cell = new View(main);
        // If no entry matches, the cell keeps no background. If several entries format to the same
        // day, the last one the map yields wins.
        backgrounds.forEach((date, background) -> {
            if (date.format("DD/MM/YYYY").equals(day)) {
                cell.setBackground(background);
            }
        });
        calendar.getCaldroidListener().onSelectDate(new SimpleDateFormat("dd/MM/yyyy").parse(day), cell);
        // Returns the message of the newest dialog, which is the one the tap opened.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void attendanceMarksAbsencesAndHolidays() throws Exception {
        MainActivity main = open("Attendance");
        assertEquals("Status: Absent\nRemarks: Fever", tap(main, "03/12/2026"));
        // An absent day shows its status and remark, while a holiday shows only the holiday's
        // name.
        assertEquals("Christmas", tap(main, "25/12/2026"));
    }

    @Test
    public void attendanceDialogsAndOffline() throws Exception {
        // An absent day with no remark shows "-" in place of a remark.
        assertEquals("Status: Absent\nRemarks: -", tap(open("Attendance"), "09/12/2026"));
        TestPortal.offline();
        // The offline open still answers from the attendance loaded earlier in the test.
        assertEquals("Status: Absent\nRemarks: Fever", tap(open("Attendance"), "03/12/2026"));
    }

    @Test
    public void attendanceCanBeShownAgainAndLeft() throws Exception {
        // Built through a controller kept in scope so the activity can be taken through pause,
        // stop and destroy at the end.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Menu", "Attendance")).setup();
        MainActivity main = home.get();
        tap(main, "09/12/2026");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.attendance, 0);
        assertEquals("Status: Absent\nRemarks: Fever", tap(main, "03/12/2026"));
        home.pause().stop().destroy();
    }

    @Test
    public void aClassesStudentSeesTheAbsentLectures() throws Exception {
        TestPortal.chooseStudent(false);
        // The expected text has two spaces before the colon and lists the missed lectures in
        // brackets, exactly as the screen formats them.
        assertEquals("Absent Lectures  : [Physics, Chemistry]", tap(open("Attendance"), "04/12/2026"));
    }

    @Test
    public void aSuggestionIsSent() {
        MainActivity main = drawer(R.id.Suggestion);
        // The name and mobile fields arrive filled in from the chosen student's details.
        assertEquals("Asha Patil", ((EditText) main.findViewById(R.id.tvname)).getText().toString());
        assertEquals("9876543210", ((EditText) main.findViewById(R.id.tvmobile)).getText().toString());
        ((EditText) main.findViewById(R.id.tvsubject)).setText("Bus timings in winter");
        ((EditText) main.findViewById(R.id.tvdesc)).setText("Please start the bus later.");
        main.findViewById(R.id.btn_submit).performClick();
        TestPortal.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Submitted Sucessfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // A cleared subject field shows that the form resets after a successful send.
        assertEquals("", ((EditText) main.findViewById(R.id.tvsubject)).getText().toString());
        // The record must carry both the subject and the student's Grno, so the request includes
        // who sent it.
        assertTrue(portal.suggestions.stream().anyMatch(s -> "Bus timings in winter".equals(s.get("Subject")) && "G101".equals(s.get("Grno"))));
    }

    @Test
    public void leavingWhileASuggestionIsSentIsSafe() throws Exception {
        MainActivity main = drawer(R.id.Suggestion);
        ((EditText) main.findViewById(R.id.tvsubject)).setText("Bus timings in winter");
        ((EditText) main.findViewById(R.id.tvdesc)).setText("Please start the bus later.");
        // The latch from holdTasks is released only after the screen has been left, so the submit
        // completes after navigation. The test then expects an empty list from finishTasks, and
        // the suggestion must still reach the server.
        CountDownLatch gate = TestPortal.holdTasks();
        main.findViewById(R.id.btn_submit).performClick();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.overview, 0);
        shadowOf(Looper.getMainLooper()).idle();
        gate.countDown();
        assertEquals(List.of(), TestPortal.finishTasks());
        assertTrue(portal.suggestions.stream().anyMatch(s -> "Please start the bus later.".equals(s.get("Suggestion"))));
    }

    @Test
    public void theSuggestionFormChecksEachField() {
        MainActivity main = drawer(R.id.Suggestion);
        // Each field breaks its own rule: a two-letter name, a five-digit mobile, an
        // eight-character subject and a four-character description. Each field must show its own
        // error, and the suggestion count must not change.
        int before = portal.suggestions.size();
        ((EditText) main.findViewById(R.id.tvname)).setText("As");
        ((EditText) main.findViewById(R.id.tvmobile)).setText("12345");
        ((EditText) main.findViewById(R.id.tvsubject)).setText("Bus time");
        ((EditText) main.findViewById(R.id.tvdesc)).setText("Late");
        main.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter Valid Name", ((EditText) main.findViewById(R.id.tvname)).getError().toString());
        assertEquals("Enter Valid Mobile No", ((EditText) main.findViewById(R.id.tvmobile)).getError().toString());
        assertEquals("Enter Subject More than 10 Characters", ((EditText) main.findViewById(R.id.tvsubject)).getError().toString());
        assertEquals("Enter Suggesstion More than 50 Characters", ((EditText) main.findViewById(R.id.tvdesc)).getError().toString());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(before, portal.suggestions.size());
    }
}
