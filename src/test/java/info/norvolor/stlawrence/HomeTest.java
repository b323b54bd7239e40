/*
 * Robolectric tests of MainActivity, covering its home grid, drawer, Menu extras, app links,
 * floating buttons and the screens they open, run against TestPortal with a student already
 * chosen. The helper main builds and sets up the activity, drains the main looper and discards
 * permission-request intents, so later getNextStartedActivity calls see only the app's own
 * launches. shown drains the looper and returns the fragment in R.id.frame, and nextStarted drains
 * it and returns the class of the next started activity. Several tests poll TestPortal's
 * preferences with waitFor because the fetches finish asynchronously.
 */
package info.norvolor.stlawrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import info.norvolor.stlawrence.appointment.AppointmentFragment;
import info.norvolor.stlawrence.attendance.AttendanceFragment;
import info.norvolor.stlawrence.exam.ExamFragment;
import info.norvolor.stlawrence.fees.FeesFragment;
import info.norvolor.stlawrence.gridhome.GridhomeFragment;
import info.norvolor.stlawrence.idcard.IDCardFragmentNew;
import info.norvolor.stlawrence.notice.NoticeFragment;
import info.norvolor.stlawrence.parentpermission.ParPermissionFragment;
import info.norvolor.stlawrence.remarks.RemarksFragment;
import info.norvolor.stlawrence.reportcard.ReportCardActivity;
import info.norvolor.stlawrence.suggestion.SuggestionFragment;
import info.norvolor.stlawrence.userselection.UserSelectionActivityNew;
import info.norvolor.stlawrence.webview.TopSliderWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The app's data folder, where the home screen keeps the photo; the test plays the device. */
    static final File PHOTO = new File("/data/data/info.norvolor.stlawrence/photo.jpg");

    /**
     * Each test starts online with a chosen student and no photo file; mkdirs lets the later
     * copies into the data folder succeed.
     */
    @Before
    public void chosen() throws Exception {
        TestPortal.start();
        TestPortal.chooseStudent(true);
        PHOTO.getParentFile().mkdirs();
        PHOTO.delete();
    }

    static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Drains the main looper so that work posted during setup, the permission requests
        // included, has run before the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        // The permission requests go first; they are Android's and Dexter's screens, not the app's.
        Intent next;
        // Discards started intents while they carry the platform permission action or a com.karumi
        // class; the first other intent, or none, ends the loop.
        while ((next = shadowOf(main).peekNextStartedActivity()) != null && (next.getComponent() == null
                ? "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())
                : next.getComponent().getClassName().startsWith("com.karumi"))) {
            shadowOf(main).getNextStartedActivity();
        }
        return main;
    }

    static Fragment shown(MainActivity main) {
        // Idling first lets pending fragment transactions commit before the frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Idles first so that a start posted by a click or a dialog button is recorded before it is
     * taken.
     */
    static String nextStarted(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheStudentTheTilesAndThePhoto() {
        // Set before the activity is built, so the grid reads 3 for tile 1, Notice, among the
        // eleven tiles.
        TestPortal.prefs().edit().putInt("Noticecount", 3).commit();
        MainActivity main = main(null);
        GridView grid = main.findViewById(R.id.grid_view_image_text);
        assertEquals(11, grid.getAdapter().getCount());
        TextView notice = grid.getAdapter().getView(1, null, grid).findViewById(R.id.android_gridview_text);
        assertEquals("Notice", notice.getText().toString());
        assertEquals("3", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tvcount)).getText().toString());
        assertEquals("Class: 5", ((TextView) main.findViewById(R.id.tvstdclass)).getText().toString());

        // PhotoSet turns 1 once the photo is stored; by then Fees_Id is expected too, and the file
        // must not be empty.
        TestPortal.waitFor(() -> "1".equals(TestPortal.prefs().getString("PhotoSet", "")));
        assertEquals("F101", TestPortal.prefs().getString("Fees_Id", ""));
        assertTrue(PHOTO.length() > 0);

        // Clicking tile 1 swaps NoticeFragment into the frame.
        grid.performItemClick(null, 1, 1);
        assertEquals(NoticeFragment.class, shown(main).getClass());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = main(null);
        NavigationView nav = main.findViewById(R.id.navigationView);
        // Insertion order fixes the tap order; each tap must replace the previous screen in the
        // frame.
        Map<Integer, Class<?>> routes = new LinkedHashMap<>();
        routes.put(R.id.overview, OverviewFragment.class);
        routes.put(R.id.notice, NoticeFragment.class);
        routes.put(R.id.remarks, RemarksFragment.class);
        routes.put(R.id.attendance, AttendanceFragment.class);
        routes.put(R.id.Support, SupportFragment.class);
        routes.put(R.id.buybooks, BooksFragment.class);
        routes.put(R.id.permission, ParPermissionFragment.class);
        routes.put(R.id.Appointment, AppointmentFragment.class);
        routes.put(R.id.Idcard, IDCardFragmentNew.class);
        routes.put(R.id.Suggestion, SuggestionFragment.class);
        for (Map.Entry<Integer, Class<?>> route : routes.entrySet()) {
            nav.getMenu().performIdentifierAction(route.getKey(), 0);
            assertEquals(route.getValue(), shown(main).getClass());
        }
        // Diary only shows a toast, and Report Card starts an activity instead of a fragment.
        nav.getMenu().performIdentifierAction(R.id.diary, 0);
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
        nav.getMenu().performIdentifierAction(R.id.reportCard, 0);
        assertEquals(ReportCardActivity.class.getName(), nextStarted(main));

        // The bb button in the fees dialog starts an intent whose data is the portal payment page.
        nav.getMenu().performIdentifierAction(R.id.payfees, 0);
        Dialog fees = ShadowDialog.getLatestDialog();
        fees.findViewById(R.id.bb).performClick();
        assertEquals(Uri.parse("https://school-portal.example/payment/index.aspx"), shadowOf(main).getNextStartedActivity().getData());
        // A fresh MainActivity, built after Fees_Id is stored, lets the popup's cable button build
        // the receipts link from it, ending in the fees id and the year.
        TestPortal.waitFor(() -> TestPortal.prefs().contains("Fees_Id"));
        main = main(null);
        main.payorViewFeesPopup(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.cable).performClick();
        Intent receipts = shadowOf(main).getNextStartedActivity();
        assertEquals(TopSliderWebviewActivity.class.getName(), receipts.getComponent().getClassName());
        assertTrue(receipts.getStringExtra("Link").endsWith("uid=F101&year=2026-27"));
    }

    @Test
    public void theMenuExtraOpensItsScreen() {
        // The three exam menus share ExamFragment; Other shows the grid.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("Notice", NoticeFragment.class);
        routes.put("Attendance", AttendanceFragment.class);
        routes.put("Remarks", RemarksFragment.class);
        routes.put("Results", ExamFragment.class);
        routes.put("Syllabus", ExamFragment.class);
        routes.put("Exam Timetable", ExamFragment.class);
        routes.put("Fees", FeesFragment.class);
        routes.put("Appointment", AppointmentFragment.class);
        routes.put("IDCard", IDCardFragmentNew.class);
        routes.put("Other", GridhomeFragment.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            assertEquals(route.getValue(), shown(main(new Intent().putExtra("Menu", route.getKey()))).getClass());
        }
        // The daily-work values start DailyActivity instead and hand the value on as its Tab
        // extra.
        for (String tab : new String[]{"Homework", "Classwork", "Assignment"}) {
            Intent daily = shadowOf(main(new Intent().putExtra("Menu", tab))).getNextStartedActivity();
            assertEquals(DailyActivity.class.getName(), daily.getComponent().getClassName());
            assertEquals(tab, daily.getStringExtra("Tab"));
        }
    }

    @Test
    public void appLinksOpenTheirScreenAfterASecond() {
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("notice", NoticeFragment.class);
        routes.put("parentpermission", ParPermissionFragment.class);
        routes.put("remarks", RemarksFragment.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // The screen opens only after the looper is idled for one second; the link's path
            // picks which screen.
            MainActivity main = main(new Intent(Intent.ACTION_VIEW, Uri.parse("https://school-portal.example/" + route.getKey())));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(route.getValue(), shown(main).getClass());
        }

        // Sent to the background, or closed, within the second.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://school-portal.example/notice"));
        // One activity is stopped with saved state and resumed after the second passes; the other
        // is destroyed before then, with no check beyond not failing.
        ActivityController<MainActivity> away = Robolectric.buildActivity(MainActivity.class, link).setup();
        away.pause().saveInstanceState(new android.os.Bundle()).stop();
        Robolectric.buildActivity(MainActivity.class, link).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(NoticeFragment.class, shown(away.start().resume().get()).getClass());
    }

    @Test
    public void floatingMenuAndOptions() throws Exception {
        MainActivity main = main(null);
        // Each floating button starts one intent: dial data for the support number, the store page
        // for this package, and FACEBOOK_URL.
        main.findViewById(R.id.call).performClick();
        assertEquals(Uri.parse("tel:" + main.getString(R.string.phonecall)), shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=info.norvolor.stlawrence", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.fb).performClick();
        assertEquals(MainActivity.FACEBOOK_URL, shadowOf(main).getNextStartedActivity().getDataString());

        // Sort asks first, and its positive button starts NorvoLorActivity; search goes straight
        // to student selection.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_sort));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(NorvoLorActivity.class.getName(), nextStarted(main));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(UserSelectionActivityNew.class.getName(), nextStarted(main));

        main = main(null);
        // Pending work ends before PhotoSet is forced to 1, so the values checked after
        // switch_user come from the switch alone.
        TestPortal.finishTasks();
        TestPortal.prefs().edit().putString("PhotoSet", "1").commit();
        main.findViewById(R.id.switch_user).performClick();
        assertEquals(UserSelectionActivityNew.class.getName(), nextStarted(main));
        // Switching user resets UserSelection and PhotoSet to 0 and empties Fees_Id.
        assertEquals("0", TestPortal.prefs().getString("UserSelection", ""));
        assertEquals("0", TestPortal.prefs().getString("PhotoSet", ""));
        assertEquals("", TestPortal.prefs().getString("Fees_Id", ""));
    }

    @Test
    public void switchingStudentFetchesTheirPhotoAndFeesId() throws Exception {
        main(null);
        // Waits for the first student's photo and fees id, so that the later fetches for the
        // second student start from a known state.
        TestPortal.waitFor(() -> "1".equals(TestPortal.prefs().getString("PhotoSet", "")) && TestPortal.prefs().contains("Fees_Id"));
        // The saved photo now stands for Asha's: unlike the one the portal serves.
        java.nio.file.Files.copy(java.nio.file.Path.of("src/main/res/drawable/background_grey.png"), PHOTO.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The file now differs from the portal's image, so the wait below passes only once the
        // next student's photo is written over it.
        MainActivity asha = main(null);
        asha.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        // Built separately because Robolectric records the search option's start without launching
        // it.
        UserSelectionActivityNew choose = Robolectric.buildActivity(UserSelectionActivityNew.class).setup().get();
        RecyclerView list = choose.findViewById(R.id.users_recycler_view);
        TestPortal.waitFor(() -> list.getAdapter() != null);
        // Row 1, the second student, is chosen; UserSelection turning 1 shows that the choice was
        // saved.
        StudentSelectionTest.row(list, 1).performClick();
        TestPortal.waitFor(() -> "1".equals(TestPortal.prefs().getString("UserSelection", "")));

        MainActivity ravi = main(null);
        byte[] served = java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs/student.png"));
        // Compares the file's bytes with the served stub; a read error counts as not yet written.
        TestPortal.waitFor(() -> {
            try {
                return java.util.Arrays.equals(served, java.nio.file.Files.readAllBytes(PHOTO.toPath()));
            } catch (java.io.IOException e) {
                return false;
            }
        });
        ((NavigationView) ravi.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.payfees, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cable).performClick();
        // The receipts link now carries the second student's fees id.
        assertTrue(shadowOf(ravi).getNextStartedActivity().getStringExtra("Link").contains("uid=F102&"));
    }

    @Test
    public void logOutAsksThenClearsTheLogin() {
        MainActivity main = main(null);
        TestPortal.waitFor(() -> "1".equals(TestPortal.prefs().getString("PhotoSet", "")));
        main.findViewById(R.id.logout).performClick();
        // Only the positive button of the confirm dialog logs out and returns to LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        // An empty getAll means log-out cleared the whole MyPrefs file, PhotoSet and Fees_Id
        // included.
        assertTrue(TestPortal.prefs().getAll().isEmpty());
    }

    @Test
    public void theIdCardAndTheInfoScreens() throws Exception {
        // A photo unlike the layout's placeholder: 8 pixels wide.
        java.nio.file.Files.copy(java.nio.file.Path.of("src/main/res/drawable/background_grey.png"), PHOTO.toPath());
        MainActivity main = main(new Intent().putExtra("Menu", "IDCard"));
        assertEquals("Asha Patil", ((TextView) main.findViewById(R.id.tvstdname)).getText().toString());
        assertEquals("App ID: G101", ((TextView) main.findViewById(R.id.tvstdgrno)).getText().toString());
        android.widget.ImageView photo = main.findViewById(R.id.user_photo);
        // Reading the bitmap width from the ImageView ties what is shown to the copied file.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        NavigationView nav = main.findViewById(R.id.navigationView);
        nav.getMenu().performIdentifierAction(R.id.overview, 0);
        // Overview shows the overview_text string; Support's call button starts ACTION_DIAL, which
        // only opens the dialer with the number filled in.
        assertEquals(main.getString(R.string.overview_text), ((TextView) shown(main).getView().findViewById(R.id.textView)).getText().toString());
        nav.getMenu().performIdentifierAction(R.id.Support, 0);
        shown(main).getView().findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + main.getString(R.string.phonecall)), dial.getData());
    }

    @Test
    public void theWebViewsOpenTheirLink() {
        // Each web activity loads its own extra: Link here, and ImgLink for the New variant.
        TopSliderWebviewActivity web = Robolectric.buildActivity(TopSliderWebviewActivity.class,
                new Intent().putExtra("Link", "https://school-portal.example/privacy.html")).setup().get();
        assertEquals("https://school-portal.example/privacy.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        TopSliderWebviewActivityNew report = Robolectric.buildActivity(TopSliderWebviewActivityNew.class,
                new Intent().putExtra("ImgLink", "https://reports.example/portal/ReportCard/F101_UT1.pdf")).setup().get();
        assertEquals("https://reports.example/portal/ReportCard/F101_UT1.pdf", shadowOf((android.webkit.WebView) report.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backShowsTheGridThenLeaves() {
        MainActivity main = main(new Intent().putExtra("Menu", "Notice"));
        // The first back from a menu screen returns to the grid; the second finishes the activity.
        main.onBackPressed();
        assertEquals(GridhomeFragment.class, shown(main).getClass());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
