/*
 * Runs the app's main screen: a drawer, a toolbar and a floating action menu around one frame,
 * where the fragment for the chosen section is swapped in. The section comes from the "Menu"
 * intent extra at start, from an app link a second later, from a drawer tap, or from the back key.
 * The student profile is read from the "MyPrefs" preferences into fields and into the drawer
 * header. Those fields feed a background fetch of Fees_Id when none is stored, and the fees popup
 * builds its receipts link from Fees_Id. A Play in-app update check starts at creation, and its
 * immediate flow reports back through onActivityResult.
 */
package info.norvolor.stlawrence;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import info.norvolor.stlawrence.appointment.AppointmentFragment;
import info.norvolor.stlawrence.attendance.AttendanceFragment;
import info.norvolor.stlawrence.bus.BusFragment;
import info.norvolor.stlawrence.classwork.ClassworkFragment;
import info.norvolor.stlawrence.diaryFragment.StudentDiaryFragment;
import info.norvolor.stlawrence.exam.ExamFragment;
import info.norvolor.stlawrence.fees.FeesFragment;
import info.norvolor.stlawrence.gallery.GalleryFragment;
import info.norvolor.stlawrence.gridhome.GridhomeFragment;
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
import info.norvolor.stlawrence.userselection.UserSelectionActivityNew;
import info.norvolor.stlawrence.viewemergencycircular.ViewEmergencyStudentFragment;
import info.norvolor.stlawrence.webservice.ServiceSetPara;
import info.norvolor.stlawrence.webview.TopSliderWebviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are filled in onCreate and then read by the click handlers, the fees popup and the
 * background task, which all run later on this same instance.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read from preferences in onCreate with "" as the default; AsyncCallWSSDATA may later
     * overwrite Fees_Id.
     */
    String Mobile, Orgname, Org_Name, Role,Fees_Id;

    String CallPhone, Appname, Address;
    /**
     * Sampled once in onCreate and again at each switch-user attempt, so each check reflects
     * connectivity at the moment of the tap.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, so only the update
     * flow's result is acted on there.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 123;
    /**
     * Holds whichever transaction was begun last. Each navigation path begins a new one and
     * commits it at once, so no transaction is used again after its commit.
     */
    FragmentTransaction fragmentTransaction;

    private AppUpdateManager appUpdateManager;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private FloatingActionButton fab;

    /**
     * One instance per section is created with the activity and reused by every drawer tap or
     * extra that shows it. Replacing the frame with not twice, for example, puts the same
     * NoticeFragment object back. Results, Syllabus and Exam timetable build a fresh ExamFragment
     * instead, and the no-extra start path builds a fresh grid home rather than using grid.
     */
    DevelopmentFragment develop = new DevelopmentFragment();
    OverviewFragment over = new OverviewFragment();
    NoticeFragment not = new NoticeFragment();
    RemarksFragment rem = new RemarksFragment();
    ViewPagerFragment lect = new ViewPagerFragment();
    ExamFragment exm = new ExamFragment();

    AttendanceFragment atten = new AttendanceFragment();
    ResultFragment res = new ResultFragment();
    SuggestionFragment sug = new SuggestionFragment();
    SupportFragment sup = new SupportFragment();
    BooksFragment books = new BooksFragment();
    ParPermissionFragment parperm = new ParPermissionFragment();
    FeesFragment fees = new FeesFragment();
    BusFragment bus = new BusFragment();
    MealFragment meal = new MealFragment();
    GridhomeFragment grid = new GridhomeFragment();
    ViewEmergencyStudentFragment viewemer = new ViewEmergencyStudentFragment();
    GalleryFragment gal = new GalleryFragment();
    ClassworkFragment classtest = new ClassworkFragment();
    AppointmentFragment appoint = new AppointmentFragment();
    IDCardFragment idcard = new IDCardFragment();
    IDCardFragmentNew idcardnew = new IDCardFragmentNew();
    StudentDiaryFragment diary = new StudentDiaryFragment();
    /**
     * getFacebookPageURL builds its links from these two: the page id for the older deep-link
     * form, and the full page address for the newer form and for the browser fallback.
     */
    public static String FACEBOOK_PAGE_ID = "exampleschoolpage";
    public static String FACEBOOK_URL = "https://www.facebook.com/exampleschoolpage";

    /**
     * Preferences file used by every read and write in this activity. Keys are case-sensitive, so
     * "GrNo" and "Student Name" must match exactly the keys stored under them.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * The editor is created once and reused; its changes are written only when commit() is called
     * on it.
     */
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    private ArrayList<String> students;
    private ArrayList<String> stdid;

    String jsonStr, Srno, SName, B_Code, B_Name, Type, Medium, Grno, Rollno, Batch, Std, Div;
    String jsonStr1, stdname, stdtype, stdclass, stddiv, stdgrno, stdbatch, stdrollno, ID, UID;
    TextView TVOrgname;
    TextView TVStudentname;
    TextView TVClass;
    TextView TVDiv;
    TextView TVGrno;
    TextView TVSID;

    /**
     * Static, so it outlives this activity instance. Because it starts at 0, the first back press
     * in a process always counts as a first press.
     */
    private static long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        registrationPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        registerationPrefsEditor = registrationPreferences.edit();

        Appname = getApplicationContext().getResources().getString(R.string.app_name);
        Address = getApplicationContext().getResources().getString(R.string.address);
        CallPhone = getApplicationContext().getResources().getString(R.string.phonecall);

        cd = new ConnectionDetector(this);
        // Taken once at creation; the switch-user handlers call isConnectingToInternet() again
        // rather than relying on this value.
        isInternetPresent = ConnectionDetector.isConnectingToInternet();

        // Asks for storage, camera and notification access in one request. Internet is asked for
        // separately, and both requests use request code 0.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS}, 0);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 0);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Created from the application context so the manager does not hold this activity. The
        // check it starts completes later, on its own listener.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        checkUpdate();

        // Opens the matching screen for an app link once the activity has settled
        CountDownTimer countDownTimer =       new CountDownTimer(1000,1000) {

            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // getIntent() returns the intent that started this activity, read when the timer
                // fires rather than at creation.
                Intent appLinkIntent = getIntent();
                String appLinkAction = appLinkIntent.getAction();
                Uri appLinkData = appLinkIntent.getData();
                if(appLinkData != null)
                {
                    Log.d("AppLink", appLinkAction);
                    Log.d("AppLink", appLinkData.toString());
                    // Routing matches substrings of the whole lowercased URI, tested in the order
                    // notice, parentpermission, remarks, and the first hit wins. For example,
                    // ".../notice?from=remarks" opens Notice. A word in the host or query counts
                    // as well as one in the path. The activity may have been sent to the
                    // background within the second, or finished and destroyed: the link's screen
                    // is then committed without its saved state, or dropped, instead of throwing.
                    String Scheme = appLinkData.getLastPathSegment();

                    //Check if It is Notice
                    if(appLinkData.toString().toLowerCase().contains("notice")){
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, not);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    //Check if It is Permission
                    else if(appLinkData.toString().toLowerCase().contains("parentpermission")){
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, parperm);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    //Check if It is Remarks
                    else if(appLinkData.toString().toLowerCase().contains("remarks")){
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, rem);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }
        };
        countDownTimer.start();
        // A second permission request, made through Dexter, that adds CALL_PHONE. onSameThread
        // delivers the callbacks on this main thread. Continuing the token when a rationale is due
        // shows the system prompt again without an explanation screen first.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();
                report.isAnyPermissionPermanentlyDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).
                onSameThread()
                .check();

        View actionA = findViewById(R.id.switch_user);

        View actionB = findViewById(R.id.call);

        View actionC = findViewById(R.id.rate);

        View actionD = findViewById(R.id.logout);

        View actionFB = findViewById(R.id.fb);

        final FloatingActionsMenu menuMultipleActions = (FloatingActionsMenu) findViewById(R.id.multiple_actions);

        // Starts the menu closed, so the dimmed backdrop below is not shown on entry.
        menuMultipleActions.collapse();

        // Only the exact string "0" redirects; a missing key yields "" and the user stays here.
        // finish() only schedules the close, so the rest of onCreate still runs for this instance
        // before the selection screen appears.
        String userselec = registrationPreferences.getString("UserSelection", "");
        if (userselec.toString().equals("0")) {
            Intent switchac = new Intent(MainActivity.this, UserSelectionActivityNew.class);
            MainActivity.this.finish();
            startActivity(switchac);
        }

        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // The backdrop drawable starts fully transparent, alpha 0 of 255. It is raised to 240,
        // nearly opaque, while the menu is open.
        frameLayout.getBackground().setAlpha(0);
        final FloatingActionsMenu fabMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                frameLayout.getBackground().setAlpha(240);
                // Returning true consumes every touch on the backdrop, so a tap while the menu is
                // open closes the menu instead of reaching the screen beneath.
                frameLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        fabMenu.collapse();
                        return true;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                frameLayout.getBackground().setAlpha(0);
                // Clearing the listener lets touches pass through the now invisible backdrop
                // again.
                frameLayout.setOnTouchListener(null);
            }
        });

        actionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecked at tap time. Without a connection the stored selection is left as it
                // is and only a toast is shown.
                isInternetPresent = ConnectionDetector.isConnectingToInternet();
                if (isInternetPresent) {
                    // Resetting UserSelection to "0" makes the next start of this activity
                    // redirect to the selection screen (see the check in onCreate). PhotoSet and
                    // Fees_Id are reset here too, so the next student's own are fetched.
                    registerationPrefsEditor.putString("UserSelection", "0");
                    registerationPrefsEditor.putString("PhotoSet", "0");
                    registerationPrefsEditor.putString("Fees_Id", "");
                    // commit() writes synchronously, so the reset values are stored before the
                    // selection screen starts.
                    registerationPrefsEditor.commit();
                    Intent i = new Intent(MainActivity.this, UserSelectionActivityNew.class);
                    menuMultipleActions.collapse();
                    MainActivity.this.finish();
                    startActivity(i);
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection - Can't Switch Accounts", Toast.LENGTH_LONG).show();
                    menuMultipleActions.collapse();
                }
            }
        });

        actionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number from R.string.phonecall filled
                // in; the user still has to place the call.
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:" + CallPhone));
                menuMultipleActions.collapse();
                startActivity(call);
            }
        });

        actionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for this app's own package through the market URI
                // scheme.
                rate.setData(Uri.parse("market://details?id=info.norvolor.stlawrence"));
                menuMultipleActions.collapse();
                startActivity(rate);
            }
        });

        actionFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                // Uses the Facebook app's deep link when that app is installed and the web page
                // otherwise.
                String facebookUrl = getFacebookPageURL(getApplicationContext());
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            }
        });

        actionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuMultipleActions.collapse();
                // Logout asks for confirmation first; NO closes the dialog and changes nothing.
                AlertDialog.Builder adb = new AlertDialog.Builder(MainActivity.this);
                adb.setTitle("Warning...");
                adb.setMessage("Do you really want to Log Out ?");
                adb.setIcon(R.drawable.exit);
                adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing removes every key, including the student list, UserSelection
                        // and Fees_Id, so the login screen starts from empty preferences. commit()
                        // makes this synchronous, so nothing is left over when the next screen
                        // reads them.
                        registrationPreferences.edit().clear().commit();
                        Intent out = new Intent(MainActivity.this, LoginActivity.class);
                        menuMultipleActions.collapse();
                        MainActivity.this.finish();
                        startActivity(out);
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                adb.show();
            }
        });


        // Each read defaults to "", so a missing key never yields null here.
        Orgname = registrationPreferences.getString("Org", "");
        Role = registrationPreferences.getString("Role", "").toString();
        Mobile = registrationPreferences.getString("Username", "").toString();

        Fees_Id = registrationPreferences.getString("Fees_Id", "");
        Std = registrationPreferences.getString("Std", "");
        Div = registrationPreferences.getString("Div", "");
        ID = registrationPreferences.getString("GrNo", "");

        students = new ArrayList<>();
        stdid = new ArrayList<>();

        // A stored Fees_Id skips the network call. The task assigns Fees_Id on this activity but
        // does not save it to preferences, so the fetch repeats on each creation while the stored
        // value stays empty. A fees popup tapped before the task finishes sees the value held at
        // that moment.
        if(Fees_Id.equals("") || Fees_Id == null) {

            new AsyncCallWSSDATA().execute();
        }

        students.clear();
        // Names are stored under Studentnames_0 up to Studentnames_(size-1). With a size of 2 the
        // loop reads _0 and _1; a size of 0, or no size key at all, leaves the list empty. An
        // index whose entry is missing adds null.
        int size = registrationPreferences.getInt("Studentnames_size", 0);
        for (int i = 0; i < size; i++) {
            students.add(registrationPreferences.getString("Studentnames_" + i, null));
        }

        stdid.clear();
        // Ids follow the same indexed scheme under their own size key, so the two lists can differ
        // in length.
        int size_id = registrationPreferences.getInt("Studentids_size", 0);
        for (int i = 0; i < size_id; i++) {
            stdid.add(registrationPreferences.getString("Studentids_" + i, null));
        }

        Log.i("SH PREF STUDENT SIZE", Integer.toString(size));
        Log.i("SH PREF STUDENT NAME", students.toString());
        Log.i("SH PREF STUDENT NAME", stdid.toString());

        // The header is index 0 of the navigation view's header views. The text views are looked
        // up inside that header, not in the activity layout.
        View header = ((NavigationView) findViewById(R.id.navigationView)).getHeaderView(0);
        TVOrgname = (TextView) header.findViewById(R.id.orgname);
        TVStudentname = (TextView) header.findViewById(R.id.tvstdname);
        TVClass = (TextView) header.findViewById(R.id.tvstdclass);
        TVDiv = (TextView) header.findViewById(R.id.tvstddiv);
        TVGrno = (TextView) header.findViewById(R.id.tvstdgrno);

        navigationView = findViewById(R.id.navigationView);

        TVOrgname.setText(Orgname);


        stdname = registrationPreferences.getString("Student Name", "");
        stdtype = registrationPreferences.getString("Type", "");
        stdclass = registrationPreferences.getString("Std", "");
        stddiv = registrationPreferences.getString("Div", "");
        stdgrno = registrationPreferences.getString("GrNo", "");
        stdbatch = registrationPreferences.getString("Batch", "");
        stdrollno = registrationPreferences.getString("Rollno", "");

        // Only the exact, case-sensitive type "School" shows the division and GR number. Any other
        // type, including "" when unset, shows the batch and roll number under the Div and App ID
        // lines. For example, type "College" with batch "B1" shows "Batch: B1".
        if (stdtype.equals("School")) {
            TVStudentname.setText(stdname);
            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Div: " + stddiv);
            TVGrno.setText("App ID: " + stdgrno);

        } else {
            TVStudentname.setText(stdname);
            TVClass.setText("Class: " + stdclass);
            TVDiv.setText("Batch: " + stdbatch);
            TVGrno.setText("App ID: " + stdrollno);
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the tapped item's checked mark on each tap.
                if (menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);

                //Closing drawer on item click
                drawerLayout.closeDrawers();

                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {
                    // Each section case replaces the frame and commits at once. Returning true
                    // marks the tap as handled.
                    case R.id.overview:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, over);
                        fragmentTransaction.commit();
                        return true;

                    case R.id.notice:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, not);
                        fragmentTransaction.commit();
                        return true;

                    case R.id.remarks:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, rem);
                        fragmentTransaction.commit();
                        return true;

                    case R.id.attendance:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, atten);
                        fragmentTransaction.commit();
                        return true;

                    // Diary only shows a toast; the frame keeps its current fragment.
                    case R.id.diary:
                        Toast.makeText(MainActivity.this, "Coming Soon!", Toast.LENGTH_SHORT).show();
                        return true;

                    case R.id.Support:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, sup);
                        fragmentTransaction.commit();
                        return true;

                    case R.id.buybooks:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, books);
                        fragmentTransaction.commit();
                        return true;

                    case R.id.permission:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, parperm);
                        fragmentTransaction.commit();
                        return true;

                    case R.id.Appointment:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, appoint);
                        fragmentTransaction.commit();
                        return true;

                    // The drawer shows IDCardFragmentNew, the same instance the "IDCard" extra
                    // shows.
                    case R.id.Idcard:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, idcardnew);
                        fragmentTransaction.commit();
                        return true;

                    // Fees opens the pay-or-view popup rather than a fragment; the fees fragment
                    // appears only through the "Fees" extra.
                    case R.id.payfees:
                        payorViewFeesPopup(MainActivity.this);
                        return true;

                    case R.id.Suggestion:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, sug);
                        fragmentTransaction.commit();
                        return true;

                    // Report card is a separate activity started over this one, which stays
                    // underneath it.
                    case R.id.reportCard:
                        Intent i = new Intent(MainActivity.this, ReportCardActivity.class);
                        startActivity(i);
                        return true;

                    // Any other item id shows a toast and still returns true.
                    default:
                        Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                        return true;
                }

            }
        });

        // The navigation listener reads drawerLayout only on a tap, which comes after onCreate
        // returns, so assigning it here still gives the listener a value.
        drawerLayout = findViewById(R.id.drawerLayout);
        // Binds the toolbar's drawer icon to the drawer; the two overrides only call through to
        // the base class.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open, R.string.lbl_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // setDrawerListener replaces any earlier listener. syncState then makes the toolbar icon
        // match whether the drawer is open or closed.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        Intent in = getIntent();

        // Matching is on the exact, case-sensitive value, and null means there is no extra. An app
        // link handled by the timer a second later replaces whatever fragment this code picks.
        String menu = in.getStringExtra("Menu");

        if (menu != null) {

            Log.i("Extra", menu);
            if (menu.equals("Notice")) {
                Log.i("Extra", "1");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, not);
                fragmentTransaction.commit();

            } else if (menu.equals("Homework")) {

                Log.i("Extra", "2");
                // Homework, Classwork and Assignment open DailyActivity with the same word as its
                // "Tab" extra; no fragment is committed to this frame for them.
                Intent hwork = new Intent(MainActivity.this, DailyActivity.class);
                hwork.putExtra("Tab", "Homework");
                MainActivity.this.startActivity(hwork);
            } else if (menu.equals("Classwork")) {
                Log.i("Extra", "3");
                Intent cwork = new Intent(MainActivity.this, DailyActivity.class);
                cwork.putExtra("Tab", "Classwork");
                MainActivity.this.startActivity(cwork);

            } else if (menu.equals("Assignment")) {
                Log.i("Extra", "4");
                Intent awork = new Intent(MainActivity.this, DailyActivity.class);
                awork.putExtra("Tab", "Assignment");
                MainActivity.this.startActivity(awork);
            } else if (menu.equals("Attendance")) {
                Log.i("Extra", "5");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, atten);
                fragmentTransaction.commit();
            } else if (menu.equals("Remarks")) {
                Log.i("Extra", "6");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, rem);
                fragmentTransaction.commit();
            } else if (menu.equals("Results")) {
                Log.i("Extra", "7");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Results, Syllabus and Exam timetable all use ExamFragment, each built fresh with
                // its own argument. The "Exam Timetable" value passes "Examination", not its own
                // label.
                ExamFragment fragmentA = ExamFragment.newInstance("Results");
                fragmentTransaction.replace(R.id.frame, fragmentA);
                fragmentTransaction.commit();
            } else if (menu.equals("Syllabus")) {

                Log.i("Extra", "8");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                ExamFragment fragmentA = ExamFragment.newInstance("Syllabus");
                fragmentTransaction.replace(R.id.frame, fragmentA);
                fragmentTransaction.commit();
            } else if (menu.equals("Exam Timetable")) {
                Log.i("Extra", "9");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                ExamFragment fragmentA = ExamFragment.newInstance("Examination");
                fragmentTransaction.replace(R.id.frame, fragmentA);
                fragmentTransaction.commit();
            } else if (menu.equals("Fees")) {
                Log.i("Extra", "10");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fees);
                fragmentTransaction.commit();
            } else if (menu.equals("Appointment")) {
                Log.i("Extra", "11");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, appoint);
                fragmentTransaction.commit();
            } else if (menu.equals("IDCard")) {
                Log.i("Extra", "12");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, idcardnew);
                fragmentTransaction.commit();
            } else {
                Log.i("Extra", "Last");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, grid);
                fragmentTransaction.commit();
            }
        } else {
            Log.i("Extra", "EMPTY");
            // These local variables shadow the field of the same name, so the fragmentTransaction
            // field keeps whatever it held before.
            final GridhomeFragment fragment1 = new GridhomeFragment();
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment1);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the title on every resume, so it reads as the app name each time the activity
        // returns to the front.
        setTitle(getResources().getString(R.string.app_name));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds menu_home's items to the toolbar; returning true makes them appear.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // action_sort shows an about dialog with the app name and the address from resources. The
        // version number is written into the message text, not read from the package.
        if (id == R.id.action_sort) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.AppTheme_Dark_Dialog).create();
            alertDialog.setTitle(Appname);
            alertDialog.setMessage(
                    " " + Address + "\n Version: " + Integer.toString(32) + "\n\n Developed by: Example Devworks");
            alertDialog.setIcon(R.drawable.logo);
            // The single button opens NorvoLorActivity, and a tap on it also dismisses the dialog.
            alertDialog.setButton("Show Developer Profile", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MainActivity.this, NorvoLorActivity.class);
                    MainActivity.this.startActivity(intent);
                }
            });
            alertDialog.show();
            return true;
        }

        // Same as the switch-user button.
        if (id == R.id.action_search) {
            isInternetPresent = ConnectionDetector.isConnectingToInternet();
            if (isInternetPresent) {
                registerationPrefsEditor.putString("UserSelection", "0");
                registerationPrefsEditor.putString("PhotoSet", "0");
                registerationPrefsEditor.putString("Fees_Id", "");
                registerationPrefsEditor.commit();
                Intent i = new Intent(MainActivity.this, UserSelectionActivityNew.class);
                MainActivity.this.finish();
                startActivity(i);
            } else {
                Toast.makeText(MainActivity.this, "No Internet Connection - Can't Switch Accounts", Toast.LENGTH_LONG).show();
            }
            return true;
        }


        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // A press counts as the first of a pair when more than a second has passed since the
        // stored time; it then shows the grid home and stores the new time. For example, with
        // presses at 5000 ms and 5600 ms, the first sees 0 < 4000 and shows home. The second sees
        // 5000 < 4600 as false and does the default back action. Each first press builds a new
        // grid home, even when home is already showing.
        if (lastBackPressTime < System.currentTimeMillis() - 1000) {
            Log.i("EDUCARE","im inside if condition");
            lastBackPressTime = System.currentTimeMillis();
                final GridhomeFragment fragment = new GridhomeFragment();
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * status picks the success or fail icon. It must not be null, because unboxing a null Boolean
     * throws. The OK button only dismisses the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public void payorViewFeesPopup(Context context) {

        // The dialog is tied to the given context and can be dismissed with back or an outside
        // tap. One card opens the payment page in an external browser. The other opens the
        // receipts page in the in-app web view, passing Fees_Id and the year from R.string.year.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.fees_popup);
        // The window's width fills the screen and its height wraps the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.popup_bg_trans));

        CardView bb = dialog.findViewById(R.id.bb);
        CardView cable = dialog.findViewById(R.id.cable);

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://school-portal.example/payment/index.aspx"));
                // Neither card dismisses the dialog, so it is still open when the user returns
                // from the browser or the web view.
                startActivity(browserIntent);
            }
        });

        cable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent switchIntent = new Intent(context, TopSliderWebviewActivity.class);
                // The link is built at tap time, so it uses Fees_Id as it is then. That is "" when
                // nothing is stored and the fetch has not finished, and "0" when the fetch found
                // no value.
                switchIntent.putExtra("Link", "https://school-portal.example/erp/mobilepages/receipts.aspx?uid=" + Fees_Id + "&year=" + getResources().getString(R.string.year));
                context.startActivity(switchIntent);

            }
        });

        dialog.show();
    }


    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which returns the plain web address. An installed app at or above that version code
            // gets the facewebmodal link wrapping the page address; an older one gets the page-id
            // link.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Fetches the student's list through JSONGETSTDPHOTO, using the GR number, class and division
     * read in onCreate, and keeps the Fees_Id of the last entry. With three entries, the third
     * entry's value wins. An empty array leaves Fees_Id as it was, and "" then becomes "0". Any
     * exception, such as a reply that is not JSON or an entry without Fees_Id, is logged and
     * leaves the value as set so far.
     */
    private class AsyncCallWSSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            isInternetPresent.booleanValue();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                Log.i("Webservice", "Start");

                ServiceSetPara ob = new ServiceSetPara();

                Log.i("Webservice", ID + "  " + Std + "  " + Div);

                jsonStr1 = ob.JSONGETSTDPHOTO(ID, Std, Div, "GetPhotoslis");

                JSONArray arr1 = new JSONArray(jsonStr1);
                Log.i("Arr Length", String.valueOf(arr1.length()));

                if (arr1.length() > 0) {
                    for (int i = 0; i < arr1.length(); i++) {
                        JSONObject student = arr1.getJSONObject(i);
                        Log.i("Fees_Id", student.getString("Fees_Id"));
                        Fees_Id = student.getString("Fees_Id");

                    }
                }

                if(Fees_Id.equals("") || Fees_Id == null) {
                    Fees_Id = "0";
                }

                Thread background = new Thread(new Runnable() {
                    public void run() {
                    }
                });

                background.start();

            } catch (Exception e) {
                Log.e("While Calling  Service", e.toString());

            }
            return null;
        }

        protected void onPostExecute(String result) {
            Log.i("test", "Login: Post Request Closed");
        }


    }

    private class AsyncCallWSDATA extends AsyncTask<String, Void, Void> {
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                Log.i("srno", Srno);
                Log.i("role", Role);

                ServiceSetPara ob = new ServiceSetPara();

                jsonStr = ob.JSONGETDATA(Srno, Role, "GetData");

                JSONArray arr = new JSONArray(jsonStr);
                Log.i("Response Login", jsonStr);

                int val3 = jsonStr.length();
                System.out.println(val3);

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject Login = arr.getJSONObject(i);
                    B_Code = Login.getString("B_Code");
                    B_Name = Login.getString("B_Name");
                    Type = Login.getString("Type");
                    Medium = Login.getString("Medium");
                    Grno = Login.getString("GR_No");
                    Rollno = Login.getString("Roll_No");
                    Batch = Login.getString("Batch");
                    Std = Login.getString("Std");
                    Div = Login.getString("Div");
                }

                Log.i("Students", students.toString());
                Log.i("SID", stdid.toString());

                runOnUiThread(new Runnable() {
                    public void run() {

                        Log.i("Success", "Saving Default User and entering");
                        registerationPrefsEditor.putString("UserSelection", "1");
                        registerationPrefsEditor.putString("Student Name", SName);
                        registerationPrefsEditor.putString("SrNo", Srno);
                        registerationPrefsEditor.putString("Role", Role);
                        registerationPrefsEditor.putString("BCode", B_Code);
                        registerationPrefsEditor.putString("BName", B_Name);
                        registerationPrefsEditor.putString("Type", Type);
                        registerationPrefsEditor.putString("Medium", Medium);
                        registerationPrefsEditor.putString("GrNo", Grno);
                        registerationPrefsEditor.putString("Rollno", Rollno);
                        registerationPrefsEditor.putString("Batch", Batch);
                        registerationPrefsEditor.putString("Std", Std);
                        registerationPrefsEditor.putString("Div", Div);
                        registerationPrefsEditor.commit();
                        Log.i("Success", "Saving Complete");
                    }
                });
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(String result) {
            if (result != null) {
                Toast.makeText(MainActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }
    }


    //Check Update
    private void checkUpdate(){
        // Only the success result is handled. If an update is available and may be installed as
        // IMMEDIATE, the full-screen flow starts. An immediate update the app already started is
        // resumed the same way. Any other state, such as no update or only a flexible update
        // allowed, does nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            Log.d("AppUpdate",appUpdateInfo.updateAvailability()+"");
            Log.d("AppUpdate",UpdateAvailability.UPDATE_AVAILABLE+"");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo);
            }
            else if (appUpdateInfo
                    .updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                //If an in-app update is already running, resume the update.
                startUpdateFlow(appUpdateInfo);
            }
        });
    }

    /**
     * Launches the Play update screen for a result, so its outcome arrives in onActivityResult
     * under the request code. A SendIntentException is only logged, and the app keeps running on
     * its current version.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo){
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    IMMEDIATE_APP_UPDATE_REQ_CODE
            );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("APPUPDATE",e.toString());
        }
    }

    //UPDATE INTENT RESULT
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the update finishes this activity, so declining the update leaves this
        // screen. The toast uses the application context so it still shows after finish().
        // RESULT_OK only shows a toast. Any other code shows a toast and calls checkUpdate again,
        // which can bring the update flow back.
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                finish();
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();

            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }
        }
    }
}
