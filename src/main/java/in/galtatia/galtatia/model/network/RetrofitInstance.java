package in.galtatia.galtatia.model.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiInterface client. The base URL comes from the system property
 * "api.base_url" (default http://localhost:8080/); the client is rebuilt when that value
 * changes. Callbacks are posted to the main thread.
 */
public class RetrofitInstance {

    private static final String BASE_URL_PROPERTY = "api.base_url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static ApiInterface apiInterface;
    private static String builtFor;

    private RetrofitInstance() {
    }

    public static synchronized ApiInterface getApiInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (apiInterface == null || !baseUrl.equals(builtFor)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
            builtFor = baseUrl;
        }
        return apiInterface;
    }
}
