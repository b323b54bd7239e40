/*
 * Lets a registered user send a suggestion to the school's web service. When the view is created,
 * it reads the user's identity and class details from the "MyPrefs" preferences and fills in the
 * name and mobile fields. Pressing submit checks connectivity, reads the four text fields and runs
 * validate. If that passes, onSuggestionSuccess disables the button and starts AsyncCallWS. The
 * task sends every value through ServiceSetPara and posts a result dialog to the UI thread, then
 * enables the button again. The text values are shared as fields: the UI thread writes them before
 * the task starts, and the worker thread reads them.
 */
package info.norvolor.stlawrence.suggestion;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.SQLiteDB;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.notice.NoticeItems;
import info.norvolor.stlawrence.notice.RecyclerAdapter;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

public class SuggestionFragment extends Fragment {


    /**
     * Bundle key under which newInstance stores its argument, so that onCreate can read it back
     * after the system recreates the fragment.
     */
    private static final String ARG_PARAM1 = "param1";
    ConnectionDetector cd;
    /**
     * These lists are not read or written anywhere in this class.
     */
    List<String> list1, list2, list3, list4, list5;
    /**
     * Written by the background task with the raw reply from the web service, then compared on
     * that same thread.
     */
    String jsonStr;
    Boolean isInternetPresent = false;
    ProgressDialog progressDialog;
    EditText edtname, edtmobile, edtsubject, edtsuggestion;
    SQLiteDB sqlite_obj;
    RecyclerView recyclerView;
    /**
     * Holds the identity values loaded from preferences plus the four form values. The worker
     * thread sends all of them with the request.
     */
    String UID, B_Code, B_Name, Medium, Subject, Suggestion, Org_name, Type, Rollno, Mobile,
            Batch, Std, Div, Grno, Name;
    private RecyclerAdapter adapter;
    private List<NoticeItems> noticeList = new ArrayList<>();
    private String mParam1;
    /*---------------- Shared Preferences ----------------------*/
    private SharedPreferences registrationPreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences.Editor registerationPrefsEditor;
    private Button Generate;

    public SuggestionFragment() {

    }

    /**
     * The argument goes into the fragment's arguments bundle rather than a field, because the
     * bundle survives recreation and the field would not.
     */
    public static SuggestionFragment newInstance(String param1) {
        SuggestionFragment fragment = new SuggestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        String title = (getActivity().getResources().getString(R.string.suggestion));
        getActivity().setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suggestion_three, container, false);
        /*---------------- Shared Preferences ----------------------*/
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        Generate = (Button) view.findViewById(R.id.btn_submit);
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked when the view is created, and again on each click.
        isInternetPresent = cd.isConnectingToInternet();
        // Each key falls back to an empty string when it has never been saved. The web request
        // then sends blanks rather than failing.
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        B_Name = registrationPreferences.getString("BName", "");
        Medium = registrationPreferences.getString("Medium", "");
        Org_name = getActivity().getApplicationContext().getResources().getString(R.string.org_name);
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        Rollno = registrationPreferences.getString("Rollno", "");
        Grno = registrationPreferences.getString("GrNo", "");
        // The mobile number is stored under the "Username" key, so the login name doubles as the
        // number shown in the form.
        Mobile = registrationPreferences.getString("Username", "");
        Name = registrationPreferences.getString("Student Name", "");

        edtname = (EditText) view.findViewById(R.id.tvname);
        edtmobile = (EditText) view.findViewById(R.id.tvmobile);
        edtsubject = (EditText) view.findViewById(R.id.tvsubject);
        edtsuggestion = (EditText) view.findViewById(R.id.tvdesc);

        // The form starts with the registered name and mobile. The user can still edit both before
        // submitting.
        edtmobile.setText(Mobile.toString());
        edtname.setText(Name.toString());

        Generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    // Internet Connection is Present


