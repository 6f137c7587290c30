/*
 * Debounced click listener that forwards to onButtonClick of one of two fragments. Kind 0 means
 * FeedLikersFragment and any other value means TurnOffAppAfterFragment. The BaseMapFragment target
 * must be the matching subclass, or the cast fails.
 */
package app.feed2;

import android.view.View;

import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.ui.map.menu_forms.TurnOffAppAfterFragment;

import butterknife.internal.DebouncingOnClickListener;
import app.hunting.map.BaseMapFragment;

public final class FragmentButtonClickListener extends DebouncingOnClickListener {

    public final int kind;

    public final BaseMapFragment target;

    public FragmentButtonClickListener(BaseMapFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doClick(View v) {
        switch (kind) {
            case 0: {
                ((FeedLikersFragment) target).onButtonClick(v);
                return;
            }
            default: {
                ((TurnOffAppAfterFragment) target).onButtonClick(v);
                return;
            }
        }
    }

}
