package app.overlay;

import android.graphics.RectF;

import androidx.appcompat.app.d1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * changeFlags holds edge bits per animation, from onStart() until onEnd() removes them.
 */
public final class TransitionCallbacks extends WindowInsetsAnimationCompat.Callback {
    public final HashMap changeFlags = new HashMap();
    public final OverlayHost owner;

    public TransitionCallbacks(OverlayHost owner) {
        super(DISPATCH_MODE_STOP);
        this.owner = owner;
    }

    /**
     * Only animations whose type mask shares a bit with 519 count. Each record's activeCount drops
     * by one, mirroring the increment in onPrepare().
     */
    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        ArrayList arrayList = this.owner.records;
        if ((animation.getTypeMask() & 519) != 0) {
            this.changeFlags.remove(animation);
            int size = arrayList.size() - 1;
            while (size >= 0) {
                boolean wasActive;
                OverlayRecord overlayRecord = (OverlayRecord) arrayList.get(size);
                if (overlayRecord.activeCount > 0) {
                    wasActive = true;
                } else {
                    wasActive = false;
                }
                overlayRecord.activeCount--;
                // Only a step from 1 to 0 gets here. A record with children then reaches the throw
                // from d1_2.a.
                if (wasActive && overlayRecord.activeCount == 0) {
                    ArrayList arrayList2 = overlayRecord.children;
                    if (arrayList2.size() - 1 >= 0) {
                        throw d1_2.a(arrayList2.size() - 1, arrayList2);
                    }
                }
                size--;
            }
        }
    }

    /**
     * Paired with onEnd(). The same 519 test gates both, so counts rise and fall for the same
     * animations.
     */
    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        ArrayList arrayList = this.owner.records;
        if ((animation.getTypeMask() & 519) != 0) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((OverlayRecord) arrayList.get(size)).activeCount++;
            }
        }
    }

    /**
     * Every RectF edge starts at 1.0, and a flagged edge takes its animation's getAlpha() value.
     * With flags 5 and fraction 0.3, left and right become 0.3 while top and bottom stay 1.0.
     */
    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsets, List list) {
        ArrayList arrayList = this.owner.records;
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        // Walks last to first, so when several animations flag the same edge, the one earliest in
        // the list wins.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) list.get(size);
            Integer num = (Integer) this.changeFlags.get(animation);
            if (num != null) {
                int intValue = num.intValue();
                float fraction = animation.getAlpha();
                if ((intValue & 1) != 0) {
                    rectF.left = fraction;
                }
                if ((intValue & 2) != 0) {
                    rectF.top = fraction;
                }
                if ((intValue & 4) != 0) {
                    rectF.right = fraction;
                }
                if ((intValue & 8) != 0) {
                    rectF.bottom = fraction;
                }
            }
        }
        WindowInsetsCompat insetsImpl = windowInsets;
        Insets.min(insetsImpl.getInsets(519), insetsImpl.getInsets(64));
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ArrayList arrayList2 = ((OverlayRecord) arrayList.get(size2)).children;
            if (arrayList2.size() - 1 >= 0) {
                throw d1_2.a(arrayList2.size() - 1, arrayList2);
            }
        }
        return windowInsets;
    }

    /**
     * Bits 1, 2, 4 and 8 come from the left, top, right and bottom insets and feed those rectF edges
     * in onProgress(). If only left and right differ, the value is 5.
     */
    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        if ((animation.getTypeMask() & 519) != 0) {
            // Bit per edge whose inset differs between the two bounds
            int i;
            Insets insets = bounds.getUpperBound();
            Insets insets2 = bounds.getLowerBound();
            if (insets.left != insets2.left) {
                i = 1;
            } else {
                i = 0;
            }
            if (insets.top != insets2.top) {
                i |= 2;
            }
            if (insets.right != insets2.right) {
                i |= 4;
            }
            if (insets.bottom != insets2.bottom) {
                i |= 8;
            }
            this.changeFlags.put(animation, Integer.valueOf(i));
        }
        return bounds;
    }
}
