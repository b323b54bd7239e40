/*
 * Lists one kind of daily work, chosen by the fragment argument. When online, a background task
 * calls the matching web service and parses the reply as a JSON array. Then, on the main thread,
 * it replaces that kind's SQLite table and rebuilds the list from the table. When offline, the
 * list is built from the table alone and a snackbar is shown. The preference values read in
 * onCreateView are fields that the task reads later, so they are loaded before execute is called.
 */
package info.norvolor.stlawrence.classwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.SQLiteDB;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.syllabus.RecyclerAdapter;
import info.norvolor.stlawrence.syllabus.SyllabusItems;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One tab of the daily work: param1 is the kind, "Homework", "Classwork" or "Assignment". Its rows
 * are fetched when online, cached in the kind's table and shown from that cache.
 */
public class ClassworkFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Holds the kind. Any value other than "Homework" or "Classwork", null included, takes the
     * assignment branch in the fetch, the cache write and the read.
     */
    private String mParam1;
    public static final String MyPREFERENCES = "MyPrefs";
    String Type, UID, B_Code, Medium, Std, Div, Batch, jsonStr;
    SQLiteDB sqlite_obj;
    RecyclerView recyclerView;

    /**
     * Stores the kind in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static ClassworkFragment newInstance(String param1) {
        ClassworkFragment fragment = new ClassworkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null, which selects the assignment service and table.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classwork, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Missing preferences read as empty strings and are sent to the service as such.
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        sqlite_obj = new SQLiteDB(getActivity());
        recyclerView = view.findViewById(R.id.cw_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        new ConnectionDetector(getActivity());
        // Connectivity is checked once per view creation and decides between fetching and reading
        // the cache.
        if (ConnectionDetector.isConnectingToInternet()) {
            new AsyncCallWS().execute();
        } else {
            Select_Rows();
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection!", Snackbar.LENGTH_LONG).show();
        }
        return view;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // Any exception, from the service call or from parsing a reply that is not an array,
            // is swallowed. The list then has no adapter, because Select_Rows runs only after a
            // successful parse.
            try {
                ServiceSetPara obj = new ServiceSetPara();
                if ("Homework".equals(mParam1)) {
                    jsonStr = obj.JSONGETHOMEWORK(Type, UID, B_Code, Medium, Std, Div, Batch, mParam1);
                } else if ("Classwork".equals(mParam1)) {
                    jsonStr = obj.JSONGETCLASSWORK(Type, UID, B_Code, Medium, Std, Div, Batch, mParam1);
                } else {
                    jsonStr = obj.JSONGETASSIGNMENT(Type, UID, B_Code, Medium, Std, Div, Batch, mParam1);
                }
                final JSONArray jsonArray = new JSONArray(jsonStr);
                // Cache writes and adapter changes run on the main thread. The table is refilled
                // before Select_Rows runs, so the list shows this fetch.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        sqlite(jsonArray);
                        Select_Rows();
                    }
                });
            } catch (Exception e) {
            }
            return null;
        }
    }

    /** Replaces the kind's cached rows with the last fetch. */
    private void sqlite(JSONArray rows) {
        // Old rows are deleted before any insert, so an empty array leaves the table empty instead
        // of keeping earlier rows.
        sqlite_obj.open();
        if ("Homework".equals(mParam1)) {
            sqlite_obj.Homework_Delete();
        } else if ("Classwork".equals(mParam1)) {
            sqlite_obj.Classwork_Delete();
        } else {
            sqlite_obj.Assignment_Delete();
        }
        for (int i = 0; i < rows.length(); i++) {
            JSONObject o = rows.optJSONObject(i);
            // optString returns "" for a missing key, so an incomplete object still gives a row
            // with blank fields.
            String subject = o.optString("Subject"), description = o.optString("Description"), uploadBy = o.optString("Upload_By"),
                    uploadedOn = o.optString("Uploaded_On"), submission = o.optString("Submission_Date");
            if ("Homework".equals(mParam1)) {
                sqlite_obj.Homework_Insert(subject, description, uploadBy, uploadedOn, submission);
            } else if ("Classwork".equals(mParam1)) {
                sqlite_obj.Classwork_Insert(subject, description, uploadBy, uploadedOn, submission);
            } else {
                sqlite_obj.Assignment_Insert(subject, description, uploadBy, uploadedOn, submission);
            }
        }
        sqlite_obj.close();
    }

    private void Select_Rows() {
        List<SyllabusItems> rows = new ArrayList<>();
        sqlite_obj.open();
        // This uses the same kind test as the fetch, so the fragment reads back the table that its
        // fetch filled.
        Cursor c = "Homework".equals(mParam1) ? sqlite_obj.Homework_Get()
                : "Classwork".equals(mParam1) ? sqlite_obj.Classwork_Get() : sqlite_obj.Assignment_Get();
        while (c.moveToNext()) {
            // Columns 2 to 4 are joined into one three-line text: "Posted By: X", then "Uploaded
            // On: Y", then "Submission: Z". Columns 0 and 1 go in as they are.
            rows.add(SyllabusItems.of(c.getString(0), c.getString(1), "Posted By: " + c.getString(2)
                    + "\nUploaded On: " + c.getString(3) + "\nSubmission: " + c.getString(4)));
        }
        sqlite_obj.close();
        // Each call sets a new adapter, which replaces any earlier one with the rows just read.
        recyclerView.setAdapter(new RecyclerAdapter(getActivity(), rows));
    }
}
