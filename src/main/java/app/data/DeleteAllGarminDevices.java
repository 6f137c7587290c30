/*
 * Deletes every row of the GarminDevice table through the given SQLite connection and returns
 * Unit; the statement is closed whether the step succeeds or throws.
 */
package app.data;

public final class DeleteAllGarminDevices implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteStatement p02 = ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM GarminDevice");
        try {
            p02.step();
            p02.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th2) {
            // The statement is closed on the failure path as well before the error is rethrown.
            p02.close();
            throw th2;
        }
    }
}
