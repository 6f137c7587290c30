/*
 * Binds the help dialog's title, content, image and button to the fragment, and loads the three
 * help string arrays from resources at the same time. unbind nulls only the views, leaves the
 * arrays in place, and may run only once.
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
 * Binds the views of dialog_help_page (ids as its layout gives them).
 * The three arrays hold one entry per help page.
 */
public class HelpPageFragment_ViewBinding implements Unbinder {
    public HelpPageFragment target;

    public HelpPageFragment_ViewBinding(final HelpPageFragment target, View source) {
        this.target = target;

        // The ids carry the help_page prefix, and InfoPageFragment_ViewBinding looks up the same
        // four.
        target.helpTitle = Utils.findRequiredViewAsType(source, R.id.help_page_title, "field 'helpTitle'", TextView.class);
        target.helpContent = Utils.findRequiredViewAsType(source, R.id.help_page_content, "field 'helpContent'", TextView.class);
        target.helpImage = Utils.findRequiredViewAsType(source, R.id.help_page_image, "field 'helpImage'", ImageView.class);
        target.helpButton = Utils.findRequiredViewAsType(source, R.id.help_page_button, "field 'helpButton'", Button.class);

        // The arrays are read through the source view's context, so they follow that context's
        // locale and configuration.
        Resources res = source.getContext().getResources();
        target.titlesArray = res.getStringArray(R.array.help_titles_array);
        target.contentsResourcesArray = res.getStringArray(R.array.help_contents_array);
        target.helpButtonsArray = res.getStringArray(R.array.help_buttons_array);
    }

    @Override
    public void unbind() {
        HelpPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        // titlesArray, contentsResourcesArray and helpButtonsArray are not cleared, so they stay
        // readable after unbind.
        target.helpTitle = null;
        target.helpContent = null;
        target.helpImage = null;
        target.helpButton = null;
    }
}
