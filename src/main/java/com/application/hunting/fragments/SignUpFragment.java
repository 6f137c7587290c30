/*
 * Builds the sign-up screen, validates what the user enters and sends a sign-up request.
 * onCreateView checks every required child view in a fixed order and throws with the id of the
 * first one missing. It then builds a SignUpBinding and pulls the edit text and error text out of
 * each of the four input-field layouts. onViewCreated wires the send, dismiss, text, focus, editor
 * and checkbox listeners, sets the terms and privacy links, and creates the shared SignUpForm.
 * submitForm and each InputFieldFocusListener refresh that form from the fields with captureInput
 * before reading it.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.model.SignUpRequest;
import com.application.hunting.network.retrofit2.DaoQueryCall;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.LanguageUtils;
import com.application.hunting.utils.ViewUtils;

import databinding.SignUpBinding;

import fields.FieldDecorator;

import java.util.Locale;

import localization.CalendarCallbacks;
import localization.StringProvider;

import navigation.FragmentNavigator;

import presenterstore.CellCustomizer;

import app.hunting.map.SignUpCheckedListener;
import app.hunting.map.SignUpClickListener;
import ui.SignUpEditorActionListener;
import app.hunting.map.SignUpMenuClickListener;
import app.hunting.map.SignUpTextWatcher;
import app.hunting.map.TermsClickableSpan;

/**
 * Shows the sign up form
 */

public class SignUpFragment extends Fragment implements CalendarCallbacks
{
	/**
	 * Handed out by getPresenterStore, one per fragment.
	 */
	public final CellCustomizer analytics = new CellCustomizer();

	public final StringProvider stringResolver = StringProvider.getInstance();

	/**
	 * Assigned only after every required view is found, and set to null in onDestroyView. Code
	 * that reads it, such as SignUpForm.captureInput, must run while the view exists.
	 */
	public SignUpBinding binding;
	/**
	 * This field and the ones below come from inside the input-field layouts. Each layout uses the
	 * same inner ids, signupInputFieldEditText and signupInputFieldErrorTextView.
	 */
	public EditText firstNameField;
	public EditText lastNameField;
	public EditText emailField;
	public EditText passwordField;
	public TextView firstNameError;
	public TextView lastNameError;
	public TextView emailError;
	public TextView passwordError;
	public Button bottomSendButton;
	public ImageButton dismissButton;
	public Button toolbarSendButton;

