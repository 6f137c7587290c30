/*
 * Writes a list of Garmin devices through the repository's insert adapter on the connection it is
 * invoked with, and returns Unit.
 */
package app.data;

import java.util.List;

public final class InsertGarminDevicesTransaction implements kotlin.jvm.functions.Function1 {
    public final GarminDeviceRepository repository;
    public final List devices;

    public InsertGarminDevicesTransaction(GarminDeviceRepository garminDeviceRepository, List list) {
        this.repository = garminDeviceRepository;
        this.devices = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        // The adapter binds each listed device and runs its INSERT OR REPLACE, so existing rows
        // with the same key are overwritten.
        this.repository.garminDeviceInsertAdapter.insert(b_2Var, this.devices);
        return kotlin.Unit.INSTANCE;
    }
}
