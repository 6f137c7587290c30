/*
 * Butter Knife binding that writes the report list's RecyclerView and its no-network warning into
 * HuntingReportListFragment's fields. unbind clears both and throws if it is called twice.
 */
package com.application.hunting.team.reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_hunting_report_list (ids as its layout gives them).
 */
public class HuntingReportListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    public HuntingReportListFragment target;

    public HuntingReportListFragment_ViewBinding(final HuntingReportListFragment target, View source) {
        this.target = target;

        target.huntingReportsRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'huntingReportsRecyclerView'", RecyclerView.class);
        // The warning is taken as a plain View, so any kind of view can fill that id.
        target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_warning, "field 'noNetworkConnectionWarning'");
    }

    @Override
    public void unbind() {
        HuntingReportListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.huntingReportsRecyclerView = null;
        target.noNetworkConnectionWarning = null;
    }
}
