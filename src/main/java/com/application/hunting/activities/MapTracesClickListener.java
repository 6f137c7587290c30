/*
 * Debounced click handler whose type picks the receiver: 0 forwards the view to
 * MapActivity.onButtonClick, and any other value forwards it to TracesFragment.onClick. target
 * must match the type, or the cast throws ClassCastException.
 */
package com.application.hunting.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.map.menu_forms.TracesFragment;

public final class MapTracesClickListener extends DebouncingOnClickListener {
    public final int type;
    public final Object target;

    public MapTracesClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        switch (type) {
            case 0: {
                ((MapActivity)target).onButtonClick(v);
                break;
            }
            default: {
                ((TracesFragment)target).onClick(v);
                break;
            }
        }
    }
}
