/*
 * Deletes every ETracker row whose deviceId matches the constructor's string, binding null or text
 * as needed and closing the statement on every exit path.
 */
package app.data;

public final class DeleteTrackersByDeviceId implements kotlin.jvm.functions.Function1 {
    public final String deviceId;

    public DeleteTrackersByDeviceId(String str) {
        this.deviceId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.sqlite.SQLiteConnection b_2Var = (androidx.sqlite.SQLiteConnection) obj;
        androidx.sqlite.SQLiteStatement p02 = b_2Var.prepare("DELETE FROM ETracker WHERE deviceId = ?");
        try {
            String str = this.deviceId;
            // A null deviceId is bound as SQL NULL, and since deviceId = NULL is never true in
            // SQL, that case deletes no rows.
            if (str == null) {
                p02.bindNull(1);
            } else {
                p02.bindText(1, str);
            }
            p02.step();
            p02.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
