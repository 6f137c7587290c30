/*
 * One class serves three callback roles, and each casts target to a different type, so only the
 * method matching the target's type works; the others throw ClassCastException. As a GuardedTask
 * it reads persisted transport contexts from the event database in a transaction and reschedules
 * each one. As a BundleCallback it forwards a bundle to a BundleRelay's callback. As a Consumer it
 * refreshes the team list in LoginActivity's select-team dialog.
 */
package com.application.hunting.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.google.android.datatransport.runtime.TransportContext;
import eventstore.EventDatabase;
import app.storage.TransportContextReader;
import io.reactivex.functions.Consumer;
import listeners.BundleCallback;
import relays.BundleRelay;
import sync.GuardedTask;
import upload.UploadInitializer;

import com.application.hunting.R;
import com.application.hunting.login.SimpleListDialog;
import com.application.hunting.login.adapters.SelectTeamItem;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.Arrays;
import java.util.List;

public final class LoginTeamListCallback implements Consumer, BundleCallback, GuardedTask {
    public final Object target;

    public LoginTeamListCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        // target must be an UploadInitializer whose eventStore is an EventDatabase; anything else
        // throws ClassCastException.
        UploadInitializer initializer = (UploadInitializer) target;
        final Iterable<TransportContext> iterable =
                (Iterable<TransportContext>) ((EventDatabase) initializer.eventStore).runInTransaction(new TransportContextReader());
        for (TransportContext persistedEvent : iterable) {
            // Each persisted event is scheduled again with the arguments 1 and false, and execute
            // always returns null.
            initializer.scheduler.schedule(persistedEvent, 1, false);
        }
        return null;
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((BundleRelay) target).callback.onBundle(bundle);
    }

    @Override
    public void accept(Object value) {
        FragmentActivity activity = (LoginActivity) target;
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }

        final SimpleListDialog dialog = (SimpleListDialog) manager.findFragmentByTag(LoginActivity.SELECT_TEAM_DIALOG_TAG);
        // Proceeds only when u7_2.c returns true for the dialog found under the tag, which may be
        // null.
        if (u7_2.c(dialog)) {
            Bundle args = dialog.getArguments();
            // The teams are read again from the dialog's own ARG_1 argument. The accepted value is
            // not used, so each call rebuilds the list from the stored teams.
            UsernameAndPasswordLogin$Response.Team[] teams = (UsernameAndPasswordLogin$Response.Team[]) args.getSerializable("ARG_1");
            List<SelectTeamItem> items = SelectTeamItem.getListFrom(Arrays.asList(teams));
            View dialogView = dialog.contentView;
            if (dialogView != null) {
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                // Items are replaced and refreshed only when the view, the RecyclerView and an
                // ItemsAdapter adapter all exist; otherwise the new list is dropped.
                if (recyclerView != null && recyclerView.getAdapter() instanceof ItemsAdapter) {
                    ItemsAdapter teamItemAdapterBase = (ItemsAdapter) recyclerView.getAdapter();
                    teamItemAdapterBase.items = items;
                    teamItemAdapterBase.refresh();
                }
            }
        }
    }
}
