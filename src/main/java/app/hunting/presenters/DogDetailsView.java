/*
 * Empty view interface over ProgressListener; InviteMemberPresenter uses it as its view type.
 */
package app.hunting.presenters;

import presenter.ProgressListener;

public interface DogDetailsView extends ProgressListener
{
	
}
