package app.data;

/**
 * Deletes every ETracker row with the given deviceId. Since `= NULL` never holds in SQL, rows with
 * a null deviceId are never removed by this query.
 */
public final class DeleteTrackersByDeviceId implements cg.l_2 {
    public final String deviceId;

    public DeleteTrackersByDeviceId(String str) {
        this.deviceId = str;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        y1.d_2 p02 = b_2Var.p0("DELETE FROM ETracker WHERE deviceId = ?");
        try {
            String str = this.deviceId;
            if (str == null) {
                p02.c(1);
            } else {
                p02.R(1, str);
            }
            p02.e0();
            p02.close();
            return pf.h.a;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
