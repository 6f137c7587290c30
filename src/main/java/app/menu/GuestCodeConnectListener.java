package app.menu;

import callbacks.GuestCodeConnectCallback;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

/**
 * When a guest code connects, this asks the fragment to refresh its send button.
 */
public final class GuestCodeConnectListener implements GuestCodeConnectCallback {
   public final ConnectWithGuestCodeFragment fragment;

   public GuestCodeConnectListener(ConnectWithGuestCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onGuestCodeConnect() {
      fragment.updateSendButton();
   }
}
