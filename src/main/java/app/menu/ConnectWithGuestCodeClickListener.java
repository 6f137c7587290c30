/*
 * Debounced click listener that hands each accepted click to the guest-code fragment's onClick,
 * which does all the handling.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class ConnectWithGuestCodeClickListener extends DebouncingOnClickListener {
   public final ConnectWithGuestCodeFragment fragment;

   public ConnectWithGuestCodeClickListener(ConnectWithGuestCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void doClick(View view) {
      // The clicked view is passed on, so the fragment can tell its buttons apart.
      fragment.onClick(view);
   }
}
