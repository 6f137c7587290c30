package app.data;

import com.application.hunting.network.model.etracks.ETracker;

import app.keys2.SqlConnection;
import functions.Invokable;
import results.NoValue;

/**
 * Writes the tracker through the DAO's trackerInsertAdapter and returns NoValue.INSTANCE, as the
 * action yields no result.
 */
public final class SaveTrackerAction implements Invokable {
	public final TrackerDao dao;

	public final ETracker tracker;

	public SaveTrackerAction(TrackerDao dao, ETracker tracker) {
		super();
		this.dao = dao;
		this.tracker = tracker;
	}

	public final Object invoke(Object _connection) {
		SqlConnection _connection2 = (SqlConnection) _connection;
		this.dao.trackerInsertAdapter.d(_connection2, this.tracker);
		return NoValue.INSTANCE;
	}
}
