/*
 * Receives a loaded dog list for one of two presenters, chosen by mode. With mode 0 it stores the
 * list in TeamMembersPresenter and sets dogsLoaded; showMembersIfReady then draws once members
 * have loaded too. With any other mode it gives the list to ReportItemCreatePresenter and opens
 * the dog spinner dialog.
 */
package app.hunting.presenters;

import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;

import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import app.report.ui.ReportItemCreatePresenter;

import java.util.List;

public final class DogsLoadCallback extends BaseApiCallback
{
	public final LifecyclePresenter presenter;
	// 0: dogs of TeamMembersPresenter, otherwise: dogs of ReportItemCreatePresenter
	public final int mode;

	public DogsLoadCallback(final LifecyclePresenter presenter, final int mode)
	{
		super(null);
		this.mode = mode;
		this.presenter = presenter;
	}

	@Override
	public final void onError(final EHAPIError apiError)
	{
		final int mode = this.mode;
		if (mode == 0)
		{
			final TeamMembersPresenter teamMembersPresenter = (TeamMembersPresenter)this.presenter;
			// In mode 0 an error also cancels the members and dogs callbacks through
			// cancelPendingLoads before the dialog is shown.
			teamMembersPresenter.cancelPendingLoads();
			teamMembersPresenter.showErrorDialog(apiError, false);
			return;
		}
		((ReportItemCreatePresenter)this.presenter).showErrorDialog(apiError, false);
	}

	@Override
	public final void onSuccess(final Object o)
	{
		// The result is cast to an untyped List; a result of any other type throws
		// ClassCastException.
		final List list = (List)o;
		final int mode = this.mode;
		if (mode == 0)
		{
			final TeamMembersPresenter teamMembersPresenter = (TeamMembersPresenter)this.presenter;
			teamMembersPresenter.dogs = list;
			teamMembersPresenter.dogsLoaded = true;
			teamMembersPresenter.showMembersIfReady();
			return;
		}
		final ReportItemCreatePresenter reportItemCreatePresenter = (ReportItemCreatePresenter)this.presenter;
		reportItemCreatePresenter.hideViewProgress();
		// Progress is hidden in every case, but the list is stored only while a view is attached,
		// so a result that arrives without a view is dropped.
		if (reportItemCreatePresenter.hasView())
		{
			reportItemCreatePresenter.items = list;
			((HuntingReportItemCreateFragment)reportItemCreatePresenter.view).showSpinnerDialog(EHSpinnerWithSearchingDialog.SpinnerType.DOG);
		}
	}
}
