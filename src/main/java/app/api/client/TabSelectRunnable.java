/*
 * run() acts only when kind is 2; for any other kind it does nothing.
 */
package app.api.client;

import app.feed2.FeedTabMediator;

/**
 * Posted by FeedTabMediator after the talk tab was tapped. Kind 2 selects the kept tab
 * (lastPosition) again once the tap has settled, so the tab strip shows the stream still on view.
 */
public final class TabSelectRunnable implements Runnable
{
	public final FeedTabMediator mediator;
	public final int kind;

	public TabSelectRunnable(FeedTabMediator mediator, int kind)
	{
		this.mediator = mediator;
		this.kind = kind;
	}

	@Override
	public final void run()
	{
		if (kind == 2) {
			// lastPosition is read when the task runs, not when it was posted, so a position
			// stored in between is the one selected.
			mediator.selectTab(mediator.lastPosition);
		}
	}
}
