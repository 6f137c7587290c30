/*
 * Shows a user's details and, only for the own profile, an edit action in the toolbar menu.
 * Choosing edit posts EditRequestEvent on the app-wide bus. Each time the menu is prepared, the
 * edit item is updated from the login state. refreshMenu repeats that step on the stored menu, and
 * showPhoneMenu opens a call and SMS popup anchored on the details grid.
 */
package app.hunting.presenters;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.gridlayout.widget.GridLayout;

import app.ui.callbacks.PopupMenuHelper;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.ui.IconTitleDetailsFragment;
import com.application.hunting.utils.DrawableUtils;

import profile.EditRequestEvent;

public class UserDetailsFragment extends IconTitleDetailsFragment<UserDetailsPresenter> implements UserDetailsView
{
	public static final int DEFAULT_CODE = 0;
	
	public Menu menu;
	
	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// only the own profile can be edited
		if (requireArguments().getLong("ITEM_ID_ARG") == AppPreferences.getFeedProfileId())
		{
			this.setHasOptionsMenu(true);
		}
	}
	
	@Override
	public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater)
	{
		menuInflater.inflate(R.menu.menu_change, menu);
		this.navigationManager.localizeMenu(menu);
		// Kept so that refreshMenu can reapply the toolbar state; while it is null, refreshMenu
		// does nothing.
		this.menu = menu;
	}
	
	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem)
	{
		if (menuItem.getItemId() != R.id.action_edit)
		{
			// Any other item returns false, so the click is left for other handlers.
			return false;
		}
		EasyhuntApp.eventBus.post(new EditRequestEvent());
		return true;
	}
	
	@Override
	public final void onPrepareOptionsMenu(final Menu menu)
	{
		DrawableUtils.updateToolbarItem(this.getToolbar(), R.id.action_edit, true, this.isLoggedIn());
	}
	
	@Override
	public final void refreshMenu()
	{
		final Menu menu = this.menu;
		if (menu != null)
		{
			this.onPrepareOptionsMenu(menu);
		}
	}
	
	@Override
	public final void showPhoneMenu()
	{
		final GridLayout detailsGridLayout = this.detailsGridLayout;
		// No popup is shown while detailsGridLayout is null.
		if (detailsGridLayout != null)
		{
			final PopupMenuHelper popupMenuHelper = new PopupMenuHelper(detailsGridLayout, R.menu.menu_phone, new UserPhoneMenuListener(this));
			popupMenuHelper.itemLayoutRes = R.layout.item_centered_text;
			popupMenuHelper.show(17, 0);
		}
	}
}
