/*
 * Click handler that submits the sign-up form through the static SignUpFragment.submitForm,
 * passing the fragment it was built with.
 */
package app.hunting.map;

import android.view.View;

import com.application.hunting.fragments.SignUpFragment;

public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignUpFragment.submitForm(fragment);
    }
}
