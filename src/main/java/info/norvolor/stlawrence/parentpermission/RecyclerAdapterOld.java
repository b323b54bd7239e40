/*
 * Shows notices as cards, each scaled in from its centre when bound. Tapping a card compares its
 * hidden expiry text with today's date. If the notice has not expired, a dialog offers APPROVE or
 * REJECT. The chosen decision, the card's serial number and expiry, and user identifiers read from
 * the "MyPrefs" preferences are written into adapter fields. AsyncCallWSDATA then sends them
 * through ServiceSetPara and shows a toast that matches the server's reply. The click handler must
 * fill those fields before it starts the task, because the task reads them rather than taking
 * parameters.
 */
package info.norvolor.stlawrence.parentpermission;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.webservice.ServiceSetPara;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecyclerAdapterOld extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Backing list, kept by reference and not copied; row positions index straight into it.
     */
    private List<NoticeItems> NoticeItemsItemList;
    Context context;
    LayoutInflater inflater;

    /**
     * Request state shared by every row: a dialog button fills srno, expiry and Decision, the
     * click fills the four user fields, and AsyncCallWSDATA reads them all and stores the raw
     * reply in jsonStr, so they hold only the most recent tap.
     */
    String srno,Username,Stud_Id,UID,Bcode,Decision,expiry,jsonStr;
    private Context mContext;

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;
    /**
     * Created in onPreExecute of each task, so it refers to the most recently started request.
     */
    ProgressDialog progressDialog;

    /**
     * Name of the private preferences file that the user identifiers are read from on every tap.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;

    public RecyclerAdapterOld(Context context, List<NoticeItems> itemList) {
        this.NoticeItemsItemList = itemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with attachToRoot false because RecyclerView adds the row view
        // itself; the holder type is RecyclerViewHolder, not RecyclerViewHolderOld.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parentpermissioncardold, parent, false);
        RecyclerViewHolder rcv = new RecyclerViewHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        final NoticeItems noticeitems = NoticeItemsItemList.get(position);

        holder.tv1.setText(noticeitems.getSrno());
        holder.tv2.setText(noticeitems.getTitle());
        holder.tv3.setText(noticeitems.getDescription());
        holder.tv4.setText("Posted By: "+noticeitems.getPosted());
        holder.tv5.setText("Uploaded On: "+noticeitems.getUploaded());
        holder.tv6.setText("Expiry On: "+noticeitems.getExpiry());
        // tv7 gets the bare expiry string with no label, so the click handler can parse it as
        // dd/MM/yyyy; tv6 carries the human-readable "Expiry On:" version.
        holder.tv7.setText(noticeitems.getExpiry());

        Log.i("SETTING ANIMATION","SETTING ANIMATION");
        // Runs on every bind, so rows that are recycled and scrolled back into view scale in
        // again.
        setScaleAnimation(holder.itemView);


        // The listener reads tv7 and tv1 from the holder when it is clicked, so it uses whatever
        // notice is bound to that holder at that moment.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Date todaydate = new Date();

                // Today is formatted and then parsed back so that both dates sit at midnight.
                // Without this, a notice expiring today would compare as earlier than the current
                // time and be refused on its last day.
                String date_ = new SimpleDateFormat("dd/MM/yyyy").format(todaydate);

                final DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                String expirydate = holder.tv7.getText().toString();

                try {
                    //converting string to date
                    Date date1 = df.parse(expirydate);
                    Date date2 = df.parse(date_);

                    //compareTo() method
                    int i=date1.compareTo(date2);
                    // Only an expiry strictly before today is refused. Equal dates give 0 and
                    // still open the dialog.
                    if(i<0){
                        Toast.makeText(mContext,"Expired !!! Can't Reverted For Expired Notice",Toast.LENGTH_SHORT).show();
                    }
                    else {


                        // Identifiers are reread on every tap, and missing keys default to empty
                        // strings, which are sent as they are.
                        registrationPreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

                        registerationPrefsEditor = registrationPreferences.edit();

                        Username = registrationPreferences.getString("Username", "");
                        Stud_Id = registrationPreferences.getString("GrNo", "");
                        UID = registrationPreferences.getString("UID", "");
                        Bcode = registrationPreferences.getString("BCode", "");

                        // Inflated with no parent because the dialog supplies its own container.
                        final View inoutDialogView = LayoutInflater.from(mContext).inflate(R.layout.inout_dialog, null);
                        AlertDialog.Builder inoutDialog = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Dialog_Alert);

                        inoutDialog.setView(inoutDialogView);

                        inoutDialog
                                .setCancelable(true)
                                .setPositiveButton("APPROVE", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // These values are copied into the shared fields just
                                        // before the task starts, because doInBackground reads the
                                        // fields and receives no arguments.
                                        srno = holder.tv1.getText().toString();
                                        expiry = holder.tv7.getText().toString();
                                        Decision = "Approve";

                                        Log.i("srno", srno);
                                        Log.i("Username", Username);
                                        Log.i("Stud_Id", Stud_Id);
                                        Log.i("UID", UID);
                                        Log.i("Bcode", Bcode);
                                        Log.i("Decision", Decision);
                                        Log.i("Expiry", expiry);

                                        new AsyncCallWSDATA().execute();
                                    }
                                })

                                .setNeutralButton("REJECT", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        srno = holder.tv1.getText().toString();
                                        expiry = holder.tv7.getText().toString();
                                        Decision = "Reject";

                                        Log.i("srno", srno);
                                        Log.i("Username", Username);
                                        Log.i("Stud_Id", Stud_Id);
                                        Log.i("UID", UID);
                                        Log.i("Bcode", Bcode);
                                        Log.i("Decision", Decision);
                                        Log.i("Expiry", expiry);

                                        new AsyncCallWSDATA().execute();

                                        // REJECT cancels the dialog explicitly after starting the
                                        // task, whereas APPROVE relies on the dialog closing
                                        // itself when the button is pressed.
                                        dialog.cancel();
                                    }
                                })

                        ;
                        AlertDialog alertDialog = inoutDialog.create();
                        alertDialog.show();


                        // Buttons are fetched only after show(), since the dialog creates its
                        // button views when it is shown.
                        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                        positiveButton.setTextColor(Color.WHITE);
                        negativeButton.setTextColor(Color.WHITE);
                        neutralButton.setTextColor(Color.WHITE);

                        positiveButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.states_custom_button));
                        neutralButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.states_custom_button));

                    }
                } catch (ParseException e) {
                    // Expiry text that fails to parse as dd/MM/yyyy lands here, and the tap then
                    // does nothing beyond printing the stack trace.
                    e.printStackTrace();
                }
            }

        });
    }








    @Override
    public int getItemCount() {
       // A null list reports zero rows instead of throwing.
       return (null != NoticeItemsItemList ? NoticeItemsItemList.size() : 0);
}

    /**
     * Highest position animated so far by setAnimation. Starting at -1 lets position 0 animate
     * first.
     */
    private int lastPosition = -1;

    /**
     * Slides a row in with up_from_bottom only the first time a position beyond lastPosition is
     * bound, so scrolling back to earlier rows shows no animation.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }





    /**
     * Shared by the fade and the scale animations.
     */
    private static final int FADE_DURATION = 1000; // in milliseconds
     private void setFadeAnimation(View v) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        v.startAnimation(anim);
     }




     /**
      * Grows the view from zero to full size in both axes around its own centre (pivot 0.5, 0.5)
      * over FADE_DURATION.
      */
     private void setScaleAnimation(View view) {
        final ScaleAnimation anim1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        anim1.setDuration(FADE_DURATION);
         view.startAnimation(anim1);

    }


    /**
     * Sends the decision held in the adapter fields to the web service off the main thread. A
     * progress dialog is shown first, and a toast is then chosen from the exact reply text.
     */
    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.i("Clicked","Started webservice");
            // onPreExecute runs on the main thread, so the dialog can be created and shown here
            // before the background call begins.
            progressDialog=new ProgressDialog(mContext);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            ServiceSetPara parenPer = new ServiceSetPara();

            // The arguments go in the order UID, Bcode, Username, Decision, Stud_Id, srno, expiry,
            // followed by the operation name.
            jsonStr = parenPer.JSONINSERTPARENTDEC(UID,Bcode,Username, Decision, Stud_Id, srno, expiry,"InsertParentDecision");
            Log.i("Response", jsonStr);
            int respLen = jsonStr.length();
            System.out.println(respLen);

            // Each reply is matched including its surrounding double quotes, so it must be a JSON
            // string literal. For example, the bare word Success without quotes would fall through
            // to the error toast.
            if (jsonStr.equals("\"Success\"")){

                // doInBackground runs off the main thread, so each toast is posted to the main
                // looper to be shown there.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext,"Successfully Reverted For This Notice",Toast.LENGTH_SHORT).show();

                    }
                });
            } else if (jsonStr.equals("\"Unsucessful\"")){

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext,"UNSUCCESSFULL - Please Try Again",Toast.LENGTH_SHORT).show();

                    }
                });
            }
            else if (jsonStr.equals("\"You Have Already Approved This Circular\"")){

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext,"You Have Already Approved This Circular",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            else if (jsonStr.equals("\"You Have Already Rejected This Circular\"")){

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext,"You Have Already Rejected This Circular",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            else if (jsonStr.equals("\"Expired\"")){

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext,"Expired !!! Can't Reverted For Expired Notice",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {

                // Any reply not listed above, including an unexpected message, gets the generic
                // error toast.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(mContext,"ERROR - Please Try Again",Toast.LENGTH_SHORT).show();

                    }
                });
            }
            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String result) {

            if (result != null)
            {
                Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Builds a platform AlertDialog with the AppCompat light alert theme, showing the success icon
     * when status is true and the fail icon otherwise. Because status is unboxed, it must not be
     * null.
     */
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

// Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

// Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // The empty listener means OK only closes the dialog.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

// Showing Alert Message
        alertDialog.show();
    }

    /**
     * Prints one line stating whether date1 is equal to, before or after date2, using df to format
     * both. Exactly one of the three independent checks matches.
     */
    public static void compareDatesByCompareTo(DateFormat df,Date date1,Date date2) {
        //compareTo() method
        if(date1.compareTo(date2)==0){
            System.out.println(df.format(date1)+" and "+df.format(date2)+" are equal to each other");
        }
        if(date1.compareTo(date2)<0){
            System.out.println(df.format(date1)+" is less than "+df.format(date2));
        }
        if(date1.compareTo(date2)>0){
            System.out.println(df.format(date1)+" is greater than "+df.format(date2));
        }
    }


}
