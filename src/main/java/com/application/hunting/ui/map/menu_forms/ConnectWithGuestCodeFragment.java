/*
 * Hosts GuestCodeFragment as a child and sends its code to the server when the send button is
 * tapped. The send button is enabled only when the code is complete and the user is either logged
 * in or inside LoginActivity; this check runs at view creation and again from onEnabledChanged.
 * ButterKnife binds the views in onViewCreated. A PhotoLifecycleHelper wrapped around the scroll
 * view follows the fragment's resume, pause, visibility and destroy calls.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.StringCallable;
import com.application.hunting.ui.GuestCodeFragment;

import apicallback.UseGuestCodeCallback;

import app.hunting.map.BaseMapFragment;

import helpers.PhotoLifecycleHelper;

import navigation.FragmentNavigator;

import app.menu.GuestCodeConnectListener;

import navigation.FragmentNavigator;

/**
 * Lets the user enter a guest code and send it. Depending on SHOW_HEADER_ARG, loading is shown
 * either with the global progress of FragmentNavigator or with the inline loadingView.
 */
public class ConnectWithGuestCodeFragment extends BaseMapFragment {

    public Unbinder unbinder;

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.send_button)
    public Button sendButton;
    @BindView(R.id.loadingView)
    public View loadingView;

    public GuestCodeFragment guestCodeFragment;
    public PhotoLifecycleHelper scrollHelper;

    /**
     * Does nothing when the button is not bound, which is the case before binding and after
     * unbinding. Example: with all digits filled but a logged-out user outside LoginActivity, the
     * button stays disabled.
     */
    public final void updateSendButton() {
        if (this.sendButton != null) {
            boolean loggedOrLogging = this.isLoggedIn() || this.getActivity() instanceof LoginActivity;
            this.sendButton.setEnabled(null != this.guestCodeFragment && this.guestCodeFragment.allDigitsFilled() && loggedOrLogging);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connect_with_guest_code, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        // scrollHelper is created in onViewCreated, so it exists by the time the view is
        // destroyed.
        this.scrollHelper.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.scrollHelper.onPause();
        this.hideLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.scrollHelper.onResume();
        this.showLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        this.scrollHelper = new PhotoLifecycleHelper(this.getActivity(), this.scrollView);

        Bundle arguments = this.getArguments();
        final Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);

        // Header visibility is set only when there are arguments and the header fragment exists;
        // SHOW_HEADER_ARG defaults to true, which shows the header.
        if (arguments != null && fragment != null) {
            FragmentNavigator.setFragmentVisible(this.getChildFragmentManager(), fragment, this.ensureArguments().getBoolean("SHOW_HEADER_ARG", true));
        }

        this.guestCodeFragment = ((GuestCodeFragment) this.getChildFragmentManager().findFragmentById(R.id.guest_code_fragment));
        if (this.guestCodeFragment != null) {
            // The child fragment gets a listener bound to this fragment as its presenter.
            this.guestCodeFragment.presenter = new GuestCodeConnectListener(this);
        }

        // Sets the button's initial state once the child fragment is known.
        this.updateSendButton();

        this.loadingView.setBackground(null);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                // The code is null when there is no child fragment, and the request is sent with
                // it anyway.
                String code = null != this.guestCodeFragment ? this.guestCodeFragment.getCode() : null;
                // Progress is shown before the call starts; the callback is built around this
                // fragment.
                this.showProgress();
                HuntingApiClient client = EasyhuntApp.apiClient;
                UseGuestCodeCallback callback = new UseGuestCodeCallback(this);
                // StringCallable carries the client and the code, and buildCallbackRequest with
                // false builds the request around the same callback that RequestExecutor receives.
                RequestExecutor.executeCall(new StringCallable(client, code), client.buildCallbackRequest(callback, false), callback);
                break;
        }
    }

    @Override
    public final void onEnabledChanged(boolean visibility) {
        this.updateSendButton();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated, while scrollHelper is still null.
        if (scrollHelper != null) {
            if (isVisibleToUser){
                this.scrollHelper.onResume();
            } else {
                this.scrollHelper.onPause();
            }
        }
    }

    @Override
    public final void hideProgress() {
        // A missing key or missing arguments count as true here, so such a fragment uses the
        // global progress.
        if (this.ensureArguments().getBoolean("SHOW_HEADER_ARG", true)) {
            FragmentNavigator.hideProgress();
        } else {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showProgress() {
        if (this.ensureArguments().getBoolean("SHOW_HEADER_ARG", true)) {
            FragmentNavigator.showProgress();
        } else {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.VISIBLE);
            }
        }
    }
}
