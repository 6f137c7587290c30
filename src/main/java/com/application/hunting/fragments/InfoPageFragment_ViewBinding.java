/*
 * Looks up the same four ids as the help binding but stores them in info-named fields, and reads
 * the three info arrays instead of the help ones. Views are cleared on unbind, the arrays stay,
 * and a second unbind throws.
 */
package com.application.hunting.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of dialog_help_page, which this fragment shares with HelpPageFragment (ids as its layout gives them).
 * The three arrays hold one entry per info page.
 */
public class InfoPageFragment_ViewBinding implements Unbinder {
    public InfoPageFragment target;

    public InfoPageFragment_ViewBinding(final InfoPageFragment target, View source) {
        this.target = target;

        // The help_page ids are right here because the layout is shared; only the field names and
        // arrays differ.
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.help_page_title, "field 'infoTitle'", TextView.class);
        target.infoContent = Utils.findRequiredViewAsType(source, R.id.help_page_content, "field 'infoContent'", TextView.class);
        target.infoImage = Utils.findRequiredViewAsType(source, R.id.help_page_image, "field 'infoImage'", ImageView.class);
        target.infoButton = Utils.findRequiredViewAsType(source, R.id.help_page_button, "field 'infoButton'", Button.class);

        // Reading through the source view's context gives strings for that context's locale.
        Resources res = source.getContext().getResources();
        target.titlesArray = res.getStringArray(R.array.info_titles_array);
        target.contentsResourcesArray = res.getStringArray(R.array.info_contents_array);
        target.infoButtonsArray = res.getStringArray(R.array.info_buttons_array);
    }

    @Override
    public void unbind() {
        InfoPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target nulled first, repeating unbind throws before any field is touched.
        this.target = null;

        // The three arrays are left set, unlike the views.
        target.infoTitle = null;
        target.infoContent = null;
        target.infoImage = null;
        target.infoButton = null;
    }
}
