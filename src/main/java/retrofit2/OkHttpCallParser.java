/*
 * Lives in the retrofit2 package so it can call OkHttpCall's package-private parseResponse.
 */
package retrofit2;

import java.io.IOException;

/**
 * Reaches Retrofit's package-private OkHttpCall.parseResponse for app.report.ui.CallbackAdapter,
 * the app's copy of OkHttpCall's okhttp callback.
 */
public final class OkHttpCallParser {

    private OkHttpCallParser() {
    }

    /** The retrofit2 Response of call for raw, as OkHttpCall builds it (converter included). */
    public static <T> Response<T> parse(Call<T> call, okhttp3.Response raw) throws IOException {
        // The call must be an OkHttpCall; any other Call implementation throws ClassCastException
        // at this cast.
        return ((OkHttpCall<T>) call).parseResponse(raw);
    }
}
