/*
 * Supplies four help pages: position 0 is a SummaryPageFragment, and positions 1 to 3 are
 * InfoPageFragments with page_index 0 to 2.
 */
package app.dialogs2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.application.hunting.fragments.InfoPageFragment;

import app.hunting.map.SummaryPageFragment;

public final class HelpPagerAdapter extends FragmentStatePagerAdapter {
    public HelpPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position < 1) {
            return new SummaryPageFragment();
        } else {
            // Example: position 2 gives pageIdx 1, so that info page receives page_index 1.
            int pageIdx = position - 1;
            if (pageIdx < 3) {
                InfoPageFragment infoPageFragment = new InfoPageFragment();
                Bundle args = new Bundle();
                args.putInt("page_index", pageIdx);
                infoPageFragment.setArguments(args);
                return infoPageFragment;
            } else {
                // Reached only for positions above 3, which getCount's value of 4 keeps the pager
                // from requesting; such a page gets no arguments.
                return new InfoPageFragment();
            }
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
