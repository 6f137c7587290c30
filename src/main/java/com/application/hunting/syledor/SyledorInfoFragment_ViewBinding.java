/*
 * Looks up each required view in the source view by id, casts it and stores it into the fragment's
 * public fields, and keeps the two button views so their listeners can be removed later. Reply
 * clicks go to an InfoOrInviteClickListener and cancel clicks to a ButtonClickListener, both
 * holding the fragment. unbind nulls the fields and listeners, and a second call throws.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import syledor.menu.ButtonClickListener;
import syledor.menu.InfoOrInviteClickListener;

import butterknife.internal.Utils;

/**
 * Connects the layout's views and button listeners to an SyledorInfoFragment and disconnects them
 * again in a().
 */
public class SyledorInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public SyledorInfoFragment target;

    /**
     * Held here because the fragment's own button fields are nulled during unbind, while the
     * listeners must still be detached from these views.
     */
    public View replyButtonView;

    public View cancelButtonView;

    public SyledorInfoFragment_ViewBinding(final SyledorInfoFragment target, View source) {
        this.target = target;
        target.participantsTextView = (TextView)Utils.findRequiredViewAsType(source, R.id.participants_in_conversation_text_view, "field 'participantsTextView'", TextView.class);
        target.conversationItemsRecyclerView = (RecyclerView)Utils.castView(Utils.findRequiredView(source, R.id.messages_recycler_view, "field 'conversationItemsRecyclerView'"), R.id.messages_recycler_view, "field 'conversationItemsRecyclerView'", RecyclerView.class);
        target.subjectEditText = (EditText)Utils.castView(Utils.findRequiredView(source, R.id.subject_edit_text, "field 'subjectEditText'"), R.id.subject_edit_text, "field 'subjectEditText'", EditText.class);
        target.messageEditText = (EditText)Utils.castView(Utils.findRequiredView(source, R.id.message_edit_text, "field 'messageEditText'"), R.id.message_edit_text, "field 'messageEditText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.reply_button, "field 'replyButton' and method 'onButtonClick'");
        target.replyButton = (Button)Utils.castView(view, R.id.reply_button, "field 'replyButton'", Button.class);
        this.replyButtonView = view;
        // Each listener is built with the fragment and 0.
        view.setOnClickListener((new InfoOrInviteClickListener(target, 0)));
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onButtonClick'");
        target.cancelButton = (Button)Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
        this.cancelButtonView = view;
        view.setOnClickListener((new ButtonClickListener(target, 0)));
    }

    @Override
    public final void unbind() {
        SyledorInfoFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.participantsTextView = null;
            target.conversationItemsRecyclerView = null;
            target.subjectEditText = null;
            target.messageEditText = null;
            target.replyButton = null;
            target.cancelButton = null;
            // Detaching the listeners stops the button views from keeping the fragment reachable
            // after unbinding.
            this.replyButtonView.setOnClickListener(null);
            this.replyButtonView = null;
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
