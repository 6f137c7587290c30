/*
 * Routes debounced clicks to AppSettingsFragment.onClick; the debouncing base class calls doClick
 * only for clicks not suppressed as rapid repeats, passing along the clicked view.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class AppSettingsViewClickListener extends DebouncingOnClickListener {

    public final AppSettingsFragment fragment;

    public AppSettingsViewClickListener(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }

}
