/*
 * Holds what is being reported (object id, type and reason source) for ReportFragment, and
 * rebuilds the fragment's reason list when the enabled state changes. Lifecycle resume and pause
 * map to attachLifecycle and detachLifecycle.
 */
package com.application.hunting.feed.report;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import presenter.LifecyclePresenter;

import app.report.ReportListAdapter;
import app.report.ReportSource;

public final class ReportPresenter extends LifecyclePresenter {
    public Long objectId;
    public ReportFragment.ReportType reportType;
    public ReportSource source;

    @Override
    public void onPresenterAttach() {
    }

    @Override
    public void onEnabledChanged(boolean isVisible) {
        // The reasons are reloaded from the source each time: objects is replaced, items are
        // rebuilt one by one through createItem, and then the whole list is redrawn. Nothing
        // happens if the RecyclerView holds another adapter type.
        if (hasView()) {
            ReportFragment fragment = (ReportFragment) view;
            RecyclerView.Adapter adapter = fragment.reasonsRecyclerView.getAdapter();
            if (adapter instanceof ReportListAdapter) {
                // Reload the reasons and rebuild the adapter's items from them
                ReportListAdapter listAdapter = (ReportListAdapter) adapter;
                ArrayList reasons = fragment.presenter.source.getItems();
                listAdapter.objects = reasons;
                ArrayList wrappedItems = new ArrayList<>();
                for (Object reason : reasons) {
                    wrappedItems.add(listAdapter.createItem(reason));
                }
                listAdapter.items = wrappedItems;
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        attachLifecycle();
    }

    @Override
    public void onPause() {
        detachLifecycle();
    }
}
