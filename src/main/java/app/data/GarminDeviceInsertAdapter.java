/*
 * Maps a GarminDevice onto the eleven parameters of an INSERT OR REPLACE into GarminDevice, for
 * Room's EntityInsertAdapter to prepare with createQuery and fill with bind for each entity.
 * Parameter positions in bind follow the column order listed in createQuery; the read paths in
 * FindGarminDeviceById and LoadAllGarminDevices look columns up by name, so they do not depend on
 * this order.
 */
package app.data;

import androidx.room.EntityInsertAdapter;

import com.application.hunting.network.model.etracks.GarminDevice;

public final class GarminDeviceInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement d_2Var, Object obj) {
        GarminDevice garminDevice = (GarminDevice) obj;
        // Each nullable object field is bound as SQL NULL when null and as its value otherwise.
        if (garminDevice.getId() == null) {
            d_2Var.bindNull(1);
        } else {
            d_2Var.bindLong(1, garminDevice.getId().longValue());
        }
        if (garminDevice.getDeviceModel() == null) {
            d_2Var.bindNull(2);
        } else {
            d_2Var.bindText(2, garminDevice.getDeviceModel());
        }
        if (garminDevice.getDeviceModelLabel() == null) {
            d_2Var.bindNull(3);
        } else {
            d_2Var.bindText(3, garminDevice.getDeviceModelLabel());
        }
        // deviceNumber, manufacturerId and modelNumber are bound directly, with no null branch.
        d_2Var.bindLong(4, garminDevice.getDeviceNumber());
        d_2Var.bindLong(5, garminDevice.getManufacturerId());
        d_2Var.bindLong(6, garminDevice.getModelNumber());
        if (garminDevice.getSerialNumber() == null) {
            d_2Var.bindNull(7);
        } else {
            d_2Var.bindText(7, garminDevice.getSerialNumber());
        }
        if (garminDevice.getName() == null) {
            d_2Var.bindNull(8);
        } else {
            d_2Var.bindText(8, garminDevice.getName());
        }
        if (garminDevice.getTrackerName() == null) {
            d_2Var.bindNull(9);
        } else {
            d_2Var.bindText(9, garminDevice.getTrackerName());
        }
        d_2Var.bindLong(10, garminDevice.getNumCollars());
        // keepConnectionOpen is stored as 1 or 0; the loaders turn it back into a boolean by
        // testing for non-zero.
        d_2Var.bindLong(11, garminDevice.isKeepConnectionOpen() ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing key replaces that row instead of
        // failing, so saving the same device twice updates it.
        return "INSERT OR REPLACE INTO `GarminDevice` (`id`,`deviceModel`,`deviceModelLabel`,`deviceNumber`,`manufacturerId`,`modelNumber`,`serialNumber`,`name`,`trackerName`,`numCollars`,`keepConnectionOpen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
