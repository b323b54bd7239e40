/*
 * Shows exam results, syllabus or timetable, picked by the fragment argument, for the exam chosen
 * in a spinner. Loading runs in two stages. First, a task without a parameter fetches the exam
 * list, caches it and fills the spinner. Filling the spinner makes it report its first item as
 * selected, and that selection starts a second task with the exam name, which replaces that exam's
 * cached rows and rebuilds the list. When offline, both stages read only the SQLite cache. The
 * preference values and the connectivity flag are fields set in onCreateView and read later by the
 * listener and the tasks.
 */
package info.norvolor.stlawrence.exam;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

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
 * Results, syllabus or timetable (param1 "Results", "Syllabus" or "Examination") of the exam
 * chosen in the spinner. Exams and rows are fetched when online, cached per exam in SQLite, and
 * shown from that cache, which is all there is offline.
 */
public class ExamFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Any value other than "Results" or "Syllabus", null included, is treated as the timetable in
     * the title, the fetch, the cache and the display.
     */
    private String mParam1;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Set once in onCreateView. Spinner selections use this stored value and do not check
     * connectivity again.
     */
    Boolean isInternetPresent = false;
    /**
     * Exam is the spinner's current choice and the key for that exam's cached rows. It stays null
     * until the first selection.
     */
    String Type, UID, B_Code, Medium, Std, Div, Batch, Grno, Rollno, Exam, jsonStr;
    SQLiteDB sqlite_obj;
    Spinner spinner;
    RecyclerView recyclerView;
    /**
     * Backs the spinner adapter, and positions from onItemSelected index into it. Select_Exams is
     * the only place that rebuilds it, always together with a new adapter, so positions and
     * entries stay in line.
     */
    List<String> exams = new ArrayList<>();

    public static ExamFragment newInstance(String param1) {
        ExamFragment fragment = new ExamFragment();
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
        // Example: "Syllabus" gives R.string.syllabus, while "Examination" or any other value
        // gives R.string.exam.
        int title = "Results".equals(mParam1) ? R.string.results : "Syllabus".equals(mParam1) ? R.string.syllabus : R.string.exam;
        getActivity().setTitle(getActivity().getResources().getString(title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_syllabus, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        Grno = registrationPreferences.getString("GrNo", "");
        Rollno = registrationPreferences.getString("Rollno", "");
        sqlite_obj = new SQLiteDB(getActivity());
        new ConnectionDetector(getActivity());
        isInternetPresent = ConnectionDetector.isConnectingToInternet();
        recyclerView = view.findViewById(R.id.syll_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        spinner = view.findViewById(R.id.exam);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The spinner calls this for position 0 after a new adapter is set, as well as on
                // user choices; that first call is what loads the rows for the first exam.
                Exam = exams.get(position);
                if (isInternetPresent) {
                    new AsyncCallWS().execute(Exam);
                } else {
                    Select_Rows();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // At start only the exam list is loaded. The rows follow from the selection that the new
        // adapter triggers.
        if (isInternetPresent) {
            new AsyncCallWS().execute();
        } else {
            Select_Exams();
            Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection!", Snackbar.LENGTH_LONG).show();
        }
        return view;
    }

    /**
     * Without a parameter it fetches the exam list; with one, the mode's rows of that exam. The
     * reply is cached, then shown from the cache.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara obj = new ServiceSetPara();
                // execute() with no arguments arrives as an empty array, which marks the exam-list
                // request; execute(Exam) passes one name in params[0].
                final boolean examList = params.length == 0;
                if (examList) {
                    jsonStr = obj.JSONGETEXAM(UID, B_Code, "Exams");
                } else if ("Results".equals(mParam1)) {
                    jsonStr = obj.JSONGETRESULTS(Type, UID, B_Code, Medium, Std, Div, Batch, Grno, Rollno, params[0], "Text", "Results");
                } else if ("Syllabus".equals(mParam1)) {
                    jsonStr = obj.JSONGETSYLLABUS(Type, UID, B_Code, Medium, Std, Div, Batch, params[0], "Text", "Syllabus");
                } else {
                    jsonStr = obj.JSONGETEXAMTIMETABLE(Type, UID, B_Code, Medium, Std, Div, Batch, params[0], "Text", "ExamTimetable");
                }
                // A reply that is not a JSON array throws here and is swallowed, so neither the
                // cache nor the screen changes.
                final JSONArray jsonArray = new JSONArray(jsonStr);
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // A row lacking an expected key makes getString throw inside sqlite. The
                        // return then skips the refresh, so the spinner or list keeps its previous
                        // content.
                        try {
                            // A null exam tells sqlite to replace the exam list, while a name
                            // replaces only that exam's rows.
                            sqlite(jsonArray, examList ? null : params[0]);
                        } catch (Exception e) {
                            return;
                        }
                        if (examList) {
                            Select_Exams();
                        } else {
                            Select_Rows();
                        }
                    }
                });
            } catch (Exception e) {
            }
            return null;
        }
    }

    /** Replaces the cached exams, or the cached rows of one exam. */
    private void sqlite(JSONArray rows, String exam) throws Exception {
        sqlite_obj.open();
        // The exam name is wrapped as selection arguments for the delete and query calls; this
        // array goes unused when exam is null.
        String[] args = {exam};
        // Deleting first means that a reply with an empty array clears either the whole exam list
        // or that exam's cached rows.
        if (exam == null) {
            sqlite_obj.Exams_Delete();
        } else if ("Results".equals(mParam1)) {
            sqlite_obj.Results_Delete(args);
        } else if ("Syllabus".equals(mParam1)) {
            sqlite_obj.Syllabus_Delete(args);
        } else {
            sqlite_obj.Examtimetable_Delete(args);
        }
        for (int i = 0; i < rows.length(); i++) {
            // Unlike optString, getString throws on a missing key, which stops the loop partway;
            // the caller catches it.
            JSONObject o = rows.getJSONObject(i);
            if (exam == null) {
                sqlite_obj.Exams_Insert(o.getString("Exam"));
            } else if ("Results".equals(mParam1)) {
                sqlite_obj.Results_Insert(o.getString("Subject"), o.getString("Marks_Obtained"), o.getString("Total_Marks"), exam);
            } else if ("Syllabus".equals(mParam1)) {
                sqlite_obj.Syllabus_Insert(o.getString("Sr_No"), o.getString("Subject"), o.getString("Description"), o.getString("Uploaded_On"), exam);
            } else {
                sqlite_obj.Examtimetable_Insert(o.getString("Date"), o.getString("Day"), o.getString("Subject"), o.getString("Timing"), o.getString("Duration"), exam);
            }
        }
        sqlite_obj.close();
    }

    /** Fills the spinner with the cached exams; selecting one shows its rows. */
    private void Select_Exams() {
        // Clearing and refilling the same list keeps the spinner positions in line with the exams
        // just read.
        exams.clear();
        sqlite_obj.open();
        Cursor c = sqlite_obj.Exams_Get();
        while (c.moveToNext()) {
            exams.add(c.getString(0));
        }
        sqlite_obj.close();
        // Setting a new adapter makes the spinner report position 0, which loads that exam's rows.
        // With an empty cache there is no first item, so no rows are requested.
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, exams));
    }

    /** Shows the cached rows of the chosen exam in the mode's form. */
    private void Select_Rows() {
        List<SyllabusItems> rows = new ArrayList<>();
        String[] args = {Exam};
        sqlite_obj.open();
        Cursor c = "Results".equals(mParam1) ? sqlite_obj.Results_Get(args)
                : "Syllabus".equals(mParam1) ? sqlite_obj.Syllabus_Get(args) : sqlite_obj.Examtimetable_Get(args);
        while (c.moveToNext()) {
            if ("Results".equals(mParam1)) {
                // Results: for example, the columns "Maths", "45" and "50" give the second text
                // "Marks Obtained: 45 / 50" and an empty third text.
                rows.add(SyllabusItems.of(c.getString(0), "Marks Obtained: " + c.getString(1) + " / " + c.getString(2), ""));
            } else if ("Syllabus".equals(mParam1)) {
                // Syllabus uses columns 1 to 3 and leaves column 0 out.
                rows.add(SyllabusItems.of(c.getString(1), c.getString(2), "Uploaded On: " + c.getString(3)));
            } else {
                // Timetable: for example, column values A, B, C, D and E give C first, then "A
                // (B)", then "D, E".
                rows.add(SyllabusItems.of(c.getString(2), c.getString(0) + " (" + c.getString(1) + ")", c.getString(3) + ", " + c.getString(4)));
            }
        }
        sqlite_obj.close();
        // Each call replaces the list's adapter instead of adding to the rows already shown.
        recyclerView.setAdapter(new RecyclerAdapter(getActivity(), rows));
    }
}
