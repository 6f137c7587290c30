/*
 * Reads every GarminDevice row into a new list of GarminDevice objects and returns it. Column
 * positions are resolved by name once before the loop, then each step maps one row. The mapping
 * matches FindGarminDeviceById and inverts GarminDeviceInsertAdapter.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import com.application.hunting.network.model.etracks.GarminDevice;

import java.util.ArrayList;

public final class LoadAllGarminDevices implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        androidx.sqlite.SQLiteStatement p02 = b_2Var.prepare("SELECT * FROM GarminDevice");
        try {
            // Each lookup throws if the named column is missing, so a schema mismatch fails before
            // any row is read.
            int p10 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "id");
            int p11 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "deviceModel");
            int p12 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "deviceModelLabel");
            int p13 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "deviceNumber");
            int p14 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "manufacturerId");
            int p15 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "modelNumber");
            int p16 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "serialNumber");
            int p17 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "name");
            int p18 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "trackerName");
            int p19 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "numCollars");
            int p20 = SQLiteStatementUtil.getColumnIndexOrThrow(p02, "keepConnectionOpen");
            // An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList();
            // step returns true while another row is available, so the loop ends after the last
            // row.
            while (p02.step()) {
                GarminDevice garminDevice = new GarminDevice();
                garminDevice.setId(p02.isNull(p10) ? null : Long.valueOf(p02.getLong(p10)));
                garminDevice.setDeviceModel(p02.isNull(p11) ? null : p02.getText(p11));
                garminDevice.setDeviceModelLabel(p02.isNull(p12) ? null : p02.getText(p12));
                // No null check: SQLite reports a NULL integer column as 0, so such a row gets
                // deviceNumber 0.
                garminDevice.setDeviceNumber(p02.getLong(p13));
                // The long is narrowed to int, so only values within the int range round-trip;
                // 4294967297 would come back as 1.
                garminDevice.setManufacturerId((int) p02.getLong(p14));
                garminDevice.setModelNumber((int) p02.getLong(p15));
                garminDevice.setSerialNumber(p02.isNull(p16) ? null : p02.getText(p16));
                garminDevice.setName(p02.isNull(p17) ? null : p02.getText(p17));
                garminDevice.setTrackerName(p02.isNull(p18) ? null : p02.getText(p18));
                garminDevice.setNumCollars((int) p02.getLong(p19));
                // The adapter stores 1 or 0, so 1 becomes true and 0 false.
                garminDevice.setKeepConnectionOpen(((int) p02.getLong(p20)) != 0);
                arrayList.add(garminDevice);
            }
            // The statement is closed before the list is returned.
            p02.close();
            return arrayList;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
