/*
 * ButterKnife DebouncingOnClickListener that passes each accepted tap on to
 * fragment.onButtonClick.
 */
package syledor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.syledor.SyledorListFragment;

/**
 * Click listener of the conversation list's new button: forwards the tap to the fragment's
 * onButtonClick.
 */
public final class SymbolChangeEvent extends DebouncingOnClickListener {
    public final SyledorListFragment fragment;

    public SymbolChangeEvent(SyledorListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The base class calls this only for taps it does not debounce, so a quick double tap triggers
     * onButtonClick once.
     */
    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
