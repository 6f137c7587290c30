/*
 * Sends each debounced click to LanguageFragment.onButtonClick with the clicked view; clicks that
 * Butter Knife's base class treats as rapid repeats never reach the fragment.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class LanguageButtonClickListener extends DebouncingOnClickListener {

    public final LanguageFragment fragment;

    public LanguageButtonClickListener(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }

}
