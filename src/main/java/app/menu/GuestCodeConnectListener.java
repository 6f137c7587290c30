/*
 * Passes code-change notifications to the guest-code fragment, which refreshes its send button
 * every time the entered code changes.
 */
package app.menu;

import app.ui.callbacks.GuestCodePresenter;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

public final class GuestCodeConnectListener implements GuestCodePresenter {
   public final ConnectWithGuestCodeFragment fragment;

   public GuestCodeConnectListener(ConnectWithGuestCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCodeChanged() {
      fragment.updateSendButton();
   }
}
