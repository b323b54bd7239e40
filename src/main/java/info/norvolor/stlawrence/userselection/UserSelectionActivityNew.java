/*
 * Lists the students linked to the saved mobile number and role, and saves the one picked as the
 * default user before opening MainActivity. onCreate reads shared preferences first: when Status
 * is "1" and UserSelection is not "0" it goes straight to MainActivity; otherwise, with a
 * connection, AsyncCallWS fetches the students in the background. That task fills parallel lists
 * and the UserItems list, gives the latter to a RecyclerAdapter on the UI thread, and stores names
 * and IDs as indexed preference keys. SaveDefaultUser starts AsyncCallWSDATA, which fetches
 * details for Srno, commits them with UserSelection "1" and opens MainActivity. Both tasks share
 * the activity's string fields, jsonStr and a single preferences editor.
 */
package info.norvolor.stlawrence.userselection;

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
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import info.norvolor.stlawrence.MainActivity;
import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserSelectionActivityNew extends AppCompatActivity

{
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    public static final String MyPREFERENCES = "MyPrefs";
    private static final String TAG = "Educare - Login";
    private static final int REQUEST_SIGNUP = 0;
    private Button Enter;
    /**
     * These strings are shared by onCreate and both tasks; AsyncCallWSDATA overwrites B_Code
     * through Div and Type from its response. Srno is sent as the request parameter and SName is
     * stored as "Student Name", and neither is assigned in this class, so both must hold the
     * chosen student before SaveDefaultUser runs.
     */
    String SName, Srno, B_Code, B_Name, Type, Medium, Rollno, Batch, Std, Div, Role, Mobile;
    String Grno,UID,Org_Name;
    TextView TVSID;
    private ArrayList<String> studentsshared;
    /**
     * Parallel lists: index i in each holds the name, ID, Std, Div or Batch, and GR_No of the same
     * response entry, appended only by AsyncCallWS on its background thread.
     */
    private ArrayList<String> students,stdid,std,div,grno;
    private RecyclerAdapter adapter;
      private GridLayoutManager lLayout;
    /**
     * Backing list handed to the RecyclerAdapter; each UserItems object carries the same five
     * values as the parallel lists at that index.
     */
    private List<UserItems> userList = new ArrayList<UserItems>();
    String jsonStr;
    ProgressDialog progressDialog;

    ConnectionDetector cd;

    /**
     * Set once in onCreate and read again in AsyncCallWS.onPreExecute, so a connection lost later
     * is not reflected here.
     */
    Boolean isInternetPresent = false;

    RecyclerView recyclerView;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userselection);

        Spinner spinnerSpinner = (Spinner) findViewById(R.id.spinnerusers);

        cd = new ConnectionDetector(getApplicationContext());

        // The check is the static call made once here; the cd instance kept above is not consulted
        // for it.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();

        Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar1);

        setSupportActionBar(toolbar2);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // Type decides how AsyncCallWS reads the division: "School" reads the "Div" key, any other
        // value reads "Batch". AsyncCallWSDATA later replaces Type with the server's value before
        // saving it.
        UID = this.getApplicationContext().getResources().getString(R.string.uid);
        Org_Name = this.getApplicationContext().getResources().getString(R.string.org_name);
        Type = this.getApplicationContext().getResources().getString(R.string.type);

        Enter = (Button) findViewById(R.id.btn_enter);

        //Switches to preferences to check if the user has status in shared prefrences 1 to redirect the user to the Main Activity
        registrationPreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        //Getting role and Mobile Number for JSON Parameters
        Role = registrationPreferences.getString("Role", "").toString();
        Mobile = registrationPreferences.getString("Username", "").toString();

        if (registrationPreferences.getString("Status", "").toString().equals("1")) {
            //Checking the If user has default user selected
            if (!registrationPreferences.getString("UserSelection", "").toString().equals("0")) {
                // A missing UserSelection key reads as "", which is not "0", so Status "1" with no
                // selection saved also skips this screen.
                Intent intent = new Intent(UserSelectionActivityNew.this, MainActivity.class);
                Log.i(TAG, "Logged in got data from preferences");
                // finish() does not end onCreate, so it returns here: nothing below is set up or
                // fetched for a screen that is closing.
                finish();
                startActivity(intent);
                return;
            }
        } else if (registrationPreferences.getString("Status", "").toString().equals("2")) {
        }

        // If the layout also has R.id.toolbar, setToolbar makes it the support action bar in place
        // of toolbar1 set above, with an up arrow.
        setToolbar();

        //Setup Data for ListView.
        recyclerView = (RecyclerView) findViewById(R.id.users_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        userList.clear();

        // These lists must exist before AsyncCallWS starts, because its background thread appends
        // to them.
        students = new ArrayList<String>();
        stdid = new ArrayList<String>();
        std = new ArrayList<String>();
        div = new ArrayList<String>();
        grno = new ArrayList<String>();
        

        // Without a connection only the Snackbar shows; the list stays empty and nothing in this
        // class retries the fetch.
        if (isInternetPresent) {
             new AsyncCallWS().execute();
        } else {
            // Internet Connection is not present
            Snackbar.make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_LONG)

                  .setActionTextColor(Color.RED)
                    .show();
        }
    }

        @Override
    public void onBackPressed() {

           // Back moves the whole task to the background rather than finishing this activity, so
           // no earlier screen is reached through it.
           moveTaskToBack(true);
  }

    /**
     * Shows an alert whose OK button only closes it; status picks the success or fail icon.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle(title);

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
     * Same alert as showAlertDialog, except that OK also finishes this activity.
     */
    public void NoDataFound(Context context, String title, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.setTitle(title);

        alertDialog.setMessage(message);
        // Setting alert dialog icon
       alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                UserSelectionActivityNew.this.finish();

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }
    private void setToolbar() {
        // Getting the Toolbar from the Layout File
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.toolbar=toolbar;
        // Checking if the Toolbar is Not null
        if (toolbar != null) {
            //Setting Toolbar as the Support Action Bar
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    /**
     * Starts the detail fetch for the student in Srno; on success the task saves the selection and
     * leaves for MainActivity.
     */
    public void SaveDefaultUser()
    {
        new AsyncCallWSDATA().execute();
    }

    /**
     * Fetches the student list, builds the adapter and caches names and IDs in preferences; any
     * exception in the background work ends in an error dialog.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isInternetPresent) {
                // The dialog is created only when a connection was detected, and doInBackground
                // dismisses it on the UI thread after both success and failure.
                progressDialog = new ProgressDialog(UserSelectionActivityNew.this,R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("SMG", "Registration: pre-execute completed");
            } else {

                showAlertDialog(UserSelectionActivityNew.this, "No Internet Connection",
                        "You don't have internet connection.", false);

            }
                Log.i("SMG", "Registration: pre-execute completed");
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i("Calling Backgrund", "Service Starting");
            Log.i("Mobile", Mobile);
            Log.i("UID", UID);
            Log.i("Orgname", Org_Name);
            try {

                ServiceSetPara jsonPara = new ServiceSetPara();
                // jsonStr is the shared field, which AsyncCallWSDATA also overwrites with its own
                // response.
                jsonStr = jsonPara.JSONGETSTUDENTS(Mobile, Role, UID,"GetStudents");

                // The response must be a JSON array. Anything else throws here, before it is
                // logged, and the task ends with no list and an error dialog.
                JSONArray jsonarray = new JSONArray(jsonStr);

                Log.i("Response Login", jsonStr);
                // This is the character count of the raw response, not the number of entries.
                int length = jsonStr.length();
                System.out.println(length);
                // For example, with Type "Science" an entry {"Batch":"B2","Div":"A"} puts "B2"
                // into the div list and into the item's div, ignoring "A".
                if(Type.equals("School")) {
                    Log.i("Type",Type);
                    for (int i = 0; i < jsonarray.length(); i++) {

                        // getString throws when a key is missing, which jumps to the catch and
                        // skips the adapter and preferences steps; entries added before that point
                        // stay in the lists.
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        String studentname = jsonobject.getString("Name");

                        String sid = jsonobject.getString("ID");
                        String std = jsonobject.getString("Std");

                        String div = jsonobject.getString("Div");
                        String grno = jsonobject.getString("GR_No");

                        students.add(studentname);
                        stdid.add(sid);
                        // The outer instance is named explicitly because the local std, div and
                        // grno strings shadow the fields.
                        UserSelectionActivityNew.this.std.add(std);
                        UserSelectionActivityNew.this.div.add(div);
                        UserSelectionActivityNew.this.grno.add(grno);
                        //adding items to list
                        UserItems u = new UserItems();
                        // The item is added before its setters run, which works because the list
                        // holds a reference to the same object.
                        userList.add(u);
                        u.setUser(jsonobject.optString("Name"));
                        u.setId(jsonobject.optString("ID"));
                        u.setStd(jsonobject.optString("Std"));
                        u.setDiv(jsonobject.optString("Div"));
                        u.setGrno(jsonobject.optString("GR_No"));


                    }
                    }
                 else {
                    for (int i = 0; i < jsonarray.length(); i++) {

                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        String studentname = jsonobject.getString("Name");

                        String sid = jsonobject.getString("ID");
                        String std = jsonobject.getString("Std");

                        String div = jsonobject.getString("Batch");
                        String grno = jsonobject.getString("GR_No");

                        students.add(studentname);
                        stdid.add(sid);
                        UserSelectionActivityNew.this.std.add(std);
                        UserSelectionActivityNew.this.div.add(div);
                        UserSelectionActivityNew.this.grno.add(grno);
                        //adding items to list

                        UserItems u = new UserItems();
                        userList.add(u);
                        u.setUser(jsonobject.optString("Name"));
                        u.setId(jsonobject.optString("ID"));
                        u.setStd(jsonobject.optString("Std"));
                        u.setDiv(jsonobject.optString("Batch"));
                        u.setGrno(jsonobject.optString("GR_No"));


                    }
                }

                // Views may be touched only on the UI thread, so the adapter is attached there;
                // this is posted before the preferences are written, so the list can appear while
                // saving continues.
                runOnUiThread(new Runnable() {
                    public void run() {

                                progressDialog.dismiss();
                        adapter = new RecyclerAdapter(getApplicationContext(), userList);
                        recyclerView.setAdapter(adapter);


                    }

                });
                    Log.i("Students", students.toString());
                    Log.i("SID", stdid.toString());
                Log.i("GRNO", grno.toString());
                Log.i("STD", std.toString());
                Log.i("DIV", div.toString());
                //Auto Save preferences.
                    Log.i("Studentnames_size", "Committed STARTS");
                    // Each list is stored as a size plus indexed keys; three students give
                    // Studentnames_size 3 and Studentnames_0 to Studentnames_2. Higher-index keys
                    // left from an earlier, longer list remain, but the size key limits what is
                    // read back.
                    registerationPrefsEditor.putInt("Studentnames_size", students.size());

                        for(int i=0;i<students.size();i++)
                        {
                            // A remove followed by a put on the same key in one editor leaves the
                            // new value.
                            registerationPrefsEditor.remove("Studentnames_" + i);
                            registerationPrefsEditor.putString("Studentnames_" + i, students.get(i));

                        }
                    registerationPrefsEditor.putInt("Studentids_size", stdid.size());

                        for(int i=0;i<stdid.size();i++)
                        {
                            registerationPrefsEditor.remove("Studentids_" + i);
                            registerationPrefsEditor.putString("Studentids_" + i, stdid.get(i));
                        }
                            // commit writes synchronously, which is acceptable here because this
                            // runs on the background thread.
                            registerationPrefsEditor.commit();

                    Log.i("Studentnames_size", "Committed");
                    studentsshared = new ArrayList<String>();
                    studentsshared.clear();
                    // Reads back as many names as the stored size, with null for any missing
                    // index, and uses the result only for logging.
                    int studentnamessize = registrationPreferences.getInt("Studentnames_size", 0);

                    for(int i=0; i<studentnamessize; i++)
                    {
                        studentsshared.add(registrationPreferences.getString("Studentnames_" + i, null));

                    }

                    Log.i("SH PREF STUDENT SIZE", Integer.toString(studentnamessize));
                    Log.i("SH PREF STUDENT NAME", studentsshared.toString());
            } catch (Exception e) {
                // A failed fetch ends the progress dialog and says so.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        showAlertDialog(UserSelectionActivityNew.this, "ERROR", "Please Try Again", false);
                    }
                });
            }
            return null;
        }

        protected void onPostExecute(String strFromDoInBg) {
            Log.i(TAG, "Login: Post Request Closed");
            if (strFromDoInBg != null) {

                Toast.makeText(UserSelectionActivityNew.this, strFromDoInBg,
                        Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Fetches details for one student and saves them as the default user; unlike AsyncCallWS it
     * shows no progress dialog.
     */
    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {


            Log.i("Mobile", Mobile);
            Log.i("UID", UID);
            Log.i("Orgname", Org_Name);
            try {

                ServiceSetPara jsonPara = new ServiceSetPara();
                // The request is keyed by Srno and Role only; Mobile, UID and Org_Name are logged
                // but not sent.
                jsonStr = jsonPara.JSONGETDATA(Srno,Role,"GetData");

                JSONArray jsonarray = new JSONArray(jsonStr);

                Log.i("Response Login", jsonStr);
                int length = jsonStr.length();
                System.out.println(length);

                    // Each pass overwrites the same fields, so with several entries the last one
                    // is saved. With an empty array the fields keep their earlier values and the
                    // save and navigation still happen.
                    for (int i = 0; i < jsonarray.length(); i++) {

                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        // Pulling items from the array
                        B_Code = jsonobject.getString("B_Code");
                        B_Name = jsonobject.getString("B_Name");
                        Type = jsonobject.getString("Type");
                        Medium = jsonobject.getString("Medium");
                        Grno = jsonobject.getString("GR_No");
                        Rollno = jsonobject.getString("Roll_No");
                        Batch = jsonobject.getString("Batch");
                        Std = jsonobject.getString("Std");
                        Div = jsonobject.getString("Div");


                    }


                Log.i("Students", students.toString());
                Log.i("SID", stdid.toString());
                //Auto Save preferences.

                    runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("Success","Saving Default User and entering");
                            registerationPrefsEditor.putString("UserSelection", "1");
                            registerationPrefsEditor.putString("Student Name", SName);
                            registerationPrefsEditor.putString("SrNo",Srno);
                            registerationPrefsEditor.putString("Role",Role);
                            registerationPrefsEditor.putString("BCode",B_Code);
                            registerationPrefsEditor.putString("BName",B_Name);
                            registerationPrefsEditor.putString("Type",Type);
                            registerationPrefsEditor.putString("Medium",Medium);
                            registerationPrefsEditor.putString("GrNo",Grno);
                            registerationPrefsEditor.putString("Rollno",Rollno);
                            registerationPrefsEditor.putString("Batch",Batch);
                            registerationPrefsEditor.putString("Std",Std);
                            registerationPrefsEditor.putString("Div",Div);
                            registerationPrefsEditor.commit();
                            Log.i("Success","Saving Complete");
                            Intent intent = new Intent(UserSelectionActivityNew.this, MainActivity.class);
                            Log.i(TAG, "Logged in got data from preferences");
                            // finish comes before startActivity, as in onCreate, so this screen is
                            // not left under MainActivity.
                            finish();
                            startActivity(intent);
                        }

                    });

            } catch (Exception e) {
                // On failure nothing is saved and the activity stays open, so the user can pick
                // again.
                runOnUiThread(new Runnable() {
                    public void run() {
                        showAlertDialog(UserSelectionActivityNew.this, "ERROR", "Please Try Again", false);
                    }
                });
            }
            return null;
        }

        protected void onPostExecute(String strFromDoInBg) {
            Log.i(TAG, "Login: Post Request Closed");
            if (strFromDoInBg != null) {

                Toast.makeText(UserSelectionActivityNew.this, strFromDoInBg,
                        Toast.LENGTH_LONG).show();

            }
        }
    }



}