	/**
	 * Validates the form and sends the sign up request
	 *
	 * @param owner
	 *            fragment holding the form
	 */
	public static void submitForm(final SignUpFragment owner)
	{
		// Form is not valid?
		owner.form.captureInput(owner);
		// Validation reads the form captured just above. On failure, an error dialog is shown only
		// when the host is a LoginActivity, and no request is sent.
		if (!owner.form.isValid())
		{
			if (owner.requireActivity() instanceof LoginActivity)
			{
				((LoginActivity) owner.requireActivity()).showError(owner.getString(R.string.signup_error_invalid_fields_title),
						owner.getString(R.string.signup_error_invalid_fields_message));
			} // End of 'if' statement

			// Stops here, so the keyboard stays open and no progress dialog appears for invalid
			// input.
			return;
		} // End of 'if' statement

		//  Hide keyboard
		ViewUtils.hideKeyboardForActivity(owner.requireActivity());

		//  Send new user request
		if (owner.requireActivity() instanceof LoginActivity)
		{
			((LoginActivity) owner.requireActivity()).showProgressDialog(R.string.signup_progress_dialog_title,
					R.string.signup_progress_dialog_message);
		} // End of 'if' statement

		// The request values below are read straight from the edit texts, not from the form.
		final HuntingApiClient apiClient = EasyhuntApp.apiClient;
		final String email = owner.emailField.getText().toString().toLowerCase();
		final String password = owner.passwordField.getText().toString();
		final String firstName = owner.firstNameField.getText().toString();
		final String lastName = owner.lastNameField.getText().toString();
		// The language comes from the device default locale, not from the saved app language used
		// for the terms link.
		final String language = Locale.getDefault().getLanguage();
		final androidx.datastore.core.okio.a_2 callback = new androidx.datastore.core.okio.a_2(0);
		callback.c = owner;
		final SignUpRequest signUpRequest = new SignUpRequest(email, password, firstName, lastName, language);
		signUpRequest.toString();
		// The same callback object goes both to buildCallbackRequest and as the last argument to
		// enqueue.
		RequestExecutor.enqueue(new DaoQueryCall(apiClient, signUpRequest, 1), apiClient.buildCallbackRequest(callback, false),
				callback);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// Inflated with attachToRoot false, and the root is later cast to LinearLayout for the
		// binding.
		final View result = inflater.inflate(R.layout.fragment_signup, container, false);

		int id;
		// Holds the id being looked up, so the throw after the nested checks can name whichever
		// view was missing.
		id = R.id.approveCheckBox;

		// Each lookup is nested inside the previous one's null check. The first null lookup falls
		// through to the throw with id still set to that view's id.
		CheckBox approveCheckBox = (CheckBox) FragmentNavigator.findChildViewById(id, result);
		if (approveCheckBox != null)
		{
			id = R.id.approveErrorTextView;

			TextView approveErrorView = (TextView) FragmentNavigator.findChildViewById(id, result);
			if (approveErrorView != null)
			{
				id = R.id.privacyPolicyTextView;

				TextView privacyPolicyView = (TextView) FragmentNavigator.findChildViewById(id, result);
				if (privacyPolicyView != null)
				{
					id = R.id.signupEmailInputField;

					View signupEmailInputField = FragmentNavigator.findChildViewById(id, result);
					if (signupEmailInputField != null)
					{
						// Each input-field layout is decorated as soon as it is found. A view
						// missing further on can therefore leave earlier layouts already
						// decorated.
						FieldDecorator.decorate(signupEmailInputField);
						id = R.id.signupFirstnameInputField;

						View signupFirstnameInputField = FragmentNavigator.findChildViewById(id, result);
						if (signupFirstnameInputField != null)
						{
							FieldDecorator.decorate(signupFirstnameInputField);
							id = R.id.signupFragmentBottomSendButton;

							Button bottomSendButton = (Button) FragmentNavigator.findChildViewById(id, result);
							if (bottomSendButton != null)
							{
								id = R.id.signupFragmentDismissModalButton;

								ImageButton dismissButton = (ImageButton) FragmentNavigator.findChildViewById(id, result);
								if (dismissButton != null)
								{
									id = R.id.signupFragmentToolbar;

									Toolbar toolbar = (Toolbar) FragmentNavigator.findChildViewById(id, result);
									if (toolbar != null)
									{
										id = R.id.signupFragmentToolbarSendButton;

										Button toolbarSendButton = (Button) FragmentNavigator.findChildViewById(id, result);
										if (toolbarSendButton != null)
										{
											id = R.id.signupFragmentToolbarTitle;

											TextView title = (TextView) FragmentNavigator.findChildViewById(id, result);
											if (title != null)
											{
												id = R.id.signupLastnameInputField;

												View signupLastnameInputField = FragmentNavigator.findChildViewById(id, result);
												if (signupLastnameInputField != null)
												{
													FieldDecorator.decorate(signupLastnameInputField);
													id = R.id.signupPasswordInputField;

													View signupPasswordInputField = FragmentNavigator.findChildViewById(id, result);
													if (signupPasswordInputField != null)
													{
														FieldDecorator.decorate(signupPasswordInputField);
														id = R.id.termsOfUseTextView;

														TextView termsOfUseView = (TextView) FragmentNavigator.findChildViewById(id, result);
														if (termsOfUseView != null)
														{
															// Reached only when all required views exist. The
															// toolbar and its title are checked but not stored.
															this.binding = new SignUpBinding((LinearLayout) result,
																	approveCheckBox, approveErrorView, privacyPolicyView,
																	bottomSendButton, dismissButton, toolbarSendButton,
																	termsOfUseView);

															this.toolbarSendButton = toolbarSendButton;
															this.bottomSendButton = bottomSendButton;
															this.dismissButton = dismissButton;

															//  Setup first name input
															final View firstNameLayout = result.findViewById(R.id.signupFirstnameInputField);
															this.firstNameField = (EditText) firstNameLayout
																	.findViewById(R.id.signupInputFieldEditText);
															this.firstNameError = (TextView) firstNameLayout
																	.findViewById(R.id.signupInputFieldErrorTextView);

															this.firstNameField.setHint(R.string.firstname);

															//  Setup last name input
															final View lastNameLayout = result.findViewById(R.id.signupLastnameInputField);
															this.lastNameField = (EditText) lastNameLayout
																	.findViewById(R.id.signupInputFieldEditText);
															this.lastNameError = (TextView) lastNameLayout
																	.findViewById(R.id.signupInputFieldErrorTextView);
															this.lastNameField.setHint(R.string.lastname);

															//  Setup email input
															final View emailLayout = result.findViewById(R.id.signupEmailInputField);
															this.emailField = (EditText) emailLayout
																	.findViewById(R.id.signupInputFieldEditText);
															this.emailError = (TextView) emailLayout
																	.findViewById(R.id.signupInputFieldErrorTextView);
															// The email variation affects only the keyboard and
															// input style. Format checks happen in SignUpForm
															// and the focus listener.
															this.emailField.setInputType(InputType.TYPE_CLASS_TEXT
																	| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
															this.emailField.setHint(R.string.email);

															//  Setup password input
															final View passwordLayout = result.findViewById(R.id.signupPasswordInputField);
															this.passwordField = (EditText) passwordLayout
																	.findViewById(R.id.signupInputFieldEditText);
															this.passwordError = (TextView) passwordLayout
																	.findViewById(R.id.signupInputFieldErrorTextView);
															// The password variation hides the typed characters.
															this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT
																	| InputType.TYPE_TEXT_VARIATION_PASSWORD);
															this.passwordField.setHint(R.string.password_hint);

															return (result);
														} // End of 'if' statement
													}
													else
													{
														id = R.id.signupPasswordInputField;
													} // End of 'if' statement
												}
												else
												{
													id = R.id.signupLastnameInputField;
												} // End of 'if' statement
											}
										}
									}
								}
							}
						}
						else
						{
							id = R.id.signupFirstnameInputField;
						} // End of 'if' statement
					} // End of 'if' statement
				} // End of 'if' statement
			} // End of 'if' statement
		} // End of 'if' statement

		// getResourceName gives the "package:type/entry" form, so a missing terms view is reported
		// as an id ending in "termsOfUseTextView".
		final String resourceName = result.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// Only binding is cleared here. The other view fields keep their references until the next
		// onCreateView reassigns them.
		this.binding = null;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		//  Disable send button
		this.toolbarSendButton.setEnabled(false);
		// Both send buttons start disabled, and this method never enables them.
		this.bottomSendButton.setEnabled(false);

		//  Submit on send button click
		final SignUpClickListener sendListener = new SignUpClickListener(this);
		// Both buttons share one listener, so either one starts the same send path.
		this.toolbarSendButton.setOnClickListener(sendListener);
		this.bottomSendButton.setOnClickListener(sendListener);

		//  Dismiss on this dialog
		this.dismissButton.setOnClickListener(new SignUpMenuClickListener(this));

		//  Text watchers for all edit texts
		final SignUpTextWatcher textWatcher = new SignUpTextWatcher(this);
		// One watcher instance is shared by all four fields.
		this.firstNameField.addTextChangedListener(textWatcher);
		this.lastNameField.addTextChangedListener(textWatcher);
		this.emailField.addTextChangedListener(textWatcher);
		this.passwordField.addTextChangedListener(textWatcher);

		//  Focus change listeners for all edit fields
		this.firstNameField.setOnFocusChangeListener(
				new InputFieldFocusListener(this, this.firstNameError, InputField.FIRST_NAME));
		// Each field gets its own focus listener with its error view and InputField kind. The kind
		// picks the validation rule and message when focus is lost.
		this.lastNameField.setOnFocusChangeListener(
				new InputFieldFocusListener(this, this.lastNameError, InputField.LAST_NAME));
		this.emailField.setOnFocusChangeListener(new InputFieldFocusListener(this, this.emailError, InputField.EMAIL));
		this.passwordField.setOnFocusChangeListener(
				new InputFieldFocusListener(this, this.passwordError, InputField.PASSWORD));

		// Attached only to the password field, the last text input.
		this.passwordField.setOnEditorActionListener(new SignUpEditorActionListener(this));

		//  Set terms of use message, falling back to the default language when the current one is not enabled
		final String termsMessage = this.stringResolver.getString(R.string.terms_of_use_message);
		final String currentLanguage = LanguageUtils.getSavedLanguage();
		// For example, if the saved language is not enabled, the default language is used and the
		// link becomes the base URL plus "/" + default language + "/eula".
		final String eulaLanguage = !Language.isLanguageEnabled(currentLanguage) ? LanguageUtils.defaultLanguage
				: currentLanguage;
		// The terms link text is located inside the message, or appended when it is absent. See
		// setLinkText.
		this.setLinkText(this.binding.termsOfUseView, termsMessage,
				this.getString(R.string.easyhunt_base_url) + "/" + eulaLanguage + "/eula",
				this.stringResolver.getString(R.string.terms_of_use));

		//  Setup approve checkbox
		this.binding.approveCheckBox.setChecked(false);
		// The checkbox gets the APPROVE kind, whose check reads only the captured approved flag.
		this.binding.approveCheckBox.setOnFocusChangeListener(
				new InputFieldFocusListener(this, this.binding.approveErrorView, InputField.APPROVE));
		// The checkbox is forced to unchecked above before this listener is attached.
		this.binding.approveCheckBox.setOnCheckedChangeListener(new SignUpCheckedListener(this));

		//  Setup privacy policy
		this.setLinkText(this.binding.privacyPolicyView, this.stringResolver.getString(R.string.privacy_policy_message),
				androidx.concurrent.futures.a_2.a(this.getString(R.string.easyhunt_base_url), "/pp"),
				this.stringResolver.getString(R.string.privacy_policy));

		//  Set focus on the first name input field
		this.firstNameField.requestFocus();

		//  Setup empty form data
		this.form = new SignUpForm();
		// The form is created last. The requestFocus above only triggers InputFieldFocusListener's
		// gain-focus branch, which returns before reading form, so a null form at that moment is
		// not read. The first capture records the current field text and the unchecked box.
		this.form.captureInput(this);
	}

