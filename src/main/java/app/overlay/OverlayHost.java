/*
 * Attaches an overlay view to a container and holds the state its listeners share: the container's
 * background color, the last inset pair and the list of OverlayRecords. InsetsListener and
 * TransitionCallbacks are bound to that view here, and OverlayView updates the color.
 */
package app.overlay;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

public final class OverlayHost {
    /**
     * Stays 0 unless the container background is a ColorDrawable.
     */
    public int backgroundColor;
    public Insets lastInsets;
    public Insets lastStableInsets;
    public final OverlayView overlayView;
    public final ArrayList records = new ArrayList();

    public OverlayHost(ViewGroup viewGroup) {
        super();
        // The first inset callback compares against Insets.NONE, so a matching pair causes no update.
        this.lastInsets = Insets.NONE;
        this.lastStableInsets = Insets.NONE;
        Drawable background = viewGroup.getBackground();
        if (background instanceof ColorDrawable) {
            this.backgroundColor = ((ColorDrawable) background).getColor();
        }
        this.overlayView = new OverlayView(this, viewGroup.getContext(), viewGroup);
        // The view draws nothing; it only carries the inset callbacks.
        this.overlayView.setWillNotDraw(true);
        ViewCompat.setOnApplyWindowInsetsListener(this.overlayView, new InsetsListener(this));
        ViewCompat.setWindowInsetsAnimationCallback(this.overlayView, new TransitionCallbacks(this));
        viewGroup.addView(this.overlayView, 0);
    }
}
