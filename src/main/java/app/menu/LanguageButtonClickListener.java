package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import t2.ClickListener;

/**
 * Passes the clicked view on to the language fragment's own button handler.
 */
public final class LanguageButtonClickListener extends ClickListener {

    public final LanguageFragment fragment;

    public LanguageButtonClickListener(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onButtonClick(view);
    }

}
