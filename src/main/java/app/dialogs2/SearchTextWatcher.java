/*
 * Keeps the chat in step with typing: before each change the list jumps to its last message, and
 * after each change the fragment updates its send button.
 */
package app.dialogs2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final ChatDialog fragment;

    public SearchTextWatcher(ChatDialog fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        this.fragment.updateSendButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.fragment.listView.setSelection(fragment.messages.size() - 1);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
