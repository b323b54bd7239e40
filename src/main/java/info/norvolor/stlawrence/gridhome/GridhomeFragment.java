/*
 * Shows the home screen of the student app. It reads the student's details and per-tile counts
 * from the "MyPrefs" shared preferences, fills the header, and shows the profile photo from app
 * storage or downloads it in the background. It also refreshes the fees id from the photo web
 * service and builds a tile grid whose clicks replace the activity's frame with the matching
 * screen. The `Fees_Id` and `Image` fields are shared between the UI thread and the background
 * tasks. The fees popup reads `Fees_Id` when it builds the receipts link, so it sees whatever
 * value the web service call last wrote.
 */
package info.norvolor.stlawrence.gridhome;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.BooksFragment;
import info.norvolor.stlawrence.DevelopmentFragment;
import info.norvolor.stlawrence.MainActivity;
import info.norvolor.stlawrence.OverviewFragment;
import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.SupportFragment;
import info.norvolor.stlawrence.appointment.AppointmentFragment;
import info.norvolor.stlawrence.attendance.AttendanceFragment;
import info.norvolor.stlawrence.bus.BusFragment;
import info.norvolor.stlawrence.classwork.ClassworkFragment;
import info.norvolor.stlawrence.diaryFragment.StudentDiaryFragment;
import info.norvolor.stlawrence.exam.ExamFragment;
import info.norvolor.stlawrence.fees.FeesFragment;
import info.norvolor.stlawrence.gallery.GalleryFragment;
import info.norvolor.stlawrence.idcard.IDCardFragment;
import info.norvolor.stlawrence.idcard.IDCardFragmentNew;
import info.norvolor.stlawrence.lecture.ViewPagerFragment;
import info.norvolor.stlawrence.meal.MealFragment;
import info.norvolor.stlawrence.network.ConnectionDetector;
import info.norvolor.stlawrence.notice.NoticeFragment;
import info.norvolor.stlawrence.parentpermission.ParPermissionFragment;
import info.norvolor.stlawrence.remarks.RemarksFragment;
import info.norvolor.stlawrence.reportcard.ReportCardActivity;
import info.norvolor.stlawrence.results.ResultFragment;
import info.norvolor.stlawrence.suggestion.SuggestionFragment;
import info.norvolor.stlawrence.viewemergencycircular.ViewEmergencyStudentFragment;
import info.norvolor.stlawrence.webservice.ServiceSetPara;
import info.norvolor.stlawrence.webview.TopSliderWebviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class GridhomeFragment extends Fragment {



    /**
     * Bundle key under which `newInstance` stores its single argument and `onCreate` reads it
     * back.
     */
    private static final String ARG_PARAM1 = "param1";


    /**
     * App-private data directory that holds the downloaded "photo.jpg". The existence check,
     * `getThumbnail` and `downloadFile` all build their paths from this same base.
     */
    private final String PATH = "/data/data/info.norvolor.stlawrence/";
    String stdname;
    String stdtype;
    String stdclass;
    String stddiv;
    String stdgrno;
    String stdbatch;
    String stdrollno;
    TextView TVStudentname, TVClass, TVDiv, TVGrno, TVSID;
    String jsonStr, jsonStr1;
    FragmentTransaction fragmentTransaction;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    ImageView profile;
    Bitmap Image;
    String ID, Std, Div, Photo, Fees_Id, SrNo, Role, Profile_Found;
    RecyclerView recyclerView;
    GridView androidGridView;
    String[] gridViewString;


    /**
     * Name of the shared preferences file. Student details, tile counts, "PhotoSet" and "Fees_Id"
     * are all read from and written to it.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    private String mParam1;


    /**
     * Icons for the grid tiles, passed to the adapter together with the menu strings and counts.
     * The click switch in `onCreateView` handles positions 0 to 10, one per entry here.
     */
    int[] gridViewImageId = {
            R.drawable.grid_overview,
            R.drawable.grid_notice,
            R.drawable.grid_calendar,
            R.drawable.grid_permission,
            R.drawable.grid_idcard,
            R.drawable.grid_pay_fees,
            R.drawable.grid_books,
            R.drawable.grid_remarks,
            R.drawable.grid_appointment,

    R.drawable.report,
            R.drawable.grid_support
    };
    /**
     * Per-tile badge counts. `onCreateView` loads indexes 0 to 10 from preferences and passes the
     * whole array to the grid adapter.
     */
    int[] gridNotificationCount = new int[12];


    public GridhomeFragment() {
    }

    /**
     * Sets the activity title back to the app name each time this screen becomes active again.
     */
    @Override
    public void onResume() {
        super.onResume();
        String toolbarTitle = getActivity().getResources().getString(R.string.app_name);
        getActivity().setTitle(toolbarTitle);
    }

    /**
     * Builds the fragment with its one string argument stored in the arguments bundle.
     */
    public static GridhomeFragment newInstance(String param1) {
        GridhomeFragment fragment = new GridhomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the argument saved by `newInstance` into `mParam1`. When the fragment is created
     * without arguments, the field stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gridhome, container, false);
        // Tile labels come from a string array resource. Their order must line up with the icon
        // array and with the positions in the click switch below.
        gridViewString = getResources().getStringArray(R.array.grid_menu);
        cd = new ConnectionDetector(getActivity());

        // The connectivity result is captured once here. Later in this method it decides whether
        // the photo download task is started.
        isInternetPresent = cd.isConnectingToInternet();

        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();
        // Each count defaults to 0 when its key has never been stored, so a fresh install shows no
        // badges.
        gridNotificationCount[0] = registrationPreferences.getInt("Overviewcount", 0);
        gridNotificationCount[1] = registrationPreferences.getInt("Noticecount", 0);
        gridNotificationCount[2] = registrationPreferences.getInt("Attendancecount", 0);
        gridNotificationCount[3] = registrationPreferences.getInt("Permissioncount", 0);
        gridNotificationCount[4] = registrationPreferences.getInt("IDCardcount", 0);
        gridNotificationCount[5] = registrationPreferences.getInt("Feescount", 0);
        gridNotificationCount[6] = registrationPreferences.getInt("BuyBookcount", 0);
        gridNotificationCount[7] = registrationPreferences.getInt("Remarkscount", 0);
        gridNotificationCount[8] = registrationPreferences.getInt("Appointmentcount", 0);
        gridNotificationCount[9] = registrationPreferences.getInt("diarycount", 0);
        gridNotificationCount[10] = registrationPreferences.getInt("Suportcount", 0);
        TVStudentname = (TextView) view.findViewById(R.id.tvstdname);
        TVClass = (TextView) view.findViewById(R.id.tvstdclass);
        TVDiv = (TextView) view.findViewById(R.id.tvstddiv);
        TVGrno = (TextView) view.findViewById(R.id.tvstdgrno);
        // Missing preference entries default to empty strings, so the header shows labels with
        // empty values instead of failing.
        stdname = registrationPreferences.getString("Student Name", "");
        stdtype = registrationPreferences.getString("Type", "");
        stdclass = registrationPreferences.getString("Std", "");
        stddiv = registrationPreferences.getString("Div", "");
        stdgrno = registrationPreferences.getString("GrNo", "");
        stdbatch = registrationPreferences.getString("Batch", "");
        stdrollno = registrationPreferences.getString("Rollno", "");
        // `ID` is the same "GrNo" value as `stdgrno`. Together with `Std` and `Div`, it forms the
        // key sent to the photo web service.
        ID = registrationPreferences.getString("GrNo", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        Fees_Id = registrationPreferences.getString("Fees_Id", "");
        SrNo = registrationPreferences.getString("SrNo", "");
        Role = registrationPreferences.getString("Role", "").toString();
        Profile_Found = registrationPreferences.getString("PhotoSet", "");
        // A "School" student shows division and GrNo in the header. Any other type, including an
        // empty one, shows batch and roll number instead.
        if(stdtype.equals("School")){
            TVStudentname.setText(stdname);
            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Div: " + stddiv);
            TVGrno.setText("App ID: " + stdgrno);
        }else{
            TVStudentname.setText(stdname);
            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Batch: " + stdbatch);
            TVGrno.setText("App ID: " + stdrollno);
        }

        profile = (ImageView) view.findViewById(R.id.user_photo);

        // Tapping the photo opens the newer ID card screen in the main frame, the same screen as
        // grid position 4.
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IDCardFragmentNew idcfn = new IDCardFragmentNew();


                // The cast assumes the host activity is `MainActivity`. Its support fragment
                // manager owns `R.id.frame`.
                fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, idcfn);
                fragmentTransaction.commit();

            }
        });

        /* Show the stored profile photo from app data if it was saved before,
         * otherwise download it when online.
         */

        File impfil = new File(PATH + "photo.jpg");
        Log.i("PATH", PATH + "photo.jpg");
        Log.i("Checking Img", "start");
        Log.i("Fees_Id - OnCreate", Fees_Id);
        Log.i("GrNo", ID);
        Log.i("SrNo", SrNo);
        Log.i("StdNo", Profile_Found);
        Log.i("Profile_found", Profile_Found);

        // This task runs on every view creation, whether or not the device is online. It refreshes
        // `Fees_Id` and saves it to preferences.
        new AsyncCallWSSDATA().execute();

        // The cached photo is used only when "PhotoSet" is "1" and the file is still on disk.
        // Otherwise the photo is downloaded, but only when a connection was found above; when
        // offline, the default image stays.
        if (Profile_Found.equals("1")) {
            if (impfil.exists()) {
                Log.i("Img Found", "Setting");
                Image = getThumbnail("photo.jpg");
                profile.setImageBitmap(Image);
            } else {

                if (isInternetPresent) {
                    new AsyncCallWS().execute();
                }
            }

        } else {
            if (isInternetPresent) {
                new AsyncCallWS().execute();
            }
        }


        // The adapter receives the labels, icons and counts as three parallel arrays.
        CustomGridViewActivity adapterViewAndroid = new CustomGridViewActivity(getActivity(), gridViewString, gridViewImageId, gridNotificationCount);
         androidGridView = (GridView)view.findViewById(R.id.grid_view_image_text);
        androidGridView.setBackgroundColor(Color.WHITE);
        androidGridView.setVerticalSpacing(1);
        androidGridView.setHorizontalSpacing(1);
        androidGridView.setAdapter(adapterViewAndroid);
        // Each click creates every candidate fragment, then the switch below commits only the one
        // matching the position.
        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view ,int position, long id) {

                DevelopmentFragment dev = new DevelopmentFragment();
                OverviewFragment ovr = new OverviewFragment();
                NoticeFragment ntc = new NoticeFragment();
                RemarksFragment rfm = new RemarksFragment();
                ViewPagerFragment lect = new ViewPagerFragment();
                ExamFragment exam = new ExamFragment();
                AttendanceFragment attfrg = new AttendanceFragment();
                ResultFragment res = new ResultFragment();
                SuggestionFragment sgfrg = new SuggestionFragment();
                SupportFragment suptfrg = new SupportFragment();
                FeesFragment fee = new FeesFragment();
                BusFragment bus = new BusFragment();
                MealFragment meal = new MealFragment();
                ViewEmergencyStudentFragment emcirc = new ViewEmergencyStudentFragment();
                GalleryFragment glr = new GalleryFragment();
                GridhomeFragment gmf = new GridhomeFragment();
                ParPermissionFragment ppf = new ParPermissionFragment();
                ClassworkFragment clswrk = new ClassworkFragment();
                AppointmentFragment app = new AppointmentFragment();
                IDCardFragment idfrg = new IDCardFragment();
                IDCardFragmentNew idfrgnw = new IDCardFragmentNew();
                BooksFragment book = new BooksFragment();
                StudentDiaryFragment diary = new StudentDiaryFragment();

                // Position 2 opens attendance and position 9 starts the report card activity.
                // Position 5 opens no fragment; it shows the fees popup instead.
                switch (position) {
                    case 0:

                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, ovr);
                        fragmentTransaction.commit();

                        break;
                    case 1:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, ntc);
                        fragmentTransaction.commit();

                        break;
                    case 2:

                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, attfrg);
                        fragmentTransaction.commit();

                        break;
                    case 3:

                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, ppf);
                        fragmentTransaction.commit();

                        break;
                    case 4:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, idfrgnw);
                        fragmentTransaction.commit();
                        break;
                    case 5:
                        // Fees are handled through a dialog, so the grid stays in place behind it.
                        payorViewFeesPopup(getContext());
                        break;
                    case 6:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, book);
                        fragmentTransaction.commit();
                        break;
                    case 7:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, rfm);
                        fragmentTransaction.commit();
                        break;
                    case 8:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, app);
                        fragmentTransaction.commit();
                        break;
                    // The report card is a separate activity, so it goes on top of the activity's
                    // back stack instead of into the frame.
                    case 9:
                        Intent intent = new Intent(getContext(), ReportCardActivity.class);
                        (getContext()).startActivity(intent);
                        break;

                    case 10:
                        fragmentTransaction = ((MainActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, suptfrg);
                        fragmentTransaction.commit();
                        break;

                    // Any position beyond 10, such as 11, ends here and shows a short toast.
                    default:
                        Toast.makeText(getActivity(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });

        return view;

    }


    /**
     * Loads a stored image by file name. It returns null if neither of the two locations gives a
     * decodable bitmap.
     */
    public Bitmap getThumbnail(String filename) {

        Bitmap ThumbImage = null;
        try {
            // First tries the fixed data directory. `BitmapFactory.decodeFile` returns null when
            // the file is missing or cannot be decoded, which triggers the fallback.
            ThumbImage = BitmapFactory.decodeFile(PATH + "/" + filename);
        } catch (Exception ex) {
            Log.i("INTERNAL STORAGE ERROR", "ERROR");
        }
        if (ThumbImage == null) {
            try {
                // The fallback reads the same name from the app's private files directory through
                // a stream.
                File filePath = getActivity().getFileStreamPath(filename);
                FileInputStream fi = new FileInputStream(filePath);
                ThumbImage = BitmapFactory.decodeStream(fi);
                fi.close();
            } catch (Exception ex) {
                Log.i("EXTERNAL STORAGE ERROR", "ERROR");
            }
        }
        // Callers pass the result straight to `setImageBitmap`. A null result leaves the view
        // without a bitmap.
        return ThumbImage;
    }

    /**
     * Runs on a background thread, from `AsyncCallWS`. It fetches `file_url` with a GET request
     * and writes the body to `file_name` under `PATH`. On success it updates the header photo on
     * the UI thread. Any failure is logged through `showError`, and the "PhotoSet" flag is left
     * unchanged.
     */
    void downloadFile(
            String file_url,
            String file_name) {

        try {
            Log.i("Menu", file_url);
            Log.i("Filename", file_name);
            URL url = new URL(file_url);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            Log.i("URL", "Open");
            // A plain GET request with no body, so no output stream is enabled.
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            Log.i("URL", "close");

            urlConnection.connect();
            Log.i("URL", "Connected");
            Log.i("Downloading", PATH);
            Log.i("Downloading", file_name);
            // An existing file with this name is overwritten by the `FileOutputStream` below.
            File myfile = new File(PATH, file_name);
            Log.i("SUCESS", "FILE STORED");
            // Both streams and the connection are closed whether the copy ends or fails.
            try (FileOutputStream fos = new FileOutputStream(myfile);
                 InputStream is = urlConnection.getInputStream()) {
                // Copies the response in chunks of up to 1024 bytes. For example, a 2500-byte
                // photo is written as 1024, 1024 and 452 bytes, and the loop ends when `read`
                // returns -1.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
            } finally {
                urlConnection.disconnect();
            }
            // View updates must happen on the main thread, so the decoded photo is posted there
            // once the file is complete.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("Start", "View Thread");
                    Image = getThumbnail("photo.jpg");
                    profile.setImageBitmap(Image);
                    // "PhotoSet" is set to "1" only after a successful download. On the next
                    // visit, `onCreateView` then loads from disk instead of the network. `commit`
                    // writes the change synchronously.
                    registerationPrefsEditor.putString("PhotoSet", "1");
                    registerationPrefsEditor.commit();
                }
            });

        } catch (final MalformedURLException e) {
            showError("Error : MalformedURLException " + e);
            e.printStackTrace();
        } catch (final IOException e) {
            showError("Error : IOException " + e);
            e.printStackTrace();
        } catch (final Exception e) {
            showError("Error : Please check your internet connection " + e);
        }
    }

    /**
     * Logs the message on the UI thread. No toast or dialog is shown to the user.
     */
    void showError(final String err) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                Log.i("Error", err);
            }
        });
    }


    /**
     * Shows a full-width dialog with two cards. One opens the online payment page in an external
     * viewer. The other opens the fee receipts page in the app's web view activity.
     */
    public void payorViewFeesPopup(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.fees_popup);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A cancelable dialog can be dismissed with the back button, so no explicit close control
        // is needed.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(getActivity().getDrawable(R.drawable.popup_bg_trans));

        final CardView bb = (CardView) dialog.findViewById(R.id.bb);
        final CardView cable = (CardView) dialog.findViewById(R.id.cable);

        // `ACTION_VIEW` with a web URI hands the page to whichever app handles links, usually the
        // browser.
        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://school.example/payment/index.aspx"));
                startActivity(i);
            }
        });

        cable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TopSliderWebviewActivity.class);
                // The receipts link embeds the current `Fees_Id` and the year string resource. For
                // example, with `Fees_Id` "0", the query becomes uid=0 followed by the year. The
                // value depends on whether `AsyncCallWSSDATA` has already finished.
                intent.putExtra("Link", "https://school.example/erp/mobilepages/receipts.aspx?uid=" + Fees_Id + "&year=" + getResources().getString(R.string.year));
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Background task that calls the photo web service only to refresh the fees id. It stores the
     * id in preferences and does not download the photo.
     */
    private class AsyncCallWSSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            isInternetPresent.booleanValue();

        }


        /**
         * Any exception, such as a network error or a response that is not a JSON array, is caught
         * and logged. `Fees_Id` then keeps its value from preferences.
         */
        @Override
        protected Void doInBackground(String... params) {
            try {

                Log.i("Webservice", "Start");
                ServiceSetPara hs = new ServiceSetPara();
                Log.i("Webservice", ID + "  " + Std + "  " + Div);
                jsonStr1 = hs.JSONGETSTDPHOTO(ID, Std, Div, "GetPhotoslis");

                // The response is expected to be a JSON array of objects, each with a "Fees_Id"
                // key.
                JSONArray jsonarray = new JSONArray(jsonStr1);
                Log.i("Arr Length", String.valueOf(jsonarray.length()));
                if (jsonarray.length() > 0) {
                    // Every element overwrites `Fees_Id`, so the last one wins. For example, with
                    // two objects holding "12" and "15", the stored value is "15". An empty array
                    // leaves the value from preferences in place.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jObject = jsonarray.getJSONObject(i);
                        Log.i("Fees_Id - Webservice", jObject.getString("Fees_Id"));
                        Fees_Id = jObject.getString("Fees_Id");
                    }
                }
                // An empty id is stored as "0", so the receipts link always carries a value.
                if (Fees_Id.equals("") || Fees_Id == null) {
                    Fees_Id = "0";
                }
                // `apply` writes the value asynchronously. The in-memory `Fees_Id` field is
                // already updated for the popup.
                registerationPrefsEditor.putString("Fees_Id", Fees_Id);
                registerationPrefsEditor.apply();
                new Thread(new Runnable() {
                    public void run() {

                    }

                }).start();
            } catch (Exception e) {
                Log.e("While Calling  Service", e.toString());
            }
            return null;
        }

        protected void onPostExecute(String result) {
            Log.i("test", "Login: Post Request Closed");
        }
    }


    /**
     * Background task that looks up the student's photo file name and then downloads it as
     * "photo.jpg" through `downloadFile`. It also overwrites `Fees_Id` in memory but does not save
     * it.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            isInternetPresent.booleanValue();

        }


        /**
         * Both the web call and the download run on this worker thread, which keeps network I/O
         * off the main thread.
         */
        @Override
        protected Void doInBackground(String... params) {
            try {
                ServiceSetPara hs = new ServiceSetPara();

                jsonStr = hs.JSONGETSTDPHOTO(ID, Std, Div, "GetPhotoslis");

                // Each element must contain both "Fees_Id" and "Photo". A missing key throws,
                // which skips the download entirely.
                JSONArray jsonarray = new JSONArray(jsonStr);
                Log.i("Arr Length", String.valueOf(jsonarray.length()));
                if (jsonarray.length() > 0) {
                    // As in the fees task, the last element decides both `Fees_Id` and `Photo`.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jObject = jsonarray.getJSONObject(i);
                        Fees_Id = jObject.getString("Fees_Id");
                        Photo = jObject.getString("Photo");
                    }
                }

                // The photo URL is the base taken from the "portal.photos" system property, or the
                // built-in default, with the returned file name appended. If the array was empty,
                // `Photo` is still null, and "null" is appended to the base.
                downloadFile(System.getProperty("portal.photos", "https://profiles.school.example/StudentProfile/") + Photo, "photo.jpg");

                new Thread(new Runnable() {
                    public void run() {

                    }

                }).start();
            } catch (Exception e) {
                Log.e("While Calling  Service", e.toString());
            }
            return null;
        }

        protected void onPostExecute(String result) {
            Log.i("test", "Login: Post Request Closed");
        }
    }


}
