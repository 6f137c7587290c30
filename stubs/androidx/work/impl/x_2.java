// Stand-in for WorkManager's StartStopToken (androidx.work.impl.StartStopToken, 2.8 and later),
// under its shrunk name: the token that stands for one started run of a work spec. The served
// work-runtime 2.7.1 has no such class; the app only passes the token on.
package androidx.work.impl;

public final class x_2 {
    /** The id of the work spec this run belongs to. */
    public final String workSpecId;

    public x_2(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
