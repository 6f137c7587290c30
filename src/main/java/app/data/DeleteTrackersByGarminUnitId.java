/*
 * Deletes every ETracker row whose garminUnitId matches the value given to the constructor,
 * closing the statement whether the step succeeds or throws.
 */
package app.data;

public final class DeleteTrackersByGarminUnitId implements kotlin.jvm.functions.Function1 {
    /**
     * Garmin unit key compared against each tracker's garminUnitId column.
     */
    public final Long garminUnitId;

    public DeleteTrackersByGarminUnitId(Long l10) {
        this.garminUnitId = l10;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        androidx.sqlite.SQLiteStatement p02 = b_2Var.prepare("DELETE FROM ETracker WHERE garminUnitId = ?");
        try {
            Long l10 = this.garminUnitId;
            // The Long is unboxed for bindLong, so garminUnitId must be non-null when invoke runs.
            p02.bindLong(1, l10);
            p02.step();
            p02.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
