/*
 * Stores a school app's local data in one SQLite database of eighteen flat tables, among them
 * notices, class, home and assignment work, exams, results, timetables, attendance, fees and
 * gallery entries. A nested SQLiteOpenHelper creates every table from fixed create statements and,
 * when the stored version differs, drops them all and builds them again. Callers must call open()
 * before any other call, because it sets the shared db handle that every Insert, Delete and Get
 * method uses. Each table has one method to insert a row of strings, one to delete rows and one to
 * return a Cursor over chosen columns.
 */
package info.norvolor.stlawrence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteDB {

	/**
	 * Column names for the Notice table; each value must match a column in NOTICE_CREATE, because
	 * ContentValues keys and query projections are resolved by name at run time.
	 */
	public static final String NOTICE_Sr_No = "Sr_No";
	public static final String NOTICE_Date = "Date";
	public static final String NOTICE_Title = "Title";
	public static final String NOTICE_Desc = "Desc";
	public static final String NOTICE_Upload_By = "Upload_By";

	/**
	 * Classwork, Homework and Assignment share one column layout, so these three groups hold equal
	 * strings; they are kept apart only by the table name passed with them.
	 */
	public static final String CW_Subject = "Subject";
	public static final String CW_Description = "Description";
	public static final String CW_Upload_By = "Upload_By";
	public static final String CW_Uploaded_On = "Uploaded_On";
	public static final String CW_Submission_Date = "Submission_Date";

	public static final String HW_Subject = "Subject";
	public static final String HW_Description = "Description";
	public static final String HW_Upload_By = "Upload_By";
	public static final String HW_Uploaded_On = "Uploaded_On";
	public static final String HW_Submission_Date = "Submission_Date";

	public static final String ASSIGN_Subject = "Subject";
	public static final String ASSIGN_Description = "Description";
	public static final String ASSIGN_Upload_By = "Upload_By";
	public static final String ASSIGN_Uploaded_On = "Uploaded_On";
	public static final String ASSIGN_Submission_Date = "Submission_Date";

	/**
	 * Remarks has no Subject or Submission_Date column, so a Remarks row carries only these three
	 * values.
	 */
	public static final String REM_Description = "Description";
	public static final String REM_Upload_By = "Upload_By";
	public static final String REM_Uploaded_On = "Uploaded_On";

	public static final String EX_Exam = "Exam";

	/**
	 * Syllabus rows are grouped by the Exam column, which Syllabus_Get and Syllabus_Delete use as
	 * their only filter.
	 */
	public static final String SYLL_Sr_No = "Sr_No";
	public static final String SYLL_Subject = "Subject";
	public static final String SYLL_Description = "Description";
	public static final String SYLL_Uploaded_On = "Uploaded_On";
	public static final String SYLL_Exam = "Exam";

	/**
	 * Exam timetable rows live in the table named Examination and, like the syllabus, are filtered
	 * by Exam.
	 */
	public static final String EXTT_Date = "Date";
	public static final String EXTT_Day = "Day";
	public static final String EXTT_Subject = "Subject";
	public static final String EXTT_Timing = "Timing";
	public static final String EXTT_Duration = "Duration";
	public static final String EXTT_Exam = "Exam";

	/**
	 * These constant names differ from their values, for example RES_Marksobtained maps to the
	 * column Marks_Obtained; the value is what SQLite sees.
	 */
	public static final String RES_Subject = "Subject";
	public static final String RES_Marksobtained = "Marks_Obtained";
	public static final String RES_Totalmarks = "Total_Marks";
	public static final String RES_Exam = "Exam";

	/**
	 * The lecture subject column is named Sub, not Subject, so a query with the shared "Subject"
	 * string would fail on this table.
	 */
	public static final String LEC_Sr_No = "Sr_No";
	public static final String LEC_Sub = "Sub";
	public static final String LEC_Timing = "Timing";
	public static final String LEC_Day = "Day";

	public static final String ATT_Date = "Date";
	public static final String ATT_Status = "Status";
	public static final String ATT_Lecture = "Lecture";

	public static final String FEES_Payment = "Payment";
	public static final String FEES_Date = "Date";

	public static final String BUS_Title = "Title";
	public static final String BUS_Path = "Path";

	public static final String MEAL_Month = "Month";
	public static final String MEAL_Path = "Path";

	public static final String HOL_Date = "Date";
	public static final String HOL_Holiday = "Holiday";

	/**
	 * Gallery_Image holds text, since GALLERY_CREATE declares Image as text and Gallery_Insert
	 * takes a String.
	 */
	public static final String GALLERY_Sr_No = "Sr_No";
	public final static String GALLERY_Date = "Date";
	public static final String GALLERY_Title = "Title";
	public static final String GALLERY_Image = "Image";

	public static final String EMER_Sr_No = "Sr_No";
	public static final String EMER_Date = "Date";
	public static final String EMER_Title = "Title";
	public static final String EMER_Desc = "Desc";
	public static final String EMER_Upload_By = "Upload_By";

	/**
	 * Permission rows have the five notice columns plus Expiry, and live in the table named
	 * ParPermission.
	 */
	public static final String PERMISSION_Sr_No = "Sr_No";
	public static final String PERMISSION_Date = "Date";
	public static final String PERMISSION_Title = "Title";
	public static final String PERMISSION_Desc = "Desc";
	public static final String PERMISSION_Upload_By = "Upload_By";
	public static final String PERMISSION_Expiry = "Expiry";

	/**
	 * Tag used by the warning logged in onUpgrade.
	 */
	private static final String TAG = "DBAdapter";

	/**
	 * Name of the database file that SQLiteOpenHelper opens or creates in the app's storage.
	 */
	private static final String DATABASE_NAME = "EducareDB";
	private static final String DATABASE_TABLE_NOTICE = "Notice";
	private static final String DATABASE_TABLE_CLASSWORK = "Classwork";
	private static final String DATABASE_TABLE_HOMEWORK = "Homework";
	private static final String DATABASE_TABLE_ASSIGNMENT = "Assignment";
	private static final String DATABASE_TABLE_REMARKS = "Remarks";
	private static final String DATABASE_TABLE_EXAMS = "Exams";
	private static final String DATABASE_TABLE_SYLLABUS = "Syllabus";
	private static final String DATABASE_TABLE_EXAMTIMETABLE = "Examination";
	private static final String DATABASE_TABLE_RESULTS = "Results";
	private static final String DATABASE_TABLE_LECTURE = "Lecture";
	private static final String DATABASE_TABLE_ATTENDANCE = "Attendance";
	private static final String DATABASE_TABLE_FEES = "Fees";
	private static final String DATABASE_TABLE_BUSROUTE = "Busroute";
	private static final String DATABASE_TABLE_MEALCALENDAR = "Mealcalendar";
	private static final String DATABASE_TABLE_HOLIDAY = "Holiday";
	private static final String DATABASE_TABLE_GALLERY = "Gallery";
	private static final String DATABASE_TABLE_EMERGENCY = "Emergency";
	private static final String DATABASE_TABLE_PERMISSION = "ParPermission";

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
	 * version, which erases every stored row.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * Sr_No is declared Integer while the insert methods pass it as a String; SQLite's integer
	 * affinity stores numeric text such as "12" as the integer 12, and keeps other text as text.
	 */
	private static final String NOTICE_CREATE = "create table "
			+ DATABASE_TABLE_NOTICE
			+ " (Sr_No Integer not null, Date text not null, Title text not null,Desc text not null,Upload_By text not null);";
	/**
	 * Square brackets quote the identifier in SQLite, so the column is still named Description and
	 * matches CW_Description.
	 */
	private static final String CLASSWORK_CREATE = "create table "
			+ DATABASE_TABLE_CLASSWORK
			+ " (Subject text not null,[Description] text not null,Upload_By text not null,Uploaded_On text not null,Submission_Date text not null);";
	private static final String HOMEWORK_CREATE = "create table "
			+ DATABASE_TABLE_HOMEWORK
			+ " (Subject text not null,[Description] text not null,Upload_By text not null,Uploaded_On text not null,Submission_Date text not null);";
	private static final String ASSIGNMENT_CREATE = "create table "
			+ DATABASE_TABLE_ASSIGNMENT
			+ " (Subject text not null,[Description] text not null,Upload_By text not null,Uploaded_On text not null,Submission_Date text not null);";
	private static final String REMARKS_CREATE = "create table "
			+ DATABASE_TABLE_REMARKS
			+ " ([Description] text not null,Upload_By text not null,Uploaded_On text not null);";

	/**
	 * Single-column list of exam names, with no link to the Exam columns of Syllabus, Examination
	 * or Results beyond equal text.
	 */
	private static final String EXAMS_CREATE = "create table "
			+ DATABASE_TABLE_EXAMS + " (Exam text not null);";

	private static final String SYLLABUS_CREATE = "create table "
			+ DATABASE_TABLE_SYLLABUS
			+ " (Sr_No Integer not null,Subject text not null,[Description] text not null,Uploaded_On text not null,Exam text not null);";

	private static final String EXAMTIMETABLE_CREATE = "create table "
			+ DATABASE_TABLE_EXAMTIMETABLE
			+ " (Date text not null, Day text not null,Subject text not null,Timing text not null,Duration text not null,Exam text not null);";

	private static final String RESULTS_CREATE = "create table "
			+ DATABASE_TABLE_RESULTS
			+ " (Subject text not null, Marks_Obtained text not null,Total_Marks text not null,Exam text not null);";

	private static final String LECTURE_CREATE = "create table "
			+ DATABASE_TABLE_LECTURE
			+ " (Sr_No Integer not null,Sub text not null, Timing text not null, Day text not null);";

	private static final String ATTENDANCE_CREATE = "create table "
			+ DATABASE_TABLE_ATTENDANCE
			+ " (Date text not null,Status text not null,Lecture text not null);";

	private static final String FEES_CREATE = "create table "
			+ DATABASE_TABLE_FEES + " (Payment text not null,Date text not null);";

	private static final String BUSROUTE_CREATE = "create table "
			+ DATABASE_TABLE_BUSROUTE + " (Title text not null, Path text not null);";

	private static final String MEALCALENDAR_CREATE = "create table "
			+ DATABASE_TABLE_MEALCALENDAR + " (Month text not null, Path text not null);";

	private static final String HOLIDAY_CREATE = "create table "
			+ DATABASE_TABLE_HOLIDAY + " (Date text not null,Holiday text not null);";

	private static final String EMERGENCY_CREATE = "create table "
			+ DATABASE_TABLE_EMERGENCY + " (Sr_No Integer not null, Date text not null, Title text not null,Desc text not null,Upload_By text not null);";

	private static final String GALLERY_CREATE = "create table "
			+ DATABASE_TABLE_GALLERY + " (Sr_No Integer not null, Date text not null, Title text not null,Image text not null);";
	
	private static final String PERMISSION_CREATE = "create table "
			+ DATABASE_TABLE_PERMISSION + " (Sr_No Integer not null, Date text not null, Title text not null,Desc text not null,Upload_By text not null,Expiry text not null);";

	/**
	 * Kept only to build the helper; the database itself is opened later, in open().
	 */
	private final Context context;

	private DatabaseHelper DBHelper;
	/**
	 * Null until open() runs; every data method dereferences it, so calling one first throws a
	 * NullPointerException.
	 */
	private SQLiteDatabase db;

	/**
	 * Builds the helper but touches no file, so construction stays cheap and creation or upgrade
	 * is deferred to the first open().
	 */
	public SQLiteDB(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Holds the schema lifecycle: SQLiteOpenHelper calls onCreate when the file has no version yet
	 * and onUpgrade when the stored version is lower than DATABASE_VERSION.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs once for a new database and again at the end of onUpgrade; it creates all eighteen
		 * tables in a fixed order, and every statement is plain create table, so running it
		 * against a database that still has one of these tables fails on that table.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// If any statement throws SQLException, its stack trace is printed, the tables after
			// it in this block are not created, and the exception is not rethrown, so the tables
			// created before it are kept.
			try {
				Log.i("Notice TABLE START", "0");
				db.execSQL(NOTICE_CREATE);
				Log.i("Notice TABLE END", "1");
				Log.i("Classwork TABLE START", "0");
				db.execSQL(CLASSWORK_CREATE);
				Log.i("Classwork TABLE END", "1");
				Log.i("Homework TABLE START", "0");
				db.execSQL(HOMEWORK_CREATE);
				Log.i("Homework TABLE END", "1");
				Log.i("Assignment TABLE START", "0");
				db.execSQL(ASSIGNMENT_CREATE);
				Log.i("Assignment TABLE END", "1");
				Log.i("Remarks TABLE START", "0");
				db.execSQL(REMARKS_CREATE);
				Log.i("Remarks TABLE END", "1");
				Log.i("Exams TABLE START", "0");
				db.execSQL(EXAMS_CREATE);
				Log.i("Exams TABLE END", "1");
				Log.i("Syllabus TABLE START", "0");
				db.execSQL(SYLLABUS_CREATE);
				Log.i("Syllabus TABLE END", "1");
				Log.i("ExamTime TABLE START", "0");
				db.execSQL(EXAMTIMETABLE_CREATE);
				Log.i("ExamTime TABLE END", "1");
				Log.i("Result TABLE START", "0");
				db.execSQL(RESULTS_CREATE);
				Log.i("Result TABLE END", "1");
				Log.i("Lecture TABLE START", "0");
				db.execSQL(LECTURE_CREATE);
				Log.i("Lecture TABLE END", "1");
				Log.i("Attendance TABLE START", "0");
				db.execSQL(ATTENDANCE_CREATE);
				Log.i("Attendance TABLE END", "1");
				Log.i("Fees TABLE START", "0");
				db.execSQL(FEES_CREATE);
				Log.i("Fees TABLE END", "1");
				Log.i("BUS TABLE START", "0");
				db.execSQL(BUSROUTE_CREATE);
				Log.i("BUS TABLE END", "1");
				Log.i("MEAL TABLE START", "0");
				db.execSQL(MEALCALENDAR_CREATE);
				Log.i("BUS TABLE END", "1");
				Log.i("Holiday TABLE START", "0");
				db.execSQL(HOLIDAY_CREATE);
				Log.i("HOLIDAY TABLE END", "1");
				Log.i("Emergency TABLE START", "0");
				db.execSQL(EMERGENCY_CREATE);
				Log.i("Emergency TABLE END", "1");
				Log.i("Gallery TABLE START", "0");
				db.execSQL(GALLERY_CREATE);
				Log.i("Gallery TABLE END", "1");
				Log.i("PARPERMISSION T START", "0");
				db.execSQL(PERMISSION_CREATE);
				Log.i("PARPERMISSION TABLE END", "1");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Migrates by dropping each of the eighteen tables and recreating them through onCreate,
		 * so nothing stored under the old version survives an upgrade.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// IF EXISTS lets each drop succeed even when an earlier onCreate stopped before
			// creating that table.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_NOTICE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CLASSWORK);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_HOMEWORK);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_ASSIGNMENT);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_REMARKS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_EXAMS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_SYLLABUS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_EXAMTIMETABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_RESULTS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_LECTURE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_ATTENDANCE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_FEES);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_BUSROUTE);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_MEALCALENDAR);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_HOLIDAY);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_GALLERY);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_EMERGENCY);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_PERMISSION);
			// Recreates the schema only after every drop, so each create table statement finds no
			// table of the same name.
			onCreate(db);
		}
	}

	/**
	 * Must be called before any Insert, Delete or Get method; it triggers onCreate or onUpgrade if
	 * needed and returns this so calls can be chained, as in new SQLiteDB(ctx).open().
	 */
	public SQLiteDB open() throws SQLException {
		// getWritableDatabase throws if the database cannot be opened for writing, so a failure
		// here surfaces to the caller of open().
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the database the helper opened; Cursors from the Get methods should be read and
	 * closed before this call, and open() must run again before further use.
	 */
	public void close() {
		DBHelper.close();
	}

	/**
	 * Adds one notice row and returns the new row id, or -1 when SQLiteDatabase.insert fails, for
	 * example when any argument is null and breaks a not null column.
	 */
	public long Notice_Insert(String sr_no, String date, String title,
			String desc, String upload_by) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(NOTICE_Sr_No, sr_no);
		initialValues.put(NOTICE_Date, date);
		initialValues.put(NOTICE_Title, title);
		initialValues.put(NOTICE_Desc, desc);
		initialValues.put(NOTICE_Upload_By, upload_by);
		// The null second argument is the nullColumnHack; since initialValues is never empty here,
		// it is not needed.
		return db.insert(DATABASE_TABLE_NOTICE, null, initialValues);
	}

	/**
	 * Passing null as the where clause deletes every row of the table, which clears all notices at
	 * once.
	 */
	public void Notice_Delete() {
		db.delete(DATABASE_TABLE_NOTICE, null, null);
	}

	/**
	 * Returns every notice row with columns in the order given, so index 0 is Sr_No and index 4 is
	 * Upload_By; no sort order is requested, so SQLite returns rows in whatever order it chooses,
	 * and the caller owns the Cursor and should close it.
	 */
	public Cursor Notice_Get() {
		return db.query(DATABASE_TABLE_NOTICE, new String[] { NOTICE_Sr_No,
				NOTICE_Date, NOTICE_Title, NOTICE_Desc, NOTICE_Upload_By }, null,
				null, null, null, null);
	}

	/**
	 * Same pattern as Notice_Insert for one classwork row; returns the row id or -1 on failure.
	 */
	public long Classwork_Insert(String subject, String description,
			String upload_by, String uploaded_on, String submission_date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(CW_Subject, subject);
		initialValues.put(CW_Description, description);
		initialValues.put(CW_Upload_By, upload_by);
		initialValues.put(CW_Uploaded_On, uploaded_on);
		initialValues.put(CW_Submission_Date, submission_date);
		return db.insert(DATABASE_TABLE_CLASSWORK, null, initialValues);
	}

	/**
	 * Clears the whole Classwork table.
	 */
	public void Classwork_Delete() {
		db.delete(DATABASE_TABLE_CLASSWORK, null, null);
	}

	/**
	 * Projection order sets column indexes: 0 Subject, 1 Description, 2 Upload_By, 3 Uploaded_On,
	 * 4 Submission_Date.
	 */
	public Cursor Classwork_Get() {
		return db.query(DATABASE_TABLE_CLASSWORK, new String[] { CW_Subject,
				CW_Description, CW_Upload_By, CW_Uploaded_On,
				CW_Submission_Date }, null, null, null, null, null);
	}

	/**
	 * Inserts one homework row with the same five columns as classwork; returns the row id or -1.
	 */
	public long Homework_Insert(String subject, String description,
			String upload_by, String uploaded_on, String submission_date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(HW_Subject, subject);
		initialValues.put(HW_Description, description);
		initialValues.put(HW_Upload_By, upload_by);
		initialValues.put(HW_Uploaded_On, uploaded_on);
		initialValues.put(HW_Submission_Date, submission_date);
		return db.insert(DATABASE_TABLE_HOMEWORK, null, initialValues);
	}

	/**
	 * Clears the whole Homework table.
	 */
	public void Homework_Delete() {
		db.delete(DATABASE_TABLE_HOMEWORK, null, null);
	}

	/**
	 * Returns all homework rows, columns indexed 0 to 4 in the order listed.
	 */
	public Cursor Homework_Get() {
		return db.query(DATABASE_TABLE_HOMEWORK, new String[] { HW_Subject,
				HW_Description, HW_Upload_By, HW_Uploaded_On,
				HW_Submission_Date }, null, null, null, null, null);
	}

	/**
	 * Inserts one assignment row with the classwork column layout; returns the row id or -1.
	 */
	public long Assignment_Insert(String subject, String description,
			String upload_by, String uploaded_on, String submission_date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(ASSIGN_Subject, subject);
		initialValues.put(ASSIGN_Description, description);
		initialValues.put(ASSIGN_Upload_By, upload_by);
		initialValues.put(ASSIGN_Uploaded_On, uploaded_on);
		initialValues.put(ASSIGN_Submission_Date, submission_date);
		return db.insert(DATABASE_TABLE_ASSIGNMENT, null, initialValues);
	}

	/**
	 * Clears the whole Assignment table.
	 */
	public void Assignment_Delete() {
		db.delete(DATABASE_TABLE_ASSIGNMENT, null, null);
	}

	/**
	 * Returns all assignment rows, columns indexed 0 to 4 in the order listed.
	 */
	public Cursor Assignment_Get() {
		return db.query(DATABASE_TABLE_ASSIGNMENT, new String[] { ASSIGN_Subject,
				ASSIGN_Description, ASSIGN_Upload_By, ASSIGN_Uploaded_On,
				ASSIGN_Submission_Date }, null, null, null, null, null);
	}

	/**
	 * Inserts one remark with three text values; returns the row id or -1.
	 */
	public long Remarks_Insert(String description, String upload_by,
			String uploaded_on) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(REM_Description, description);
		initialValues.put(REM_Upload_By, upload_by);
		initialValues.put(REM_Uploaded_On, uploaded_on);
		return db.insert(DATABASE_TABLE_REMARKS, null, initialValues);
	}

	/**
	 * Clears the whole Remarks table.
	 */
	public void Remarks_Delete() {
		db.delete(DATABASE_TABLE_REMARKS, null, null);
	}

	/**
	 * Returns all remarks as Description, Upload_By, Uploaded_On at indexes 0, 1 and 2.
	 */
	public Cursor Remarks_Get() {
		return db.query(DATABASE_TABLE_REMARKS, new String[] { REM_Description,
				REM_Upload_By, REM_Uploaded_On }, null, null, null, null, null);
	}

	/**
	 * Inserts one exam name; nothing stops the same name from being stored twice, so repeated
	 * inserts give duplicate rows.
	 */
	public long Exams_Insert(String exam) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(EX_Exam, exam);
		return db.insert(DATABASE_TABLE_EXAMS, null, initialValues);
	}

	/**
	 * Clears the whole Exams table.
	 */
	public void Exams_Delete() {
		db.delete(DATABASE_TABLE_EXAMS, null, null);
	}

	/**
	 * Returns every stored exam name as a single-column Cursor.
	 */
	public Cursor Exams_Get() {
		return db.query(DATABASE_TABLE_EXAMS, new String[] { EX_Exam }, null,
				null, null, null, null);
	}

	/**
	 * Inserts one syllabus row tagged with an exam name, which later selects it in Syllabus_Get
	 * and Syllabus_Delete.
	 */
	public long Syllabus_Insert(String sr_no, String subject,
			String description, String uploaded_on, String exam) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(SYLL_Sr_No, sr_no);
		initialValues.put(SYLL_Subject, subject);
		initialValues.put(SYLL_Description, description);
		initialValues.put(SYLL_Uploaded_On, uploaded_on);
		initialValues.put(SYLL_Exam, exam);
		return db.insert(DATABASE_TABLE_SYLLABUS, null, initialValues);
	}

	/**
	 * Deletes only rows whose Exam equals args[0]; args must hold exactly one value for the single
	 * placeholder, so args {"Term 1"} removes that exam's rows and leaves the rest.
	 */
	public void Syllabus_Delete(String[] args) {
		db.delete(DATABASE_TABLE_SYLLABUS, SYLL_Exam + "=?", args);
	}

	/**
	 * Filters by Exam with the same one-value args, and leaves Exam out of the projection because
	 * every returned row shares it; indexes are 0 Sr_No, 1 Subject, 2 Description, 3 Uploaded_On.
	 */
	public Cursor Syllabus_Get(String[] args) {
		return db.query(DATABASE_TABLE_SYLLABUS, new String[] { SYLL_Sr_No,
				SYLL_Subject, SYLL_Description, SYLL_Uploaded_On }, SYLL_Exam
				+ "=?", args, null, null, null);
	}

	/**
	 * Inserts one timetable slot into the Examination table, tagged with its exam name.
	 */
	public long Examtimetable_Insert(String date, String day, String subject,
			String timing, String duration, String exam) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(EXTT_Date, date);
		initialValues.put(EXTT_Day, day);
		initialValues.put(EXTT_Subject, subject);
		initialValues.put(EXTT_Timing, timing);
		initialValues.put(EXTT_Duration, duration);
		initialValues.put(EXTT_Exam, exam);
		return db.insert(DATABASE_TABLE_EXAMTIMETABLE, null, initialValues);
	}

	/**
	 * Removes the timetable of a single exam, named by args[0].
	 */
	public void Examtimetable_Delete(String[] args) {
		db.delete(DATABASE_TABLE_EXAMTIMETABLE, EXTT_Exam + "=?", args);
	}

	/**
	 * Returns one exam's timetable, columns 0 Date, 1 Day, 2 Subject, 3 Timing, 4 Duration; the
	 * exam column is filtered on and not returned.
	 */
	public Cursor Examtimetable_Get(String[] args) {
		return db.query(DATABASE_TABLE_EXAMTIMETABLE, new String[] { EXTT_Date,
				EXTT_Day, EXTT_Subject, EXTT_Timing, EXTT_Duration }, EXTT_Exam
				+ "=?", args, null, null, null);
	}

	/**
	 * Marks are stored as text, so any sum or percentage must be parsed from the strings by the
	 * caller.
	 */
	public long Results_Insert(String subject, String marks_obt,
			String marks_total, String exam) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(RES_Subject, subject);
		initialValues.put(RES_Marksobtained, marks_obt);
		initialValues.put(RES_Totalmarks, marks_total);
		initialValues.put(RES_Exam, exam);
		return db.insert(DATABASE_TABLE_RESULTS, null, initialValues);
	}

	/**
	 * Removes the results of a single exam, named by args[0].
	 */
	public void Results_Delete(String[] args) {
		db.delete(DATABASE_TABLE_RESULTS, RES_Exam + "=?", args);
	}

	/**
	 * Returns one exam's results as Subject, Marks_Obtained and Total_Marks at indexes 0, 1 and 2.
	 */
	public Cursor Results_Get(String[] args) {
		return db.query(DATABASE_TABLE_RESULTS, new String[] { RES_Subject,
				RES_Marksobtained, RES_Totalmarks }, RES_Exam + "=?", args,
				null, null, null);
	}

	/**
	 * Inserts one lecture slot; Day is the key later used to select or delete a day's lectures.
	 */
	public long Lecture_Insert(String sr, String sub, String timing, String day) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(LEC_Sr_No, sr);
		initialValues.put(LEC_Sub, sub);
		initialValues.put(LEC_Timing, timing);
		initialValues.put(LEC_Day, day);
		return db.insert(DATABASE_TABLE_LECTURE, null, initialValues);
	}

	/**
	 * Deletes the lectures of the day in args[0], leaving other days untouched.
	 */
	public void Lecture_Delete(String[] args) {
		db.delete(DATABASE_TABLE_LECTURE, LEC_Day + "=?", args);
	}

	/**
	 * Returns one day's lectures and, unlike the exam queries, also returns the filtered Day
	 * column at index 3.
	 */
	public Cursor Lecture_Get(String[] args) {
		return db.query(DATABASE_TABLE_LECTURE, new String[] { LEC_Sr_No,
				LEC_Sub, LEC_Timing, LEC_Day }, LEC_Day + "=?", args, null,
				null, null);
	}

	/**
	 * Inserts one attendance record of date, status and lecture; returns the row id or -1.
	 */
	public long Attendance_Insert(String date, String status, String lecture) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(ATT_Date, date);
		initialValues.put(ATT_Status, status);
		initialValues.put(ATT_Lecture, lecture);
		return db.insert(DATABASE_TABLE_ATTENDANCE, null, initialValues);
	}

	/**
	 * Clears the whole Attendance table.
	 */
	public void Attendance_Delete() {
		db.delete(DATABASE_TABLE_ATTENDANCE, null, null);
	}

	/**
	 * Returns every attendance row as Date, Status, Lecture at indexes 0, 1 and 2.
	 */
	public Cursor Attendance_Get() {
		return db.query(DATABASE_TABLE_ATTENDANCE, new String[] { ATT_Date,
				ATT_Status, ATT_Lecture }, null, null, null, null, null);
	}

	/**
	 * Inserts one fee payment with its date, both stored as text.
	 */
	public long Fees_Insert(String payment, String date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(FEES_Payment, payment);
		initialValues.put(FEES_Date, date);
		return db.insert(DATABASE_TABLE_FEES, null, initialValues);
	}

	/**
	 * Clears the whole Fees table.
	 */
	public void Fees_Delete() {
		db.delete(DATABASE_TABLE_FEES, null, null);
	}

	/**
	 * Returns every fee row as Payment then Date.
	 */
	public Cursor Fees_Get() {
		return db.query(DATABASE_TABLE_FEES, new String[] { FEES_Payment,
				FEES_Date }, null, null, null, null, null);
	}

	/**
	 * Inserts one bus route as a title and a path string into the Busroute table.
	 */
	public long Bus_Insert(String title, String path) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(BUS_Title, title);
		initialValues.put(BUS_Path, path);
		return db.insert(DATABASE_TABLE_BUSROUTE, null, initialValues);
	}

	/**
	 * Clears the whole Busroute table.
	 */
	public void Bus_Delete() {
		db.delete(DATABASE_TABLE_BUSROUTE, null, null);
	}

	/**
	 * Returns every bus route as Title then Path.
	 */
	public Cursor Bus_Get() {
		return db.query(DATABASE_TABLE_BUSROUTE, new String[] { BUS_Title,
				BUS_Path }, null, null, null, null, null);
	}

	/**
	 * Inserts one meal calendar entry keyed by month, with a path string.
	 */
	public long Meal_Insert(String month, String path) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(MEAL_Month, month);
		initialValues.put(MEAL_Path, path);
		return db.insert(DATABASE_TABLE_MEALCALENDAR, null, initialValues);
	}

	/**
	 * Clears the whole Mealcalendar table.
	 */
	public void Meal_Delete() {
		db.delete(DATABASE_TABLE_MEALCALENDAR, null, null);
	}

	/**
	 * Returns every meal calendar row as Month then Path.
	 */
	public Cursor Meal_Get() {
		return db.query(DATABASE_TABLE_MEALCALENDAR, new String[] { MEAL_Month,
				MEAL_Path }, null, null, null, null, null);
	}

	/**
	 * Inserts one holiday as a date and a name.
	 */
	public long Holiday_Insert(String date, String holiday) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(HOL_Date, date);
		initialValues.put(HOL_Holiday, holiday);
		return db.insert(DATABASE_TABLE_HOLIDAY, null, initialValues);
	}

	/**
	 * Clears the whole Holiday table.
	 */
	public void Holiday_Delete() {
		db.delete(DATABASE_TABLE_HOLIDAY, null, null);
	}

	/**
	 * Returns every holiday as Date then Holiday.
	 */
	public Cursor Holiday_Get() {
		return db.query(DATABASE_TABLE_HOLIDAY, new String[] { HOL_Date,
				HOL_Holiday }, null, null, null, null, null);
	}

	/**
	 * Inserts one gallery entry; sr_no goes into an Integer column, so numeric text is stored as a
	 * number.
	 */
	public long Gallery_Insert(String sr_no, String date, String title,
			String image) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(GALLERY_Sr_No, sr_no);
		initialValues.put(GALLERY_Date, date);
		initialValues.put(GALLERY_Title, title);
		initialValues.put(GALLERY_Image, image);
		return db.insert(DATABASE_TABLE_GALLERY, null, initialValues);
	}

	/**
	 * Clears the whole Gallery table.
	 */
	public void Gallery_Delete() {
		db.delete(DATABASE_TABLE_GALLERY, null, null);
	}

	/**
	 * Returns all gallery rows as Sr_No, Date, Title, Image at indexes 0 to 3.
	 */
	public Cursor Gallery_Get() {
		return db.query(DATABASE_TABLE_GALLERY, new String[] { GALLERY_Sr_No,
				GALLERY_Date, GALLERY_Title, GALLERY_Image }, null, null, null,
				null, null);
	}

	/**
	 * Same five columns as Notice_Insert, but written to the Emergency table.
	 */
	public long Emergency_Insert(String sr_no, String date, String title,
			String desc, String upload_by) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(EMER_Sr_No, sr_no);
		initialValues.put(EMER_Date, date);
		initialValues.put(EMER_Title, title);
		initialValues.put(EMER_Desc, desc);
		initialValues.put(EMER_Upload_By, upload_by);
		return db.insert(DATABASE_TABLE_EMERGENCY, null, initialValues);
	}

	/**
	 * Clears the whole Emergency table.
	 */
	public void Emergency_Delete() {
		db.delete(DATABASE_TABLE_EMERGENCY, null, null);
	}

	/**
	 * Returns all emergency rows with the notice column order, Sr_No at 0 through Upload_By at 4.
	 */
	public Cursor Emergency_Get() {
		return db.query(DATABASE_TABLE_EMERGENCY, new String[] { EMER_Sr_No,
				EMER_Date, EMER_Title, EMER_Desc, EMER_Upload_By }, null, null,
				null, null, null);
	}
	
	/**
	 * Inserts one permission row, the notice columns plus expiry; all six arguments must be
	 * non-null or insert returns -1.
	 */
	public long Permission_Insert(String sr_no, String date, String title,
			String desc, String upload_by, String expiry) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(PERMISSION_Sr_No, sr_no);
		initialValues.put(PERMISSION_Date, date);
		initialValues.put(PERMISSION_Title, title);
		initialValues.put(PERMISSION_Desc, desc);
		initialValues.put(PERMISSION_Upload_By, upload_by);
		initialValues.put(PERMISSION_Expiry, expiry);
		return db.insert(DATABASE_TABLE_PERMISSION, null, initialValues);
	}

	/**
	 * Clears the whole ParPermission table.
	 */
	public void Permission_Delete() {
		db.delete(DATABASE_TABLE_PERMISSION, null, null);
	}

	/**
	 * Returns all permission rows, with Expiry as the last column at index 5.
	 */
	public Cursor Permission_Get() {
		return db.query(DATABASE_TABLE_PERMISSION, new String[] { PERMISSION_Sr_No,
				PERMISSION_Date, PERMISSION_Title, PERMISSION_Desc, PERMISSION_Upload_By, PERMISSION_Expiry }, null, null,
				null, null, null);
	}
}
