/*
 * Shows the logged-in user's parent-permission notices in a list, fetching them from a web service
 * when online and falling back to a local SQLite copy when not. The view setup reads the stored
 * user identifiers, checks connectivity once and starts either the background task AsyncCallWS or
 * the offline reader Select_Rows; pull-to-refresh repeats that same choice. A successful fetch
 * parses the JSON into noticeList and six parallel string lists, replaces the cached rows from
 * those lists, then binds a new RecyclerAdapter. The offline path rebuilds noticeList from the
 * cached rows, so both paths feed the same adapter type.
 */
package info.norvolor.stlawrence.parentpermission;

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

public class ParPermissionFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from the arguments in onCreate, so the value set by newInstance survives the fragment
     * being recreated.
     */
    private String mParam1;
    ConnectionDetector cd;
    /**
     * Raw response of the last fetch, written on the background thread.
     */
    String jsonStr;
    Boolean isInternetPresent = false;
    ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerAdapter adapter;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Parallel lists holding one column each of the fetched rows: index i in every list belongs to
     * the same JSON object, which sqlite() relies on when inserting row i.
     */
    List<String> list1, list2, list3, list4, list5, list6;
    SQLiteDB sqlite_obj;
    public static final String MyPREFERENCES = "MyPrefs";
    String UID,B_Code, Type,Medium, Std, Div, Batch;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    RecyclerView recyclerView;
    /**
     * Shared by the online parse, the offline reader and each new adapter; it is a field, so it
     * outlives the view.
     */
    private List<NoticeItems> noticeList = new ArrayList<>();

    /**
     * Stores param1 in the argument bundle rather than a field so the platform can restore it with
     * the fragment.
     */
    public static ParPermissionFragment newInstance(String param1) {
        ParPermissionFragment fragment = new ParPermissionFragment();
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
        String title= getActivity().getResources().getString(R.string.permission);
        getActivity().setTitle(title);
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_notice, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout_notice);
        // The same preference file holds the identifiers sent with the request below.
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);        registerationPrefsEditor = registrationPreferences.edit();
        // Resets the stored "Noticecount" to 0 each time this view is created; commit writes it
        // synchronously.
        registerationPrefsEditor.putInt("Noticecount", 0);
        registerationPrefsEditor.commit();

        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        sqlite_obj=new SQLiteDB(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked only here; the refresh listener reuses this value rather than
        // checking again.
        isInternetPresent = cd.isConnectingToInternet();
        UID=registrationPreferences.getString("UID","");
        B_Code=registrationPreferences.getString("BCode","");
        Medium=registrationPreferences.getString("Medium","");
        Type=registrationPreferences.getString("Type","");
        Std=registrationPreferences.getString("Std","");
        Div=registrationPreferences.getString("Div","");
        Batch=registrationPreferences.getString("Batch","");

        Log.i("UID",UID);
        Log.i("B_Code",B_Code);
        Log.i("Type",Type);
        Log.i("Medium",Medium);
        Log.i("Std",Std);
        Log.i("Div",Div);
        Log.i("Batch",Batch);
        recyclerView = (RecyclerView) v.findViewById(R.id.notice_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Cleared because the list field survives view recreation; without this, returning to the
        // screen would append a second copy of every row.
        noticeList.clear();



        // Online starts a fetch that also refreshes the cache; offline shows the last cached rows
        // plus a warning.
        if(isInternetPresent) {

            new AsyncCallWS().execute();

        }else {

            Select_Rows();
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        public void onClick(View view) {
                        }

                    });

            // The CLOSE action has an empty listener, but tapping a Snackbar action still
            // dismisses it.
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // fetch new data. A new list is filled, so the shown adapter keeps its rows until
                // the new adapter replaces it.
                noticeList = new ArrayList<>();
                if(isInternetPresent) {

                    new AsyncCallWS().execute();

                }else {

                    Select_Rows();
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_LONG)
                            .setAction("CLOSE", new View.OnClickListener() {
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
        return v;
    }

    /**
     * The status flag only picks the icon (success or fail); the OK button has no action beyond
     * closing the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog).create();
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
     * Runs the request and parse on a background thread, then posts the storing and binding back
     * to the UI thread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void,Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(isInternetPresent) {
                // A pull-to-refresh already shows the swipe spinner, so the dialog is created only
                // for the initial load; the end of the load checks the same condition to decide
                // which indicator to stop.
                if (!swipeRefreshLayout.isRefreshing()) {
                    progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.show();
                    Log.i("Notice", "Registration: pre-execute completed");
                }
            }else {
                Select_Rows();
            }
        }
        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara setServicePara = new ServiceSetPara();
                // Sends the seven identifiers read from preferences plus the method name; the
                // reply must be a JSON array text, otherwise the JSONArray constructor below
                // throws and the catch reports an error.
                jsonStr = setServicePara.JSONGETPARENTPERMISSION(UID,B_Code,Type,Medium,Std,Div,Batch,"ParentPermission");
                // New lists per run, so sqlite() stores only this response's rows.
                list1 = new ArrayList<String>();
                list2 = new ArrayList<String>();
                list3 = new ArrayList<String>();
                list4 = new ArrayList<String>();
                list5 = new ArrayList<String>();
                list6 = new ArrayList<String>();
                Log.i("RESULT", jsonStr);
                JSONArray jsonArray = new JSONArray(jsonStr);

                if (noticeList == null) {
                    noticeList = new ArrayList<>();
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optJSONObject gives null for an element that is not an object, and the
                        // optString call on it then throws into the catch.
                        JSONObject obj = jsonArray.optJSONObject(i);
                        NoticeItems items = new NoticeItems();
                        // Added before its setters run; the list holds the same object, so the
                        // values set next still show.
                        noticeList.add(items);
                        items.setSrno(obj.optString("Sr_No"));
                        items.setTitle(obj.optString("Title"));
                        items.setDescription(obj.optString("Desc"));
                        items.setPosted(obj.optString("Upload_By"));
                        items.setUploaded(obj.optString("Date"));
                        items.setExpiry(obj.optString("Expiry"));

                        // getString throws if a key is absent, unlike the optString calls above.
                        // The catch then ends the load with an error dialog.
                        list1.add(obj.getString("Sr_No"));
                        list2.add(obj.getString("Date"));
                        list3.add(obj.getString("Title"));
                        list4.add(obj.getString("Desc"));
                        list5.add(obj.getString("Upload_By"));
                        list6.add(obj.getString("Expiry"));
                    }


                }
                // Views may only be touched on the main thread, so storing and binding are posted
                // there.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // The cache is replaced before binding, so an offline open later shows
                        // exactly this response.
                        sqlite();
                        Log.i("SUCESS", "STORED IN LOCAL");
                        adapter = new RecyclerAdapter(getActivity(), noticeList);
                        adapter.notifyDataSetChanged();
                        if(swipeRefreshLayout.isRefreshing()){
                            recyclerView.setAdapter(adapter);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            progressDialog.dismiss();
                        }
                        recyclerView.setAdapter(adapter);
                        // This onPostExecute takes a String, not the task's Void result type, so
                        // AsyncTask never calls it; it runs only through this explicit call.
                        onPostExecute("START");
                    }
                });
            } catch (Exception e) {
                // A failed load ends its progress and says so, unless the screen has gone.
                coordinatorLayout.post(new Runnable() {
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
            return null;
        }

        /**
         * Shows the "No Data" dialog when the parse produced no items, e.g. an empty JSON array
         * "[]".
         */
        protected void onPostExecute(String result) {
            adapter.notifyDataSetChanged();
            Log.i("POST","START");
            if(swipeRefreshLayout.isRefreshing()){
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }if (noticeList.isEmpty()) {
                showAlertDialog(getActivity(), "No Data", "No Data Found..", false);
            }
            else{
                Log.i("ADAPTER", "BINDING AGAIN");
            }
            Log.i("SMG", "Login: Post Request Closed");
        }
    }

    /**
     * Deletes every stored permission row, then inserts one row per index of the parallel lists.
     * With a two-object response, two rows remain afterwards. The lists always have equal length
     * here, because a getString failure mid-row jumps to the catch before this runs.
     */
    private void sqlite() {
        /**SQLITE START*/
        sqlite_obj.open();
        sqlite_obj.Permission_Delete();
        NoticeItems noticeItems= new NoticeItems();
        for (int i = 0; i < list1.size(); i++) {
            // The argument order is Sr_No, Date, Title, Desc, Upload_By, Expiry. DisplayNotice
            // reads the cursor columns 0 to 5 in this same order.
            sqlite_obj.Permission_Insert(list1.get(i).toString(), list2.get(i).toString(),list3.get(i).toString(), list4.get(i).toString(), list5.get(i).toString(),list6.get(i).toString());
        }
        sqlite_obj.close();
        /**SQLITE END*/
    }

    /**
     * Rebuilds noticeList from the cached table and binds a new adapter. An empty table makes
     * moveToFirst return false, so an empty list is bound and, unlike the online path, no "No
     * Data" dialog appears.
     */
    private  void Select_Rows(){
        /**OFFLINE Notice LIST*/
        sqlite_obj.open();
        Cursor c=sqlite_obj.Permission_Get();
        // The do-while visits every row once, starting from the first; a cursor with three rows
        // calls DisplayNotice three times.
        if (c.moveToFirst()) {
            do {

                DisplayNotice(c);
            } while (c.moveToNext());
        }
        // The cursor is closed before the database is closed.
        c.close();
        sqlite_obj.close();
        adapter = new RecyclerAdapter(getActivity(), noticeList);
        adapter.notifyDataSetChanged();
        // Stops the swipe spinner when this call came from a pull-to-refresh.
        if (swipeRefreshLayout.isRefreshing()) {
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setRefreshing(false);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns the cursor's current row into one NoticeItems and appends it to noticeList; it does
     * not move the cursor.
     */
    private void DisplayNotice(Cursor c) {

        Log.i("OFFLINE MODE","GETTING DATA START");
        NoticeItems items = new NoticeItems();
        /**ADDING VALUE TO LIST*/
        noticeList.add(items);
        // Columns 0 to 5 follow Permission_Get: Sr_No, Date, Title, Desc, Upload_By, Expiry.
        items.setSrno(c.getString(0));
        items.setUploaded(c.getString(1));
        items.setTitle(c.getString(2));
        items.setDescription(c.getString(3));
        items.setPosted(c.getString(4));
        items.setExpiry(c.getString(5));
        Log.i("OFFLINE MODE","GETTING DATA END");

    }
}
