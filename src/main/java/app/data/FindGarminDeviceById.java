/*
 * Looks up one GarminDevice row by id and maps its columns onto a new GarminDevice object, or
 * returns null when no row matches. Column positions are resolved by name before stepping, so the
 * mapping does not depend on the table's column order. The binding and column layout mirror
 * GarminDeviceInsertAdapter, so a device written there reads back with the same fields.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import com.application.hunting.network.model.etracks.GarminDevice;

public final class FindGarminDeviceById implements kotlin.jvm.functions.Function1 {
    /**
     * Key searched for; may be null.
     */
    public final Long id;

    public FindGarminDeviceById(Long l10) {
        this.id = l10;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        androidx.sqlite.SQLiteStatement p02 = b_2Var.prepare("SELECT * FROM GarminDevice WHERE id = ?");
        try {
            Long l10 = this.id;
            // A null id is bound as SQL NULL; id = NULL never matches in SQL, so that lookup
            // returns null.
            if (l10 == null) {
                p02.bindNull(1);
            } else {
                p02.bindLong(1, l10.longValue());
            }
            // Each lookup throws if the named column is absent from the result, so a schema
            // mismatch fails here before any row is read.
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
            // Stays null when the query yields no row.
            GarminDevice garminDevice = null;
            // step is called only once, so at most the first matching row is mapped.
            if (p02.step()) {
                GarminDevice garminDevice2 = new GarminDevice();
                garminDevice2.setId(p02.isNull(p10) ? null : Long.valueOf(p02.getLong(p10)));
                garminDevice2.setDeviceModel(p02.isNull(p11) ? null : p02.getText(p11));
                garminDevice2.setDeviceModelLabel(p02.isNull(p12) ? null : p02.getText(p12));
                // deviceNumber has no null check; SQLite reports a NULL integer column as 0, so
                // such a row reads back with deviceNumber 0.
                garminDevice2.setDeviceNumber(p02.getLong(p13));
                // The 64-bit column value is narrowed to int; values outside the int range lose
                // their high bits, so 4294967297 would read back as 1.
                garminDevice2.setManufacturerId((int) p02.getLong(p14));
                garminDevice2.setModelNumber((int) p02.getLong(p15));
                garminDevice2.setSerialNumber(p02.isNull(p16) ? null : p02.getText(p16));
                garminDevice2.setName(p02.isNull(p17) ? null : p02.getText(p17));
                garminDevice2.setTrackerName(p02.isNull(p18) ? null : p02.getText(p18));
                garminDevice2.setNumCollars((int) p02.getLong(p19));
                // Booleans are stored as integers; the adapter writes 1 for true, so 1 reads back
                // as true and 0 as false.
                garminDevice2.setKeepConnectionOpen(((int) p02.getLong(p20)) != 0);
                garminDevice = garminDevice2;
            }
            // The statement is closed before returning the mapped device or null.
            p02.close();
            return garminDevice;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
