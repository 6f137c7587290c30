/*
 * Forwards a click on whatever view it is attached to into EditOwnDogFragment.showPhotoMenu,
 * passing the dialog it was built with.
 */
package app.menu;

import android.view.View;

public final class ConfirmDialogClickListener
	implements View.OnClickListener
{
	public final EditOwnDogFragment dialog;

	public ConfirmDialogClickListener(EditOwnDogFragment dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		final EditOwnDogFragment dialog = this.dialog;
		EditOwnDogFragment.showPhotoMenu(dialog);
	}
}
