package app.data;

import androidx.room.h0_2;
import androidx.room.n0_2;

import java.util.List;

public final class ReplaceAllGarminDevicesTransaction implements cg.l_2 {
    public final GarminDeviceRepository repository;
    public final List devices;

    public ReplaceAllGarminDevicesTransaction(GarminDeviceRepository garminDeviceRepository, List list) {
        this.repository = garminDeviceRepository;
        this.devices = list;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        GarminDeviceRepository garminDeviceRepository = this.repository;
        h0_2 database = garminDeviceRepository.database;
        // Delete must run before insert so the table holds only the given devices; the reverse
        // order would wipe the rows just written.
        n0_2.a(database, new DeleteAllGarminDevices()).a();
        n0_2.a(database, new InsertGarminDevicesTransaction(garminDeviceRepository, this.devices)).a();
        return pf.h.a;
    }
}
