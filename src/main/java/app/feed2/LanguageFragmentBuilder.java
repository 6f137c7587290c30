/*
 * Builds a fresh LanguageFragment for a SimpleFragmentDialog on each call. SHOW_HEADER_ARG is set
 * to false, so the fragment is told not to show its header.
 */
package app.feed2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import java.io.Serializable;

public final class LanguageFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {

    @Override
    public final Fragment createFragment() {
        LanguageFragment result = new LanguageFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_HEADER_ARG", false);
        result.setArguments(args);
        return result;
    }

}
