/*
 * Handles the edit and delete items of the dog details popup menu. Edit posts an event for others
 * to act on. Delete asks the fragment's presenter2 to show the delete confirmation dialog.
 */
package app.hunting.presenters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.team.members.DogDetailsFragment;

import dogevents.EditOwnDogEvent;

public final class DogMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
	public final DogDetailsFragment fragment;

	public DogMenuItemListener(final DogDetailsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item)
	{
		final DogDetailsFragment fragment = this.fragment;
		final int itemId = item.getItemId();
		if (itemId == R.id.action_edit)
		{
			// Edit is not handled here. An EditOwnDogEvent carrying the dog from the fragment
			// arguments is posted on the app event bus.
			final de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;
			final EHDog dog = fragment.getDogFromArguments();
			final EditOwnDogEvent dogEditEvent = new EditOwnDogEvent();
			dogEditEvent.dog = dog;
			eventBus.post(dogEditEvent);
			return true;
		}
		// The delete item only opens the confirmation dialog here; no request is sent from this
		// listener.
		if (itemId == R.id.action_delete)
		{
			fragment.presenter2.showDeleteDialog();
			return true;
		}
		// Any other item returns false, so the click is left for other handlers.
		return false;
	}
}
