package com.application.hunting.fragments;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.application.hunting.R;

import localization.StringProvider;

/**
 * Validates a sign up input field when it loses focus and shows its error text
 */
public final class InputFieldFocusListener implements View.OnFocusChangeListener
{
	// Data
	public final SignUpFragment fragment;
	public final TextView       errorView;
	public final SignUpFragment.InputField field;

	public InputFieldFocusListener(final SignUpFragment fragment, final TextView errorView, final SignUpFragment.InputField field)
	{
		this.fragment  = fragment;
		this.errorView = errorView;
		this.field     = field;
	}

	@Override
	public final void onFocusChange(final View view, final boolean hasFocus)
	{
		final StringProvider stringResolver = this.fragment.stringResolver;

		//  Focus won on this field
		if (hasFocus)
		{
			// Gaining focus only hides the error, and validation waits until focus is lost.
			this.errorView.setVisibility(View.GONE);
			return;
		} // End of 'if' statement

		//  Focus lost, capture form data
		this.fragment.form.captureInput(this.fragment);

		//  Check empty state or special validation first
		boolean validated = true;

		// form was refreshed from every field just above, not only this one. Name and approve
		// errors keep whatever text errorView already has.
		switch (this.field)
		{
			case FIRST_NAME:
				validated = !TextUtils.isEmpty(this.fragment.form.firstName);
				break;
			case LAST_NAME:
				validated = !TextUtils.isEmpty(this.fragment.form.lastName);
				break;
			case EMAIL:
				validated = !TextUtils.isEmpty(this.fragment.form.email) && Patterns.EMAIL_ADDRESS.matcher(
						this.fragment.form.email).matches();
				break;
			case PASSWORD:
				// The minimum of 8 characters must match SignUpForm.isValid.
				validated = !TextUtils.isEmpty(this.fragment.form.password) && this.fragment.form.password.length() >= 8;
				break;
			case APPROVE:
				validated = this.fragment.form.approved;
				break;
		} // End of 'switch' statement

		//  Show different messages based on the field containing invalid input
		if (this.field == SignUpFragment.InputField.EMAIL)
		{
			//  Capture data
			this.fragment.form.captureInput(this.fragment);

			//  Check for forbidden characters
			final boolean containsiBadCharacters = this.fragment.form.email.matches(".*[ÅÄÖåäö].*");
			this.fragment.form.captureInput(this.fragment);

			//  Get text
			final String emailText =
					TextUtils.isEmpty(this.fragment.form.email) ? stringResolver.getString(
							R.string.signup_cannot_be_empty) : stringResolver.getString(
							R.string.signup_email_error_text);

			//  Bad characters in field?
			final String diplayMessage =
					containsiBadCharacters ? stringResolver.getString(R.string.signup_email_bad_characters) :
							emailText;

			// Text is set even for a valid email, and the visibility set at the end hides it. The
			// Å/Ä/Ö message takes priority over the empty and format messages.
			this.errorView.setText(diplayMessage);
		} // End of 'if' statement

		//  Show different messages based on the field containing invalid input
		if (this.field == SignUpFragment.InputField.PASSWORD)
		{
			//  Capture data
			this.fragment.form.captureInput(this.fragment);

			// An empty password gets the empty message and 1 to 7 characters get the length
			// message. For example, "abc" gets the length text and "" gets the empty text.
			final String message =
					this.fragment.form.password.length() < 8 && this.fragment.form.password.length() != 0 ?
							stringResolver.getString(R.string.signup_password_error_text) :
							stringResolver.getString(R.string.signup_cannot_be_empty);
			this.errorView.setText(message);
		} // End of 'if' statement

		//  Set visibility of the field
		this.errorView.setVisibility(validated ? View.GONE : View.VISIBLE);
	} // End of 'onFocusChange' method
} // End of 'InputFieldFocusListener' class
