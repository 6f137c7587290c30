/*
 * Butter Knife binding for IconTitleDetailsFragment. The constructor writes the icon, the title,
 * the details grid and two description text views into the fragment's fields, and unbind clears
 * them. A subclass binding such as DogDetailsFragment_ViewBinding gets these five fields by
 * calling this constructor.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_icon_title_details and fragment_menu_user_info (ids as its layout gives them).
 * Subclasses without a binding of their own (UserDetailsFragment, UserInfoFragment) are bound through
 * this one; DogDetailsFragment_ViewBinding extends it.
 */
public class IconTitleDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Public and not final, so a subclass binding can read it. unbind sets it to null.
     */
    public IconTitleDetailsFragment target;

    public IconTitleDetailsFragment_ViewBinding(final IconTitleDetailsFragment target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        // The grid is cast to the androidx GridLayout, so every layout bound here must use that
        // class and not the framework one.
        target.detailsGridLayout = Utils.findRequiredViewAsType(source, R.id.details_grid_layout, "field 'detailsGridLayout'", GridLayout.class);
        // Both description views are required, so each layout this binding serves must have both
        // ids.
        target.descriptionPlainTextView = Utils.findRequiredViewAsType(source, R.id.description_plain_text_view, "field 'descriptionPlainTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        IconTitleDetailsFragment target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iconImageView = null;
        target.titleTextView = null;
        target.detailsGridLayout = null;
        target.descriptionPlainTextView = null;
        target.descriptionTextView = null;
    }
}
