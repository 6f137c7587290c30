package app.data;

import java.util.List;

/**
 * Writes the whole list through the repository's adapter; each row replaces any existing row it
 * clashes with on a key.
 */
public final class InsertGarminDevicesTransaction implements cg.l_2 {
    public final GarminDeviceRepository repository;
    public final List devices;

    public InsertGarminDevicesTransaction(GarminDeviceRepository garminDeviceRepository, List list) {
        this.repository = garminDeviceRepository;
        this.devices = list;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        this.repository.garminDeviceInsertAdapter.c(b_2Var, this.devices);
        return pf.h.a;
    }
}
