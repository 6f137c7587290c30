/*
 * User details form for the menu that inflates its own layout and leaves refreshMenu empty.
 * showPhoneMenu opens a popup anchored on the details grid, and UserInfoMenuListener handles its
 * items.
 */
package syledor.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.hunting.presenters.UserDetailsPresenter;
import app.hunting.presenters.UserDetailsView;
import app.ui.callbacks.PopupMenuHelper;

import com.application.hunting.R;
import com.application.hunting.ui.IconTitleDetailsFragment;

public class UserInfoFragment extends IconTitleDetailsFragment<UserDetailsPresenter> implements UserDetailsView {
    @Override
    public final void refreshMenu() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_user_info, container, false);
    }

    @Override
    public final void showPhoneMenu() {
        // With no grid there is no anchor, so the popup is skipped.
        if (detailsGridLayout != null) {
            PopupMenuHelper helper = new PopupMenuHelper(detailsGridLayout, R.menu.menu_phone, new UserInfoMenuListener(this));
            helper.itemLayoutRes = R.layout.item_centered_text;
            helper.show(17, 0);
        }
    }
}
