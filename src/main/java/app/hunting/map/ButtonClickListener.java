package app.hunting.map;

import android.view.View;

import app.ui.clicks.ThrottledClickListener;
import com.application.hunting.fragments.MapClickedFeaturesFragment;

/**
 * Clicks pass through ThrottledClickListener before they reach the fragment's onButtonClick.
 */
public final class ButtonClickListener extends ThrottledClickListener {
    public final MapClickedFeaturesFragment fragment;

    public ButtonClickListener(MapClickedFeaturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View v) {
        fragment.onButtonClick(v);
    }
}
