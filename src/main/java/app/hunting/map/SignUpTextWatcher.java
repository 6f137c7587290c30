/*
 * Text watcher that revalidates the sign-up form after every edit. It recaptures input from the
 * fragment and enables or disables both send buttons together, based on the result.
 */
package app.hunting.map;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.fragments.SignUpFragment;
import com.application.hunting.fragments.SignUpForm;

public final class SignUpTextWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public SignUpTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged does any work, and the two earlier callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        SignUpForm form = fragment.form;
        // Input is captured first, so isValid runs after the form has read the latest text.
        form.captureInput(fragment);
        boolean valid = form.isValid();
        fragment.toolbarSendButton.setEnabled(valid);
        fragment.bottomSendButton.setEnabled(valid);
    }
}
