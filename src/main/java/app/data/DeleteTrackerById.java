/*
 * Deletes the ETracker row whose id equals the constructor's id, using a prepared statement that
 * is closed on success and on failure.
 */
package app.data;

public final class DeleteTrackerById implements kotlin.jvm.functions.Function1 {
    /**
     * Row key bound as the only DELETE parameter.
     */
    public final Long id;

    public DeleteTrackerById(Long l10) {
        this.id = l10;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        androidx.sqlite.SQLiteStatement p02 = b_2Var.prepare("DELETE FROM ETracker WHERE id = ?");
        try {
            Long l10 = this.id;
            // The Long is unboxed for bindLong, so id must be non-null when invoke runs.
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
