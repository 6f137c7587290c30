/*
 * Click handler that pops the top entry off the hosting activity's fragment back stack. When the
 * fragment has no activity, nothing happens.
 */
package app.hunting.map;

import android.view.View;

import com.application.hunting.fragments.SignUpFragment;

public final class SignUpMenuClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    public SignUpMenuClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
