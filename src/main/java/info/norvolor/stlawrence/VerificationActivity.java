/*
 * Checks a one-time code against the server. The verify button reads the typed code, and a
 * background task sends it together with the mobile number and role from the launching intent. The
 * exact quoted reply "Success" stores Status "1" and UserSelection "0" and opens student
 * selection. Any other reply is shown as a toast.
 */
package info.norvolor.stlawrence;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import info.norvolor.stlawrence.userselection.UserSelectionActivityNew;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

/**
 * Sends the OTP typed for the "Mobile" and "Role" extras. A right one marks the login as verified
 * (Status "1", no student chosen yet) and opens the student selection.
 */
public class VerificationActivity extends AppCompatActivity {

    public static final String MyPREFERENCES = "MyPrefs";
    EditText edtotp;
    /**
     * These are filled on the main thread in onCreate and the click handler, then read by the
     * background task.
     */
    String Mobile, Role, OTP, UID, jsonStr;
    private SharedPreferences.Editor registerationPrefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        Mobile = getIntent().getStringExtra("Mobile");
        Role = getIntent().getStringExtra("Role");
        UID = getResources().getString(R.string.uid);
        registerationPrefsEditor = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE).edit();
        edtotp = findViewById(R.id.input_otp);
        Button verify = findViewById(R.id.btn_verify);
        verify.setOnClickListener(v -> {
            OTP = edtotp.getText().toString().trim();
            // A blank entry, which trim reduces to nothing, marks the field with an error and
            // sends no request.
            if (OTP.isEmpty()) {
                edtotp.setError("Enter OTP");
                return;
            }
            new AsyncCallWS().execute();
        });
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // No push service in this project, so the GCM token is empty.
            jsonStr = new ServiceSetPara().JSONVERIFICATION(Mobile, OTP, UID, "", Role, "Verification");
            // The reply is compared together with its JSON quotes, so only the quoted word Success
            // counts as a match.
            if ("\"Success\"".equals(jsonStr)) {
                registerationPrefsEditor.putString("Status", "1");
                registerationPrefsEditor.putString("UserSelection", "0");
                // commit() writes before it returns, so the values are stored before the next
                // screen starts.
                registerationPrefsEditor.commit();
                startActivity(new Intent(VerificationActivity.this, UserSelectionActivityNew.class));
                finish();
            } else {
                // Toasts need the main thread. Quotes are stripped for display, and a null reply
                // shows as "null" through String.valueOf.
                runOnUiThread(() -> Toast.makeText(VerificationActivity.this, String.valueOf(jsonStr).replace("\"", ""), Toast.LENGTH_SHORT).show());
            }
            return null;
        }
    }
}
