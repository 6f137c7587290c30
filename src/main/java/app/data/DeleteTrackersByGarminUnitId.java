package app.data;

/**
 * Deletes every ETracker row linked to the given garminUnitId. Trackers with a NULL garminUnitId
 * never match this query.
 */
public final class DeleteTrackersByGarminUnitId implements cg.l_2 {
    public final Long garminUnitId;

    public DeleteTrackersByGarminUnitId(Long l10) {
        this.garminUnitId = l10;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        y1.d_2 p02 = b_2Var.p0("DELETE FROM ETracker WHERE garminUnitId = ?");
        try {
            Long l10 = this.garminUnitId;
            p02.e(1, l10);
            p02.e0();
            p02.close();
            return pf.h.a;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
