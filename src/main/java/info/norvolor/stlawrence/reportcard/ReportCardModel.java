/*
 * Holds one report-card record as plain String fields, each with a getter and a setter. Setters
 * store the value as given, and nothing is parsed, trimmed or validated. ReportCardActivity
 * receives a list of these from the CheckIsResultPublished call and hands it to ReportAdapter,
 * which reads only the Examination_ID, Examination and IsPublished values. Every field stays null
 * until set, so callers must allow for null, as the adapter does for IsPublished.
 */
package info.norvolor.stlawrence.reportcard;

/**
 * Declares no constructor, so only the default no-argument one exists and an instance starts with
 * every field null.
 */
public class ReportCardModel {
    private String Sr_No;

    private String Head_Id;

    private String Head_Name;

    private String Std_Id;

    private String Std_Name;

    private String Batch_Id;

    private String Batch_Name;

    /**
     * Examination_ID and Examination are the pair shown in each adapter row. They are later sent
     * back to fetch the report file, read from the row's text views rather than from this object.
     */
    private String Examination_ID;

    private String Examination;

    private String Id;

    private String Name;

    private String Org_Id;

    private String Added_By_Id;

    private String Added_By;

    private String Added_On;

    /**
     * Academic_Year is kept as received; the requests in the shown code send the year string
     * resource instead of this field.
     */
    private String Academic_Year;

    /**
     * Attendance values are Strings, so any arithmetic on them needs parsing by the caller. The
     * unsuffixed, 2 and 3 fields are separate values with no link between them in this class.
     */
    private String StudentAttendance;

    private String OverallAttendance;

    private String StudentAttendance2;

    private String OverallAttendance2;

    private String StudentAttendance3;

    private String OverallAttendance3;

    private String Discipline;

    private String Discipline2;

    private String Discipline3;

    /**
     * Dates are kept as text in whatever form they arrive; nothing here converts them to a date
     * type. Comparing them as Strings orders them by characters, not by date.
     */
    private String ResultDate;

    private String ResultDate2;

    private String ResultDate3;

    private String Remark;

    private String Remark1;

    private String SchoolReopenDate;

    private String PromotedGrade;

    /**
     * ReportAdapter compares this with "1": "1" shows the download icon, while any other value or
     * null hides it.
     */
    private String IsPublished;
    public String getSr_No() {
        return Sr_No;
    }

    public void setSr_No(String value) {
        this.Sr_No = value;
    }

    public String getHead_Id() {
        return Head_Id;
    }

    public void setHead_Id(String value) {
        this.Head_Id = value;
    }

    public String getHead_Name() {
        return Head_Name;
    }

    public void setHead_Name(String value) {
        this.Head_Name = value;
    }

    public String getStd_Id() {
        return Std_Id;
    }

    public void setStd_Id(String value) {
        this.Std_Id = value;
    }

    public String getStd_Name() {
        return Std_Name;
    }

    public void setStd_Name(String value) {
        this.Std_Name = value;
    }

    public String getBatch_Id() {
        return Batch_Id;
    }

    public void setBatch_Id(String value) {
        this.Batch_Id = value;
    }

    public String getBatch_Name() {
        return Batch_Name;
    }

    public void setBatch_Name(String value) {
        this.Batch_Name = value;
    }

    /**
     * Read by ReportAdapter.onBindViewHolder to fill the row's examId text.
     */
    public String getExamination_ID() {
        return Examination_ID;
    }

    public void setExamination_ID(String value) {
        this.Examination_ID = value;
    }

    public String getExamination() {
        return Examination;
    }

    public void setExamination(String value) {
        this.Examination = value;
    }

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getOrg_Id() {
        return Org_Id;
    }

    public void setOrg_Id(String value) {
        this.Org_Id = value;
    }

    public String getAdded_By_Id() {
        return Added_By_Id;
    }

    public void setAdded_By_Id(String value) {
        this.Added_By_Id = value;
    }

    public String getAdded_By() {
        return Added_By;
    }

    public void setAdded_By(String value) {
        this.Added_By = value;
    }

    public String getAdded_On() {
        return Added_On;
    }

    public void setAdded_On(String value) {
        this.Added_On = value;
    }

    public String getAcademic_Year() {
        return Academic_Year;
    }

    public void setAcademic_Year(String value) {
        this.Academic_Year = value;
    }

    public String getStudentAttendance() {
        return StudentAttendance;
    }

    public void setStudentAttendance(String value) {
        this.StudentAttendance = value;
    }

    public String getOverallAttendance() {
        return OverallAttendance;
    }

    public void setOverallAttendance(String value) {
        this.OverallAttendance = value;
    }

