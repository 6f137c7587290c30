/*
 * Sends the typed text. It shows the loading state, posts a PendingImage carrying the edit text's
 * contents on the application event bus, hides the keyboard and clears focus from the field. The
 * field's text is left in place.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.ViewUtils;

import de.greenrobot.event.EventBus;

public final class SearchSubmitListener implements View.OnClickListener {
    public final ChatDialog fragment;

    public SearchSubmitListener(ChatDialog fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ChatDialog dialog = this.fragment;
        dialog.setLoadingVisible(true);
        EventBus bus = EasyhuntApp.eventBus;
        PendingImage o = new PendingImage();
        o.text = dialog.messageEditText.getText().toString();
        bus.post(o);
        ViewUtils.hideKeyboard(EasyhuntApp.appContext, dialog.messageEditText);
        dialog.messageEditText.clearFocus();
    }
}
