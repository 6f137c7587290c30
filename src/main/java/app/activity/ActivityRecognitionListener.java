/*
 * Plays one of two roles, depending on what owner holds. As an RxJava consumer of login-state
 * values it updates a controller's enabled flag; as a tasks failure listener it passes the
 * exception, with owner as a tag, to GoogleActivityRecognition.Companion.a.
 */
package app.activity;

import app.login.BooleanValue;

import com.mapbox.common.movement.GoogleActivityRecognition;

import io.reactivex.functions.Consumer;

import com.google.android.gms.tasks.OnFailureListener;

public final class ActivityRecognitionListener implements Consumer, OnFailureListener {
    public final Object owner;

    public ActivityRecognitionListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object loginStatus) {
        ActivityRecognitionController controller = (ActivityRecognitionController) owner;
        // The emitted value is true when logged out, so enabled is its negation; for example,
        // value true gives enabled false.
        boolean enabled = !((BooleanValue) loginStatus).value;
        // The callback fires only on an actual change, so repeated equal values are ignored.
        if (controller.enabled != enabled) {
            controller.enabled = enabled;
            controller.callback.onEnabledChanged(enabled);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // This role requires owner to be a String, while accept requires a controller.
        String logTag = (String) owner;
        GoogleActivityRecognition.Companion.a(logTag, e);
    }
}
