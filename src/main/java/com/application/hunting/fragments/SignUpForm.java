/*
 * Holds a snapshot of the sign-up inputs. captureInput copies them from the fragment's edit texts
 * and approve checkbox, and isValid checks them together.
 */
package com.application.hunting.fragments;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Input values of the sign up form
 */

public final class SignUpForm
{
	// Data
	public String firstName;
	public String lastName;
	public String email;
	public String password;
	public boolean approved;

	/**
	 * @return True if current data is valid, false otherwise.
	 */
	public final boolean isValid()
	{
		// The isEmpty checks come before the matcher and length calls, so null values fail instead
		// of throwing. For example, a 7-character password such as "abc1234" fails, while 8 or
		// more characters pass.
		return !TextUtils.isEmpty(firstName) &&
				!TextUtils.isEmpty(lastName) &&
				!TextUtils.isEmpty(email) &&
				Patterns.EMAIL_ADDRESS.matcher(email).matches() &&
				!TextUtils.isEmpty(password) &&
				password.length() >= 8 && approved;
	}

	public final void captureInput(final SignUpFragment fragment)
	{
		firstName = fragment.firstNameField.getText().toString();
		lastName = fragment.lastNameField.getText().toString();
		email = fragment.emailField.getText().toString();
		password = fragment.passwordField.getText().toString();
		// Reads fragment.binding, so this works only while the fragment's view exists, between
		// onCreateView and onDestroyView.
		approved = fragment.binding.approveCheckBox.isChecked();
	}
}
