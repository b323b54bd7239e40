/*
 * Shows a student's absences and holidays on a month calendar and explains a tapped date in a
 * dialog. When the view is built, it reads the student's identity fields from shared preferences.
 * When online, a background task fetches absence and holiday JSON from the web service, appends it
 * to index-aligned lists, caches it in SQLite and colours the calendar on the UI thread. When
 * offline, the same lists are refilled from the SQLite cache and coloured directly. The tap
 * listener relies on the shared indexes of those lists to find the remark or lecture for a date.
 */
package info.norvolor.stlawrence.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import info.norvolor.stlawrence.MainActivity;
import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.SQLiteDB;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceFragment extends Fragment {
    /**
     * Bundle key that newInstance writes and onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private CoordinatorLayout coordinatorLayout;
    /**
     * Name of the shared preferences file holding the login fields; onCreateView also resets its
     * Attendancecount entry here.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    private CaldroidFragment caldroidFragment;
    private CaldroidFragment dialogCaldroidFragment;
    /**
     * Absence dates as dd/MM/yyyy strings; entry i belongs with absentlecture i and remarks i, and
     * the tap listener depends on that pairing.
     */
    private ArrayList<String> absentdates;
    private ArrayList<String> absentlecture;
    /**
     * Scratch list rebuilt on each tap to collect the lectures missed on one date.
     */
    private ArrayList<String> lectures;
    /**
     * Holiday dates as dd/MM/yyyy strings; entry i belongs with holiday i, the holiday's name.
     */
    private ArrayList<String> holidaydates;
    private ArrayList<String> holiday;
    private ArrayList<String> remarks;
    /**
     * Raw responses from the absence and holiday requests, kept as fields so the background task
     * can fill them.
     */
    String jsonStr;
    String jsonStr1;

    ProgressDialog progressDialog;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    /**
     * Identity fields read from preferences, each an empty string when its key is absent; all are
     * sent with the requests, and Type also picks how a tapped absence is explained.
     */
    String Type, UID, B_Code, Medium, Std, Div, Batch, Rollno, Grno;

    /**
     * Per-run copies of each response's Date_On, raw Remarks and Lecture values, written to the
     * SQLite cache by sqlite().
     */
    List<String> list1;
    List<String> list2;

    List<String> list3;
    /**
     * Per-run copies of each holiday's Date_On and Holiday values, written to the cache by
     * sqliteholiday().
     */
    List<String> listdateholiday;
    List<String> listholiday;

    SQLiteDB sqlite_obj;


    /**
     * Cell backgrounds for absences and holidays; the holiday colour is also the value the tap
     * listener compares to spot a holiday cell.
     */
    ColorDrawable Absentcolor;
    ColorDrawable Holidaycolor;
    private String mParam1;
    /**
     * Host activity captured in onAttach; onCreateView uses it for assets, the fragment manager
     * and toasts.
     */
    private FragmentActivity myContext;
    TextView heading;


    private boolean undo = false;

    public AttendanceFragment() {

    }

    /**
     * Stores param1 in the arguments bundle so it is still there when the system recreates the
     * fragment.
     */
    public static AttendanceFragment newInstance(String param1) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires a FragmentActivity host; onCreateView further needs it to be
        // MainActivity.
        myContext = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the activity title every time this screen comes back to the foreground.
        String attendance = getActivity().getResources().getString(R.string.attendance);
        getActivity().setTitle(attendance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Builds the view in a fixed order: fresh lists and colours, the preference reset, the
     * identity fields, the calendar transaction, the online or offline load, and last the tap
     * listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attendance, container, false);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        // The lists are created fresh for every view, so returning to the screen does not append a
        // second copy of the data.
        absentdates = new ArrayList<String>();
        absentlecture = new ArrayList<String>();
        lectures = new ArrayList<String>();
        holidaydates = new ArrayList<String>();
        holiday = new ArrayList<String>();
        remarks = new ArrayList<String>();
        Absentcolor = new ColorDrawable(getResources().getColor(R.color.primary));
        Holidaycolor = new ColorDrawable(getResources().getColor(R.color.half_black));
        heading = (TextView) rootView.findViewById(R.id.tvhead);
        Typeface face = Typeface.createFromAsset(myContext.getAssets(), "head.ttf");
        heading.setTypeface(face);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // The counter is reset to 0 and committed synchronously each time the view is built.
        registerationPrefsEditor.putInt("Attendancecount", 0);
        registerationPrefsEditor.commit();
        sqlite_obj = new SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        Rollno = registrationPreferences.getString("Rollno", "");
        Grno = registrationPreferences.getString("GrNo", "");
        Log.i("Type", Type);
        Log.i("UID", UID);
        Log.i("B_Code", B_Code);
        Log.i("Medium", Medium);
        Log.i("Std", Std);
        Log.i("Batch", Batch);
        Log.i("Div", Div);
        // formatter gives day, short month name and four-digit year for titles; format gives the
        // dd/MM/yyyy shape the service and cache use.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        // The subclass below is used instead of a plain CaldroidFragment so taking the calendar
        // down does not crash.
        caldroidFragment = new DetachableCaldroidFragment();
        // With no saved state, the calendar opens on the current month. Calendar.MONTH counts from
        // 0, so January is passed as 1.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            java.util.Calendar cal = java.util.Calendar.getInstance();
            args.putInt(CaldroidFragment.MONTH, cal.get(java.util.Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(java.util.Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
        }

        // Placed with the activity's fragment manager, not this fragment's child manager, which is
        // why the host must be MainActivity.
        FragmentTransaction t = (((MainActivity) myContext).getSupportFragmentManager().beginTransaction());
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();
        // Connectivity is checked here, before the tap listener exists; the same flag also decides
        // whether onPreExecute shows the progress dialog.
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            Log.i("Internet", "Active");
            new AsyncCallWS().execute();
        } else {
            Log.i("Internet", "Absent");
            // Offline path: both lists are refilled from whatever the last successful online load
            // cached.
            Select_Rows();
            Select_Rowsholiday();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Each cached absence is parsed as dd/MM/yyyy; an unparsable entry is logged and
            // skipped, and the calendar is refreshed after each date.
            for (int i = 0; i < absentdates.size(); i++) {
                try {
                    Date date = dateFormat.parse(absentdates.get(i));

                    CaldroidFragment cal = caldroidFragment;
                    if (cal != null) {

                        caldroidFragment.setBackgroundDrawableForDate(Absentcolor,
                                date);
                        caldroidFragment.setTextColorForDate(R.color.white, date);

                    }
                    caldroidFragment.refreshView();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Holidays are coloured after absences, with the same parse-and-skip handling.
            for (int i = 0; i < holidaydates.size(); i++) {
                try {
                    Date date = dateFormat.parse(holidaydates.get(i));

                    CaldroidFragment cal = caldroidFragment;
                    if (cal != null) {

                        caldroidFragment.setBackgroundDrawableForDate(Holidaycolor,
                                date);
                        caldroidFragment.setTextColorForDate(R.color.white, date);

                    }
                    caldroidFragment.refreshView();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Tells the user the data shown is the offline copy; the CLOSE action adds no
            // behaviour of its own.
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        lectures.clear();
        // A tap identifies its kind of date by the cell's background colour, so the cell
        // background must be a ColorDrawable; anything else throws, and the outer catch prints the
        // error and ignores the tap.
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(final Date date, View view) {
                lectures.clear();

                try {
                    ColorDrawable cd = (ColorDrawable) view.getBackground();
                    int clr = cd.getColor();

                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    Log.i("DATE", date.toString());
                    // Every holiday entry equal to the tapped date opens its own dialog, so a date
                    // listed twice shows two dialogs.
                    if (clr == getResources().getColor(R.color.half_black)) {
                        for (int i = 0; i < holidaydates.size(); i++) {
                            Log.i("Holiday Date", holidaydates.get(i).toString());
                            try {
                                Date date1 = format.parse(holidaydates.get(i));
                                Log.i("After Parse", date1.toString());
                                if (date.equals(date1)) {
                                    showAlertHoliday(getActivity(), "Date: " + formatter.format(date), holiday.get(i).toString(), true);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // School type: each absence row on the tapped date shows its remark. The
                    // method then returns whether or not a row matched, so the Classes branch is
                    // never reached for this type.
                    if (Type.equals("School")) {
                        try {
                            Log.i("CLICKED", "OK");
                            if (clr == getResources().getColor(R.color.absent)) {
                                Log.i("COLOR", "MATCHED");
                                for (int i = 0; i < absentdates.size(); i++) {
                                    Log.i("INSIDE", "LOOP");
                                    Log.i("Absent Date", absentdates.get(i).toString());

                                    try {
                                        Date date2 = format.parse(absentdates.get(i));
                                        Log.i("Date", date2.toString());
                                        if (date.equals(date2)) {

                                            showAlertDialog(getActivity(), "Date: " + formatter.format(date), "Status: Absent" + "\nRemarks: " + remarks.get(i).toString(), false);

                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                Log.i("OUTSIDE", "LOOP");
                            }
                        } catch (Exception ex) {

                        }

                        return;
                    }
                    // Classes type: every absence row on the date adds its lecture, and one dialog
                    // lists them all. Rows with lectures Maths and Physics give "Absent Lectures
                    // : [Maths, Physics]".
                    if (Type.equals("Classes")) {
                        if (clr == getResources().getColor(R.color.absent)) {
                            for (int i = 0; i < absentdates.size(); i++) {
                                Log.i("Absent Date", absentdates.get(i).toString());
                                try {
                                    Date date3 = format.parse(absentdates.get(i));
                                    if (date.equals(date3)) {
                                        lectures.add(absentlecture.get(i).toString());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Shown whenever the colour matched, so a tap with no matching rows
                            // reads "Absent Lectures  : []".
                            showAlertDialog(getActivity(), "Date: " + formatter.format(date), "Absent Lectures  : " + lectures.toString(), false);
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }


            @Override
            public void onChangeMonth(int month, int year) {
                String text = "month: " + month + " year: " + year;

            }

            // A long press only shows a toast with the date in the day, short month name and year
            // form.
            @Override
            public void onLongClickDate(Date date, View view) {
                Toast.makeText(myContext,
                        "Long click " + formatter.format(date),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCaldroidViewCreated() {
                Button leftButton = caldroidFragment.getLeftArrowButton();
            }

        };
        // The listener is attached after the transaction and after any offline colouring.
        caldroidFragment.setCaldroidListener(listener);


        return rootView;

    }

    /**
     * Parses a day, short month name and year string with the default locale's month names;
     * returns null when parsing fails and prints the stack trace.
     */
    public Date ParseDate(String date) {
        final SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        Date parsedDate = null;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }


    /**
     * Dark-themed dialog whose icon is the success image when status is true and the fail image
     * otherwise; the OK button only closes it.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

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
     * Builds the same dark-themed dialog with the same icon rule as showAlertDialog.
     */
    public void showAlertRemarks(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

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
     * Uses the default dialog theme; the icon is the holiday image when holiday is true, else the
     * fail image.
     */
    public void showAlertHoliday(Context context, String title, String message, Boolean holiday) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((holiday) ? R.drawable.holiday : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Replaces the cached absences wholesale: every old row is deleted, then each index i of
     * list1, list2 and list3 becomes one row. The three lists must be equally long, which holds
     * because doInBackground appends to all three for every item.
     */
    private void sqlite() {


        sqlite_obj.open();
        sqlite_obj.Attendance_Delete();

        for (int i = 0; i < list1.size(); i++) {
            String dat = list1.get(i).toString();
            String rem = list2.get(i).toString();
            String Slect = list3.get(i).toString();

            sqlite_obj.Attendance_Insert(dat, rem, Slect);

        }

        sqlite_obj.close();
    }

    /**
     * Appends every cached absence to the in-memory lists; it does not clear them first, so it
     * relies on onCreateView having just created them empty.
     */
    private void Select_Rows() {
        sqlite_obj.open();

        Cursor c = sqlite_obj.Attendance_Get();
        if (c.moveToFirst()) {
            do {
                DisplayAttendance(c);
            } while (c.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        c.close();
        sqlite_obj.close();
    }

    /**
     * Reads column 0 as the date, 1 as the remark and 2 as the lecture. The cache holds the raw
     * Remarks, so an empty remark stays empty here instead of becoming "-".
     */
    private void DisplayAttendance(Cursor c) {
        Log.i("OFFLINE MODE", "GETTING DATA START");
        absentdates.add(c.getString(0));
        remarks.add(c.getString(1));
        absentlecture.add(c.getString(2));
        Log.i("OFFLINE MODE", "GETTING DATA END");
    }

    /**
     * Same wholesale replacement for holidays: the old rows are deleted, then each date and name
     * pair is inserted.
     */
    private void sqliteholiday() {


        sqlite_obj.open();
        sqlite_obj.Holiday_Delete();

        for (int i = 0; i < listdateholiday.size(); i++) {
            String dat = listdateholiday.get(i).toString();
            String rem = listholiday.get(i).toString();
            sqlite_obj.Holiday_Insert(dat, rem);
        }

        sqlite_obj.close();
    }

    /**
     * Appends every cached holiday to holidaydates and holiday; like Select_Rows, it expects those
     * lists to start empty.
     */
    private void Select_Rowsholiday() {
        sqlite_obj.open();
        Cursor c = sqlite_obj.Holiday_Get();
        if (c.moveToFirst()) {
            do {
                DisplayHoliday(c);
            } while (c.moveToNext());
        }
        c.close();
        sqlite_obj.close();
    }

    /**
     * Reads column 0 as the holiday date and column 1 as its name.
     */
    private void DisplayHoliday(Cursor c) {
        Log.i("OFFLINE MODE", "GETTING DATA START");
        holidaydates.add(c.getString(0));
        holiday.add(c.getString(1));
        Log.i("OFFLINE MODE", "GETTING DATA END");
    }

    /**
     * Runs both requests off the UI thread, appending straight to the fragment's lists, then posts
     * caching and colouring back to the UI thread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The task is only started when a connection was found, so this dialog exists before
            // either posted runnable dismisses it.
            if (isInternetPresent) {
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                Log.i("SMG", "Registration: pre-execute completed");
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara servicesetget_obj = new ServiceSetPara();
                // Expects a JSON array of objects with Date_On (dd/MM/yyyy), Lecture and Remarks
                // keys.
                jsonStr = servicesetget_obj.JSONGETATTENDANCE(Type, UID, B_Code, Medium, Std, Div, Batch, Grno, Rollno, "Absent", "Attendance");
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();
                Log.i("RESULT", jsonStr);
                JSONArray jsonArray = new JSONArray(jsonStr);
                HashMap<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object; the next
                    // line then throws, and the outer catch reports the failure.
                    JSONObject c = jsonArray.optJSONObject(i);


                    absentdates.add(c.optString("Date_On"));

                    absentlecture.add(c.optString("Lecture"));
                    // optString returns "" for a missing key, so an empty or missing remark
                    // appears as "-" in the dialog.
                    if (!c.optString("Remarks").equals("") && !c.optString("Remarks").equals(null)) {
                        remarks.add(c.optString("Remarks"));
                    } else {
                        remarks.add("-");
                    }
                    // getString throws JSONException when a key is missing; the outer catch then
                    // ends the task with an error, and nothing is cached or coloured.
                    list1.add(c.getString("Date_On"));
                    list2.add(c.getString("Remarks"));
                    list3.add(c.getString("Lecture"));

                }


                // The holiday request sends fewer identity fields and expects objects with Date_On
                // and Holiday keys.
                ServiceSetPara servicesetget_obj1 = new ServiceSetPara();
                jsonStr1 = servicesetget_obj1.JSONGETHOLIDAY(Type, UID, B_Code, Medium, Batch, "Holiday");
                listdateholiday = new ArrayList<String>();
                listholiday = new ArrayList<String>();
                Log.i("RESULT", jsonStr1);
                JSONArray jsonArray1 = new JSONArray(jsonStr1);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject c = jsonArray1.optJSONObject(i);


                    holidaydates.add(c.optString("Date_On"));
                    holiday.add(c.optString("Holiday"));
                    listdateholiday.add(c.getString("Date_On"));
                    listholiday.add(c.getString("Holiday"));


                }


                // Caching and colouring happen only after both responses parse fully, so any
                // failure above leaves the previous cache as it was.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        sqlite();
                        sqliteholiday();
                        Log.i("SUCESS", "STORED IN LOCAL");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        for (int i = 0; i < absentdates.size(); i++) {
                            java.util.Calendar cal = java.util.Calendar.getInstance();
                            try {
                                Date date = dateFormat.parse(absentdates.get(i));

                                CaldroidFragment cal1 = caldroidFragment;
                                if (cal1 != null) {

                                    caldroidFragment.setBackgroundDrawableForDate(Absentcolor,
                                            date);
                                    caldroidFragment.setTextColorForDate(R.color.white, date);

                                }
                                caldroidFragment.refreshView();

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Holidays are painted after absences, using the same dd/MM/yyyy parsing
                        // and skipping unparsable dates.
                        for (int i = 0; i < holidaydates.size(); i++) {

                            try {
                                Date date = dateFormat.parse(holidaydates.get(i));

                                CaldroidFragment cal1 = caldroidFragment;
                                if (cal1 != null) {

                                    caldroidFragment.setBackgroundDrawableForDate(Holidaycolor,
                                            date);
                                    caldroidFragment.setTextColorForDate(R.color.white, date);

                                }
                                caldroidFragment.refreshView();

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });


            } catch (Exception e) {
                // A failed load ends the progress dialog and says so, unless the screen has gone.
                coordinatorLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // The error dialog shares the fail icon and the OK-only button with the
                        // absence dialogs.
                        showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
                    }
                });
            }
            return null;
        }

        protected void onPostExecute(String result) {

            if (!jsonStr.equals(null)) {

                Log.i("ADAPTER", "BINDING AGAIN");

            }
            Log.i("SMG", "Login: Post Request Closed");
        }
    }

    /**
     * Caldroid 3.0.1's onDetach sets Fragment.mChildFragmentManager to null by reflection, a
     * work-around from the support library; androidx fragment then calls isDestroyed() on it and
     * crashes whenever the calendar is taken down. This puts the same manager back after it.
     */
    public static class DetachableCaldroidFragment extends CaldroidFragment {
        @Override
        public void onDetach() {
            // The manager has to be read before super.onDetach, because that call is what clears
            // it.
            FragmentManager children = getChildFragmentManager();
            super.onDetach();
            try {
                java.lang.reflect.Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
                field.setAccessible(true);
                field.set(this, children);
            } catch (ReflectiveOperationException e) {
                // A reflection failure is rethrown unchecked, so a change in the Fragment field
                // name shows up as a crash on detach instead of passing silently.
                throw new RuntimeException(e);
            }
        }
    }
}
