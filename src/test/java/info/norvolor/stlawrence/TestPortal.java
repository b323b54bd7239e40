package info.norvolor.stlawrence;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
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
