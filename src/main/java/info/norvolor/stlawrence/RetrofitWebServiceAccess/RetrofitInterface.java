package info.norvolor.stlawrence.RetrofitWebServiceAccess;

import info.norvolor.stlawrence.reportcard.ReportCardModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The portal's REST calls for report cards.
 */
public interface RetrofitInterface {

    /** The exams of one student and year, each with IsPublished "1" or "0". */
    @GET("CheckIsResultPublished")
    Call<List<ReportCardModel>> CheckIsResultPublished(@Query("Fees_Id") String Fees_Id, @Query("Year") String Year);

    /** {"File_Name": ...} of a published exam's report card, "" when there is none. */
    @GET("GetReportCard")
    Call<Map<String, String>> GetReportCard(@Query("Fees_Id") String Fees_Id, @Query("Year") String Year,
                                            @Query("Examination_ID") String Examination_ID, @Query("Examination") String Examination);
}
