/*
 * Connects AppSettingsFragment to its inflated layout. The constructor finds the two text views
 * and the turn-off-after row in source, writes the text views into the fragment's fields and
 * forwards clicks on the row to the fragment's onClick. unbind reverses all of this and may be
 * called only once.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_app_settings (ids as its layout gives them).
 */
public class AppSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that null to detect a second call and throw.
     */
    public AppSettingsFragment target;
    /**
     * Kept only so that unbind can take the click listener off the row.
     */
    public View viewTurnoffafteritem;

    public AppSettingsFragment_ViewBinding(final AppSettingsFragment target, View source) {
        this.target = target;

        View view;
        target.batteryDetailsTextView = Utils.findRequiredViewAsType(source, R.id.batteryDetailsTextView, "field 'batteryDetailsTextView'", TextView.class);
        target.turnOffAfterTextView = Utils.findRequiredViewAsType(source, R.id.turnOffAfterTextView, "field 'turnOffAfterTextView'", TextView.class);
        // findRequiredView throws if the layout lacks this id; the string only labels that error.
        view = Utils.findRequiredView(source, R.id.turnOffAfterItem, "method 'onClick'");
        viewTurnoffafteritem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppSettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.batteryDetailsTextView = null;
        target.turnOffAfterTextView = null;

        viewTurnoffafteritem.setOnClickListener(null);
        viewTurnoffafteritem = null;
    }
}
