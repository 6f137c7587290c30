package app.data;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Binds one GarminDevice to the statement below. Positions 1 to 11 follow its column list, which
 * the load queries read by name.
 */
public final class GarminDeviceInsertAdapter extends androidx.room.f_2 {
    @Override // androidx.room.f_2
    public final void a(y1.d_2 d_2Var, Object obj) {
        GarminDevice garminDevice = (GarminDevice) obj;
        if (garminDevice.getId() == null) {
            d_2Var.c(1);
        } else {
            d_2Var.e(1, garminDevice.getId().longValue());
        }
        if (garminDevice.getDeviceModel() == null) {
            d_2Var.c(2);
        } else {
            d_2Var.R(2, garminDevice.getDeviceModel());
        }
        if (garminDevice.getDeviceModelLabel() == null) {
            d_2Var.c(3);
        } else {
            d_2Var.R(3, garminDevice.getDeviceModelLabel());
        }
        // deviceNumber, manufacturerId, modelNumber and numCollars are primitives, so they have no
        // null branch.
        d_2Var.e(4, garminDevice.getDeviceNumber());
        d_2Var.e(5, garminDevice.getManufacturerId());
        d_2Var.e(6, garminDevice.getModelNumber());
        if (garminDevice.getSerialNumber() == null) {
            d_2Var.c(7);
        } else {
            d_2Var.R(7, garminDevice.getSerialNumber());
        }
        if (garminDevice.getName() == null) {
            d_2Var.c(8);
        } else {
            d_2Var.R(8, garminDevice.getName());
        }
        if (garminDevice.getTrackerName() == null) {
            d_2Var.c(9);
        } else {
            d_2Var.R(9, garminDevice.getTrackerName());
        }
        d_2Var.e(10, garminDevice.getNumCollars());
        // Written as 1 or 0 to match the nonzero test on read.
        d_2Var.e(11, garminDevice.isKeepConnectionOpen() ? 1L : 0L);
    }

    @Override // androidx.room.f_2
    public final String b() {
        return "INSERT OR REPLACE INTO `GarminDevice` (`id`,`deviceModel`,`deviceModelLabel`,`deviceNumber`,`manufacturerId`,`modelNumber`,`serialNumber`,`name`,`trackerName`,`numCollars`,`keepConnectionOpen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
