/*
 * Each getter builds a new Retrofit service for one group of endpoints, on a client derived from
 * one static OkHttpClient, so all services share its timeouts and connection pool. The interceptor
 * added per service reads the language at request time, and, when withToken is set and no explicit
 * token was given, the stored token too. A changed language or a newly stored token therefore
 * reaches services made earlier. Bodies are converted with Gson, and calls can return RxJava 2
 * types.
 */
package com.fenravo.fenravo.API;

import com.fenravo.common.Constants;
import com.fenravo.fenravo.API.ApiCalls.AddsCalls;
import com.fenravo.fenravo.API.ApiCalls.AuthenticationCalls;
import com.fenravo.fenravo.API.ApiCalls.CommonCalls;
import com.fenravo.fenravo.API.ApiCalls.DependentCalls;
import com.fenravo.fenravo.API.ApiCalls.PackagesCall;
import com.fenravo.fenravo.API.ApiCalls.PaymentCalls;
import com.fenravo.fenravo.API.ApiCalls.PlansCalls;
import com.fenravo.fenravo.API.ApiCalls.ReservationCalls;
import com.fenravo.fenravo.API.ApiCalls.SessionsCalls;
import com.fenravo.fenravo.API.ApiCalls.TeacherCalls;
import com.fenravo.fenravo.API.ApiCalls.TicketCalls;
import com.fenravo.fenravo.API.ApiCalls.UploadFilesCalls;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the backend at Constants.SERVER_URL. With withToken the requests
 * carry the signed-in user's access token (or the one given); every request says the app's
 * language.
 */
public class ApiManager {

    /**
     * The 30-second connect and read limits apply to every service, since each authorised client
     * is built from this one with newBuilder.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private <T> T create(Class<T> service, boolean withToken, String token) {
        OkHttpClient authorised = client.newBuilder().addInterceptor(chain -> {
            // Accept is set to JSON on every request, replacing any value the service interface
            // gave.
            Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
            // Before the application instance exists the language counts as empty and no lang
            // header is sent; an empty stored language likewise sends none.
            String lang = StudentApp.getInstance() == null ? "" : Perference.getLang(StudentApp.getInstance());
            if (!lang.isEmpty()) {
                request.header("lang", lang);
            }
            // withToken false sends no token at all. Otherwise an explicit token wins over the
            // stored one: withToken true with token "abc" sends "Bearer abc" whatever
            // AccountPreference holds.
            String accessToken = !withToken ? null : token != null ? token : AccountPreference.getAccessToken();
            // A null or empty token leaves the Authorization header off, so the request goes out
            // unauthenticated instead of with a bare "Bearer ".
            if (accessToken != null && !accessToken.isEmpty()) {
                request.header("Authorization", "Bearer " + accessToken);
            }
            return chain.proceed(request.build());
        }).build();
        // Every getter call builds a new Retrofit and service object; nothing here caches them.
        return new Retrofit.Builder()
                .baseUrl(Constants.SERVER_URL)
                .client(authorised)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Every getter except the two-argument one below passes null, so with withToken true the
     * stored access token is used.
     */
    public UserCalls getUserCalls(boolean withToken) {
        return create(UserCalls.class, withToken, null);
    }

    public AuthenticationCalls getAuthenticationCalls(boolean withToken) {
        return create(AuthenticationCalls.class, withToken, null);
    }

    /**
     * Sends the caller's token instead of the stored one; with withToken false the token is
     * ignored.
     */
    public AuthenticationCalls getAuthenticationCalls(boolean withToken, String token) {
        return create(AuthenticationCalls.class, withToken, token);
    }

    public DependentCalls getDependentCalls(boolean withToken) {
        return create(DependentCalls.class, withToken, null);
    }

    public UploadFilesCalls getUploadFilesCalls(boolean withToken) {
        return create(UploadFilesCalls.class, withToken, null);
    }

    public PackagesCall getPackagesCalls(boolean withToken) {
        return create(PackagesCall.class, withToken, null);
    }

    public PaymentCalls getPaymentCalls(boolean withToken) {
        return create(PaymentCalls.class, withToken, null);
    }

    public PlansCalls getPlansCalls(boolean withToken) {
        return create(PlansCalls.class, withToken, null);
    }

    public CommonCalls getCommonCalls(boolean withToken) {
        return create(CommonCalls.class, withToken, null);
    }

    public AddsCalls getAddsCalls(boolean withToken) {
        return create(AddsCalls.class, withToken, null);
    }

    public ReservationCalls getReservationCalls(boolean withToken) {
        return create(ReservationCalls.class, withToken, null);
    }

    public SessionsCalls getSessionCalls(boolean withToken) {
        return create(SessionsCalls.class, withToken, null);
    }

    public TeacherCalls getTeacherCalls(boolean withToken) {
        return create(TeacherCalls.class, withToken, null);
    }

    public TicketCalls getTicketCalls(boolean withToken) {
        return create(TicketCalls.class, withToken, null);
    }
}
