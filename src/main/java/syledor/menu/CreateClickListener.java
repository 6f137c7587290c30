package syledor.menu;

import android.view.View;

import clicks.BaseClickListener;

import com.application.hunting.syledor.SyledorCreateFragment;

/**
 * Forwards every click to the create fragment, so onButtonClick must tell the views apart.
 */
public final class CreateClickListener extends BaseClickListener {
    public final SyledorCreateFragment fragment;

    public CreateClickListener(SyledorCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        fragment.onButtonClick(view);
    }
}
