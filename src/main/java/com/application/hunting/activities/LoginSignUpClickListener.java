/*
 * On click, slides the SignUpFragment up over the login root view and records it on the back stack
 * under its class name. Pressing Back removes it using the pop animations set here.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.fragments.SignUpFragment;

public final class LoginSignUpClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginSignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fragmentTag = SignUpFragment.class.getName();
        FragmentManager fm = activity.getSupportFragmentManager();
        // A fragment found under the tag is reused. If it is already added the click does nothing,
        // so a second sign-up screen is never stacked on the first.
        SignUpFragment frag = (SignUpFragment) fm.findFragmentByTag(fragmentTag);
        if (frag == null) {
            frag = new SignUpFragment();
        }
        if (frag.isAdded())
            return;
        FragmentTransaction tr = fm.beginTransaction();
        // Slide-up and slide-down resources alternate across the four animations, and all are set
        // before the fragment is added.
        tr.setCustomAnimations(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top, R.anim.slide_up_from_bottom, R.anim.slide_down_from_top);
        tr.add(R.id.loginRootView, frag, fragmentTag);
        tr.addToBackStack(fragmentTag);
        tr.commit();
    }
}
