package app.data;

import com.application.hunting.network.model.etracks.GarminDevice;

import java.util.ArrayList;

/**
 * Reads every GarminDevice row into a new list, which is empty for an empty table. There is no
 * ORDER BY, so the order is whatever the query yields.
 */
public final class LoadAllGarminDevices implements cg.l_2 {
    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        y1.d_2 p02 = b_2Var.p0("SELECT * FROM GarminDevice");
        try {
            // Columns are resolved by name before the loop. The names must match
            // GarminDeviceInsertAdapter's column list.
            int p10 = androidx.appcompat.app.a_2.p(p02, "id");
            int p11 = androidx.appcompat.app.a_2.p(p02, "deviceModel");
            int p12 = androidx.appcompat.app.a_2.p(p02, "deviceModelLabel");
            int p13 = androidx.appcompat.app.a_2.p(p02, "deviceNumber");
            int p14 = androidx.appcompat.app.a_2.p(p02, "manufacturerId");
            int p15 = androidx.appcompat.app.a_2.p(p02, "modelNumber");
            int p16 = androidx.appcompat.app.a_2.p(p02, "serialNumber");
            int p17 = androidx.appcompat.app.a_2.p(p02, "name");
            int p18 = androidx.appcompat.app.a_2.p(p02, "trackerName");
            int p19 = androidx.appcompat.app.a_2.p(p02, "numCollars");
            int p20 = androidx.appcompat.app.a_2.p(p02, "keepConnectionOpen");
            ArrayList arrayList = new ArrayList();
            while (p02.e0()) {
                GarminDevice garminDevice = new GarminDevice();
                garminDevice.setId(p02.isNull(p10) ? null : Long.valueOf(p02.getLong(p10)));
                garminDevice.setDeviceModel(p02.isNull(p11) ? null : p02.l(p11));
                garminDevice.setDeviceModelLabel(p02.isNull(p12) ? null : p02.l(p12));
                garminDevice.setDeviceNumber(p02.getLong(p13));
                // Narrowed from long to int, so values outside the int range wrap.
                garminDevice.setManufacturerId((int) p02.getLong(p14));
                garminDevice.setModelNumber((int) p02.getLong(p15));
                garminDevice.setSerialNumber(p02.isNull(p16) ? null : p02.l(p16));
                garminDevice.setName(p02.isNull(p17) ? null : p02.l(p17));
                garminDevice.setTrackerName(p02.isNull(p18) ? null : p02.l(p18));
                garminDevice.setNumCollars((int) p02.getLong(p19));
                // Any nonzero stored value reads as true.
                garminDevice.setKeepConnectionOpen(((int) p02.getLong(p20)) != 0);
                arrayList.add(garminDevice);
            }
            p02.close();
            return arrayList;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
