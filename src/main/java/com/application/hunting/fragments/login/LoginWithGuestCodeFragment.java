/*
 * Guest-code login screen. onViewCreated binds the views and reads the last guest login, saved as
 * JSON in preferences. It fills the six digit fields of the child GuestCodeFragment and the name
 * and email fields from it. The login button stays enabled only while isInputValid holds, and the
 * bound text watchers re-check it on each edit. A login click posts a
 * LoginWithGuestCodeEvent.LogIn built from trimmed input on the app event bus, and back posts
 * NavigateBackEvent. keyboardHelper is created with the view, paused and resumed with the
 * lifecycle and the visibility hint, and released in onDestroy.
 */
package com.application.hunting.fragments.login;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.x1_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.events.login.LoginWithGuestCodeEvent;
import com.application.hunting.ui.GuestCodeFragment;
import com.google.gson.Gson;

import app.hunting.map.BaseMapFragment;

import app.ui.callbacks.MoveObjectCallbacks;

import helpers.PhotoLifecycleHelper;

import navigation.NavigateBackEvent;

public class LoginWithGuestCodeFragment extends BaseMapFragment implements MoveObjectCallbacks {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.login_button)
    public Button loginButton;
    @BindView(R.id.first_name_edit_text)
    public EditText firstNameEditText;
    @BindView(R.id.last_name_edit_text)
    public EditText lastNameEditText;
    @BindView(R.id.email_edit_text)
    public EditText emailEditText;
    public PhotoLifecycleHelper keyboardHelper;
    public Unbinder unbinder;
    public GuestCodeFragment outputTextFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_with_guest_code,
                container, false);
    }

    @Override
    public final void onDestroy() {
        // flags the framework callback as handled
        super.onDestroy();
        // Detaches the ButterKnife bindings made in onViewCreated before the helper is released.
        unbinder.unbind();
        keyboardHelper.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        keyboardHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        keyboardHelper.resume();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // keyboardHelper is assigned only here, which is why setUserVisibleHint null-checks it.
        keyboardHelper = new PhotoLifecycleHelper(requireActivity(), scrollView);

        // The child fragment may be absent. Every use below checks for null, and isInputValid then
        // returns false, so login stays disabled.
        outputTextFragment = (GuestCodeFragment) getChildFragmentManager()
                .findFragmentById(R.id.guest_code_fragment);
        if (outputTextFragment != null) {
            outputTextFragment.presenter = new s0_2(this);
        }

        // A missing preference gives null, which Gson turns into a null result. Malformed JSON
        // throws, the exception is swallowed, and logInEvent stays null, so nothing is prefilled.
        String loginWithGuestCode = AppPreferences.prefs
                .getString("loginWithGuestCodePref", null);
        LoginWithGuestCodeEvent.LogIn logInEvent = null;
        try {
            logInEvent = new Gson().fromJson(loginWithGuestCode,
                    LoginWithGuestCodeEvent.LogIn.class);
        } catch (Exception ignores) {
            // ignore
        }

        if (logInEvent != null) {
            if (outputTextFragment != null) {
                String guestCode = logInEvent.getGuestCode();
                final int CODE_LENGTH = 6;
                // Prefills only a code of exactly six characters. For example, "482913" splits
                // into "4", "8", "2", "9", "1", "3", one per digit field. A five-character code
                // leaves the digits empty, but names and email are still filled.
                if (guestCode != null && guestCode.length() == CODE_LENGTH) {
                    String[] array = new String[CODE_LENGTH];
                    for (int i = 0; i < CODE_LENGTH; i++) {
                        array[i] = guestCode.substring(i, i + 1);
                    }
                    outputTextFragment.digit1EditText.setText(array[0]);
                    outputTextFragment.digit2EditText.setText(array[1]);
                    outputTextFragment.digit3EditText.setText(array[2]);
                    outputTextFragment.digit4EditText.setText(array[3]);
                    outputTextFragment.digit5EditText.setText(array[4]);
                    outputTextFragment.digit6EditText.setText(array[5]);
                }
            }

            // The text watchers are already bound at this point, so each setText also runs
            // onTextChanged.
            firstNameEditText.setText(logInEvent.getFirstName());
            lastNameEditText.setText(logInEvent.getLastName());
            emailEditText.setText(logInEvent.getEmail());
        }

        // Sets the initial button state. This also covers the case where nothing was restored and
        // no watcher fired.
        loginButton.setEnabled(isInputValid());
    }

    @Override
    public final void onBackClicked() {
        EasyhuntApp.eventBus.post(new NavigateBackEvent());
    }

    /**
     * The checks run on the raw text, while onClick submits trimmed values. The email must match
     * Patterns.EMAIL_ADDRESS, and the guest code must have every digit filled.
     */
    public final boolean isInputValid() {
        return outputTextFragment != null && outputTextFragment.allDigitsFilled()
                && !x1_2.g(firstNameEditText)
                && !x1_2.g(lastNameEditText)
                && Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches();
    }

    /**
     * Mirrors onPause and onResume for pager-style visibility changes. The null check covers calls
     * made before the view exists.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (keyboardHelper != null) {
            if (isVisibleToUser) {
                keyboardHelper.resume();
            } else {
                keyboardHelper.pause();
            }
        }
    }

    @OnClick
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.back_image_button) {
            EasyhuntApp.eventBus.post(new NavigateBackEvent());
        } else if (id == R.id.login_button) {
            // guestCode stays null when the child fragment is missing.
            String guestCode = null;
            if (outputTextFragment != null) {
                guestCode = outputTextFragment.getCode();
            }
            String loweredEmail = emailEditText.getText().toString()
                    .trim().toLowerCase();
            String trimmedFirstName = firstNameEditText.getText().toString()
                    .trim();
            String trimmedLastName = lastNameEditText.getText().toString()
                    .trim();
            EasyhuntApp.eventBus.post(new LoginWithGuestCodeEvent.LogIn(
                    guestCode, loweredEmail, trimmedFirstName, trimmedLastName));
        }
    }

    /**
     * Called by the text watchers that the view binding attaches to the first name, last name and
     * email fields.
     */
    @OnTextChanged
    public void onTextChanged() {
        loginButton.setEnabled(isInputValid());
    }
}
