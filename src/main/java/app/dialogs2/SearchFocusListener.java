/*
 * When the watched view gains focus, scrolls the chat list to its last message; losing focus does
 * nothing.
 */
package app.dialogs2;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ChatDialog fragment;

    public SearchFocusListener(ChatDialog fragment) {
        this.fragment = fragment;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.listView.setSelection(fragment.messages.size() - 1);
        }
    }
}
