package app.data;

/**
 * Empties the GarminDevice table; the statement is closed even if execution throws.
 */
public final class DeleteAllGarminDevices implements cg.l_2 {
    @Override // cg.l_2
    public final Object invoke(Object obj) {
        y1.d_2 p02 = ((y1.b_2) obj).p0("DELETE FROM GarminDevice");
        try {
            p02.e0();
            p02.close();
            return pf.h.a;
        } catch (Throwable th2) {
            p02.close();
            throw th2;
        }
    }
}
