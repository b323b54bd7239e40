package info.norvolor.stlawrence;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The developer's profile, opened from the about dialog.
 */
public class NorvoLorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norvolor);
    }
}
