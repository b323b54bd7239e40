/*
 * Shows the notices filtered by the saved student's details and reloads them on a swipe.
 * onCreateView reads the filter values from MyPrefs, checks connectivity once and calls load.
 * Online, AsyncCallWS fetches and parses on a background thread, then on the UI thread sqlite
 * replaces the cached rows and Select_Rows rebuilds the list from the cache. Offline, Select_Rows
 * reads the cache straight away, so on both paths the list on screen comes from SQLite, never
 * directly from the reply.
 */
package info.norvolor.stlawrence.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.SQLiteDB;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the notices for the chosen student. When online it fetches them and mirrors them into
 * SQLite; when offline it shows the last stored copy.
 */
public class NoticeFragment extends Fragment {
    /**
     * Argument key for newInstance; onCreate reads it back into mParam1 when arguments exist.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Set once in onCreateView, so every later load, swipes included, takes the branch chosen
     * then.
     */
    Boolean isInternetPresent = false;
    ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Parallel lists built by each fetch and read by sqlite on the UI thread; each fetch replaces
     * them with new lists.
     */
    List<String> list1, list2, list3, list4, list5;
    SQLiteDB sqlite_obj;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Filter values copied from MyPrefs in onCreateView and passed, in this order, to the notice
     * service.
     */
    String UID, B_Code, Type, Medium, Std, Div, Batch, jsonStr;
    RecyclerView recyclerView;
    /**
     * Shared with every RecyclerAdapter this fragment creates; load clears it and Select_Rows
     * refills it.
     */
    private List<NoticeItems> noticeList = new ArrayList<>();

    public static NoticeFragment newInstance(String param1) {
        NoticeFragment fragment = new NoticeFragment();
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
        getActivity().setTitle(getActivity().getResources().getString(R.string.notice));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notice, container, false);
        swipeRefreshLayout = v.findViewById(R.id.refresh_layout_notice);
        coordinatorLayout = v.findViewById(R.id.coordinatorLayout);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Opening the screen zeroes Noticecount, the number HomeTest sees as the Notice tile's
        // badge; commit writes it before the screen goes on.
        registrationPreferences.edit().putInt("Noticecount", 0).commit();
        sqlite_obj = new SQLiteDB(getActivity());
        // The constructor stores the application context in ConnectionDetector's static field,
        // which the static check on the next line needs.
        new ConnectionDetector(getActivity());
        isInternetPresent = ConnectionDetector.isConnectingToInternet();
        // A missing key reads as an empty string, which is then sent to the service as it is.
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        Type = registrationPreferences.getString("Type", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        recyclerView = v.findViewById(R.id.notice_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load runs before the swipe listener is set; a swipe calls the same method.
        load();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        return v;
    }

    /** Online fetches afresh; offline shows the cache with the no-connection Snackbar. */
    private void load() {
        // Clearing first keeps Select_Rows from appending a second copy of every row: two loads of
        // three notices give three rows, not six.
        noticeList.clear();
        if (isInternetPresent) {
            new AsyncCallWS().execute();
        } else {
            Select_Rows();
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        public void onClick(View view) {
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A swipe already shows the refresh spinner, so the dialog appears only for loads that
            // a swipe did not start.
            if (!swipeRefreshLayout.isRefreshing()) {
                progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            // Any exception from the call or the parse ends the task before the UI step, leaving
            // the SQLite cache as it was.
            try {
                jsonStr = new ServiceSetPara().JSONGETNOTICENEW(UID, B_Code, Type, Medium, Std, Div, Batch, "NoticeNew");
                // Parallel lists: index i in each belongs to the same notice.
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();
                list4 = new ArrayList<String>();
                list5 = new ArrayList<String>();
                // getString throws when a key is missing, so a single incomplete notice drops the
                // whole reply.
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    list1.add(obj.getString("Sr_No"));
                    list2.add(obj.getString("Date"));
                    list3.add(obj.getString("Title"));
                    list4.add(obj.getString("Desc"));
                    list5.add(obj.getString("Upload_By"));
                }
                // sqlite runs before Select_Rows so the list reads the rows that were just
                // written.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        sqlite();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Select_Rows();
                    }
                });
            } catch (Exception e) {
            }
            return null;
        }
    }

    /** Replaces the cached notices with the last fetch. */
    private void sqlite() {
        sqlite_obj.open();
        // Deleting before inserting makes the cache exactly the last parsed reply; an empty array
        // leaves the cache empty.
        sqlite_obj.Notice_Delete();
        for (int i = 0; i < list1.size(); i++) {
            sqlite_obj.Notice_Insert(list1.get(i), list2.get(i), list3.get(i), list4.get(i), list5.get(i));
        }
        sqlite_obj.close();
    }

    /** Shows the cached notices and stops the swipe spinner. */
    private void Select_Rows() {
        sqlite_obj.open();
        Cursor c = sqlite_obj.Notice_Get();
        // moveToFirst is false on an empty table, so no rows are added and an empty list is shown.
        if (c.moveToFirst()) {
            do {
                // Columns follow Notice_Get: Sr_No, Date, Title, Desc, Upload_By.
                NoticeItems items = new NoticeItems();
                // Adding before the setters run works because the list holds this same object.
                noticeList.add(items);
                items.setSrno(c.getString(0));
                items.setUploaded(c.getString(1));
                items.setTitle(c.getString(2));
                items.setDescription(c.getString(3));
                items.setPosted(c.getString(4));
            } while (c.moveToNext());
        }
        // Closed before binding, since every value has already been copied out of the cursor.
        sqlite_obj.close();
        // A new adapter over the same list each time replaces any earlier one.
        recyclerView.setAdapter(new RecyclerAdapter(getActivity(), noticeList));
        swipeRefreshLayout.setRefreshing(false);
    }
}
