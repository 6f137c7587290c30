/*
 * View contract for user details: refresh the options menu and open the phone menu.
 */
package app.hunting.presenters;

import app.ui.callbacks.CodeInputConfig;

public interface UserDetailsView extends CodeInputConfig
{
	
	void refreshMenu();

	void showPhoneMenu();
}
