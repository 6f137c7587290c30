/*
 * Holds a fragment, a list position and an offset so a call can be deferred, for example by
 * posting it; run passes them, with the fragment's scroll view and device recycler view, to
 * x1_2.l.
 */
package com.application.hunting.ui.map.menu_forms;

import androidx.recyclerview.widget.x1_2;

public final class DeviceListScrollRunnable implements Runnable {
    public final ETrackerListFragment fragment;
    public final int position;
    public final int offset;

    public DeviceListScrollRunnable(ETrackerListFragment fragment, int position, int offset) {
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        x1_2.l(position, fragment.scrollView, fragment.garminDevicesRecyclerView, offset);
    }
}
