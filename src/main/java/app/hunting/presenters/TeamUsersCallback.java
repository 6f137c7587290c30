/*
 * Handles a team-users or report-item response for one of two presenters, picked by mode. In mode
 * 0 the result is a user list, split into members and guests by hasGuestRole; membersLoaded is
 * then set and showMembersIfReady draws once the dogs are loaded. With any other mode the result
 * is one EHHuntingReportItem, which is stored in ReportItemCreatePresenter and used to fill the
 * form.
 */
package app.hunting.presenters;

import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;

import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import app.report.ui.ReportItemCreatePresenter;

import java.util.ArrayList;
import java.util.List;

public final class TeamUsersCallback extends BaseApiCallback
{
	public final LifecyclePresenter presenter;
	// 0: team members of TeamMembersPresenter, otherwise: report item of ReportItemCreatePresenter
	public final int mode;

	public TeamUsersCallback(final LifecyclePresenter presenter, final int mode)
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
			// In mode 0 an error also cancels the members and dogs callbacks before the dialog is
			// shown.
			teamMembersPresenter.cancelPendingLoads();
			teamMembersPresenter.showErrorDialog(apiError, false);
			return;
		}
		((ReportItemCreatePresenter)this.presenter).showErrorDialog(apiError, false);
	}

	@Override
	public final void onSuccess(final Object o)
	{
		final int mode = this.mode;
		if (mode == 0)
		{
			final List list = (List)o;
			final TeamMembersPresenter teamMembersPresenter = (TeamMembersPresenter)this.presenter;
			// Both lists are rebuilt on each success, so a reload does not duplicate users.
			// Example: users A (guest) and B give guests [A] and members [B].
			teamMembersPresenter.members = new ArrayList<EHUser>();
			teamMembersPresenter.guests = new ArrayList<EHUser>();
			for (final EHUser e : (List<EHUser>)list)
			{
				if (e.hasGuestRole())
				{
					teamMembersPresenter.guests.add(e);
				}
				else
				{
					teamMembersPresenter.members.add(e);
				}
			}
			teamMembersPresenter.membersLoaded = true;
			teamMembersPresenter.showMembersIfReady();
			return;
		}
		final EHHuntingReportItem item = (EHHuntingReportItem)o;
		final ReportItemCreatePresenter reportItemCreatePresenter = (ReportItemCreatePresenter)this.presenter;
		// The item is stored even without a view; the form is filled only while one is attached.
		reportItemCreatePresenter.hideViewProgress();
		reportItemCreatePresenter.item = item;
		if (reportItemCreatePresenter.hasView())
		{
			((HuntingReportItemCreateFragment)reportItemCreatePresenter.view).populateForm(item);
		}
	}
}
