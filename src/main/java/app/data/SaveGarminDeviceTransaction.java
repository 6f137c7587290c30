/*
 * Inserts or replaces a single GarminDevice through the repository's insert adapter on the
 * connection it is invoked with, returning Unit.
 */
package app.data;

import com.application.hunting.network.model.etracks.GarminDevice;

public final class SaveGarminDeviceTransaction implements kotlin.jvm.functions.Function1 {
    public final GarminDeviceRepository repository;
    public final GarminDevice device;

    public SaveGarminDeviceTransaction(GarminDeviceRepository garminDeviceRepository, GarminDevice garminDevice) {
        this.repository = garminDeviceRepository;
        this.device = garminDevice;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        // Because the adapter's statement is INSERT OR REPLACE, saving a device whose key already
        // exists overwrites that row.
        this.repository.garminDeviceInsertAdapter.insert(b_2Var, this.device);
        return kotlin.Unit.INSTANCE;
    }
}
