package com.application.hunting.map.move_object;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.application.hunting.R;

import renmelor.MoveButtonClickListener;
import renmelor.MoveCancelClickListener;
import renmelor.MoveConfirmClickListener;

import butterknife.internal.Utils;

public class RenmeLorFragment_ViewBinding implements Unbinder {
    public RenmeLorFragment target;

    public View backImageButtonView;
    public View zoomInImageButtonView;
    public View zoomOutImageButtonView;


    public RenmeLorFragment_ViewBinding(final RenmeLorFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hereCopyrightTextView = (TextView) Utils.castView(source.findViewById(R.id.here_copyright_text_view),
                R.id.here_copyright_text_view, "field 'hereCopyrightTextView'", TextView.class);

        // Each button is optional: a missing view leaves its field null, and unbind then skips it.
        view = source.findViewById(R.id.back_image_button);
        if (view != null) {
            backImageButtonView = view;
            view.setOnClickListener(new MoveButtonClickListener(target));
        }
        view = source.findViewById(R.id.zoom_in_image_button);
        if (view != null) {
            zoomInImageButtonView = view;
            view.setOnClickListener(new MoveCancelClickListener(target));
        }
        view = source.findViewById(R.id.zoom_out_image_button);
        if (view != null) {
            zoomOutImageButtonView = view;
            view.setOnClickListener(new MoveConfirmClickListener(target));
        }
    }

    @Override
    public final void unbind() {
        RenmeLorFragment target = this.target;
        // The first call nulls target, so a second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.hereCopyrightTextView = null;

        if (backImageButtonView != null) {
            backImageButtonView.setOnClickListener(null);
            backImageButtonView = null;
        }
        if (zoomInImageButtonView != null) {
            zoomInImageButtonView.setOnClickListener(null);
            zoomInImageButtonView = null;
        }
        if (zoomOutImageButtonView != null) {
            zoomOutImageButtonView.setOnClickListener(null);
            zoomOutImageButtonView = null;
        }
    }
}
