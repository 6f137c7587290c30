package com.application.hunting.activities;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.feed.search.SearchFragment;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedSearchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FeedSearchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Type 0 expects a FeedActivity and opens search. Any other type expects a TextInputLayout
        // and clears its text; a wrong target throws ClassCastException.
        switch (type) {
            case 0: {
                FeedActivity activity = (FeedActivity) target;
                FragmentManager fm = activity.getSupportFragmentManager();
                // The class name is used as the tag. An existing SearchFragment is reused instead
                // of creating a second one.
                Fragment fragment = fm.findFragmentByTag("com.application.hunting.feed.search.SearchFragment");
                if (fragment == null) {
                    fragment = new SearchFragment();
                }
                activity.showFragment(fragment, "com.application.hunting.feed.search.SearchFragment", false);
                break;
            }
            default: {
                TextInputLayout textInput = (TextInputLayout) target;
                EditText editText = textInput.getEditText();
                // Neither a missing EditText nor null text throws. The end icon is refreshed only
                // when the EditText exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textInput.refreshEndIconDrawableState();
                }
                break;
            }
        }
    }
}
