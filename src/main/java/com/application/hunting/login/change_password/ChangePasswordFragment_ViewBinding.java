/*
 * Wires the change-password layout to a ChangePasswordFragment. The constructor looks up each
 * required view by id, casts it into the matching fragment field, attaches a text watcher to each
 * of the three password fields, and sets click listeners on the send and back buttons. unbind
 * reverses this by clearing the fragment fields and detaching every watcher and listener, and it
 * can run only once. The binding keeps its own references to the views that carry listeners and to
 * the watcher instances, so it can remove exactly those listeners after the fragment fields have
 * been cleared.
 */
package com.application.hunting.login.change_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.application.hunting.R;

import callbacks.OldPasswordWatcher;
import callbacks.NewPasswordWatcher;
import callbacks.ConfirmPasswordWatcher;
import app.callbacks.ChangePasswordClickListener;
import app.callbacks.ChangePasswordSubmitListener;

import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    public ChangePasswordFragment target;

    /**
     * These references outlive the fragment fields during unbind, so listeners can still be
     * detached from them.
     */
    public View oldPasswordView, newPasswordView, confirmPasswordView, sendButtonView, backButtonView;

    public OldPasswordWatcher oldPasswordWatcher;

    public NewPasswordWatcher newPasswordWatcher;

    public ConfirmPasswordWatcher confirmPasswordWatcher;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired* helpers throw if the id is missing from the layout, naming
        // the description string in the error.
        target.toolbar = (Toolbar)Utils.findRequiredViewAsType((View)source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = (ScrollView)Utils.castView((View)Utils.findRequiredView((View)source,
                R.id.scroll_view, "field 'scrollView'"),
                R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.headerTextView = (TextView)Utils.castView((View)Utils.findRequiredView((View)source,
                R.id.header_text_view, "field 'headerTextView'"),
                R.id.header_text_view, "field 'headerTextView'", TextView.class);
        target.reasonTextView = (TextView)Utils.castView((View)Utils.findRequiredView((View)source,
                R.id.reason_text_view, "field 'reasonTextView'"),
                R.id.reason_text_view, "field 'reasonTextView'", TextView.class);
        // The description mentions both the field and the onTextChanged method, so a missing view
        // is reported for both uses.
        view = Utils.findRequiredView((View)source,
                R.id.old_password_edit_text, "field 'oldPasswordEditText' and method 'onTextChanged'");
        this.target.oldPasswordEditText = (EditText)Utils.castView((View)view,
                R.id.old_password_edit_text, "field 'oldPasswordEditText'", EditText.class);

        oldPasswordView = view;
        // Each password field gets its own watcher instance so unbind can remove exactly that
        // instance again.
        oldPasswordWatcher = new OldPasswordWatcher(this.target);
        ((TextView) view).addTextChangedListener(oldPasswordWatcher);

        view = Utils.findRequiredView((View)source,
                R.id.new_password_edit_text, "field 'newPasswordEditText' and method 'onTextChanged'");
        this.target.newPasswordEditText =
                (EditText)Utils.castView((View)view,
                        R.id.new_password_edit_text, "field 'newPasswordEditText'", EditText.class);

        newPasswordView = view;
        newPasswordWatcher = new NewPasswordWatcher(this.target);
        ((TextView) view).addTextChangedListener(newPasswordWatcher);
        View view3 = Utils.findRequiredView((View)source, R.id.confirm_password_edit_text, "field 'confirmPasswordEditText' and method 'onTextChanged'");
        ChangePasswordFragment fragment = this.target;
        EditText editText = (EditText)Utils.castView((View)view3, R.id.confirm_password_edit_text, "field 'confirmPasswordEditText'", EditText.class);
        fragment.confirmPasswordEditText = editText;
        confirmPasswordView = view3;
        confirmPasswordWatcher = new ConfirmPasswordWatcher(this.target);
        ((TextView)view3).addTextChangedListener(confirmPasswordWatcher);
        View view5 = Utils.findRequiredView((View)source, R.id.send_button, "field 'sendButton' and method 'onClick'");
        ChangePasswordFragment fragment2 = this.target;
        Button button = (Button)Utils.castView((View)view5, R.id.send_button, "field 'sendButton'", Button.class);
        fragment2.sendButton = button;
        sendButtonView = view5;
        // Clicks on the send button are routed to the fragment through
        // ChangePasswordClickListener.
        view5.setOnClickListener( new ChangePasswordClickListener( this.target));
        ChangePasswordFragment fragment3 = this.target;
        TextView textView = (TextView)Utils.castView((View)Utils.findRequiredView((View)source, R.id.requirements_text_view, "field 'requirementsTextView'"), R.id.requirements_text_view, "field 'requirementsTextView'", TextView.class);
        fragment3.requirementsTextView = textView;
        // The back button has no fragment field; it is looked up only to carry a click listener.
        backButtonView = Utils.findRequiredView((View)source, R.id.back_image_button, "method 'onClick'");
        // The back button's click goes through ChangePasswordSubmitListener to the fragment.
        backButtonView.setOnClickListener(new ChangePasswordSubmitListener( this.target));
    }

    @Override
    public void unbind() {
        ChangePasswordFragment fragment = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so the binding is marked cleared early in the
        // method.
        this.target = null;
        fragment.toolbar = null;
        fragment.scrollView = null;
        fragment.headerTextView = null;
        fragment.reasonTextView = null;
        fragment.oldPasswordEditText = null;
        fragment.newPasswordEditText = null;
        fragment.confirmPasswordEditText = null;
        fragment.sendButton = null;
        fragment.requirementsTextView = null;
        ((TextView)oldPasswordView).removeTextChangedListener(oldPasswordWatcher);
        oldPasswordWatcher = null;
        oldPasswordView = null;

        ((TextView)newPasswordView).removeTextChangedListener(newPasswordWatcher);
        newPasswordWatcher = null;
        newPasswordView = null;
        ((TextView)confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
        confirmPasswordWatcher = null;
        confirmPasswordView = null;
        // Clearing the click listeners stops the buttons from calling into the fragment after
        // unbinding.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
