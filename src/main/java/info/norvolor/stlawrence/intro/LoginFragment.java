/*
 * Shows a login screen where the user enters a mobile number and asks a web service to send an OTP
 * for it. When the view is built, a stored "Status" of "1" sends the user straight to the splash
 * screen. Otherwise a button click rechecks connectivity, validates the number, and shows a
 * progress dialog. After a 3000 ms delay it starts AsyncCallWS, which calls the service and
 * compares the reply with two exact strings. On a match it saves the session details to
 * preferences and opens verification with a role of Parent or Student. On any other reply it shows
 * that reply and re-enables the button. onCreateView must run first, because it sets up the views,
 * connection detector and preference editor that the other methods use.
 */
package info.norvolor.stlawrence.intro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.SplashActivity;
import info.norvolor.stlawrence.VerificationActivity;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.webservice.ServiceSetPara;
import info.norvolor.stlawrence.webview.TopSliderWebviewActivity;

public class LoginFragment extends Fragment {
    /**
     * Name of the private preferences file that is read when the view is built and written after a
     * successful OTP request.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private static final String TAG = "Educare - Login";
    private static final int REQUEST_SIGNUP = 0;
    private static final String ARG_PARAM1 = "param1";
    //Declare variables
    private Button Generate;
    EditText edtmobile;
    /**
     * Set by login() when the button is clicked and read by the background task 3000 ms later, so
     * it holds the text as it was at click time.
     */
    String Mobile;
    private String mParam1;
    CheckBox checkBox;
    LinearLayout linLayPrivacyPolicy;
    //preferences
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    //connection Detector
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    private CoordinatorLayout coordinatorLayout;

    //Service string
    String UID;
    String Org_Name;
    /**
     * Written on the background thread and read again inside the UI-thread runnable that shows the
     * failure toast.
     */
    String jsonStr;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        //Connection Detector
        cd = new ConnectionDetector(getActivity());

