/*
 * Butter Knife binding for BigImageFragment. It binds the image view and sets a debounced click
 * listener on the root layout. unbind undoes both and throws on a second call.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_big_image (ids as its layout gives them).
 * Clicks on the root layout go to onButtonClick, so they do not reach the views below.
 */
public class BigImageFragment_ViewBinding implements Unbinder {
    public BigImageFragment target;
    /**
     * Held so unbind can take the listener off the root layout.
     */
    public View viewFragmentBigImageRootLayout;

    public BigImageFragment_ViewBinding(final BigImageFragment target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_big_image_root_layout, "method 'onButtonClick'");
        viewFragmentBigImageRootLayout = view;
        // Clicks are debounced, so a quick double tap calls onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BigImageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;

        // Clearing the listener drops the captured target, so the view no longer references the
        // fragment.
        viewFragmentBigImageRootLayout.setOnClickListener(null);
        viewFragmentBigImageRootLayout = null;
    }
}
