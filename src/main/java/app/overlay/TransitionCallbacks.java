package app.overlay;

import android.graphics.RectF;

import androidx.appcompat.app.d1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import i0.c_2;
import s0.n3_2;
import s0.r2_2;
import s0.w1_2;
import s0.x1_2;
import s0.y3_2;

/**
 * changeFlags holds edge bits per animation, from d() until a() removes them.
 */
public final class TransitionCallbacks extends x1_2 {
    public final HashMap changeFlags = new HashMap();
    public final OverlayHost owner;

    public TransitionCallbacks(OverlayHost owner) {
        this.owner = owner;
    }

    /**
     * Only animations whose d() value shares a bit with 519 count. Each record's activeCount drops
     * by one, mirroring the increment in b().
     */
    @Override
    public final void a(r2_2 animation) {
        ArrayList arrayList = this.owner.records;
        if ((animation.a.d() & 519) != 0) {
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
     * Paired with a(). The same 519 test gates both, so counts rise and fall for the same
     * animations.
     */
    @Override
    public final void b(r2_2 animation) {
        ArrayList arrayList = this.owner.records;
        if ((animation.a.d() & 519) != 0) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((OverlayRecord) arrayList.get(size)).activeCount++;
            }
        }
    }

    /**
     * Every RectF edge starts at 1.0, and a flagged edge takes its animation's a.a() fraction.
     * With flags 5 and fraction 0.3, left and right become 0.3 while top and bottom stay 1.0.
     */
    @Override
    public final y3_2 c(y3_2 windowInsets, List list) {
        ArrayList arrayList = this.owner.records;
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        // Walks last to first, so when several animations flag the same edge, the one earliest in
        // the list wins.
        for (int size = list.size() - 1; size >= 0; size--) {
            r2_2 animation = (r2_2) list.get(size);
            Integer num = (Integer) this.changeFlags.get(animation);
            if (num != null) {
                int intValue = num.intValue();
                float fraction = animation.a.a();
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
        n3_2 insetsImpl = windowInsets.a;
        c_2.b(insetsImpl.f(519), insetsImpl.f(64));
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ArrayList arrayList2 = ((OverlayRecord) arrayList.get(size2)).children;
            if (arrayList2.size() - 1 >= 0) {
                throw d1_2.a(arrayList2.size() - 1, arrayList2);
            }
        }
        return windowInsets;
    }

    /**
     * Bits 1, 2, 4 and 8 come from fields a, b, c and d and feed rectF left, top, right and bottom
     * in c(). If only a and c differ, the value is 5.
     */
    @Override
    public final w1_2 d(r2_2 animation, w1_2 bounds) {
        if ((animation.a.d() & 519) != 0) {
            // Bit per edge whose inset differs between the two bounds
            int i;
            c_2 insets = bounds.b;
            c_2 insets2 = bounds.a;
            if (insets.a != insets2.a) {
                i = 1;
            } else {
                i = 0;
            }
            if (insets.b != insets2.b) {
                i |= 2;
            }
            if (insets.c != insets2.c) {
                i |= 4;
            }
            if (insets.d != insets2.d) {
                i |= 8;
            }
            this.changeFlags.put(animation, Integer.valueOf(i));
        }
        return bounds;
    }
}
