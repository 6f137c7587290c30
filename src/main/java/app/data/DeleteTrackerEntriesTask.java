/*
 * Deletes a stored device by an id, then deletes every tracker whose garminUnitId is that same id,
 * and waits for each delete to finish before the next one runs.
 */
package app.data;

import androidx.appcompat.widget.z2_2;
import androidx.room.n0_2;

import com.application.hunting.database.EHRoomDB;

public final class DeleteTrackerEntriesTask implements Runnable {
	public final z2_2 database;
	public final long timestamp;

	public DeleteTrackerEntriesTask(z2_2 database, long timestamp) {
		this.database = database;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		EHRoomDB roomDb = (EHRoomDB) this.database.c;
		GarminDeviceRepository garminDeviceDao = roomDb.getGarminDeviceDao();
		// The single value passed in as timestamp is boxed and used as the id for both deletes.
		long value = timestamp;
		Long garminDeviceId = value;
		n0_2.a(garminDeviceDao.database, new DeleteGarminDeviceById(garminDeviceId)).blockingAwait();
		DateRangeFormatter trackerDao = roomDb.getETrackerDao();
		Long garminUnitId = value;
		n0_2.a(((TrackerDao)trackerDao).database, new DeleteTrackersByGarminUnitId(garminUnitId)).blockingAwait();
	}
}
