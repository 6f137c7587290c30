/*
 * Drives the edit-profile form for the signed-in user by loading the current user and a profile
 * list into EditCurrentUserFragment while holding the callbacks of its pending requests. refresh()
 * issues both loads, each with a new callback that replaces the previous one after cancelling it,
 * and detach() cancels the stored callbacks so they do not outlive the view. All view access goes
 * through hasView() and a cast of the base view to EditCurrentUserFragment, so the presenter must
 * be attached to that fragment type.
 */
package com.application.hunting.ui;

import android.text.TextUtils;
import android.view.Menu;

import app.ui.callbacks.EmailChangeCallback;
import app.ui.callbacks.EmailChangedCallback;
import app.ui.callbacks.ProfileListLoadCallback;
import app.ui.callbacks.ProfileSaveCallback;
import app.ui.callbacks.UserProfileLoadCallback;
import callbacks.PhotoUploadCallback;

import com.application.hunting.network.retrofit2.CountriesExtractor;
import com.application.hunting.network.retrofit2.ErrorHandlingRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.MainCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;

import java.util.List;

import presenter.LifecyclePresenter;

public final class EditCurrentUserPresenter extends LifecyclePresenter {

    public List subscriptions;

    public UserProfileLoadCallback _loadUserCallback;

    public ProfileListLoadCallback _loadStatesCallback;

    public EmailChangeCallback changeEmailCallback;

    public ProfileSaveCallback updateUserCallback;

    public PhotoUploadCallback uploadPhotoCallback;

    public EmailChangedCallback _emailChangedCallback;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        // The fragment starts the presenter with this call once attached: the form loads.
        refresh();
    }

    @Override
    public final void detach() {
        // The base detach runs first, then each stored callback that is non-null is cancelled; the
        // fields keep their objects, and a later refresh() cancels the load callbacks again before
        // replacing them.
        super.detach();
        if (this._loadUserCallback != null) {
            this._loadUserCallback.cancel();
        }
        if (this._loadStatesCallback != null) {
            this._loadStatesCallback.cancel();
        }
        if (this.updateUserCallback != null) {
            this.updateUserCallback.cancel();
        }
        if (this.changeEmailCallback != null) {
            this.changeEmailCallback.cancel();
        }
        if (this._emailChangedCallback != null) {
            this._emailChangedCallback.cancel();
        }
    }

    @Override
    public final void onEnabledChanged(boolean visible) {
        // Runs only while a view is attached. The menu is null until it has been created, so menu
        // preparation is re-run only once it exists, and the email button is enabled only for a
        // logged-in user.
        if (this.hasView()) {
            EditCurrentUserFragment fragment = (EditCurrentUserFragment) this.view;
            Menu menu = fragment.menu;
            if (menu != null) {
                fragment.onPrepareOptionsMenu(menu);
            }
            fragment.emailButton.setEnabled(fragment.isLoggedIn());
        }
    }

    @Override
    public final void onResume() {
        this.attachLifecycle();
    }

    @Override
    public final void onPause() {
        this.detachLifecycle();
    }

    public final boolean isInputValid() {
        // A save needs an attached view and a full name that is not blank.
        if (!hasView()) {
            return false;
        }
        EditCurrentUserFragment fragment = (EditCurrentUserFragment) this.view;
        // Example: a name of three spaces trims to an empty string, so the input counts as
        // invalid.
        return !TextUtils.isEmpty(fragment.fullnameEditText.getText().toString().trim());
    }

    public final void showProgress() {
        // The base refresh() shows the view's progress; this class overrides refresh() to reload.
        super.refresh();
    }

    @Override
    public final void refresh() {
        // The old callback is cancelled before the field is overwritten, because after that this
        // presenter holds no reference to it.
        if (this._loadUserCallback != null) {
            this._loadUserCallback.cancel();
        }
        this._loadUserCallback = new UserProfileLoadCallback(this);
        // Progress is shown once per request, here for the user load and again below for the list
        // load.
        this.showProgress();
        HuntingApiClient client = (HuntingApiClient) this.apiClient;
        client.fetchCurrentUser(this._loadUserCallback);
        if (this._loadStatesCallback != null) {
            this._loadStatesCallback.cancel();
        }
        this._loadStatesCallback = new ProfileListLoadCallback(this);
        this.showProgress();
        ProfileListLoadCallback callback = this._loadStatesCallback;
        // The list request is built around the same callback and a CountriesExtractor, and it is
        // marked as needing authentication before RequestExecutor runs it through MainCallable.
        ErrorHandlingRequest request = new ErrorHandlingRequest(client, callback, null, new CountriesExtractor());
        request.setAuthRequired(true);
        RequestExecutor.executeCall(new MainCallable(client), request, callback);
    }

}
