/*
 * Binds a list of notice items into cards that each carry approve and reject controls, and sends
 * the parent's decision for a notice to a web service. onCreateViewHolder inflates the card
 * layout, and onBindViewHolder fills the text fields, plays a scale animation and wires two click
 * listeners that follow the same flow. Each listener compares the notice's expiry date with
 * today's date. If the notice has not expired, it loads the saved user details from shared
 * preferences into adapter fields and starts AsyncCallWSDATA. The background task reads those
 * shared fields, calls the service and turns the quoted reply string into a toast posted to the
 * main thread.
 */
package info.norvolor.stlawrence.parentpermission;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Backing list of notices; getItemCount reports zero when it is null.
     */
    private List<NoticeItems> NoticeItemsItemList;
    /**
     * Context used for toasts, shared preferences, animation loading and the progress dialog.
     */
    private Context mContext;
    /**
     * Highest position setAnimation has animated so far; it starts at -1 so that position 0 counts
     * as new.
     */
    private int lastPosition = -1;
    Context context;
    /**
     * Shared duration for both the fade and the scale animation.
     */
    private static final int FADE_DURATION = 1000; //FADE_DURATION in milliseconds
    /**
     * Created in onPreExecute and dismissed at the end of doInBackground, so it stays visible for
     * the whole request.
     */
    ProgressDialog progressDialog;

    String Bcode;
    /**
     * Request parameters that a click listener fills just before starting AsyncCallWSDATA, which
     * reads them in the background instead of receiving them as arguments; jsonStr holds the
     * service reply.
     */
    String srno, Decision, Username, Stud_Id, UID,jsonStr,expiry;
    /**
     * Name of the preferences file that holds the logged-in user's details read on each click.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    public RecyclerAdapter(Context context, List<NoticeItems> NoticeItemsItemList) {
        this.NoticeItemsItemList = NoticeItemsItemList;
        this.mContext = context;
    }

    LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parentpermissioncard, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The adapter position is used directly as an index into the list, so the list and the
        // adapter must stay the same size.
        final NoticeItems noticeItems = NoticeItemsItemList.get(position);
        holder.tv1.setText(noticeItems.getSrno());
        holder.tv2.setText(noticeItems.getTitle());
        holder.tv3.setText(noticeItems.getDescription());
        holder.tv4.setText("Posted By: " + noticeItems.getPosted());
        holder.tv5.setText("Uploaded On: " + noticeItems.getUploaded());
        holder.tv6.setText("Expiry On: " + noticeItems.getExpiry());
        // tv7 holds the bare expiry date, without the label that tv6 adds, so both click handlers
        // can parse it with the dd/MM/yyyy pattern.
        holder.tv7.setText(noticeItems.getExpiry());

        Log.i("SETTING ANIMATION", "SETTING ANIMATION");
        setScaleAnimation(holder.itemView);

        holder.txtApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Today's date is formatted and then parsed again below, which drops the time of
                // day so the comparison is by calendar day only.
                Date d = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String currentdate = sdf.format(d);

                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                //Date/time
                String expirydate;
                expirydate = holder.tv7.getText().toString();
                // If tv7 does not match dd/MM/yyyy, the ParseException is caught and printed, and
                // no toast or request follows.
                try {
                    Date toyear = df.parse(expirydate);
                    Date toyear2 = df.parse(currentdate);

                    // An expiry equal to today gives compareTo 0 and is still accepted; only an
                    // expiry strictly before today is refused.
                    if (toyear.compareTo(toyear2)<0)
                    {
                        Toast.makeText(mContext, "Expired !!! Can't Reverted For Expired Notice", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Preferences are read at click time, so the latest saved user details are
                        // sent; a missing key yields an empty string.
                        registrationPreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        registerationPrefsEditor = registrationPreferences.edit();
                        Username = registrationPreferences.getString("Username", "");
                        Stud_Id = registrationPreferences.getString("GrNo", "");
                        UID = registrationPreferences.getString("UID", "");
                        Bcode = registrationPreferences.getString("BCode", "");

                        // Serial number and expiry are taken from the bound views rather than the
                        // list item, so they match what the card currently shows.
                        srno=holder.tv1.getText().toString();
                        expiry=holder.tv7.getText().toString();
                        Decision="Approve";
                        Log.i("srno",srno);
                        Log.i("Username",Username);
                        Log.i("Stud_Id",Stud_Id);
                        Log.i("UID",UID);
                        Log.i("Bcode",Bcode);
                        Log.i("Decision",Decision);
                        Log.i("Expiry",expiry);

                        // Runs the service call off the main thread; it uses the fields assigned
                        // just above.
                        new AsyncCallWSDATA().execute();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same expiry check and preference loading as the approve listener, differing only in the
        // Decision value.
        holder.txtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Date d = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String currentdate = sdf.format(d);

                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                //Date/time
                String expirydate;
                expirydate = holder.tv7.getText().toString();
                try {
                    Date toyear = df.parse(expirydate);
                    Date toyear2 = df.parse(currentdate);

                    if (toyear.compareTo(toyear2)<0)
                    {
                        Toast.makeText(mContext, "Expired !!! Can't Reverted For Expired Notice", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        registrationPreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                        registerationPrefsEditor = registrationPreferences.edit();
                        Username = registrationPreferences.getString("Username", "");
                        Stud_Id = registrationPreferences.getString("GrNo", "");
                        UID = registrationPreferences.getString("UID", "");
                        Bcode = registrationPreferences.getString("BCode", "");

                        srno=holder.tv1.getText().toString();
                        expiry=holder.tv7.getText().toString();
                        Decision="Reject";
                        Log.i("srno",srno);
                        Log.i("Username",Username);
                        Log.i("Stud_Id",Stud_Id);
                        Log.i("UID",UID);
                        Log.i("Bcode",Bcode);
                        Log.i("Decision",Decision);
                        Log.i("Expiry",expiry);
                        // Starts the same background request, now carrying Decision "Reject".
                        new AsyncCallWSDATA().execute();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of causing an exception.
        return (null != NoticeItemsItemList ? NoticeItemsItemList.size() : 0);
    }

    /**
     * Animates a view only when its position is beyond any position animated before, so scrolling
     * back over earlier rows does not replay the animation.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            // Records the new highest position so that rebinding this row later does not animate
            // it again.
            lastPosition = position;
        }
    }

    private void setFadeAnimation(View view) {
        // Fades the view from fully transparent to opaque over FADE_DURATION.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Grows the view from zero to full size, with both pivots at 0.5 relative to the view
        // itself, so it expands from its center.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    @SuppressLint("ResourceAsColor")
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        // The status flag chooses the success or fail icon, and the OK button only closes the
        // dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context,androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * Prints how the two dates relate, formatted with the given formatter; compareTo returns a
     * negative, zero or positive value, so exactly one of the three checks prints.
     */
    public static void compareDatesByCompareTo(DateFormat formatter, Date dateobj1, Date dateobj2)
    {
        if(dateobj1.compareTo(dateobj2) == 0)
            System.out.println(formatter.format(dateobj1) + " and " + formatter.format(dateobj2) + " are equal to each other");
        if(dateobj1.compareTo(dateobj2) < 0)
            System.out.println(formatter.format(dateobj1) + " is less than " + formatter.format(dateobj2));
        if(dateobj1.compareTo(dateobj2) > 0)
            System.out.println(formatter.format(dateobj1) + " is greater than " + formatter.format(dateobj2));
    }

    /**
     * Background request that sends the decision and reports the service reply to the user through
     * a toast.
     */
    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i("Clicked", "Started webservice");
            // An indeterminate dialog blocks the screen while the request runs.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {
            ServiceSetPara s = new ServiceSetPara();
            // Sends the values the click listener stored; the last argument names the service
            // operation.
            jsonStr = s.JSONINSERTPARENTDEC(UID, Bcode, Username, Decision, Stud_Id, srno, expiry,  "InsertParentDecision");

            Log.i("Response",jsonStr);
            int length = jsonStr.length();
            System.out.println(length);

            // The reply is compared with JSON string literals that include their surrounding quote
            // characters, so a match must be exact, and any other text falls through to the
            // generic error toast.
            if(jsonStr.equals("\"Success\""))
            {
                // doInBackground runs off the main thread, so every branch posts its toast to a
                // handler on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Successfully Reverted For This Notice", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else if(jsonStr.equals("\"Unsucessful\""))
            {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "UNSUCCESSFULL - Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else if(jsonStr.equals("\"You Have Already Approved This Circular\""))
            {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "You Have Already Approved This Circular", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else if(jsonStr.equals("\"You Have Already Rejected This Circular\""))
            {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "You Have Already Rejected This Circular", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else if(jsonStr.equals("\"Expired\""))
            {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Expired !!! Can't Reverted For Expired Notice", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else
            {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "ERROR - Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            progressDialog.dismiss();
            return null;
        }
        protected void onPostExecute(String result) {
            if (result != null) {
                Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
            }
        }
    }
}
