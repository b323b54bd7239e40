/*
 * Turns each ReportCardModel into a row showing its Examination_ID and Examination, with a
 * download icon visible only when IsPublished is "1". Tapping the icon sends Fees_Id, Year and the
 * row's two texts to GetReportCard and, when the reply names a file, opens
 * TopSliderWebviewActivityNew with a link to it. Fees_Id and Year are loaded in
 * onCreateViewHolder, which runs before any row can be bound or tapped, so getReportCardPdf finds
 * them set.
 */
package info.norvolor.stlawrence.reportcard.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.RetrofitWebServiceAccess.RetrofitInstance;
import info.norvolor.stlawrence.RetrofitWebServiceAccess.RetrofitInterface;
import info.norvolor.stlawrence.TopSliderWebviewActivityNew;
import info.norvolor.stlawrence.reportcard.ReportCardModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private List<ReportCardModel> list;
    private Context context;
    int positionm;

    public static final String MyPREFERENCES = "MyPrefs";
    String Fees_Id, Year;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    /**
     * Keeps the given list reference rather than a copy; getItemCount and onBindViewHolder read it
     * directly.
     */
    public ReportAdapter(Context ctx, List<ReportCardModel> list) {
        this.context = ctx;
        this.list = list;
    }

    @NonNull
    @Override
    public ReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_card, viewGroup, false);
        // Reads the preferences again for each new holder; each read returns the stored values and
        // happens before the first click can fire.
        registrationPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // From the shared preferences
        Fees_Id = registrationPreferences.getString("Fees_Id", "");
        Year = context.getResources().getString(R.string.year);
        return new ReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAdapter.ViewHolder holder, int i) {
        ReportCardModel dm = list.get(i);
        holder.examId.setText(dm.getExamination_ID());
        holder.text.setText(dm.getExamination());

        // Hidden first because a recycled holder keeps the visibility from its last row, so a null
        // IsPublished stays hidden. For example, "1" shows the icon and "0" hides it.
        holder.imgDownload.setVisibility(View.GONE);
        if (dm.getIsPublished() != null) {
            if (dm.getIsPublished().equals("1")) {
                holder.imgDownload.setVisibility(View.VISIBLE);
            } else {
                holder.imgDownload.setVisibility(View.GONE);
            }
        }

        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the values back from the row's text views, so the request uses whatever
                // this holder displays when tapped. After recycling, that is the most recent row
                // bound to it.
                String Examination_ID = holder.examId.getText().toString();
                String Examination = holder.text.getText().toString();
                getReportCardPdf(Examination_ID, Examination);

            }
        });

    }

    /**
     * Swaps in the given list and redraws every row; the activity's own list field is not changed.
     */
    public void filterList(List<ReportCardModel> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }


    // Upper-cased first two non-empty characters of the given text
    private static String getInitials(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        // Splitting on "" yields single characters, so "ab cd" gives a, b, space, c, d and the
        // result is "AB". A leading space would be taken as the first initial.
        String[] nameParts = name.split("");
        int count = 0;
        for (String part : nameParts) {
            if (!part.isEmpty() && count < 2) {
                initials.append(part.charAt(0));
                count++;
            }
        }
        return initials.toString().toUpperCase();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text, examId;
        ImageView imgDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            examId = itemView.findViewById(R.id.examId);
            imgDownload = itemView.findViewById(R.id.imgDownload);
        }
    }

    private void getReportCardPdf(String Examination_ID, String Examination) {
        RetrofitInterface retrofitInterface = RetrofitInstance.getSeviceData();
        // The request carries the Fees_Id and Year loaded in onCreateViewHolder plus the tapped
        // row's two texts.
        Call<Map<String, String>> call = retrofitInterface.GetReportCard(Fees_Id, Year, Examination_ID, Examination);
        call.enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                Log.d("Response", response.toString());
                if (response.isSuccessful()) {
                    // An empty File_Name counts as no report and shows "Error!". A non-empty one
                    // is appended to a fixed base address and passed as the "ImgLink" extra.
                    if (!response.body().get("File_Name").equals("")) {
                        String link = "https://reports.example/portal/ReportCard/" + response.body().get("File_Name");
                        Intent i = new Intent(context, TopSliderWebviewActivityNew.class);
                        i.putExtra("ImgLink", link);
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context,
                                "Error!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context,
                            "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                // Network failures only show a toast; no screen is opened.
                Toast.makeText(context,
                        "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
