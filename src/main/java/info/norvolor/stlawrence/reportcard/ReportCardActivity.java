/*
 * Loads the report-card list for the Fees_Id saved in the "MyPrefs" preferences and the year
 * string resource, and shows it in a RecyclerView through ReportAdapter. onCreate reads both
 * values and binds the views through init. onResume then calls getReportCard, whose asynchronous
 * Retrofit callback fills list, builds a new adapter and shows or hides the "No Data Found" label.
 * Because the request runs on every resume, the rows are fetched again each time the screen
 * returns to the foreground.
 */
package info.norvolor.stlawrence.reportcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.RetrofitWebServiceAccess.RetrofitInstance;
import info.norvolor.stlawrence.RetrofitWebServiceAccess.RetrofitInterface;
import info.norvolor.stlawrence.reportcard.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardActivity extends AppCompatActivity {


    /**
     * Same file name as ReportAdapter.MyPREFERENCES, so both classes read the same Fees_Id.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private TextView noDataFound;
    String Year;
    String Fees_Id;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    private RecyclerView recyclerview;

    private List<ReportCardModel> list;
    private ReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_card);

        registrationPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // From the shared preferences
        Fees_Id = registrationPreferences.getString("Fees_Id", "");
        // Year comes from a string resource, so every request sends the same year value; Fees_Id
        // falls back to "" when the preference is absent.
        Year = getResources().getString(R.string.year);

        init();

    }

    /**
     * Binds the view fields that the response callback writes to. This must run before
     * getReportCard.
     */
    public void init() {
        recyclerview = findViewById(R.id.recyclerview);
        noDataFound = findViewById(R.id.noDataFound);
        ((TextView) findViewById(R.id.txtName)).setText("Report Card");

    }

    /**
     * Sets the layout manager, then enqueues the request; nothing is shown until onResponse or
     * onFailure runs. The context argument is reused for the layout manager, the adapter and the
     * toasts.
     */
    public void getReportCard(Context context) {
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        RetrofitInterface retrofitInterface = RetrofitInstance.getSeviceData();
        list = new ArrayList<>();
        list.clear();
        list = null;
        list = new ArrayList<>();
        Call<List<ReportCardModel>> call = retrofitInterface.CheckIsResultPublished(Fees_Id, Year);
        call.enqueue(new Callback<List<ReportCardModel>>() {
            @Override
            public void onResponse(Call<List<ReportCardModel>> call, Response<List<ReportCardModel>> response) {
                Log.d("Response", response.toString());
                if (response.isSuccessful()) {
                    list = new ArrayList<>();
                    list.clear();
                    list = null;
                    list = new ArrayList<>();
                    for (ReportCardModel s : response.body()) {
                        list.add(s);
                    }
                    // ArrayList.toString gives "[]" only for an empty list: zero items shows the
                    // label, three items hides it. The adapter is still replaced below, so an
                    // empty reply also clears earlier rows.
                    if (list.toString().equals("[]")) {
                        noDataFound.setVisibility(View.VISIBLE);
                        noDataFound.setText("No Data Found");
                    } else {
                        noDataFound.setVisibility(View.GONE);
                    }
                    adapter = new ReportAdapter(context, list);
                    recyclerview.setAdapter(adapter);
                } else {
                    // On a non-2xx reply the previous adapter and rows stay on screen.
                    Toast.makeText(context,
                            "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ReportCardModel>> call, Throwable t) {
                Log.d("Response", t.toString());
                // A network failure also leaves the current rows unchanged.
                Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch, so init has already bound recyclerview and
        // noDataFound.
        getReportCard(this);
    }

    public void back(View view) {
        finish();
    }
}
