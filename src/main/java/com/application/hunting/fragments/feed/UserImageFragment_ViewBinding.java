/*
 * Binds the single user image view to the fragment and nulls it on unbind, which may run only
 * once.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_user_image (ids as its layout gives them).
 */
public class UserImageFragment_ViewBinding implements Unbinder {
    public UserImageFragment target;

    public UserImageFragment_ViewBinding(final UserImageFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is not an ImageView.
        target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserImageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A repeated unbind throws because target is already null.
        this.target = null;

        target.userImageView = null;
    }
}
