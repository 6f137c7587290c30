/*
 * Binds InviteMemberFragment's views by id, installs their listeners, and undoes both in unbind.
 * The constructor fills the fragment's scrollView, emailEditText, roleSpinner and sendButton
 * fields. It adds an InviteEmailWatcher to the email field and sets click listeners on the send
 * button and the root layout. The views that carry listeners are kept in fields so unbind can
 * detach them.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.menu.InviteEmailWatcher;
import syledor.menu.InfoOrInviteClickListener;
import syledor.menu.ButtonClickListener;
import butterknife.internal.Utils;

public class InviteMemberFragment_ViewBinding implements Unbinder {
	public InviteMemberFragment target;
	public View emailView;
	public InviteEmailWatcher textWatcher;
	public View sendButtonView;
	public View rootView;

	public InviteMemberFragment_ViewBinding(final InviteMemberFragment target, View source) {
		this.target = target;
		target.scrollView = (ScrollView) Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
		// findRequiredView throws when the id is absent from the layout, and the description
		// string becomes part of that error.
		View view = Utils.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText' and method 'onEmailChanged'");
		target.emailEditText = (EditText) Utils.castView(view, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
		this.emailView = view;
		// The watcher instance is kept because removeTextChangedListener in unbind needs that same
		// object.
		this.textWatcher = new InviteEmailWatcher(target);
		((TextView) view).addTextChangedListener(this.textWatcher);
		target.roleSpinner = (Spinner) Utils.castView(Utils.findRequiredView(source, R.id.role_spinner, "field 'roleSpinner'"), R.id.role_spinner, "field 'roleSpinner'", Spinner.class);
		View view2 = Utils.findRequiredView(source, R.id.send_button , "field 'sendButton' and method 'onClick'");
		target.sendButton = (Button) Utils.castView(view2, R.id.send_button, "field 'sendButton'", Button.class);
		this.sendButtonView = view2;
		view2.setOnClickListener(new InfoOrInviteClickListener(target, 1));
		this.rootView = Utils.findRequiredView(source, R.id.fragment_invite_member_root_layout, "method 'onClick'");
		this.rootView.setOnClickListener(new ButtonClickListener(target, 1));
	}

	@Override
	public final void unbind() {
		InviteMemberFragment target = this.target;
		// target is nulled on the first call, so a second unbind throws here.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.scrollView = null;
		target.emailEditText = null;
		target.roleSpinner = null;
		target.sendButton = null;
		((TextView) this.emailView).removeTextChangedListener(this.textWatcher);
		this.textWatcher = null;
		this.emailView = null;
		this.sendButtonView.setOnClickListener(null);
		this.sendButtonView = null;
		this.rootView.setOnClickListener(null);
		this.rootView = null;
	}
}
