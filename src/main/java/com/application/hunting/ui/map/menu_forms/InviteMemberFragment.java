/*
 * Runs the map-menu form that invites a member by email with a chosen role. onViewCreated binds
 * the views and then creates and attaches an InviteMemberPresenter; onClick reads that presenter's
 * view back to get the email and role. The send button's enabled state is recomputed on every
 * email edit from three checks: the text, the spinner selection and the presenter's premium flag.
 * A send validates the email, cancels the presenter's previous invite callback, stores a new one
 * and runs the request through RequestExecutor. visibilityListener is paused and resumed both by
 * the lifecycle and by visibility hints.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.network.model.feed.NewMember$UserRole;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import app.hunting.map.BaseMapFragment;
import com.application.hunting.network.model.feed.MemberInvite;
import com.application.hunting.network.model.feed.NewMember;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.FeedLoadCall;
import com.application.hunting.utils.CodecUtils;
import app.hunting.presenters.DogDetailsView;
import app.hunting.presenters.InviteMemberCallback;
import app.hunting.presenters.InviteMemberPresenter;
import apicallback.BaseApiCallback;
import di.AppComponent;

import helpers.PhotoLifecycleHelper;

import java.util.ArrayList;

public class InviteMemberFragment extends BaseMapFragment implements DogDetailsView {

	public Unbinder unbinder;
	public InviteMemberPresenter presenter;
	public ArrayList roles;
	public PhotoLifecycleHelper visibilityListener;
	@BindView(R.id.send_button)
	public Button sendButton;
	@BindView(R.id.email_edit_text)
	public EditText emailEditText;
	@BindView(R.id.role_spinner)
	public Spinner roleSpinner;
	@BindView(R.id.scroll_view)
	public ScrollView scrollView;
	public final Context appContext = (Context) AppComponent.getInstance().contextProvider.get();

	/**
	 * Requires a non-blank email and a spinner position of at least 0, since Spinner reports -1
	 * when nothing is selected. Only then does presenter.isPremiumUser() decide; every other case
	 * disables the button.
	 */
	public final void updateSendButtonState() {
		this.sendButton
				.setEnabled((!CodecUtils.isNullOrBlank(this.emailEditText.getText().toString())
						&& (this.roleSpinner.getSelectedItemPosition() >= 0) ) ? this.presenter.isPremiumUser() : false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_invite_member, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind the bound view fields are null until the next onViewCreated binds them
		// again.
		unbinder.unbind();
		this.visibilityListener.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
        this.visibilityListener.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
        this.visibilityListener.resume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound before the presenter is attached, so the bound fields are already set
		// when onPresenterAttach runs.
		unbinder = ButterKnife.bind(this, view);
		this.presenter = new InviteMemberPresenter();
		this.presenter.attach(this, getLifecycle());
		this.presenter.onPresenterAttach();
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// A visibility hint can arrive while visibilityListener is still null, so the listener is
		// touched only when it exists.
		if (this.visibilityListener != null) {
			if (visible) {
				this.visibilityListener.resume();
			} else {
				this.visibilityListener.pause();
			}
		}
		// True only when arguments exist, SHOW_HEADER_ARG is stored as false, and the fragment is
		// visible. For example, SHOW_HEADER_ARG=false with visible=true shows progress and the
		// guest-invite message, while missing arguments or a missing key (which defaults to true)
		// skip both.
		if (!(this.getArguments() == null || this.getArguments().getBoolean("SHOW_HEADER_ARG", true) || !getUserVisibleHint())) {
			showProgress(true);
			showMessage(getString(R.string.menu_invite_guest));
		}
	}

	@OnClick({R.id.send_button})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.send_button: {
				InviteMemberPresenter invitePresenter = this.presenter;
				// With no attached view, nothing is validated or sent.
				if (invitePresenter.hasView()) {
					InviteMemberFragment inviteView = (InviteMemberFragment) invitePresenter.view;
					String email = inviteView.emailEditText.getText().toString();
					// roles must follow the spinner's item order, because the spinner position
					// indexes roles directly.
					NewMember$UserRole role = (NewMember$UserRole) inviteView.roles
							.get(inviteView.roleSpinner.getSelectedItemPosition());
					// The blank check and the pattern check each return before any callback is
					// cancelled or a request is built.
					if (CodecUtils.isNullOrBlank(email)) {
						BaseMapFragment form = (BaseMapFragment) invitePresenter.view;
						form.showAlertDialog(form.getString(R.string.invite_member_error_empty_email_title),
								form.getString(R.string.invite_member_error_empty_email_message));
						return;
					}
					if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
						BaseMapFragment form = (BaseMapFragment) invitePresenter.view;
						form.showAlertDialog(form.getString(R.string.invite_member_error_invalid_email_title),
								form.getString(R.string.invite_member_error_invalid_email_message));
						return;
					}
					// Cancel an invite request that is still running
					BaseApiCallback previousCallback = invitePresenter.inviteCallback;
					if (previousCallback != null) {
						previousCallback.cancel();
					}
					// The email is lowercased, so input that differs only in case sends the same
					// address; the role is sent as its toString() form.
					MemberInvite invite = new MemberInvite(email.toLowerCase(), role.toString());
					// The new callback is stored on the presenter before refresh() and before the
					// request starts, so the next send can cancel it.
					invitePresenter.inviteCallback = new InviteMemberCallback(invitePresenter);
					invitePresenter.refresh();
					HuntingApiClient apiClient = EasyhuntApp.apiClient;
					InviteMemberCallback callback = invitePresenter.inviteCallback;
					// The same InviteMemberCallback is handed both to the built request and to
					// execute.
					RequestExecutor.execute(new FeedLoadCall(apiClient, invite),
							apiClient.buildCallbackRequest(callback, false), callback);
				}
				return;
			}
			default:
				return;
		}
	}
	@OnTextChanged({R.id.email_edit_text})
	public void onEmailChanged(CharSequence text) {
		// Runs on every change to the email text.
		updateSendButtonState ();
	}
}
