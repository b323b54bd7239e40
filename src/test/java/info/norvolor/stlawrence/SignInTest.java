/*
 * Tests sign-in by mobile number, OTP verification and the splash route against the test
 * PortalServer. signIn types a number, taps login, and advances the main looper three seconds,
 * because the request starts only after a delay posted by the tap. Each outcome is read from the
 * next started intent, a toast, a field error or the Status and UserSelection preferences. Other
 * cases cover a connection found on tap, a failed request, and leaving the screen during the delay
 * or the request.
 */
package info.norvolor.stlawrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import info.norvolor.stlawrence.userselection.UserSelectionActivityNew;
import info.norvolor.stlawrence.webservice.ServiceSetPara;
import info.norvolor.stlawrence.webview.TopSliderWebviewActivity;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = TestPortal.start();
    }

    private LoginActivity signIn(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(mobile);
        login.findViewById(R.id.btn_login).performClick();
        // Three seconds covers the delay posted by the tap, so the request has started by the time
        // this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return login;
    }

    private static Intent nextStarted(android.app.Activity activity) {
        Intent[] started = new Intent[1];
        // Polls because the reply arrives off the main thread; the intent is removed from the
        // queue once it is taken.
        TestPortal.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private VerificationActivity verification(String otp) {
        Intent intent = new Intent().putExtra("Mobile", "9876543210").putExtra("Role", "Parent");
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        ((EditText) verify.findViewById(R.id.input_otp)).setText(otp);
        verify.findViewById(R.id.btn_verify).performClick();
        return verify;
    }

    @Test
    public void aParentNumberGetsAnOtpAndOpensVerification() {
        Intent next = nextStarted(signIn("9876543210"));
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Parent", next.getStringExtra("Role"));
        assertEquals("9876543210", TestPortal.prefs().getString("Username", ""));
        // Status "0" marks a number that was accepted but not yet verified; a correct OTP changes
        // it to "1".
        assertEquals("0", TestPortal.prefs().getString("Status", ""));
    }

    @Test
    public void theRightOtpVerifiesAndOpensStudentSelection() {
        // Asks the portal to issue an OTP directly, so portal.otp has a code to return for this
        // number.
        new ServiceSetPara().JSONGENERATEOTP("9876543210", "St. Lawrence School", "STL01", "GenerateOTP");
        Intent next = nextStarted(verification(portal.otp("9876543210")));
        assertEquals(UserSelectionActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("1", TestPortal.prefs().getString("Status", ""));
        assertEquals("0", TestPortal.prefs().getString("UserSelection", ""));
    }

    @Test
    public void signInBranches() {
        LoginActivity invalid = signIn("12345");
        assertEquals("Enter Valid Mobile No", ((EditText) invalid.findViewById(R.id.username)).getError().toString());
        // A five-digit number is rejected on the spot, and no screen is started.
        assertNull(shadowOf(invalid).getNextStartedActivity());

        // This number is registered as a student, so the same flow passes the Student role
        // instead.
        assertEquals("Student", nextStarted(signIn("9123456780")).getStringExtra("Role"));

        LoginActivity unknown = signIn("9000000000");
        TestPortal.waitFor(() -> "Mobile No 9000000000 Is Not Registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unknown).getNextStartedActivity());

        unknown.findViewById(R.id.linLayPrivacyPolicy).performClick();
        Intent web = shadowOf(unknown).getNextStartedActivity();
        assertEquals(TopSliderWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(unknown.getString(R.string.privacy_policy_url), web.getStringExtra("Link"));
    }

    @Test
    public void theConnectionIsCheckedAgainOnTap() {
        TestPortal.offline();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // TestPortal.offline leaves no active network. A connected Wi-Fi network is then added
        // after the screen has started, so the login only succeeds if the connection is checked
        // again when the button is tapped.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((EditText) login.findViewById(R.id.username)).setText("9876543210");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(VerificationActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void aFailedRequestIsNotTakenForTheLastReply() {
        nextStarted(signIn("9876543210"));
        TestPortal.down();
        LoginActivity down = signIn("9876543210");
        // peekNextStartedActivity leaves the intent queued. The wait ends on either outcome, and
        // the assertion then requires that nothing was started, so the earlier successful reply
        // must not be reused.
        TestPortal.waitFor(() -> shadowOf(down).peekNextStartedActivity() != null || "".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(down).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheDelayOrTheRequestIsSafe() throws Exception {
        CountDownLatch gate = TestPortal.holdTasks();
        ActivityController<LoginActivity> duringDelay = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) duringDelay.get().findViewById(R.id.username)).setText("9876543210");
        duringDelay.get().findViewById(R.id.btn_login).performClick();
        // Destroyed before the three-second delay runs, so the delayed request fires for a screen
        // that is gone.
        duringDelay.pause().stop().destroy();
        ActivityController<LoginActivity> duringRequest = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) duringRequest.get().findViewById(R.id.username)).setText("9123456780");
        duringRequest.get().findViewById(R.id.btn_login).performClick();
        // Here the delay does elapse, so the request is already in flight when this screen is
        // destroyed and the latch is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        duringRequest.pause().stop().destroy();
        gate.countDown();
        assertEquals(List.of(), TestPortal.finishTasks());
    }

    @Test
    public void verificationBranches() {
        VerificationActivity empty = verification("");
        assertEquals("Enter OTP", ((EditText) empty.findViewById(R.id.input_otp)).getError().toString());

        new ServiceSetPara().JSONGENERATEOTP("9876543210", "St. Lawrence School", "STL01", "GenerateOTP");
        // Picks whichever code differs from the one issued, so the guess is wrong on every run.
        String wrong = "0000".equals(portal.otp("9876543210")) ? "1111" : "0000";
        VerificationActivity verify = verification(wrong);
        TestPortal.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
        // A rejected code leaves Status unset.
        assertEquals("", TestPortal.prefs().getString("Status", ""));
    }

    @Test
    public void aVerifiedLoginGoesThroughTheSplashToStudentSelection() {
        // Preferences as if a parent had already verified, with no student chosen yet; on start,
        // the login screen forwards straight to the splash screen.
        TestPortal.prefs().edit().putString("Status", "1").putString("UserSelection", "0").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent splash = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // After two seconds on the main looper, the splash screen must have started student
        // selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(UserSelectionActivityNew.class.getName(), shadowOf(splashActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
