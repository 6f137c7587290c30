/*
 * Forwards view clicks to MapClickedFeaturesFragment.onButtonClick. Butterknife's
 * DebouncingOnClickListener decides which clicks reach doClick.
 */
package app.hunting.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.fragments.MapClickedFeaturesFragment;

/**
 * Clicks pass through DebouncingOnClickListener before they reach the fragment's onButtonClick.
 */
public final class ButtonClickListener extends DebouncingOnClickListener {
    public final MapClickedFeaturesFragment fragment;

    public ButtonClickListener(MapClickedFeaturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on as is, so onButtonClick decides what each view does.
        fragment.onButtonClick(v);
    }
}
