/*
 * Supplies a fresh SupportFragment instance on each call for a SimpleFragmentDialog; because it is
 * Serializable, the builder can be put into a Bundle.
 */
package app.feed2;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.io.Serializable;

import app.menu.SupportFragment;

public final class FeedFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {

    @Override
    public final Fragment createFragment() {
        return SupportFragment.newInstance();
    }

}
