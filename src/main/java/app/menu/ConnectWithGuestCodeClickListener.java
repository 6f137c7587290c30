package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import listeners.BaseClickListener;

/**
 * Forwards every click to the fragment's onClick, passing the clicked view unchanged.
 */
public final class ConnectWithGuestCodeClickListener extends BaseClickListener {
   public final ConnectWithGuestCodeFragment fragment;

   public ConnectWithGuestCodeClickListener(ConnectWithGuestCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void handleClick(View view) {
      fragment.onClick(view);
   }
}
