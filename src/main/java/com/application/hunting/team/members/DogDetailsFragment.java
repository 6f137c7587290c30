/*
 * Shows one dog, read from a JSON fragment argument, and lets the user delete it. createPresenter
 * builds the presenter from the dog and the hosting activity, then sets the delete button's state.
 * A click on the delete button asks the presenter to show a dialog, and a RESULT_OK activity
 * result with request code 0 starts the delete request. When the hosting activity is a
 * MapEventListener, the header bar is shown and its action opens the dog menu.
 */
package com.application.hunting.team.members;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.DaoQueryCall;
import com.application.hunting.network.retrofit2.DeleteDogConsumer;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.ui.IconTitleDetailsFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.google.gson.Gson;

import images.ImageLoader;

import app.hunting.presenters.DogDeleteCallback;
import app.hunting.presenters.DogDetailsPresenter;
import app.hunting.presenters.DogMenuOpener;

import presenter.BasePresenter;
import presenter.ProgressListener;

import map.MapEventListener;

public class DogDetailsFragment extends IconTitleDetailsFragment<DogDetailsPresenter> implements ProgressListener {

    @BindView(R.id.delete_button)
    public Button deleteButton;
    @BindView(R.id.header_layout)
    public LinearLayout navBar;

    /**
     * Set only by createPresenter. updateButtons, onActivityResult and onButtonClick all read it,
     * so they must not run before createPresenter has.
     */
    public DogDetailsPresenter presenter2;

    public DogDetailsFragment() {
        imageLoader = new ImageLoader();
    }

    @Override
    public final DogDetailsPresenter createPresenter() {
        EHDog dog = getDogFromArguments();
        FragmentActivity activity = getActivity();
        DogDetailsPresenter presenter = new DogDetailsPresenter();
        // An owner index of -1 is set on every new presenter.
        presenter.ownerIndex = -1;
        presenter.dog = dog;
        presenter.activity = activity;
        presenter2 = presenter;
        // Must come after presenter2 is assigned, because updateButtons reads it. deleteButton
        // must already be bound here.
        updateButtons();
        return presenter2;
    }

    public final EHDog getDogFromArguments() {
        Bundle arguments = getArguments();
        // A missing argument bundle or a missing DOG_ARG key gives a null dog.
        String dogArg = arguments == null ? null : arguments.getString("DOG_ARG", null);
        EHDog dog = null;
        if (dogArg != null) {
            try {
                // JSON that cannot be parsed is swallowed, so the method returns null instead of
                // throwing.
                dog = new Gson().fromJson(dogArg, EHDog.class);
            } catch (Exception e) {
                // do nothing
            }
        }

        return dog;
    }

    public final void updateButtons() {
        // Dogs that have an owner hide the button. For all other dogs the button is visible but
        // enabled only for premium users.
        deleteButton.setVisibility(presenter2.dog.hasOwner() ? View.GONE : View.VISIBLE);
        deleteButton.setEnabled(presenter2.isPremiumUser());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 0: {
                DogDetailsPresenter presenter = presenter2;
                // cancel a running request before starting the deletion
                if (presenter.deleteCallback != null) {
                    presenter.deleteCallback.cancel();
                }
                // The new callback is stored on the presenter so that the next delete can cancel
                // it.
                DogDeleteCallback callback = new DogDeleteCallback(presenter);
                presenter.deleteCallback = callback;
                presenter.refresh();
                HuntingApiClient apiClient = (HuntingApiClient) presenter.apiClient;
                EHDog dog = presenter.dog;
                Long dogId = dog.getId();
                String deviceId = dog.getDeviceId();
                // The request pairs the callback with a DeleteDogConsumer for the dog's device id
                // and is marked inactive. It is then enqueued behind a DaoQueryCall for the dog's
                // id, sharing the same callback.
                ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiClient, callback,
                        new DeleteDogConsumer(apiClient, deviceId), null);
                request.setActive(false);
                RequestExecutor.enqueue(new DaoQueryCall(apiClient, dogId, 0), request, callback);
                break;
            }
            default:
                // do nothing
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // With any other host activity, navBar keeps the visibility set in its layout.
        if (activity instanceof MapEventListener) {
            navBar.setVisibility(View.VISIBLE);
            final MenuFormHeaderFragment fragment = (MenuFormHeaderFragment) getChildFragmentManager()
                    .findFragmentById(R.id.form_header_fragment);
            // If the header fragment is not in the child manager, its action gets no listener.
            if (fragment != null) {
                fragment.actionClickListener = new DogMenuOpener(this);
            }
        }
    }

    @OnClick
    public void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.delete_button) {
            presenter2.showDeleteDialog();
        } else {
            // Any other view id fails loudly, so each newly bound click view needs its own branch
            // here.
            throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

}
