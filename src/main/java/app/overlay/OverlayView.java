/*
 * Invisible view that the OverlayHost adds to its container. Besides carrying the host's inset
 * callbacks, it rereads the container background on each configuration change, stores the new
 * color on the host only when it differs, and then walks the host's records from last to first.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.d1_2;

import java.util.ArrayList;

public final class OverlayView extends View {
    public final ViewGroup container;
    public final OverlayHost owner;

    public OverlayView(OverlayHost owner, Context context, ViewGroup container) {
        super(context);
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        OverlayHost overlayHost = this.owner;
        ArrayList arrayList = overlayHost.records;
        Drawable background = this.container.getBackground();
        // A missing or non-ColorDrawable background counts as 0, so switching to such a background
        // from a color registers as a change.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (overlayHost.backgroundColor != color) {
            overlayHost.backgroundColor = color;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList arrayList2 = ((OverlayRecord) arrayList.get(size)).children;
                if (arrayList2.size() - 1 >= 0) {
                    throw d1_2.a(arrayList2.size() - 1, arrayList2);
                }
            }
        }
    }
}
