/*
 * Connects ConnectWithGuestCodeFragment to its views. The constructor looks up the scroll view,
 * send button and loading view by id, stores them in the fragment's fields, and routes clicks on
 * the send button and the root layout to two listener objects built around the fragment. unbind()
 * reverses all of this and may run only once per binding.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.menu.ConnectWithGuestCodeClickListener;
import app.menu.ConnectWithGuestCodeViewClickListener;

public class ConnectWithGuestCodeFragment_ViewBinding implements Unbinder {

    public ConnectWithGuestCodeFragment target;

    public View sendButtonView;
    public View rootLayoutView;

    public ConnectWithGuestCodeFragment_ViewBinding(final ConnectWithGuestCodeFragment target, View source) {
        this.target = target;

        target.scrollView = (ScrollView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // findRequiredView fails when the id is missing, and this description goes into its error
        // message.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClick'");
        target.sendButton = (Button) butterknife.internal.Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
        sendButtonView = view;
        view.setOnClickListener(new ConnectWithGuestCodeClickListener(target));
        target.loadingView = butterknife.internal.Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        View view2 = butterknife.internal.Utils.findRequiredView(source, R.id.fragment_connect_with_guest_code_root_layout, "method 'onClick'");
        rootLayoutView = view2;
        view2.setOnClickListener(new ConnectWithGuestCodeViewClickListener(target));
    }

    @Override
    public final void unbind() {
        ConnectWithGuestCodeFragment target = this.target;
        // A second unbind fails here, before any view or field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.sendButton = null;
        target.loadingView = null;

        // The click listeners are removed so that the views stop holding the fragment through
        // them.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
    }
}
