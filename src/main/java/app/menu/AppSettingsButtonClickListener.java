package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;

import t2.ClickListener;

/**
 * Passes the clicked view to the settings fragment's onClick.
 */
public final class AppSettingsButtonClickListener extends ClickListener {

    public final AppSettingsFragment fragment;

    public AppSettingsButtonClickListener(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onClick(view);
    }

}
