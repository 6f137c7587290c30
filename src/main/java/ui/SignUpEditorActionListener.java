/*
 * Editor-action listener that submits the form through the static SignUpFragment.submitForm when
 * the keyboard's done or go action fires.
 */
package ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.hunting.fragments.SignUpFragment;

/**
 * The keyboard's done action on the password field (the last input) submits the sign-up form, as
 * the sign-up button does.
 */
public final class SignUpEditorActionListener implements TextView.OnEditorActionListener {
    public final SignUpFragment fragment;

    public SignUpEditorActionListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            SignUpFragment.submitForm(fragment);
            // Returning true marks the action as handled, so the keyboard's default handling of
            // done or go does not follow; other actions return false and keep their default
            // handling.
            return true;
        }
        return false;
    }
}
