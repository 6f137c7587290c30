package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.i1_2;

import com.application.hunting.R;
import com.application.hunting.fragments.SignUpFragment;

public final class LoginSignUpClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginSignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The class name is the one tag used for the lookup and for both transaction calls, so all
        // three must stay the same string.
        String fragmentTag = SignUpFragment.class.getName();
        i1_2 fm = activity.r();
        SignUpFragment frag = (SignUpFragment) fm.B(fragmentTag);
        // A fragment found under the tag is reused; a new one is made only when the lookup returns
        // null.
        if (frag == null) {
            frag = new SignUpFragment();
        }
        if (frag.I())
            return;
        a_2 tr = new a_2(fm);
        // Slide-up and slide-down resources alternate across the four fields, and all are set
        // before f is called.
        tr.b = R.anim.slide_up_from_bottom;
        tr.c = R.anim.slide_down_from_top;
        tr.d = R.anim.slide_up_from_bottom;
        tr.e = R.anim.slide_down_from_top;
        tr.f(R.id.loginRootView, frag, fragmentTag, 1);
        tr.c(fragmentTag);
        tr.e(false);
    }
}
