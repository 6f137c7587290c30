package app.data;

import com.application.hunting.network.model.etracks.ETracker;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Writes the tracker through the DAO's trackerInsertAdapter and returns Unit.INSTANCE, as the
 * action yields no result.
 */
public final class SaveTrackerAction implements Function1 {
	public final TrackerDao dao;

	public final ETracker tracker;

	public SaveTrackerAction(TrackerDao dao, ETracker tracker) {
		super();
		this.dao = dao;
		this.tracker = tracker;
	}

	public final Object invoke(Object _connection) {
		SQLiteConnection _connection2 = (SQLiteConnection) _connection;
		this.dao.trackerInsertAdapter.insert(_connection2, this.tracker);
		return Unit.INSTANCE;
	}
}
