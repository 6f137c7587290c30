/*
 * Callback for the sign-up request that reads and closes the SignUpFragment held in c. c must be
 * set before either method runs, or it throws NullPointerException. On success it dismisses the
 * progress dialog, copies the email, pops the form off the back stack and only then posts the
 * event. An error reaches the user only inside a LoginActivity.
 */
package androidx.datastore.core.okio;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.fragments.SignUpFragment;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;

import signupevents.SignupConfirmationEvent;

/**
 * The sign-up request's callback (the shrinker moved it into this package); c is the sign-up
 * form. On success the form closes and SignupConfirmationEvent tells the login screen which
 * address the confirmation mail went to. An error is shown by the login screen, which also drops
 * its progress dialog.
 */
public final class a_2 extends BaseApiCallback {
    public final int kind;
    public SignUpFragment c;

    public a_2(int kind) {
        super(null);
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        SignUpFragment form = this.c;
        if (form.getActivity() instanceof LoginActivity) {
            ((LoginActivity) form.getActivity()).dismissProgressDialog();
        }
        // The address as it was sent: lowercased like SignUpFragment.submitForm does.
        SignupConfirmationEvent event = new SignupConfirmationEvent();
        event.email = form.emailField.getText().toString().toLowerCase();
        if (form.getActivity() != null) {
            // With no activity the pop is skipped, but the event is still posted.
            form.getActivity().getSupportFragmentManager().popBackStack();
        }
        EasyhuntApp.eventBus.post(event);
    }

    @Override
    public void onError(EHAPIError error) {
        SignUpFragment form = this.c;
        // Outside a LoginActivity the error is shown nowhere.
        if (form.getActivity() instanceof LoginActivity) {
            ((LoginActivity) form.getActivity()).showError(error.getErrorTitle(), error.getErrorMessage());
        }
    }
}
