/*
 * Base for one server configuration: a subclass supplies the base URL, the Retrofit service
 * interface and the error body type, and may add interceptors, an error type mapper and an error
 * hook. The Retrofit instance comes from buildRetrofit and the service proxy from
 * ServiceProxyFactory, both lazily. The subclass overrides are therefore only called on first use,
 * after construction has finished. parseError turns an unsuccessful Response into an EHAPIError,
 * typed by status code or by the mapped body, and hands it to onError before returning it.
 */
package com.application.hunting.network.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One server configuration: base URL, service interface, error body type and interceptors. The
 * Retrofit instance and the service proxy are built lazily, once, on first use.
 */
public abstract class ApiServiceBase {

    /** Settings that point the app at its servers; unset, they default to easyhunt_base_url. */
    public static final String API_BASE_URL_PREF = "apiBaseUrlPref";
    /**
     * Preference key that overrides the translation service base URL, read by translationBaseUrl.
     */
    public static final String TRANSLATION_BASE_URL_PREF = "translationBaseUrlPref";

    /**
     * Handler on the main looper; Retrofit posts its callbacks through it, so
     * ErrorHandlingCallback.onResponse and onFailure run on the main thread.
     */
    private static final Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    /**
     * Level for the HttpLoggingInterceptor that buildRetrofit adds after the custom interceptors.
     */
    public final HttpLoggingInterceptor.Level logLevel;
    /**
     * Holds the Retrofit made by buildRetrofit; it is built once, on first access to its value.
     */
    public final Lazy retrofit;
    /**
     * Holds the service proxy that ServiceProxyFactory makes from this configuration, also built
     * once on first access.
     */
    public final Lazy serviceLazy;

    public ApiServiceBase(HttpLoggingInterceptor.Level logLevel) {
        this.logLevel = logLevel;
        // Deferring buildRetrofit keeps the abstract baseUrl and the interceptor overrides from
        // being called inside this constructor, before the subclass fields are set.
        this.retrofit = LazyKt.lazy(this::buildRetrofit);
        this.serviceLazy = LazyKt.lazy(new ServiceProxyFactory(this));
    }

    /** The REST API base: easyhunt_base_url + easyhunt_mobile_path_prefix unless set. */
    public static String apiBaseUrl() {
        // The fallback is rebuilt from resources on every call, but a stored preference always
        // wins over it.
        String fallback = EasyhuntApp.appContext.getString(R.string.easyhunt_base_url)
                + EasyhuntApp.appContext.getString(R.string.easyhunt_mobile_path_prefix);
        return AppPreferences.getPrefs().getString(API_BASE_URL_PREF, fallback);
    }

    /** The translation service base: easyhunt_base_url + "/translations/" unless set. */
    public static String translationBaseUrl() {
        String fallback = EasyhuntApp.appContext.getString(R.string.easyhunt_base_url) + "/translations/";
        return AppPreferences.getPrefs().getString(TRANSLATION_BASE_URL_PREF, fallback);
    }

    /**
     * Base URL handed to Retrofit.Builder.baseUrl, which requires it to end in a slash.
     */
    public abstract String baseUrl();

    /** The Retrofit service interface this configuration serves. */
    public abstract Class apiServiceClass();

    /** The type an error body is read into. */
    public abstract Class errorBodyType();

    /** Maps a parsed error body to an error type; null maps every error body to GENERIC_ERROR. */
    public ErrorTypeMapper getErrorConverter() {
        return null;
    }

    /** Hook told of every mapped error. */
    public void onError(EHAPIError apiError) {
    }

    /**
     * Application interceptors, added in list order before the logging interceptor; the default
     * adds none.
     */
    public ArrayList interceptors() {
        return new ArrayList();
    }

    /**
     * Network interceptors; OkHttp runs these only for requests that reach the network. The
     * default adds none.
     */
    public ArrayList networkInterceptors() {
        return new ArrayList();
    }

    public Retrofit buildRetrofit() {
        // Connections time out after 30 seconds, and reads and writes after 60.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // Each element is cast to Interceptor, so a list holding anything else throws
        // ClassCastException when the Retrofit is first built.
        for (Object interceptor : interceptors()) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        for (Object interceptor : networkInterceptors()) {
            builder.addNetworkInterceptor((Interceptor) interceptor);
        }
        // Logging is added after the custom interceptors, so it logs the request as they changed
        // it.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(logLevel);
        builder.addInterceptor(logging);
        // Gson converts the bodies, and the RxJava2 adapter lets service methods return Rx types
        // besides Call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(builder.build())
                // Results come back on the main thread, as on a device (and under Robolectric).
                .callbackExecutor(MAIN_THREAD::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Reads the error body of an unsuccessful response into errorBodyType() and types it
     * through getErrorConverter(); 5xx and the offline answer (600) have their own types.
     */
    public EHAPIError parseError(Response response) {
        int code = response.code();
        Object errorBody = null;
        ResponseBody raw = response.errorBody();
        // With no error body, errorBody stays null and the type comes from the status code alone.
        if (raw != null) {
            try {
                // A body that is not valid JSON for errorBodyType leaves errorBody null instead of
                // failing the whole parse.
                errorBody = new Gson().fromJson(raw.charStream(), errorBodyType());
            } catch (Exception e) {
                errorBody = null;
            } finally {
                // The body is closed in every case, so the response's resources are released even
                // after a parse failure.
                raw.close();
            }
        }
        EHAPIErrorType type;
        // 600 is the local offline answer and is checked first, so a body never re-types it.
        if (code == 600) {
            type = EHAPIErrorType.NOT_ONLINE_ERROR;
        } else if (code == 502 || code == 503 || code == 504) {
            // The gateway codes 502, 503 and 504 win over any body; 500 and other 5xx codes fall
            // through to the body mapping.
            type = EHAPIErrorType.SERVER_UNAVAILABLE_ERROR;
        } else if (errorBody != null && getErrorConverter() != null) {
            try {
                // The mapper runs only when a body was parsed and a mapper exists, so a 401 with a
                // parsed body is typed by the mapper, not as UNAUTHORIZED_ERROR.
                type = getErrorConverter().getErrorType(errorBody);
            } catch (RuntimeException e) {
                // A mapper that throws falls back by code: 500 gives INTERNAL_SERVER_ERROR and 400
                // gives GENERIC_ERROR.
                type = code >= 500 ? EHAPIErrorType.INTERNAL_SERVER_ERROR : EHAPIErrorType.GENERIC_ERROR;
            }
        } else if (code >= 500) {
            type = EHAPIErrorType.INTERNAL_SERVER_ERROR;
        } else if (code == 401) {
            type = EHAPIErrorType.UNAUTHORIZED_ERROR;
        } else if (code == 403) {
            type = EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR;
        } else {
            type = EHAPIErrorType.GENERIC_ERROR;
        }
        // The cause carries the code and the status message, for example HTTP 404 Not Found, and
        // the code is also kept on the error.
        EHAPIError error = new EHAPIError(type, new RuntimeException("HTTP " + code + " " + response.message()), code);
        error.setErrorBody(errorBody);
        // The hook runs before returning, so a subclass sees every parsed error even if the caller
        // drops it.
        onError(error);
        return error;
    }
}
