package app.overlay;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

import i0.c_2;
import s0.d1_2;
import s0.m1_2;

public final class OverlayHost {
    public int backgroundColor;
    public c_2 lastInsets;
    public c_2 lastStableInsets;
    public final OverlayView overlayView;
    public final ArrayList records = new ArrayList();

    public OverlayHost(ViewGroup viewGroup) {
        super();
        // The first inset callback compares against c_2.e, so a matching pair causes no update.
        this.lastInsets = c_2.e;
        this.lastStableInsets = c_2.e;
        Drawable background = viewGroup.getBackground();
        if (background instanceof ColorDrawable) {
            this.backgroundColor = ((ColorDrawable) background).getColor();
        }
        this.overlayView = new OverlayView(this, viewGroup.getContext(), viewGroup);
        // The view draws nothing of its own, so onDraw is skipped.
        this.overlayView.setWillNotDraw(true);
        WeakHashMap weakHashMap = m1_2.a;
        d1_2.m(this.overlayView, new InsetsListener(this));
        m1_2.q(this.overlayView, new TransitionCallbacks(this));
        // Index 0 places it before the container's other children in drawing order.
        viewGroup.addView(this.overlayView, 0);
    }
}
