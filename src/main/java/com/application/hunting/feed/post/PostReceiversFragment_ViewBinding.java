/*
 * Binds the send button, team title and team spinner of the receivers screen to the fragment, and
 * routes send taps to the fragment's onClick. The button's view is also kept in viewSendButton so
 * that unbind can detach the listener. unbind clears the fragment fields, the listener and that
 * reference, and may run only once.
 */
package com.application.hunting.feed.post;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_post_receivers (ids as its layout gives them).
 */
public class PostReceiversFragment_ViewBinding implements Unbinder {
    public PostReceiversFragment target;
    /**
     * Kept apart from the fragment field because unbind nulls sendButton and target before it
     * removes the listener.
     */
    public View viewSendButton;

    public PostReceiversFragment_ViewBinding(final PostReceiversFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClick'");
        target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
        viewSendButton = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run once
        // more, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.teamTitle = Utils.findRequiredViewAsType(source, R.id.team_title, "field 'teamTitle'", TextView.class);
        target.teamSpinner = Utils.findRequiredViewAsType(source, R.id.team_spinner, "field 'teamSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        PostReceiversFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sendButton = null;
        target.teamTitle = null;
        target.teamSpinner = null;

        // Removing the listener drops the anonymous class, which holds the fragment captured from
        // the constructor.
        viewSendButton.setOnClickListener(null);
        viewSendButton = null;
    }
}
