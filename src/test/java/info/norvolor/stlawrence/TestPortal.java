package info.norvolor.stlawrence;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Test helpers: the replacement portal, a chosen student, the connection, and waiting. */
final class TestPortal {

    private static PortalServer portal;

    static synchronized PortalServer start() throws IOException {
        if (portal == null) {
            portal = new PortalServer(Path.of("stubs/portal-data.json"), 0);
        }
        portal.useFromApp();
        return portal;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** MyPrefs as sign-in and student selection leave them for student 101 (School) or 102 (Classes). */
    static void chooseStudent(boolean school) {
        prefs().edit().putString("Status", "1").putString("UserSelection", "1").putString("UID", "STL01")
                .putString("Org", "St. Lawrence School").putString("Role", "Parent").putString("Username", "9876543210")
                .putString("Student Name", school ? "Asha Patil" : "Ravi Patil").putString("SrNo", school ? "101" : "102")
                .putString("BCode", school ? "B01" : "B02").putString("Type", school ? "School" : "Classes")
                .putString("Medium", "English").putString("GrNo", school ? "G101" : "G102").putString("Rollno", school ? "11" : "7")
                .putString("Batch", school ? "" : "Morning").putString("Std", school ? "5" : "10").putString("Div", school ? "A" : "")
                .commit();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Points the web service at a closed port on this machine, as if the portal were down. */
    static void down() {
        System.setProperty("portal.url", "http://127.0.0.1:1/Portal.asmx");
    }

    /** Waits for the error dialog of a failed request, checks that no progress dialog is left showing, then closes them. */
    static void waitForError() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof AlertDialog
                && !(d instanceof ProgressDialog) && "Please Try Again".equals(shadowOf((AlertDialog) d).getMessage().toString())));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    private static final List<Throwable> thrown = new CopyOnWriteArrayList<>();

    /** Holds back the app's background tasks, which run one at a time, until the returned gate opens. */
    static CountDownLatch holdTasks() {
        thrown.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        CountDownLatch gate = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return gate;
    }

    /** Waits until the background tasks queued so far have run, and returns what they threw. */
    static List<Throwable> finishTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.setDefaultUncaughtExceptionHandler(null);
        return thrown;
    }

    /** Runs the main looper until the condition holds; background tasks and the portal run meanwhile. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
