/*
 * Runs ReplaceAllTrackersTransaction for the given trackers as a blocking write inside a Room
 * transaction on the DAO's database. run() returns only after that transaction finishes.
 */
package app.data;

import java.util.List;

public final class InsertAllTrackersTask implements Runnable {
	public final DateRangeFormatter dao;
	public final List trackers;

	public InsertAllTrackersTask(DateRangeFormatter dao, List trackers) {
		this.dao = dao;
		this.trackers = trackers;
	}

	@Override
	public final void run() {
		androidx.room.util.DBUtil.performBlocking(((TrackerDao)this.dao).database, false, true, new ReplaceAllTrackersTransaction((TrackerDao)this.dao, this.trackers));
	}
}