	/**
	 * @return Cell customizer of this fragment
	 */
	@Override
	public final CellCustomizer getPresenterStore()
	{
		// Returns the fragment's own customizer instance.
		return this.analytics;
	}

	/**
	 * Puts a clickable TermsClickableSpan over linkText inside mainText and makes the TextView
	 * follow links. For example, mainText "Read the terms" with linkText "terms" gives startSpan 9
	 * and endSpan 14. If linkText is not found, a newline and linkText are appended. For mainText
	 * "Read", the span then starts at 5, after the newline.
	 */
	public final void setLinkText(final TextView textView, final String mainText, final String link, final String linkText)
	{
		// Make a text with an active link on a TextView
		final SpannableStringBuilder s = new SpannableStringBuilder(mainText);
		// Finds only the first match, and the match is case-sensitive.
		int startSpan = mainText.indexOf(linkText);
		final TermsClickableSpan linkSpan = new TermsClickableSpan(this, link);

		if (startSpan < 0)
		{
			s.append("\n");
			startSpan = s.length();
			s.append(linkText);
		}

		int endSpan = startSpan + linkText.length();
		// With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not join the
		// link.
		s.setSpan(linkSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(s);
		// Without this movement method, taps on the span would not reach its click handler.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	} // End of 'setLinkText' method

	/**
	 * Tells each InputFieldFocusListener which rule and message to apply. APPROVE is used for the
	 * checkbox, not for a text field.
	 */
	public enum InputField
	{
		FIRST_NAME,
		LAST_NAME,
		EMAIL,
		PASSWORD,
		APPROVE
	} // End of 'InputField' enumerator

	/**
	 * Null until onViewCreated, which creates a fresh form each time the view is built.
	 */
	public SignUpForm form;
} // End of 'SignUpFragment' class
