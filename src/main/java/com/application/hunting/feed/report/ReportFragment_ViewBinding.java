/*
 * Binds the report screen's question text and reasons list to the fragment and clears them on
 * unbind. Build it on the root view before any field is used.
 */
package com.application.hunting.feed.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_report (ids as its layout gives them).
 */
public class ReportFragment_ViewBinding implements Unbinder {
    public ReportFragment target;

    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;

        // Both lookups throw if an id is absent from the layout or its view has the wrong class.
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", TextView.class);
        target.reasonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.reasons_recycler_view, "field 'reasonsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.questionTextView = null;
        target.reasonsRecyclerView = null;
    }
}
