/*
 * Handles taps on the team tab. When the tapped view is activated, it hides the sunset banner and
 * moves the pager to the TEAM page. Otherwise it shows a warning dialog that the team view is
 * unavailable.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class FeedTeamTabClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedTeamTabClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the view's activated state picks the branch; no team data is checked here.
        boolean teamTabEnabled = v.isActivated();
        if (teamTabEnabled) {
            View banner = activity.findViewById(R.id.sunsetBannerContainer);
            banner.setVisibility(View.GONE);
            ViewPager viewPager = activity.binding.viewPager;
            // The TEAM ordinal serves as the pager index, and false switches the page without the
            // scroll animation.
            viewPager.setCurrentItem(FeedActivity.FeedNavigationTabs.TEAM.ordinal(), false);
        } else {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":NoTeamWarning");

            // A dialog already registered under this tag is shown again instead of a new one being
            // created.
            SimpleDialog alertDialog = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
            if (alertDialog == null) {
                String title = activity.getString(R.string.warning_team_view_unavailable_title);
                String message = activity.getString(R.string.warning_team_view_unavailable_message);
                String confirm = activity.getString(R.string.ok_button);
                String cancel = "";
                alertDialog = SimpleDialog.create(
                        title,
                        message,
                        confirm,
                        cancel,
                        -1,
                        null
                );
            }

            alertDialog.show(fragmentManager, dialogTag);
        }
    }
}
