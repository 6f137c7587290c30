/*
 * Binds NoteDialog's views: the constructor finds each required view in root, checks its type,
 * stores it in the dialog's fields, and attaches a NoteTextWatcher to the note field. unbind
 * reverses all of this and may run only once.
 */
package com.application.hunting.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.dialogs2.NoteTextWatcher;

import butterknife.internal.Utils;

public class NoteDialog_ViewBinding implements Unbinder {
    public NoteDialog target;

    public View noteEditTextView;
    /**
     * The view and the watcher are both kept so that unbind can remove exactly the listener
     * instance that was added.
     */
    public NoteTextWatcher textWatcher;

    public NoteDialog_ViewBinding(final NoteDialog target, View root) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(root, R.id.scroll_view, "field 'scrollView'", ScrollView.class);

        // findRequiredView throws when the id is missing from root; the description string is used
        // in that error message.
        View view = Utils.findRequiredView(root, R.id.noteEditText, "field 'noteEditText' and method 'onTextChanged'");
        target.noteEditText = Utils.castView(view, R.id.noteEditText, "field 'noteEditText'", EditText.class);
        noteEditTextView = view;
        textWatcher = new NoteTextWatcher(target);
        ((TextView) view).addTextChangedListener(textWatcher);

        view = Utils.findRequiredView(root, R.id.characters_left_text_view, "field 'charactersLeftTextView'");
        target.charactersLeftTextView = Utils.castView(view, R.id.characters_left_text_view, "field 'charactersLeftTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        NoteDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind call throw instead of
        // touching the views again.
        this.target = null;

        target.scrollView = null;
        target.noteEditText = null;
        target.charactersLeftTextView = null;

        ((TextView) noteEditTextView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        noteEditTextView = null;
    }
}
