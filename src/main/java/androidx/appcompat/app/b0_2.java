/*
 * Maps a row index from the selection list through scales to a Float. The value is returned by
 * calling the target fragment's onActivityResult directly with RESULT_OK and the opening
 * fragment's target request code.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.application.hunting.ui.map.menu_forms.MapIconsSizeFragment;

import java.util.List;

import app.selection.SelectionListener;

/**
 * Row listener of the icon size list (the shrinker moved it into this package): the picked scale
 * goes back to the fragment that opened the list, under its request code.
 */
public final class b0_2 implements SelectionListener {
    public final MapIconsSizeFragment fragment;
    public final List scales;

    public b0_2(MapIconsSizeFragment fragment, List scales) {
        this.fragment = fragment;
        this.scales = scales;
    }

    @Override
    public void onItemSelected(int index) {
        // Without a target fragment the pick is dropped silently.
        Fragment target = fragment.getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            // scales is a raw List whose entries must be Float; another type throws
            // ClassCastException, and an index outside the list throws IndexOutOfBoundsException.
            data.putExtra(MapIconsSizeFragment.extraSelectedScale, (Float) scales.get(index));
            target.onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
        }
    }
}
