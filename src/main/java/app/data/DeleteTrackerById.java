package app.data;

/**
 * Deletes the ETracker row whose id equals the given value; an id with no row deletes nothing.
 */
public final class DeleteTrackerById implements cg.l_2 {
    public final Long id;

    public DeleteTrackerById(Long l10) {
        this.id = l10;
    }

    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.b_2 b_2Var = (y1.b_2) obj;
        y1.d_2 p02 = b_2Var.p0("DELETE FROM ETracker WHERE id = ?");
        try {
            Long l10 = this.id;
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
