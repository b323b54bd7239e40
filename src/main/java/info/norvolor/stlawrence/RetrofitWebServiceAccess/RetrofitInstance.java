package info.norvolor.stlawrence.RetrofitWebServiceAccess;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the portal's REST service. The base URL is the "portal.api" setting, the
 * portal's address by default.
 */
public class RetrofitInstance {

    public static RetrofitInterface getSeviceData() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("portal.api", "https://school-portal.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach the screens on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(RetrofitInterface.class);
    }
}