        //Detect Internet Connection
        isInternetPresent = cd.isConnectingToInternet();

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator);

        //UID and Org_name from Resources
        UID = getActivity().getApplicationContext().getResources().getString(R.string.uid);
        Org_Name = getActivity().getApplicationContext().getResources().getString(R.string.org_name);

        // If no internet connection
        if (!isInternetPresent) {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

// Changing action button text color
            snackbar.setActionTextColor(Color.RED);

// Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();
        }
        Generate = (Button) view.findViewById(R.id.btn_login);
        edtmobile = (EditText) view.findViewById(R.id.username);

        //Preferences
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // Only "1" skips the login screen; a missing key reads as "", and the "0" this fragment
        // saves after an OTP is sent also leaves the user here.
        if (registrationPreferences.getString("Status", "").toString().equals("1")) {
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            Log.i(TAG, "Logged in got data from preferences");
            // onCreateView still goes on to wire the listeners and return the view after this
            // redirect.
            getActivity().finish();
            startActivity(intent);
        }
        Generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get Internet status
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    login();
                } else {
                    showAlertDialog(getActivity(), "No Internet Connection",
                            "You don't have internet connection.", false);
                }
            }
        });

        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        linLayPrivacyPolicy = (LinearLayout) view.findViewById(R.id.linLayPrivacyPolicy);

        // Setting the box checked from code fires no click listener, and this listener is attached
        // afterwards, so the button keeps its initial layout state.
        checkBox.setChecked(true);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unticking the privacy box disables the button and greys it out; ticking it again
                // restores the dark red background.
                if (checkBox.isChecked()) {
                    Generate.setEnabled(true);
                    Generate.setBackgroundResource(R.drawable.background_dark_red);
                } else {
                    Generate.setEnabled(false);
                    Generate.setBackgroundResource(R.drawable.background_grey);
                }
            }
        });

        linLayPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getContext(), TopSliderWebviewActivity.class);
                // The web view activity reads the page to open from the "Link" extra.
                myIntent.putExtra("Link", getResources().getString(R.string.privacy_policy_url));
                startActivity(myIntent);
            }
        });

        return view;
    }

    public void login() {
        Log.d(TAG, "Login");
        // The field is captured before validation; validate() reads the field again on its own.
        Mobile = edtmobile.getText().toString();

        // On failure the button is re-enabled and the field shows an error message, so the user
        // can correct the number and retry.
        if (!validate()) {
            onLoginFailed();
            return;
        }

        //disabling button
        Generate.setEnabled(false);

        final ProgressDialog progressDialog = new ProgressDialog(getActivity(),
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Authorizing Mobile No");
        progressDialog.show();

        // The request starts only after a fixed 3000 ms delay, while the progress dialog is
        // showing. The button stays disabled until the reply is handled. If the screen has been
        // closed during the delay, no request is sent.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        // The task is started first and the dialog is dismissed straight away, so
                        // the dialog closes before the service replies.
                        onLoginSuccess();
                        progressDialog.dismiss();
                    }
                }, 3000);
    }

    /**
     * This moves the whole task to the background instead of finishing the activity, so the screen
     * stays alive for when the user returns.
     */
    public void onBackPressed() {
        getActivity().moveTaskToBack(true);
    }

    public void onLoginSuccess() {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        AsyncCallWS task = new AsyncCallWS();
        task.execute();
    }

    public void onLoginFailed() {
        Toast.makeText(getActivity(), "Login failed", Toast.LENGTH_LONG).show();
        Generate.setEnabled(true);
    }

    // Validation
    public boolean validate() {
        boolean valid = true;

        String mobile = edtmobile.getText().toString();

        // Input must match the platform PHONE pattern and have at least 10 characters, so "12345"
        // fails the length check and "9876543210" passes; spaces and dashes the pattern accepts
        // also count toward the length.
        if (mobile.isEmpty() ||
                !android.util.Patterns.PHONE.matcher(mobile).matches() || mobile.length() < 10) {
            edtmobile.setError("Enter Valid Mobile No");
            valid = false;
        } else {
            edtmobile.setError(null);
        }
        return valid;
    }

    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        // The status flag picks only the icon: true shows the success icon and false shows the
        // fail icon.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);


        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // The handler is empty because pressing any AlertDialog button dismisses the dialog.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Runs the OTP request off the UI thread and branches on the raw reply text; on success it
     * starts the next screen directly from the worker thread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("SMG", "Registration: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("Mobile", Mobile);
            Log.i("UID", UID);
            Log.i("Orgname", Org_Name);

            ServiceSetPara service = new ServiceSetPara();
            // The mobile number and UID are trimmed for the request, but the untrimmed Mobile is
            // what gets saved and passed on.
            jsonStr = service.JSONGENERATEOTP(Mobile.trim(), Org_Name, UID.trim(), "GenerateOTP");
            // The screen may have been closed while the request ran; there is then nothing to open.
            if (getActivity() == null) {
                return null;
            }
            Log.i("Response Login", jsonStr);
            int response_length = jsonStr.length();
            System.out.println(response_length);

            // The reply is compared with its surrounding double quotes included, as a JSON string
            // literal; any other spelling or extra whitespace falls through to the else branch.
            if (jsonStr.equals("\"OTP Send Successfully-Parent\"")) {
                Log.i("Inside IF Condition " , jsonStr);
                Log.i("Calling webservice", "Start");
                //Save in preferences
                Log.i("Success", "Saving Role and Mobile in preferences");
                registerationPrefsEditor.putString("UID", UID);
                registerationPrefsEditor.putString("Org", Org_Name);
                registerationPrefsEditor.putString("Username", Mobile);
                registerationPrefsEditor.putString("Role", "Parent");
                // Status "0" records that an OTP was sent but the user is not yet logged in, so
                // this screen will not redirect on the next launch.
                registerationPrefsEditor.putString("Status", "0");
                // commit() writes synchronously, so the preferences are saved before the
                // verification screen starts.
                registerationPrefsEditor.commit();

                Intent intent = new Intent(getActivity(), VerificationActivity.class);
                intent.putExtra("Mobile", Mobile);
                intent.putExtra("Role", "Parent");
                startActivity(intent);
                // The verification activity is started before this one finishes, so the host
                // activity is still present when startActivity is called.
                getActivity().finish();
            }
            else if (jsonStr.equals("\"OTP Send Successfully-Student\"")){

                registerationPrefsEditor.putString("UID", UID);
                registerationPrefsEditor.putString("Org", Org_Name);
                registerationPrefsEditor.putString("Username", Mobile);
                registerationPrefsEditor.putString("Role", "Student");
                registerationPrefsEditor.putString("Status", "0");
                registerationPrefsEditor.commit();

                Intent intent = new Intent(getActivity(), VerificationActivity.class);
                intent.putExtra("Mobile", Mobile);
                intent.putExtra("Role", "Student");
                startActivity(intent);
                getActivity().finish();

            } else {
                Log.i("Inside else " , jsonStr);
                // The toast and the button change must run on the UI thread, so they are posted
                // there from the worker.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The quotes are stripped for display, so a reply of "\"Invalid Number\""
                        // would show as Invalid Number.
                        Toast.makeText(getActivity(), jsonStr.replace("\"", ""), Toast.LENGTH_SHORT).show();
                        Generate.setEnabled(true);
                    }
                });

            }
            // The Void result type means null is the only value that can be returned.
            return null;
        }

        protected void onPostExecute(String result) {
            Log.i(TAG, "Login: Post Request Closed");
            if (result != null) {
                Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
            }
        }


    }
}
