package syledor.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.v0_2;

import com.application.hunting.R;
import com.application.hunting.syledor.SyledorUserListFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;

/**
 * User list form shown inside the menu, whose header action follows the login state.
 */
public class UserListMenuFragment extends SyledorUserListFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup cont, Bundle savedInstanceState) {
        return i.inflate(R.layout.fragment_menu_syledor_user_list, cont, false);
    }

    @Override
    public final void refreshMenu() {
        // The parent refresh runs first, then the header's enabled state is brought in line with
        // the login state.
        super.refreshMenu();
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) headerFragment.setActionEnabled(isLoggedIn());
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // If the header fragment is missing, neither the enabled state nor the tap listener is
        // set.
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) {
            // Set here as well, so the header matches the login state before any refreshMenu call.
            headerFragment.setActionEnabled(isLoggedIn());
            headerFragment.actionClickListener = new v0_2(this);
        }
    }
}
