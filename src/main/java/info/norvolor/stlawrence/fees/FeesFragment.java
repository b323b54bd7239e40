/*
 * Lists the student's fee payments. When online, a background task fetches them with the values
 * stored in preferences and parses the reply as a JSON array. Then, on the main thread, it
 * replaces the Fees table and rebuilds the list from it. When offline, the list is built from the
 * table alone and a snackbar reports the missing connection. The title is set from a string
 * resource on every resume.
 */
package info.norvolor.stlawrence.fees;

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
 * The student's fee payments with their dates, fetched when online, cached in SQLite and shown
 * from that cache.
 */
public class FeesFragment extends Fragment {
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * These are read from preferences in onCreateView before the task starts; missing keys become
     * empty strings.
     */
    String Type, UID, B_Code, Medium, Std, Div, Batch, rollno, grno, jsonStr;
    SQLiteDB sqlite_obj;
    RecyclerView recyclerView;

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getActivity().getResources().getString(R.string.fees));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fees, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        rollno = registrationPreferences.getString("Rollno", "");
        grno = registrationPreferences.getString("GrNo", "");
        sqlite_obj = new SQLiteDB(getActivity());
        recyclerView = view.findViewById(R.id.fees_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        new ConnectionDetector(getActivity());
        // Checked once per view creation. The cached rows are shown without a fetch only when
        // there is no connection.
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
            // Any failure in the call or in parsing is swallowed. The list then gets no adapter,
            // because Select_Rows runs only after a parsed reply.
            try {
                jsonStr = new ServiceSetPara().JSONGETFEES(Type, UID, B_Code, Medium, Std, Div, Batch, rollno, grno, "Fees");
                final JSONArray jsonArray = new JSONArray(jsonStr);
                // Database writes and the list rebuild run together on the main thread, with the
                // writes finished before the list is read back.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        sqlite_obj.open();
                        // The old rows go first, so the table holds exactly this reply, and an
                        // empty array empties it.
                        sqlite_obj.Fees_Delete();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject o = jsonArray.optJSONObject(i);
                            // optString gives "" for a missing field, so a partial object still
                            // makes a row.
                            sqlite_obj.Fees_Insert(o.optString("Payment"), o.optString("Date"));
                        }
                        sqlite_obj.close();
                        Select_Rows();
                    }
                });
            } catch (Exception e) {
            }
            return null;
        }
    }

    private void Select_Rows() {
        List<SyllabusItems> rows = new ArrayList<>();
        sqlite_obj.open();
        Cursor c = sqlite_obj.Fees_Get();
        while (c.moveToNext()) {
            // Example: a row with "5000" becomes "Payment: 5000", an empty middle text, and "Date:
            // " followed by the stored date.
            rows.add(SyllabusItems.of("Payment: " + c.getString(0), "", "Date: " + c.getString(1)));
        }
        sqlite_obj.close();
        recyclerView.setAdapter(new RecyclerAdapter(getActivity(), rows));
    }
}
