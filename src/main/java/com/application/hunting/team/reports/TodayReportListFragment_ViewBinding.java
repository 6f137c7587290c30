/*
 * Binds the today-reports RecyclerView into its fragment and attaches a click listener, created
 * with the index 1 and the fragment, to the root layout. unbind clears the field, detaches the
 * listener, and throws if called a second time.
 */
package com.application.hunting.team.reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import listeners.ReportsRootClickListener;

import butterknife.internal.Utils;

public class TodayReportListFragment_ViewBinding implements Unbinder {
    public TodayReportListFragment target;
    public View rootLayoutView;

    public TodayReportListFragment_ViewBinding(final TodayReportListFragment target, View source) {
        this.target = target;
        target.reportsRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.reports_recycler_view, "field 'reportsRecyclerView'", RecyclerView.class);
        // The root layout has no field on the fragment, so rootLayoutView is the only reference
        // unbind can use to detach its listener.
        View view = Utils.findRequiredView(source, R.id.fragment_reports_root_layout, "method 'onButtonClick'");
        this.rootLayoutView = view;
        view.setOnClickListener(new ReportsRootClickListener(1, target));
    }

    @Override
    public void unbind() {
        TodayReportListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.reportsRecyclerView = null;
            // The listener holds the fragment, so it is removed before the reference is dropped.
            this.rootLayoutView.setOnClickListener(null);
            this.rootLayoutView = null;

        }


    }
}
