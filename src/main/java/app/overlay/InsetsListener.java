/*
 * Listens for window-inset dispatches on the host's overlay view and keeps the host's latest inset
 * pair current. Each call reduces the 519 and 64 inset types to one Insets by per-edge minimum,
 * once for current insets and once ignoring visibility. When either result differs from the stored
 * pair, it saves both and walks the host's records from last to first.
 */
package app.overlay;

import android.view.View;

import androidx.appcompat.app.d1_2;

import java.util.ArrayList;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final OverlayHost owner;

    public InsetsListener(OverlayHost owner) {
        this.owner = owner;
    }

    /**
     * Runs on every inset dispatch and returns the incoming insets unchanged. The values built
     * from getInsets/getInsetsIgnoringVisibility(519, 64) are kept on the host for the next comparison.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        OverlayHost overlayHost = this.owner;
        ArrayList arrayList = overlayHost.records;
        WindowInsetsCompat windowInsets2 = windowInsets;
        WindowInsetsCompat insetsImpl = windowInsets2;
        // Insets.min keeps the smaller value per edge, so bottoms of 120 and 0 give a bottom of 0.
        Insets insets = Insets.min(insetsImpl.getInsets(519), insetsImpl.getInsets(64));
        insetsImpl = windowInsets2;
        Insets stableInsets = Insets.min(insetsImpl.getInsetsIgnoringVisibility(519), insetsImpl.getInsetsIgnoringVisibility(64));
        // Only react when the insets actually changed
        if (!(insets.equals(overlayHost.lastInsets) && stableInsets.equals(overlayHost.lastStableInsets))) {
            // Both fields are written together so the next call compares against a matching pair.
            overlayHost.lastInsets = insets;
            overlayHost.lastStableInsets = stableInsets;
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
