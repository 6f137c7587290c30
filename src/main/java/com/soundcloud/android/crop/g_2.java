package com.soundcloud.android.crop;

import androidx.recyclerview.widget.RecyclerView;

import syledor.menu.EndlessScrollListener;

/**
 * Posted by EndlessScrollListener when a drag starts before the list has scrolled at all. If it
 * still has not moved, the list cannot scroll (it is short, or at its end), so the end-of-list
 * check runs once as if it had scrolled by nothing.
 */
public final class g_2 implements Runnable {
    public final EndlessScrollListener listener;
    public final RecyclerView view;

    public g_2(EndlessScrollListener listener, RecyclerView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void run() {
        if (listener.scrollDirection == 0) {
            listener.onScrolled(view, 0, 0);
        }
    }
}
