/*
 * Handles a tab click according to its action code. Code 0 scrolls a ChatDialog's list to its last
 * message. Any other code warns a TeamFragment's user that the tab is closed to guests. Each
 * branch casts the fragment, so its type must match the code.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.team.TeamFragment;

import localization.StringProvider;

public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public TabClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
   }

    public void onClick(View v) {
        switch(action) {
            case 0: {
                ChatDialog chatDialog = (ChatDialog) fragment;
                chatDialog.listView.setSelection(chatDialog.messages.size() - 1);
            } break;
            default: {
                TeamFragment teamFragment = (TeamFragment) fragment;
                // The navigationManager field is read as a StringProvider, which localizes the
                // message text.
                StringProvider localizer = teamFragment.navigationManager;
                FragmentManager fragmentManager = teamFragment.getChildFragmentManager();
                // A dialog already present under this tag is shown again instead of a second copy
                // being created.
                String tag = "com.application.hunting.dialogs.SimpleDialog" + ":MenuTabAccessDeniedWarning";
                SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                if (dialog == null) {
                    dialog = SimpleDialog.create(
                            teamFragment.getString(R.string.warning_team_navigation_tab_access_denied_title),
                            localizer.getString(R.string.warning_team_navigation_tab_access_denied_message).replace(
                                    "%@", localizer.getString(R.string.text_guest)),
                            teamFragment.getString(R.string.ok_button), "", -1, null);
                }
                dialog.show(fragmentManager, tag);
            } break;
        }
    }
}
