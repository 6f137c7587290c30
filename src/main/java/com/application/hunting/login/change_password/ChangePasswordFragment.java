/*
 * Shows a change-password form whose header, reason and requirements texts come from fragment
 * arguments, and enables the send button only while the three password fields pass isFormValid.
 * ButterKnife binds the views in onViewCreated, and every text change calls onTextChanged to
 * revalidate. Sending builds a PasswordUpdateRequest from the fields and runs it through
 * RequestExecutor with a new RequestCallback stored on the SendButtonUpdater presenter. The scroll
 * helper and presenter are created in onViewCreated, so the lifecycle methods that use them depend
 * on that having run first. Back navigation, from the toolbar button or goBack, posts a
 * NavigateBackEvent on the app event bus.
 */
package com.application.hunting.login.change_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ConversationSaveCall;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import app.hunting.map.BaseMapFragment;

import apicallback.BaseApiCallback;

import app.ui.callbacks.MoveObjectCallbacks;

import callbacks.NavigationCallbacks;
import navigation.NavigateBackEvent;
import callbacks.LoginResultEvent;
import callbacks.EditorActionHandler;
import app.callbacks.RequestCallback;
import app.callbacks.SendButtonUpdater;

import helpers.PhotoLifecycleHelper;

import account.PasswordUpdateRequest;

import eh.StringUtils;

import localization.StringProvider;

public class ChangePasswordFragment extends BaseMapFragment implements NavigationCallbacks, MoveObjectCallbacks {
	@BindView(R.id.confirm_password_edit_text) public EditText confirmPasswordEditText;
	@BindView(R.id.new_password_edit_text) public EditText newPasswordEditText;
	@BindView(R.id.old_password_edit_text) public EditText oldPasswordEditText;
	@BindView(R.id.header_text_view) public TextView headerTextView;
	@BindView(R.id.reason_text_view) public TextView reasonTextView;
	@BindView(R.id.requirements_text_view) public TextView requirementsTextView;
	@BindView(R.id.scroll_view) public ScrollView scrollView;
	@BindView(R.id.send_button) public Button sendButton;
	@BindView(R.id.toolbar) public Toolbar toolbar;

	public PhotoLifecycleHelper scrollHelper;
	public SendButtonUpdater presenter;
	public Unbinder unbinder;

	/**
	 * Each call reads the three fields afresh in old, new, confirm order, so validation and
	 * submission both use the text currently on screen.
	 */
	public final PasswordUpdateRequest collectPasswordInput() {
		return new PasswordUpdateRequest(
			oldPasswordEditText.getText().toString(),
			newPasswordEditText.getText().toString(),
			confirmPasswordEditText.getText().toString()
		);
	}

