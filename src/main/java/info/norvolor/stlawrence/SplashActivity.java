package info.norvolor.stlawrence;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import info.norvolor.stlawrence.userselection.UserSelectionActivityNew;

/**
 * Shown to a verified login; after a short delay it goes on to the student selection.
 */
public class SplashActivity extends AppCompatActivity {

    private static final int SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, UserSelectionActivityNew.class));
            finish();
        }, SPLASH_TIME);
    }
}
