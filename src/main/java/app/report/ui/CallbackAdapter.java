/*
 * Serves as either of two callback types, depending on what the two constructor values hold. As a
 * selection listener, callback is a list of track lengths and target is a TrackLengthsFragment,
 * and the chosen length goes back to that fragment's target fragment. As an OkHttp callback,
 * target is a Retrofit call and callback is a Retrofit callback. Raw responses are parsed into
 * Retrofit responses and passed on, and failures go to the callback's onFailure.
 */
package app.report.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.selection.SelectionListener;

import com.application.hunting.ui.map.menu_forms.TrackLengthsFragment;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

import io.reactivex.exceptions.Exceptions;

public final class CallbackAdapter implements okhttp3.Callback, SelectionListener {
    public final Object target;
    public final Object callback;

    public CallbackAdapter(Object target, Object callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(int position) {
        Integer selectedLength = (Integer) ((List) callback).get(position);
        Fragment fragment = (TrackLengthsFragment) this.target;
        if (fragment.getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(TrackLengthsFragment.SELECTED_TRACK_LENGTH_EXTRA, selectedLength);
            // -1 equals Activity.RESULT_OK, so the receiver treats the pick as a success. Without
            // a target fragment the pick is dropped.
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), -1, intent);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        try {
            ((retrofit2.Callback) callback).onFailure((retrofit2.Call) target, exception);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(okhttp3.Call call, Response rawResponse) {
        retrofit2.Callback callback = (retrofit2.Callback) this.callback;
        retrofit2.Call call0 = (retrofit2.Call) target;
        retrofit2.Response response;
        try {
            response = retrofit2.OkHttpCallParser.parse(call0, rawResponse);
        } catch (Throwable e) {
            // throwIfFatal rethrows fatal errors. Any other parse error goes to the Retrofit
            // callback as a failure, and the method returns without calling onResponse. Errors
            // thrown by the callback itself are only printed.
            Exceptions.throwIfFatal(e);
            try {
                callback.onFailure(call0, e);
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                e2.printStackTrace();
            }
            return;
        }
        try {
            callback.onResponse(call0, response);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            e.printStackTrace();
        }
    }
}
