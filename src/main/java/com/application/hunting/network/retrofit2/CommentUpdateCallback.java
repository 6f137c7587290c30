package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import app.dialogs2.DogsUpdatedEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ActivityResponse;
import com.application.hunting.network.model.feed.FeedComment;
import com.application.hunting.network.model.feed.FeedEntry;
import apicallback.ApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import dbupdate.DataLoadCallback;
import app.feed2.UpdateCommentCallback;
import app.report.ui.EntryPresenterImpl;
import app.report.ui.HuntingReportInfoFragment;
import feedevents.FeedUserEvent;
import refresh.RefreshEvent;
import sync.SyncEvent;
import eh.StringUtils;

import java.util.List;

/**
 * Serves two roles: onSuccess handles a dog-position upload, while onResult and
 * onError(EHAPIError) handle feed entry or comment updates, chosen by kind.
 */
public final class CommentUpdateCallback implements DataLoadCallback, ApiCallback {

    @Override
    public void onSuccess(final Object obj) {
        // One method serves both interfaces: a request's result (kinds 1 and 2) goes to onResult,
        // the end of the dog-position save (kind 0) is handled here.
        if (this.kind != 0) {
            onResult(obj);
            return;
        }

        final Void result = (Void) obj;
        EasyhuntApp.eventBus.post(new RefreshEvent());
        // Refresh and sync are posted on every success, before the positions are checked, so they
        // fire even when the map needs no update.
        EasyhuntApp.eventBus.post(new SyncEvent());

        final List<EHDogPosition> positionList = ((ActivityResponse) this.owner).getDogPositions();
        if (positionList != null && !positionList.isEmpty()) {

            final List<EHDog> dogList = AnimalRepository.getDogs();
            // A modified position of an unknown dog, or one with a new name or track color, needs a map update
            for (EHDogPosition dogPosition : positionList) {

                // A null modified flag counts as modified; only an explicit false skips the
                // position.
                if ((dogPosition.getModified() != null) && (!dogPosition.getModified())) {
                    continue;
                }

                final Long dogId = dogPosition.getDogId();
                if (dogId == null) {
                    continue;
                }

                boolean nameOrColorChanged = false;
                boolean matchFound = false;

                for (EHDog dog : dogList) {
                    if (dogId.equals(dog.getId())) {
                        matchFound = true;

                        // An empty name or track color in the position never counts as a change.
                        if (!StringUtils.isEmpty(dogPosition.getDogName()) && !dogPosition.getDogName().equals(dog.getName())) {
                            nameOrColorChanged = true;
                        }

                        if (!StringUtils.isEmpty(dogPosition.getTrackColor()) && !dogPosition.getTrackColor().equals(dog.getTrackColor())) {
                            nameOrColorChanged = true;
                        }
                        break;
                    }
                }

                if (matchFound && !nameOrColorChanged) {
                    continue;
                }

                // At most one DogsUpdatedEvent is posted per success; the first qualifying position
                // ends the method.
                EasyhuntApp.eventBus.post(new DogsUpdatedEvent());
                return;
            }
        }
    }

    public void onResult(final Object obj) {
        // Kind 1 requires the owner to be an UpdateCommentCallback; any other kind requires an
        // EntryPresenterImpl, or the cast fails.
        if (this.kind == 1) {
            final FeedEntry entry = (FeedEntry) obj;
            final UpdateCommentCallback handler = (UpdateCommentCallback) this.owner;
            handler.presenter.hideViewProgress();
            handler.presenter.eventBus.post(new FeedUserEvent(entry, false));
            return;
        } else {
            final FeedComment feedComment = (FeedComment) obj;
            final EntryPresenterImpl presenter = (EntryPresenterImpl) this.owner;
            // The view is closed only while attached, but finishUpdate runs either way.
            if (presenter.isViewAttached()) {
                final HuntingReportInfoFragment view = presenter.view;
                view.showToast("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
            }
            presenter.finishUpdate();
            return;
        }
    }

    public void onError(final Throwable throwable) {
        throwable.getMessage();
        // Wraps and rethrows, so a transport failure reaches the caller as a RuntimeException.
        throw new RuntimeException(throwable);
    }

    @Override
    public void onError(final EHAPIError error) {
        if (this.kind == 1) {
            ((UpdateCommentCallback) this.owner).presenter.showErrorDialog(error, false);
        } else {
            ((EntryPresenterImpl) this.owner).showErrorMessage(R.string.feed_update_comment_failed_message);
        }
    }

    public final Object owner;
    public final int kind;

    public CommentUpdateCallback(final Object owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The client argument is not stored; kind 0 means onSuccess must be the entry point, since the
     * owner is an ActivityResponse.
     */
    public CommentUpdateCallback(final HuntingApiClient service, final ActivityResponse update) {
        super();
        this.kind = 0;
        this.owner = update;
    }

}
