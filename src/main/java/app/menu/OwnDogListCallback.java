/*
 * Receives the result of the own-dog list request for OwnDogListPresenter. Success stores the list
 * and refreshes the view; an error cancels the presenter's current callback and shows an error
 * dialog.
 */
package app.menu;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import apicallback.BaseApiCallback;

public final class OwnDogListCallback extends BaseApiCallback
{
	public final OwnDogListPresenter presenter;

	public OwnDogListCallback(OwnDogListPresenter presenter)
	{
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(EHAPIError apiError)
	{
		OwnDogListPresenter presenter = this.presenter;
		BaseApiCallback apiCallback = presenter.callback;
		if (apiCallback != null)
		{
			apiCallback.cancel2();
		}
		presenter.showErrorDialog(apiError, false);
	}

	@Override
	public final void onSuccess(Object obj)
	{
		List dogs = (List)obj;
		OwnDogListPresenter presenter = this.presenter;
		// The list is stored as received, so later dog events mutate this same list.
		presenter.dogs = dogs;
		presenter.refreshList();
	}
}