                    Name = edtname.getText().toString();
                    Mobile = edtmobile.getText().toString();
                    Subject = edtsubject.getText().toString();
                    Suggestion = edtsuggestion.getText().toString();
                    // validate reads the fields again itself. When it fails, the button stays
                    // enabled and only a toast appears.
                    if (!validate()) {
                        onSuggestionFailed();
                        return;
                    } else {
                        onSuggestionSuccess();
                    }
                } else {

                    // With no connection nothing is read or sent. Only the dialog is shown, and
                    // the user can press submit again later.
                    showAlertDialog(getActivity(), "No Internet Connection",
                            "You don't have internet connection.", false);
                }
            }
        });

        // Log.i rejects a null message, so these calls depend on the empty-string defaults above.
        Log.i("UID", UID);
        Log.i("B_Code", B_Code);
        Log.i("Medium", Medium);
        return view;
    }

    /**
     * Checks every field instead of stopping at the first failure, so all invalid fields show
     * their error at the same time. For example, a subject of "Fees" (4 characters) fails the
     * 10-character minimum and gets an error, while the other fields are still checked.
     */
    public boolean validate() {
        boolean valid = true;
        Name = edtname.getText().toString();
        Mobile = edtmobile.getText().toString();
        Subject = edtsubject.getText().toString();
        Suggestion = edtsuggestion.getText().toString();

        // The number must match Android's general phone pattern and also be at least 10 characters
        // long. "12345" matches the pattern but fails the length check.
        if (!Mobile.isEmpty() && Patterns.PHONE.matcher(Mobile).matches() && Mobile.length() >= 10) {
            edtmobile.setError(null);
        } else {
            valid = false;
            edtmobile.setError("Enter Valid Mobile No");
        }
        // A name of "Al" (2 characters) is rejected, and "Ali" (3) passes.
        if (!Name.isEmpty() && Name.length() >= 3) {
            edtname.setError(null);
        } else {
            valid = false;
            edtname.setError("Enter Valid Name");
        }
        if (!Subject.isEmpty() && Subject.length() >= 10) {
            edtsubject.setError(null);
        } else {
            valid = false;
            edtsubject.setError("Enter Subject More than 10 Characters");
        }
        // Passing a field clears its error with null, so a message from an earlier attempt
        // disappears once the field is fixed.
        if (!Suggestion.isEmpty() && Suggestion.length() >= 5) {
            edtsuggestion.setError(null);
        } else {
            valid = false;
            edtsuggestion.setError("Enter Suggesstion More than 50 Characters");
        }


        return valid;
    }

    public void onSuggestionFailed() {
        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
        Generate.setEnabled(true);


    }

    /**
     * Only reached after validation passes, so the fields the task reads already hold checked
     * values.
     */
    public void onSuggestionSuccess() {
        Generate.setEnabled(false);


        // The request runs off the UI thread. The button stays disabled until the reply is shown,
        // so a pending request is not sent again.
        new AsyncCallWS().execute();
    }

    /**
     * status only selects the icon: success when true, fail when false.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Only doInBackground does work. Its results reach the UI through runOnUiThread rather than
     * onPostExecute.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("SMG", "Suggestion: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {
            // This call blocks the worker thread until the service replies, which is why it runs
            // outside the UI thread.
            ServiceSetPara iRqstPara = new ServiceSetPara();


            // The final argument marks the kind of submission.
            jsonStr = iRqstPara.JSONSETSUGGESTION(Type, UID, B_Code, B_Name, Medium, Org_name,
                    Batch, Std, Div, Grno, Rollno, Name, Mobile, Subject, Suggestion, "Suggestion");
            // The screen may have been left while the request ran; there is then nothing to show.
            if (getActivity() == null) {
                return null;
            }
            Log.i("Response Login", jsonStr);

            int strlength = jsonStr.length();
            System.out.println(strlength);

            // The reply is compared including its double quotes, so the service is expected to
            // return a JSON string literal such as "Success" in quotes. A bare Success without
            // quotes falls through to the error branch.
            if (jsonStr.equals("\"Success\"")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only subject and suggestion are cleared, so the name and mobile stay
                        // filled for the next submission.
                        edtsubject.setText("");
                        edtsuggestion.setText("");

                        showAlertDialog(getActivity(), "SUCCESS",
                                "Submitted Sucessfully", true);
                        // Every branch enables the button again on the UI thread after its dialog,
                        // which ends the lock that onSuggestionSuccess set.
                        Generate.setEnabled(true);
                    }
                });

            } else if (jsonStr.equals("\"Unsucessful\"")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        showAlertDialog(getActivity(), "UNSUCCESSFULL",
                                "Please Try Again", false);
                        Generate.setEnabled(true);

                    }
                });

            } else {
                // Any reply other than the two known strings counts as an error, and the user is
                // asked to try again.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(getActivity(), "ERROR",
                                "Please Try Again", false);
                        Generate.setEnabled(true);


                    }
                });

            }

            return null;
        }

        protected void onPostExecute(String result) {

        }
    }


}