	// The old password must not be empty; the new password needs at least 8 characters and must match its confirmation.
	public final boolean isFormValid() {
		PasswordUpdateRequest passwordUpdateRequest = collectPasswordInput();
		String oldPassword = passwordUpdateRequest.getOldPassword();
		if (oldPassword != null && oldPassword.length() >= 1) {
			String newPassword = passwordUpdateRequest.getNewPassword();
			if (newPassword != null && newPassword.length() >= 8) {
				String confirmPassword = passwordUpdateRequest.getConfirmPassword();
				// Example: old "a", new "abcdefgh" and confirm "abcdefg" fails here because the
				// confirmation is only 7 characters long.
				if (confirmPassword != null && confirmPassword.length() >= 8) {
					String newPasswordAgain = passwordUpdateRequest.getNewPassword();
					String confirmPasswordAgain = passwordUpdateRequest.getConfirmPassword();
					// Example: old "a", new "abcdefgh" and confirm "abcdefgh" passes every check
					// and returns true.
					if (newPasswordAgain != null && newPasswordAgain.equals(confirmPasswordAgain)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public final void submitChangePassword() {
		PasswordUpdateRequest passwordUpdateRequest = collectPasswordInput();
		// Cancel a request that is still running before starting a new one
		BaseApiCallback previousCallback = presenter.callback;
		if (previousCallback != null) {
			previousCallback.cancel();
		}
		// The new callback is stored on the presenter before refresh so the presenter sees the
		// current request; the next submit cancels it through the check above.
		presenter.callback = new RequestCallback(presenter, 0);
		presenter.refresh();
		// The presenter's apiClient must be a HuntingApiClient or this cast throws.
		HuntingApiClient service = (HuntingApiClient) presenter.apiClient;
		RequestCallback callback = presenter.callback;
		// The same callback is passed twice: once wrapped by buildCallbackRequest with false, and
		// once directly to the executor.
		RequestExecutor.execute(new ConversationSaveCall(service, passwordUpdateRequest), service.buildCallbackRequest(callback, false), callback);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 7001 posts a LoginResultEvent on the presenter's bus;
		// every other result is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 7001:
					presenter.eventBus.post(new LoginResultEvent());
					break;
			}
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without attaching to the container; binding and setup happen later
		// in onViewCreated.
		View view = inflater.inflate(R.layout.fragment_change_password, container, false);
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();

		Unbinder unbinder = this.unbinder;
		// unbinder and scrollHelper are both set in onViewCreated, so this relies on that method
		// having run.
		unbinder.unbind();

		scrollHelper.destroy();
	}

	@Override public void onPause() {
		super.onPause();

		scrollHelper.pause();
	}

	@Override public void onResume() {
		super.onResume();

		scrollHelper.resume();
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		unbinder = ButterKnife.bind(this, view);

		// requireArguments throws if the fragment has no arguments; missing keys fall back to "",
		// which hides the matching text view.
		Bundle bundle = requireArguments();
		String header = bundle.getString("HEADER_ARG", "");
		headerTextView.setText(header);
		headerTextView.setVisibility(!StringUtils.isEmpty(header) ? View.VISIBLE : View.GONE);
		Bundle bundle1 = requireArguments();
		String reason = bundle1.getString("REASON_ARG", "");
		// Strips strong tags and turns "&amp;" into "&" so the reason appears as plain text.
		reason = reason.replace("<strong>", "").replace("</strong>", "").replace("&amp;", "&");
		reasonTextView.setText(reason);
		reasonTextView.setVisibility(!StringUtils.isEmpty(reason) ? View.VISIBLE : View.GONE);
		EditText editText = oldPasswordEditText;
		StringProvider stringProvider = this.navigationManager;
		// Label strings have their colons removed before being used as hints, e.g. "Old password:"
		// becomes "Old password".
		String text = stringProvider.getString(R.string.text_old_password).replace(":", "");
		editText.setHint(text);
		EditText editText2 = newPasswordEditText;
		StringProvider stringProvider2 = this.navigationManager;
		String text2 = stringProvider2.getString(R.string.text_new_password).replace(":", "");
		editText2.setHint(text2);
		EditText editText3 = confirmPasswordEditText;
		StringProvider stringProvider3 = this.navigationManager;
		String text3 = stringProvider3.getString(R.string.text_repeat_new_password).replace(":", "");
		editText3.setHint(text3);
		EditText editText4 = confirmPasswordEditText;
		// Only the confirm field gets an editor-action handler, so the keyboard action is handled
		// from the last field.
		editText4.setOnEditorActionListener(new EditorActionHandler(this));
		Bundle bundle2 = requireArguments();
		String requirements = bundle2.getString("REQUIREMENTS_ARG", "");
		// Unlike the header and reason, the requirements text view stays visible even when the
		// text is empty.
		requirementsTextView.setText(requirements);
		PhotoLifecycleHelper helper = new PhotoLifecycleHelper(getActivity(), scrollView);
		scrollHelper = helper;
		presenter = new SendButtonUpdater();
		// The presenter is tied to the view lifecycle rather than the fragment lifecycle, so it
		// follows each recreated view.
		presenter.attach(this, getViewLifecycleOwner().getLifecycle());
		presenter.onPresenterAttach();
	}

	/**
	 * Progress is only hidden when the host is a LoginActivity; with any other host this does
	 * nothing.
	 */
	@Override public void hideProgress() {
		if (getActivity() instanceof LoginActivity) {
			LoginActivity loginActivity = (LoginActivity) getActivity();
			loginActivity.hideLoading();
		}
	}

	@Override public void goBack() {
		NavigateBackEvent navigateBackEvent = new NavigateBackEvent();
		EasyhuntApp.eventBus.post(navigateBackEvent);
	}

	@Override public void showProgress() {
		if (getActivity() instanceof LoginActivity) {
			LoginActivity loginActivity = (LoginActivity) getActivity();
			// The loading overlay of the LoginActivity binding is shown directly here, while
			// hiding goes through hideLoading.
			RelativeLayout relativeLayout = (RelativeLayout) loginActivity.binding.loadingCallbacks.target;
			int visibility = View.VISIBLE;
			relativeLayout.setVisibility(visibility);
		}
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		PhotoLifecycleHelper helper = scrollHelper;
		// The visibility hint can change before onViewCreated has created the helper, so a null
		// helper is skipped.
		if (helper != null) {
			if (isVisibleToUser) {
				helper.resume();
			} else {
				helper.pause();
			}
		}
	}

	@OnClick
	public void onClick(View view) {
		int vId = view.getId();

		switch (vId) {
			case R.id.back_image_button:
				NavigateBackEvent navigateBackEvent = new NavigateBackEvent();
				EasyhuntApp.eventBus.post(navigateBackEvent);
			break;
			case R.id.send_button:
				// No revalidation happens here; this relies on onTextChanged keeping the button
				// disabled while the form is invalid.
				submitChangePassword();
			break;

		}

	}

	@OnTextChanged
	public void onTextChanged() {
		// Runs after any edit in any of the three password fields, so the button state always
		// matches the current input.
		boolean formValid = isFormValid();
		sendButton.setEnabled(formValid);
	}
}
