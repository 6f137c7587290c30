/*
 * Static helpers for sending requests and building bodies. enqueue calls the Callable to build the
 * Retrofit call and gives the ApiCallback the call, wrapped in z2_2. It then enqueues the call
 * with the given ErrorHandlingCallback or, when none is given, a bare one that delivers the raw
 * body. execute and executeCall only delegate to enqueue. The remaining helpers build JSON, file
 * and multipart bodies.
 */
package com.application.hunting.network.retrofit2;

import androidx.appcompat.widget.z2_2;

import apicallback.ApiCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Runs a request: the Callable builds the Retrofit call (client.dataSource.someEndpoint(...)),
 * the ApiCallback gets the call so that it can cancel it, and the call is enqueued with the
 * ErrorHandlingCallback, which brings the result or the error back on the main thread.
 */
public final class RequestExecutor {

    /**
     * Media type for the bodies that jsonBody builds.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestExecutor() {
    }

    public static void enqueue(Callable callable, ErrorHandlingCallback request, ApiCallback callback) {
        Call call;
        try {
            // The Callable must return a retrofit2.Call; any other value throws
            // ClassCastException, which is caught below like any other build failure.
            call = (Call) callable.call();
        } catch (Exception e) {
            // A call that cannot even be built fails like a sent one.
            if (request != null) {
                // A null Call is passed, so onFailure skips its cancel check and the exception
                // reaches the error steps. With no request given, the failure is dropped and the
                // callback hears nothing.
                request.onFailure(null, e);
            }
            return;
        }
        if (callback != null) {
            // The callback gets the call before it is enqueued, so it can cancel it even before an
            // answer arrives.
            callback.setApiCall(new z2_2(call));
        }
        if (request != null) {
            call.enqueue(request);
        } else {
            // This fallback has no success step and no result function, so the callback receives
            // the body as it came.
            call.enqueue(new ErrorHandlingCallback(callback, null, null));
        }
    }

    public static void execute(Callable callable, ErrorHandlingCallback request, ApiCallback callback) {
        enqueue(callable, request, callback);
    }

    public static void executeCall(Callable callable, ErrorHandlingCallback request, ApiCallback callback) {
        enqueue(callable, request, callback);
    }

    public static RequestBody jsonBody(String json) {
        // The string is sent as given, with the UTF-8 JSON media type; it is not checked.
        return RequestBody.create(json, JSON);
    }

    public static RequestBody fileBody(File file) {
        // The type is guessed from the file name's extension, so photo.jpg gives image/jpeg, and
        // an unknown extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream"));
    }

    /** The "file" part of a multipart upload; no file gives no part (Retrofit then skips it). */
    public static MultipartBody.Part filePart(File file) {
        if (file == null) {
            return null;
        }
        // The part is named file and carries the file's own name as its filename.
        return MultipartBody.Part.createFormData("file", file.getName(), fileBody(file));
    }

    public static String readBody(ResponseBody body) {
        try {
            // string reads the whole body into memory and closes it.
            return body.string();
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so callers need no try block but still get the
            // failure.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
