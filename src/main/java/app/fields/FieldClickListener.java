/*
 * Handles a click on one field value in a grid built by FieldGridBuilder, passing that field's id
 * to the presenter of the details fragment reached through the builder's DismissListener.
 */
package app.fields;

import android.view.View;

import com.application.hunting.fragments.feed.DismissListener;
import com.application.hunting.ui.IconTitleDetailsFragment;

public final class FieldClickListener implements View.OnClickListener {
    public final FieldGridBuilder owner;
    public final int index;

    public FieldClickListener(FieldGridBuilder owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        DismissListener fragment = owner.fragment;
        // A builder created without a listener makes clicks do nothing.
        if (fragment != null) {
            ((IconTitleDetailsFragment) fragment.owner).presenter.onFieldClick(index);
        }
    }
}
