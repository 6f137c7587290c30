package app.data;

import androidx.appcompat.widget.z2_2;

import com.application.hunting.database.EHRoomDB;

/**
 * Hands a new DeleteTrackerEntriesTask with the same holder and timestamp to the database's runInTransaction
 * call.
 */
public final class RunInTransactionTask implements Runnable {
	public final z2_2 database;
	public final long timestamp;

	public RunInTransactionTask(z2_2 database, long timestamp) {
		this.database = database;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		((EHRoomDB) this.database.c).runInTransaction(new DeleteTrackerEntriesTask(this.database, this.timestamp));
	}
}
