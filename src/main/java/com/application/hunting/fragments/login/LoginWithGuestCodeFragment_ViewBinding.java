/*
 * Binder that wires LoginWithGuestCodeFragment to its layout. The constructor looks up each
 * required view in source and assigns it to the fragment's fields. It attaches a text watcher to
 * each of the three edit texts and a click listener to the login, root and back views. unbind
 * undoes all of it. Each view and watcher is kept in a field so unbind can detach exactly the
 * instances it added. The description strings are the ones ButterKnife's Utils includes in its
 * error when a required view is missing or has the wrong type.
 */
package com.application.hunting.fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.google.android.material.search.r_2;

import viewlisteners.BackClickListener;
import viewlisteners.GeometryLayer;
import viewlisteners.LayerBase;
import viewlisteners.LoginClickListener;
import viewlisteners.TouchListener;

import butterknife.internal.Utils;

public class LoginWithGuestCodeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null value to detect a second call.
     */
    public LoginWithGuestCodeFragment target;
    public View rootLayoutView;

    public View emailView;

    public View loginButtonView;

    public TouchListener firstNameWatcher;

    public View firstNameView;

    public View lastNameView;

    public LayerBase emailWatcher;

    public View backButtonView;

    public r_2 lastNameWatcher;

    public LoginWithGuestCodeFragment_ViewBinding(final LoginWithGuestCodeFragment target,
                                                  View source) {
        this.target = target;

        View view;
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        // Uses a separate find and cast, which has the same effect as findRequiredViewAsType
        // above.
        view = Utils.findRequiredView(source, R.id.scroll_view,
                "field 'scrollView'");
        target.scrollView = (ScrollView) Utils.castView(view, R.id.scroll_view,
                "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source,
                R.id.first_name_edit_text,
                "field 'firstNameEditText' and method 'onTextChanged'");
        target.firstNameEditText = (EditText) Utils.castView(view,
                R.id.first_name_edit_text,
                "field 'firstNameEditText'", EditText.class);
        this.firstNameView = view;
        // The watcher is stored in a field because removeTextChangedListener in unbind needs the
        // same instance.
        firstNameWatcher = new TouchListener(target);
        ((TextView) view).addTextChangedListener(firstNameWatcher);

        view = Utils.findRequiredView(source,
                R.id.last_name_edit_text,
                "field 'lastNameEditText' and method 'onTextChanged'");
        target.lastNameEditText = (EditText) Utils.castView(view,
                R.id.last_name_edit_text,
                "field 'lastNameEditText'", EditText.class);
        this.lastNameView = view;
        lastNameWatcher = new r_2(target, 1);
        ((TextView) view).addTextChangedListener(lastNameWatcher);

        view = Utils.findRequiredView(source,
                R.id.email_edit_text,
                "field 'emailEditText' and method 'onTextChanged'");
        target.emailEditText = (EditText) Utils.castView(view,
                R.id.email_edit_text,
                "field 'emailEditText'", EditText.class);
        this.emailView = view;
        emailWatcher = new LayerBase(target);
        ((TextView) view).addTextChangedListener(emailWatcher);

        view = Utils.findRequiredView(source, R.id.login_button,
                "field 'loginButton' and method 'onClick'");
        target.loginButton = (Button) Utils.castView(view, R.id.login_button,
                "field 'loginButton'", Button.class);
        this.loginButtonView = view;
        view.setOnClickListener(new LoginClickListener(target));

        // The root layout gets a click listener but has no matching field on the fragment. Only
        // this binder keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.fragment_login_with_guest_code_root_layout,
                "method 'onClick'");
        this.rootLayoutView = view;
        view.setOnClickListener(new GeometryLayer(target));

        view = Utils.findRequiredView(source, R.id.back_image_button,
                "method 'onClick'");
        this.backButtonView = view;
        view.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
        final LoginWithGuestCodeFragment target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of touching views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields are nulled, so a failure partway through still
        // marks this binding as spent.
        this.target = null;

        target.toolbar = null;
        target.scrollView = null;
        target.firstNameEditText = null;
        target.lastNameEditText = null;
        target.emailEditText = null;
        target.loginButton = null;

        ((TextView) this.firstNameView).removeTextChangedListener(firstNameWatcher);
        // Each watcher is removed from its view before both references are dropped.
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) this.lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;
        ((TextView) this.emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;

        // Clears every click listener, so the views no longer hold the fragment through their
        // listeners.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
