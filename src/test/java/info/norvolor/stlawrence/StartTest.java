/*
 * Builds LoginActivity from the package's launch intent and checks for the sign-in button and
 * LoginFragment. It then saves a chosen School student in MyPrefs and checks that MainActivity
 * shows the home grid and that student's name.
 */
package info.norvolor.stlawrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.norvolor.stlawrence.intro.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSignInAndAChosenStudentOpensTheGridHome() throws Exception {
        // start() points the portal.* system properties at the loopback portal before any activity
        // reads them.
        TestPortal.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("info.norvolor.stlawrence");
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(login.findViewById(R.id.btn_login));
        assertEquals(LoginFragment.class, login.getSupportFragmentManager().findFragmentById(R.id.container).getClass());

        TestPortal.chooseStudent(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid may be added after setup returns, so the main looper is idled every 20 ms, for
        // up to ten seconds, until the view exists.
        TestPortal.waitFor(() -> main.findViewById(R.id.grid_view_image_text) != null);
        GridView grid = main.findViewById(R.id.grid_view_image_text);
        assertEquals(11, grid.getAdapter().getCount());
        assertEquals("Asha Patil", ((TextView) main.findViewById(R.id.tvstdname)).getText().toString());
    }
}
