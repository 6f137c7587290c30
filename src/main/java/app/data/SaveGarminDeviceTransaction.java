package app.data;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Saves one GarminDevice through the repository's adapter. With INSERT OR REPLACE, a row that
 * clashes on a key is replaced rather than rejected.
 */
public final class SaveGarminDeviceTransaction implements cg.l_2 {
    public final GarminDeviceRepository repository;
    public final GarminDevice device;

    public SaveGarminDeviceTransaction(GarminDeviceRepository garminDeviceRepository, GarminDevice garminDevice) {
        this.repository = garminDeviceRepository;
        this.device = garminDevice;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        this.repository.garminDeviceInsertAdapter.d(b_2Var, this.device);
        return pf.h.a;
    }
}
