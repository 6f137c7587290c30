/*
 * Shortens stack traces longer than 1024 frames. The first supplied trimmer is applied, and if its
 * result is still too long, a head-and-tail cut follows; shorter traces pass through unchanged.
 */
package stacktrace;

public final class CompositeStackTraceTrimmer implements GeometryLayer {
    public final GeometryLayer[] trimmers;
    public final HeadTailStackTraceTrimmer fallbackTrimmer;

    /**
     * At least one trimmer must be passed, or trimming a long trace fails when it indexes
     * trimmers.
     */
    public CompositeStackTraceTrimmer(GeometryLayer... geometryLayerArr) {
        this.trimmers = geometryLayerArr;
        this.fallbackTrimmer = new HeadTailStackTraceTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        StackTraceElement[] stackTraceElementArr2;
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        stackTraceElementArr2 = stackTraceElementArr;
        // Only the first trimmer is consulted; it works on the original frames.
        for (int i = 0; i < 1; i++) {
            GeometryLayer geometryLayer = this.trimmers[i];
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            stackTraceElementArr2 = geometryLayer.trim(stackTraceElementArr);
        }
        return stackTraceElementArr2.length > 1024 ? this.fallbackTrimmer.trim(stackTraceElementArr2) : stackTraceElementArr2;
    }
}
