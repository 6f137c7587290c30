/*
 * Replaces the list held by the ItemsAdapter reached through fragment.binding with the list given
 * at construction, then refreshes that adapter.
 */
package androidx.work.impl;

import app.selteria.SelteRiaFragment;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;

import java.util.List;

/**
 * Own code the shrinker moved into this package: posted by SelteRiaPresenter (kind 1) to show the
 * current hunting grounds in the fragment's list.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final SelteRiaFragment fragment;
    public final List items;

    public q_2(int kind, SelteRiaFragment fragment, List items) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        // The view may be gone by the time this runs.
        if (fragment.binding == null) {
            return;
        }
        // Without an adapter the task does nothing. items is assigned by reference, not copied, so
        // later changes to that list reach the adapter.
        ItemsAdapter adapter = (ItemsAdapter) fragment.binding.c.getAdapter();
        if (adapter != null) {
            adapter.items = items;
            // refresh runs after the new list is in place, so the adapter draws from it.
            adapter.refresh();
        }
    }
}
