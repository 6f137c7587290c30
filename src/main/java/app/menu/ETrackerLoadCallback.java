/*
 * Handles the result of loading one e-tracker for ETrackerListFragment. On success the tracker
 * becomes the fragment's selection. When showErrors is set, it also hides progress and opens the
 * editor; errors are shown only in that case.
 */
package app.menu;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import apicallback.BaseApiCallback;
import navigation.FragmentNavigator;

public final class ETrackerLoadCallback extends BaseApiCallback
{
	public final ETrackerListFragment fragment;

	/**
	 * This flag gates more than errors: when false, a success only updates the selection, and
	 * neither progress nor the editor is touched.
	 */
	public final boolean showErrors;

	public ETrackerLoadCallback(ETrackerListFragment fragment, boolean showErrors)
	{
		super(null);
		this.fragment = fragment;
		this.showErrors = showErrors;
	}

	@Override
	public final void onError(EHAPIError apiError)
	{
		if (this.showErrors)
		{
			FragmentNavigator.hideProgress();
			this.fragment.showError(apiError);
		}
	}

	@Override
	public final void onSuccess(Object obj)
	{
		ETracker tracker = (ETracker) obj;
		tracker.toStringWithTeamsAndDogs();
		ETrackerListFragment fragment = this.fragment;
		fragment.selectedETracker = tracker;
		if (this.showErrors)
		{
			FragmentNavigator.hideProgress();
			// Opens the editor with the tracker that was just stored on the fragment.
			ETrackerListFragment.openEditor(fragment.selectedETracker);
		}
	}
}
