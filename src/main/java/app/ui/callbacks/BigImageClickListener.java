package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.BigImageFragment;

import listeners.ViewClickListener;

/**
 * Sends clicks on the big image screen to the fragment's button handler.
 */
public final class BigImageClickListener extends ViewClickListener {

    public final BigImageFragment fragment;

    public BigImageClickListener(BigImageFragment bigImageFragment) {
        fragment = bigImageFragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onButtonClick(view);
    }
}
