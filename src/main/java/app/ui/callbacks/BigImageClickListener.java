/*
 * Debounced click listener that forwards each clicked view to BigImageFragment.onButtonClick,
 * where the fragment chooses the action from the view it receives.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.hunting.ui.BigImageFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class BigImageClickListener extends DebouncingOnClickListener {

    public final BigImageFragment fragment;

    public BigImageClickListener(BigImageFragment bigImageFragment) {
        fragment = bigImageFragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
