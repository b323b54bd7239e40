/*
 * Shows the user's remarks, loading them from a web service when a connection was detected and
 * from a local SQLite copy otherwise. onCreateView reads the user's profile values from shared
 * preferences, then starts an AsyncCallWS task or calls Select_Rows, and a swipe refresh repeats
 * the same choice. The task parses the JSON array into remarksList and three parallel string
 * lists. On the UI thread it then replaces the cached rows through sqlite() and sets a new
 * RecyclerAdapter. remarksList, the three lists, jsonStr and progressDialog are fields shared
 * between the background work and the UI-thread code.
 */
package info.norvolor.stlawrence.remarks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class RemarksFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores param1 and from which onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    SQLiteDB sqlite_obj;
    private List<RemarksItems> remarksList = new ArrayList<>();
    /**
     * Parallel lists. Index i of list1, list2 and list3 holds the description, poster and upload
     * time of one remark, in the order sqlite() writes them.
     */
    List<String> list1;
    List<String> list2;
    List<String> list3;

    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;
    ConnectionDetector cd;
    /**
     * Set once in onCreateView, and the refresh listener reuses it, so a swipe never rechecks
     * connectivity.
     */
    Boolean isInternetPresent = false;
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * These profile values, read from preferences in onCreateView, are the parameters of the
     * remarks request.
     */
    String Type;
    String UID;
    String B_Code;
    String Medium;
    String Std;
    String Div;
    String Batch;
    String rollno;
    String grno;
    /**
     * Created in onPreExecute only when no swipe refresh is running. The end of a load dismisses
     * it only in that same case, so each load stops whichever indicator it started.
     */
    ProgressDialog progressDialog;
    /**
     * Raw response text from the service, kept so onPostExecute can read it after the background
     * step.
     */
    String jsonStr;

    private String mParam1;

    public RemarksFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment RemarksFragment.
     */
    public static RemarksFragment newInstance(String param1) {
        // Arguments set on a fragment are kept when the system recreates it, and onCreate reads
        // param1 back from them.
        RemarksFragment fragment = new RemarksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String getActionBarText = getActivity().getResources().
                getString(R.string.remarks);
        // Set on every resume, so the title is restored when the user comes back from another
        // screen.
        getActivity().setTitle(getActionBarText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_remarks, container, false);
        swipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.refresh_layout_remarks);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // Each time the view is created, 0 is stored under Remarkscount. commit writes
        // synchronously before the method continues.
        registerationPrefsEditor.putInt("Remarkscount", 0);
        registerationPrefsEditor.commit();
        sqlite_obj = new SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here and decides whether this view loads from the network
        // or from the cache.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();
        // Missing keys default to the empty string, so the Log.i calls below and the request never
        // get null.
        Type = registrationPreferences.getString("Type", "");
        UID = registrationPreferences.getString("UID", "");
        B_Code = registrationPreferences.getString("BCode", "");
        Medium = registrationPreferences.getString("Medium", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Batch = registrationPreferences.getString("Batch", "");
        rollno = registrationPreferences.getString("Rollno", "");
        grno = registrationPreferences.getString("GrNo", "");

        Log.i("Type", Type);
        Log.i("UID", UID);
        Log.i("B_Code", B_Code);
        Log.i("Medium", Medium);
        Log.i("Std", Std);
        Log.i("Div", Div);
        Log.i("Batch", Batch);
        Log.i("rollno", rollno);
        Log.i("grno", grno);

        recyclerView = (RecyclerView) view.findViewById(R.id.remarks_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both load paths append to remarksList. If the fragment instance outlives its view,
        // clearing here keeps a recreated view from showing every row twice.
        remarksList.clear();

        if (isInternetPresent) {
            AsyncCallWS task = new AsyncCallWS();
            task.execute();
        } else {
            // Offline, the cached rows are shown first, then a snackbar that stays until the user
            // taps CLOSE, since an action tap dismisses a snackbar.
            Select_Rows();

            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // snackbar_text is the Material snackbar's message view. It is looked up here to
            // recolour the message text.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();

        }

        // A pull-to-refresh reruns the same branch that onCreateView took, using the connectivity
        // value stored then.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both load paths append to remarksList, so a new one is filled for the reload; the
                // shown adapter keeps its rows until the new adapter replaces it.
                remarksList = new ArrayList<>();
                if (isInternetPresent) {
                    AsyncCallWS task = new AsyncCallWS();
                    task.execute();
                } else {
                    Select_Rows();

                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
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
            }
        });

        return view;
    }

    /**
     * General result dialog. status picks the success or fail icon, and OK only closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);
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
     * Shown when there is nothing to display. Unlike showAlertDialog, its OK button calls
     * onBackPressed, so the user leaves the empty screen.
     */
    public void NoDataFound(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Replaces the cached remarks with the latest response: every stored row is deleted, then one
     * row is inserted per index of the three lists.
     */
    private void sqlite() {
        sqlite_obj.open();
        sqlite_obj.Remarks_Delete();
        RemarksItems items = new RemarksItems();
        // The loop is bounded by list1 alone. This works because the three lists are appended
        // together in one loop and so always have the same length.
        for (int i = 0; i < list1.size(); i++) {
            sqlite_obj.Remarks_Insert(list1.get(i).toString(), list2.get(i).toString(), list3.get(i).toString());
        }
        sqlite_obj.close();
    }


    /**
     * Offline load: appends one item per stored row to remarksList, then shows the list or, if it
     * is empty, the NoDataFound dialog.
     */
    private void Select_Rows() {
        sqlite_obj.open();
        Cursor c = sqlite_obj.Remarks_Get();
        // moveToFirst returns false on an empty cursor, so no row is read and the list stays
        // empty.
        if (c.moveToFirst()) {
            do {
                DisplayRemarks(c);
            } while (c.moveToNext());
        }
        c.close();
        sqlite_obj.close();
        if (remarksList.isEmpty()) {
            Log.i("EMPTY","SHOW TOAST");
            NoDataFound(getActivity(), "No Data Found", "Please Turn On Your Internet Connection..", false);
        } else {
            // The adapter is rebuilt over remarksList. If a swipe started this load, its spinner
            // is stopped once the rows are set.
            adapter = new RecyclerAdapter(getActivity(), remarksList);
            recyclerView.setAdapter(adapter);
            if (swipeRefreshLayout.isRefreshing()) {
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
            recyclerView.setAdapter(adapter);
        }
    }
    /**
     * Assumes the cursor's first three columns hold the description, poster and upload time, in
     * that order. The item is added before its fields are set, which is safe because the list
     * holds the same object.
     */
    private void DisplayRemarks(Cursor c) {
        Log.i("OFFLINE MODE","GETTING DATA START");
        RemarksItems items = new RemarksItems();
        remarksList.add(items);
        items.setDescription(c.getString(0));
        items.setPosted(c.getString(1));
        items.setUploaded(c.getString(2));
        Log.i("OFFLINE MODE","GETTING DATA END");

    }

    /**
     * Online load. An AsyncTask can execute only once, so each load and each refresh creates a new
     * instance.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread. When a swipe spinner is already showing, no
            // progress dialog is added on top of it.
            if (isInternetPresent) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();
                    Log.i("Notice", "Registration: pre-execute completed");
                }
            } else {
                Select_Rows();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                final ServiceSetPara obj = new ServiceSetPara();
                // Runs off the UI thread. The network call blocks here until the service returns
                // the response text.
                jsonStr = obj.JSONGETREMARKS(Type, UID, B_Code, Medium, Std, Div, Batch, rollno,grno,"Remarks");
                // New lists for each run, so sqlite() stores only this response and never rows
                // from an earlier load.
                list1=new ArrayList<String>();
                list2=new ArrayList<String>();
                list3=new ArrayList<String>();
                Log.i("RESULT", jsonStr);
                JSONArray jarray;
                // Any exception, such as a response that is not a JSON array, ends in the catch
                // below, which stops the progress and shows an error.
                jarray = new JSONArray(jsonStr);

                if (remarksList == null) {
                    remarksList = new ArrayList<>();
                } else {
                    // Each element becomes one item plus one entry in each string list, so a
                    // two-element array adds two items and two entries per list. optString gives
                    // an empty string for a missing key, but getString throws, which sends the
                    // whole load to the catch after the item has already been added. A non-object
                    // element yields null here, and the next call throws as well.
                    for (int a = 0; a < jarray.length(); a++) {

                        JSONObject json = jarray.optJSONObject(a);
                        RemarksItems items = new RemarksItems();

                        remarksList.add(items);
                        items.setDescription(json.optString("Remarks"));
                        items.setPosted(json.optString("Upload_By"));
                        items.setUploaded(json.optString("Uploaded_On"));

                        list1.add(json.getString("Remarks"));
                        list2.add(json.getString("Upload_By"));
                        list3.add(json.getString("Uploaded_On"));



                    }
                }

                // Views may only be touched on the UI thread, so every display step after parsing
                // runs inside this runnable.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // UPDATE THE RECYCLER VIEW
                        if (remarksList.isEmpty()) {
                            Log.i("EMPTY","SHOW TOAST");
                            progressDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                            NoDataFound(getActivity(), "No Data Found", "The Data Has Not Been Published By School/Classes", false);
                        } else {
                            // On success the response is first cached for offline use, then shown
                            // through a new adapter over the filled list.
                            sqlite();
                            Log.i("SUCESS","STORED IN LOCAL");
                            adapter = new RecyclerAdapter(getActivity(), remarksList);
                            adapter.notifyDataSetChanged();
                            // Stops whichever indicator this load started: the swipe spinner if a
                            // refresh was running, otherwise the progress dialog.
                            if (swipeRefreshLayout.isRefreshing()) {
                                recyclerView.setAdapter(adapter);
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                progressDialog.dismiss();
                            }
                            recyclerView.setAdapter(adapter);
                            // Called directly with a fixed string. This call is the only thing
                            // that runs the String overload below.
                            onPostExecute("START");
                        }
                    }
                });

            } catch (
                    Exception e
                    ) {
                // A failed load ends its progress and says so, unless the screen has gone.
                coordinatorLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            progressDialog.dismiss();
                        }
                        showAlertDialog(getActivity(), "ERROR", "Please Try Again", false);
                    }
                });
            }
            // The results reach the screen through the posted runnables, so the task returns
            // nothing.
            return null;
        }

        /**
         * An overload taking String, distinct from AsyncTask's onPostExecute(Void), so the task's
         * own completion does not run it. It runs on the UI thread when the success runnable calls
         * it.
         */
        protected void onPostExecute(String result1) {
            adapter.notifyDataSetChanged();
            Log.i("POST", "START");

            // A refresh spinner still showing at this point is stopped, and the adapter is set
            // again.
            if (swipeRefreshLayout.isRefreshing()) {
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
            if (jsonStr.equals(null)) {
                showAlertDialog(getActivity(), "No Data", "No Data Found..", false);
            } else {
                Log.i("ADAPTER", "BINDING AGAIN");
            }

        }

    }
}
