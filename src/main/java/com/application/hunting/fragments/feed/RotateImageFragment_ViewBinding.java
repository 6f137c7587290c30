/*
 * Binds the image and caption of the rotate screen to the fragment when built on its root view,
 * and nulls both on unbind, which may run once.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_rotate_image (ids as its layout gives them).
 */
public class RotateImageFragment_ViewBinding implements Unbinder {
    public RotateImageFragment target;

    public RotateImageFragment_ViewBinding(final RotateImageFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another class.
        target.rotateImageView = Utils.findRequiredViewAsType(source, R.id.rotate_image_view, "field 'rotateImageView'", ImageView.class);
        target.rotateTextView = Utils.findRequiredViewAsType(source, R.id.rotate_text_view, "field 'rotateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RotateImageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a repeated unbind into an exception.
        this.target = null;

        target.rotateImageView = null;
        target.rotateTextView = null;
    }
}