    public String getStudentAttendance2() {
        return StudentAttendance2;
    }

    public void setStudentAttendance2(String value) {
        this.StudentAttendance2 = value;
    }

    public String getOverallAttendance2() {
        return OverallAttendance2;
    }

    public void setOverallAttendance2(String value) {
        this.OverallAttendance2 = value;
    }

    public String getStudentAttendance3() {
        return StudentAttendance3;
    }

    public void setStudentAttendance3(String value) {
        this.StudentAttendance3 = value;
    }

    public String getOverallAttendance3() {
        return OverallAttendance3;
    }

    public void setOverallAttendance3(String value) {
        this.OverallAttendance3 = value;
    }

    public String getDiscipline() {
        return Discipline;
    }

    public void setDiscipline(String value) {
        this.Discipline = value;
    }

    public String getDiscipline2() {
        return Discipline2;
    }

    public void setDiscipline2(String value) {
        this.Discipline2 = value;
    }

    public String getDiscipline3() {
        return Discipline3;
    }

    public void setDiscipline3(String value) {
        this.Discipline3 = value;
    }

    public String getResultDate() {
        return ResultDate;
    }

    public void setResultDate(String value) {
        this.ResultDate = value;
    }

    public String getResultDate2() {
        return ResultDate2;
    }

    public void setResultDate2(String value) {
        this.ResultDate2 = value;
    }

    public String getResultDate3() {
        return ResultDate3;
    }

    public void setResultDate3(String value) {
        this.ResultDate3 = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }

    public String getRemark1() {
        return Remark1;
    }

    public void setRemark1(String value) {
        this.Remark1 = value;
    }

    public String getSchoolReopenDate() {
        return SchoolReopenDate;
    }

    public void setSchoolReopenDate(String value) {
        this.SchoolReopenDate = value;
    }

    public String getPromotedGrade() {
        return PromotedGrade;
    }

    public void setPromotedGrade(String value) {
        this.PromotedGrade = value;
    }

    public String getIsPublished() {
        return IsPublished;
    }

    /**
     * Stores the value unchanged, so a value such as " 1" with a leading space would not match "1"
     * in the adapter and the icon would stay hidden.
     */
    public void setIsPublished(String value) {
        this.IsPublished = value;
    }

    /**
     * Class teacher names and ids come in numbered pairs. Nothing here keeps ClassTeacherN and
     * ClassTeacherIdN in step, so setting one leaves the other as it was.
     */
    private String ClassTeacher1;

    private String ClassTeacherId1;

    private String ClassTeacher2;

    private String ClassTeacherId2;

    private String ClassTeacher3;

    private String ClassTeacherId3;

    public String getClassTeacher1() {
        return ClassTeacher1;
    }

    public void setClassTeacher1(String value) {
        this.ClassTeacher1 = value;
    }

    public String getClassTeacherId1() {
        return ClassTeacherId1;
    }

    public void setClassTeacherId1(String value) {
        this.ClassTeacherId1 = value;
    }

    public String getClassTeacher2() {
        return ClassTeacher2;
    }

    public void setClassTeacher2(String value) {
        this.ClassTeacher2 = value;
    }

    public String getClassTeacherId2() {
        return ClassTeacherId2;
    }

    public void setClassTeacherId2(String value) {
        this.ClassTeacherId2 = value;
    }

    public String getClassTeacher3() {
        return ClassTeacher3;
    }

    public void setClassTeacher3(String value) {
        this.ClassTeacher3 = value;
    }

    public String getClassTeacherId3() {
        return ClassTeacherId3;
    }

    public void setClassTeacherId3(String value) {
        this.ClassTeacherId3 = value;
    }

    /**
     * Height and weight are also Strings, so units and number format are whatever the source
     * supplies.
     */
    private String Height1;

    private String Height2;

    private String Height3;

    private String Weight1;

    private String Weight2;

    private String Weight3;

    public String getHeight1() {
        return Height1;
    }

    public void setHeight1(String value) {
        this.Height1 = value;
    }

    public String getHeight2() {
        return Height2;
    }

    public void setHeight2(String value) {
        this.Height2 = value;
    }

    public String getHeight3() {
        return Height3;
    }

    public void setHeight3(String value) {
        this.Height3 = value;
    }

    public String getWeight1() {
        return Weight1;
    }

    public void setWeight1(String value) {
        this.Weight1 = value;
    }

    public String getWeight2() {
        return Weight2;
    }

    public void setWeight2(String value) {
        this.Weight2 = value;
    }

    public String getWeight3() {
        return Weight3;
    }

    public void setWeight3(String value) {
        this.Weight3 = value;
    }
}
