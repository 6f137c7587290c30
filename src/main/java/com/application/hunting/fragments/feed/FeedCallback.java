/*
 * Routes the result of an API request to one of two owners, picked by kind. Kind 0 treats the
 * owner as a PostFeedFragment and the result as a new FeedEntry: on success it closes the progress
 * indicator and the receivers fragment, goes back, and broadcasts the entry on the application
 * event bus. Any other kind treats the owner as a HuntingMapFragment and the result as one
 * EHSymbol, which is stamped with the current team, inserted through the DAO session, and shown by
 * refreshing the symbols layer.
 */
package com.application.hunting.fragments.feed;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import apicallback.ApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import feedevents.FeedUserEvent;
import app.hunting.map.HuntingMapFragment;

import de.greenrobot.dao.AbstractDao;

public final class FeedCallback implements ApiCallback {

    /**
     * Receiver of the outcome; it is cast according to kind, so an owner paired with the wrong
     * kind throws ClassCastException on the first callback.
     */
    public final Object owner;
    /**
     * 0 selects the feed-post branch; every other value selects the map-symbol branch.
     */
    public final int kind;

    public FeedCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public void onError(EHAPIError error) {
        switch (this.kind) {
            case 0:
                PostFeedFragment fragment = (PostFeedFragment) this.owner;

                fragment.hideProgress();
                // Croutons still queued or showing are cancelled first, so the alert appears at
                // once instead of waiting behind older messages.
                de.keyboardsurfer.android.widget.crouton.Crouton.cancelAllCroutons();
                FragmentActivity activity = fragment.requireActivity();
                String errorMessage = error.getErrorMessage();
                de.keyboardsurfer.android.widget.crouton.Style style = de.keyboardsurfer.android.widget.crouton.Style.ALERT;
                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(activity, errorMessage, style).show();
                break;
            default:
                error.getMessage();
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                FeedEntry response = (FeedEntry) result;
                PostFeedFragment fragment = (PostFeedFragment) this.owner;
                fragment.hideProgress();
                String receiversTag = PostReceiversFragment.TAG;
                fragment.removeFragment("com.application.hunting.feed.post.PostReceiversFragment");
                if (fragment.requireActivity() != null) {
                    fragment.requireActivity().onBackPressed();
                }
                de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;
                // Subscribers on the shared bus receive the created entry together with the true
                // flag.
                eventBus.post(new FeedUserEvent(response, true));
                break;
            default:

                // The single result is wrapped in a one-element array because prepareEntities
                // takes an array; the insert below then uses element 0.
                EHSymbol[] response1 = new EHSymbol[]{(EHSymbol) result};
                ((HuntingMapFragment) this.owner).dismissSymbolDialog();
                for (EHSymbol symbol : response1) {
                    // Every symbol gets the team id stored in preferences before it is saved.
                    symbol.setTeamId((long) AppPreferences.getTeamId());
                }

                // Entities are prepared before the insert; the DAO is then looked up in the shared
                // session by the entity's runtime class.
                AnimalRepository.prepareEntities(response1);
                ((AbstractDao) AnimalRepository.getDaoSession().getDao(response1[0].getClass())).insert(response1[0]);
                ((HuntingMapFragment) this.owner).updateLayerSource("SYMBOLS_LAYER", null);
                break;
        }
    }

}
