/*
 * Debounced click listener that sends each accepted click to the role fragment's onButtonClick,
 * passing the clicked view along.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.RoleFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class RoleButtonClickListener extends DebouncingOnClickListener {
   public final RoleFragment roleFragment;

   public RoleButtonClickListener(RoleFragment roleFragment) {
      this.roleFragment = roleFragment;
   }

   @Override
   public final void doClick(View view) {
      roleFragment.onButtonClick(view);
   }
}
