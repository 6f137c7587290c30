/*
 * Replaces the stored Garmin devices with a given list: it deletes every GarminDevice row, then
 * inserts the list through InsertGarminDevicesTransaction. Both steps run against the repository's
 * database rather than the connection passed to invoke, and each is awaited before the next
 * begins.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.n0_2;

import java.util.List;

public final class ReplaceAllGarminDevicesTransaction implements kotlin.jvm.functions.Function1 {
    public final GarminDeviceRepository repository;
    public final List devices;

    public ReplaceAllGarminDevicesTransaction(GarminDeviceRepository garminDeviceRepository, List list) {
        this.repository = garminDeviceRepository;
        this.devices = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GarminDeviceRepository garminDeviceRepository = this.repository;
        // Both nested steps use this database; the connection argument of invoke is not used.
        RoomDatabase database = garminDeviceRepository.database;
        // The delete is awaited with blockingAwait before the insert is built, so the insert never
        // sees the old rows.
        n0_2.a(database, new DeleteAllGarminDevices()).blockingAwait();
        // Inserts the new list only after the table has been cleared.
        n0_2.a(database, new InsertGarminDevicesTransaction(garminDeviceRepository, this.devices)).blockingAwait();
        return kotlin.Unit.INSTANCE;
    }
}
