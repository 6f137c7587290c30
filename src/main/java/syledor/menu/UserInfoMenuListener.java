/*
 * Routes the phone popup's call and SMS items to callUser or sendSms on the fragment's
 * UserDetailsPresenter by casting the fragment's presenter field; other ids do nothing.
 */
package syledor.menu;

import android.view.MenuItem;

import app.hunting.presenters.UserDetailsPresenter;
import app.selection.MenuItemClickListener;

import com.application.hunting.R;

public final class UserInfoMenuListener implements MenuItemClickListener {
    public final UserInfoFragment fragment;

    public UserInfoMenuListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        // The interface method returns nothing, so unmatched ids simply fall out of the switch.
        switch (item.getItemId()) {
            case R.id.action_call:
                ((UserDetailsPresenter) fragment.presenter).callUser();
                break;
            case R.id.action_sms:
                ((UserDetailsPresenter) fragment.presenter).sendSms();
                break;
        }
    }
}
