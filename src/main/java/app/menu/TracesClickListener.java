/*
 * Debounced click listener that hands each accepted click, with its view, to the traces fragment's
 * onClick.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class TracesClickListener extends DebouncingOnClickListener {
   public final TracesFragment fragment;

   public TracesClickListener(TracesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void doClick(View view) {
      fragment.onClick(view);
   }
}
