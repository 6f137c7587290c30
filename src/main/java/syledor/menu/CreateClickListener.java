/*
 * Debounced click listener that forwards each click, with its view, to onButtonClick of the
 * SyledorCreateFragment it was built with.
 */
package syledor.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.syledor.SyledorCreateFragment;

public final class CreateClickListener extends DebouncingOnClickListener {
    public final SyledorCreateFragment fragment;

    public CreateClickListener(SyledorCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
