package syledor.menu;

import android.view.View;

import app.ui.callbacks.ClickListener;

import com.application.hunting.R;

/**
 * The fragment must be an SyledorInfoMenuFragment. A click opens the delete confirmation with
 * option 0 and no answer data.
 */
public final class InfoDeleteClickListener implements ClickListener {
    public final Object fragment;

    public InfoDeleteClickListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((SyledorInfoMenuFragment) fragment).showDeleteConfirmation(((SyledorInfoMenuFragment) fragment).getString(R.string.questionbox_delete_syledor_title), ((SyledorInfoMenuFragment) fragment).getString(R.string.questionbox_delete_syledor_message), 0, null);
    }
}
