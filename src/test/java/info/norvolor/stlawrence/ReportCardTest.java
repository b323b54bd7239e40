/*
 * Tests ReportCardActivity's exam list against the test portal, with the Fees_Id preference set
 * before the screen reads it. Fees_Id F101 yields two exams: the published one links to a PDF, and
 * the other hides its download icon. F102 yields none. One test checks that a destroyed screen can
 * be garbage collected, and another checks the no-data and no-connection messages.
 */
package info.norvolor.stlawrence;

import static info.norvolor.stlawrence.StudentSelectionTest.row;
import static info.norvolor.stlawrence.StudentSelectionTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import info.norvolor.stlawrence.reportcard.ReportCardActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportCardTest {

    @Before
    public void setUp() throws Exception {
        TestPortal.start();
        TestPortal.chooseStudent(true);
        // commit writes the preference synchronously, so the value is in place before the activity
        // built next reads it.
        TestPortal.prefs().edit().putString("Fees_Id", "F101").commit();
    }

    @Test
    public void examsAreListedAndAPublishedOneOpens() {
        ReportCardActivity activity = Robolectric.buildActivity(ReportCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestPortal.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View published = row(list, 0);
        assertEquals("Unit Test 1", text(published, R.id.text));
        // The second exam is not published, so its download icon is hidden rather than disabled.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imgDownload).getVisibility());

        published.findViewById(R.id.imgDownload).performClick();
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity removes the
        // intent from the queue, so it could not be fetched a second time.
        Intent[] next = new Intent[1];
        TestPortal.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(TopSliderWebviewActivityNew.class.getName(), next[0].getComponent().getClassName());
        // The PDF path is built from the Fees_Id set in setUp.
        assertTrue(next[0].getStringExtra("ImgLink").endsWith("/ReportCard/F101_UT1.pdf"));
    }

    private static WeakReference<ReportCardActivity> openAndClose() {
        ActivityController<ReportCardActivity> screen = Robolectric.buildActivity(ReportCardActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview);
        TestPortal.waitFor(() -> list.getAdapter() != null);
        // Only a weak reference leaves this method, so the test itself holds nothing that would
        // keep the destroyed activity alive.
        return new WeakReference<>(screen.pause().stop().destroy().get());
    }

    @Test
    public void aClosedScreenIsLetGo() throws Exception {
        WeakReference<ReportCardActivity> closed = openAndClose();
        // A single System.gc() does not guarantee collection, so it is retried up to 20 times, 50
        // ms apart, about a second in all, stopping early once the activity is gone.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    @Test
    public void noExamsAndNoPortalAreSaidSo() {
        TestPortal.prefs().edit().putString("Fees_Id", "F102").commit();
        ReportCardActivity activity = Robolectric.buildActivity(ReportCardActivity.class).setup().get();
        View none = activity.findViewById(R.id.noDataFound);
        TestPortal.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No Data Found", text(activity.getWindow().getDecorView(), R.id.noDataFound));

        // Points the portal.api system property at another address, so the next screen's request
        // fails and the connection toast is shown.
        System.setProperty("portal.api", "http://127.0.0.1:1/api/");
        Robolectric.buildActivity(ReportCardActivity.class).setup();
        TestPortal.waitFor(() -> "Check Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
