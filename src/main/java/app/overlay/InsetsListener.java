package app.overlay;

import android.view.View;

import androidx.appcompat.app.d1_2;

import java.util.ArrayList;

import i0.c_2;
import s0.d0_2;
import s0.n3_2;
import s0.y3_2;

public final class InsetsListener implements d0_2 {
    public final OverlayHost owner;

    public InsetsListener(OverlayHost owner) {
        this.owner = owner;
    }

    /**
     * Runs on every inset dispatch and returns the incoming insets unchanged. The values built
     * from f(519), f(64) and g(519), g(64) are kept on the host for the next comparison.
     */
    @Override
    public final y3_2 b(View view, y3_2 windowInsets) {
        OverlayHost overlayHost = this.owner;
        ArrayList arrayList = overlayHost.records;
        y3_2 windowInsets2 = windowInsets;
        n3_2 insetsImpl = windowInsets2.a;
        c_2 insets = c_2.b(insetsImpl.f(519), insetsImpl.f(64));
        insetsImpl = windowInsets2.a;
        c_2 stableInsets = c_2.b(insetsImpl.g(519), insetsImpl.g(64));
        // Only react when the insets actually changed
        if (!(insets.equals(overlayHost.lastInsets) && stableInsets.equals(overlayHost.lastStableInsets))) {
            overlayHost.lastInsets = insets;
            overlayHost.lastStableInsets = stableInsets;
            // Walks records last to first. Any record with children reaches the throw from d1_2.a.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList arrayList2 = ((OverlayRecord) arrayList.get(size)).children;
                if (arrayList2.size() - 1 >= 0) {
                    throw d1_2.a(arrayList2.size() - 1, arrayList2);
                }
            }
        }
        return windowInsets;
    }
}
