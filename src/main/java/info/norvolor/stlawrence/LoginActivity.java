/*
 * Entry screen that places a new LoginFragment in its container and forwards every back press to
 * that fragment.
 */
package info.norvolor.stlawrence;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import info.norvolor.stlawrence.intro.LoginFragment;

/**
 * Launcher activity. It hosts LoginFragment and hands the back press to it.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Kept so that onBackPressed reaches the instance placed in onCreate; each onCreate replaces
     * it.
     */
    LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginFragment = new LoginFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, loginFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The default back handling in super is skipped, so the fragment's own handler decides
        // what back does.
        loginFragment.onBackPressed();
    }
}
