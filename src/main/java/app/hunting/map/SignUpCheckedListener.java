/*
 * When the check box changes, recaptures the sign-up form from the fragment and enables both send
 * buttons only if the form is valid. It shows the approval error view while the box is unchecked.
 */
package app.hunting.map;

import android.view.View;
import android.widget.CompoundButton;

import com.application.hunting.fragments.SignUpFragment;
import com.application.hunting.fragments.SignUpForm;

public final class SignUpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SignUpFragment fragment;

    public SignUpCheckedListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SignUpForm form = fragment.form;
        form.captureInput(fragment);
        boolean valid = form.isValid();
        fragment.toolbarSendButton.setEnabled(valid);
        fragment.bottomSendButton.setEnabled(valid);
        // Checked hides the error view with GONE and unchecked shows it, whatever the form's
        // validity.
        fragment.binding.approveErrorView.setVisibility(isChecked ? View.GONE :View.VISIBLE);
    }
}
