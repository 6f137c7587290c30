/*
 * Drawable that passes drawing, alpha, color filter, state and tint through to another drawable
 * and reports the wrapped drawable's bounds as its intrinsic size. The constructor sets those
 * bounds to the given width and height, so layouts size it to exactly that. Later setBounds calls
 * move both drawables and change the reported size as well.
 */
package app.media;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * A simple drawable wrapper class which wraps a drawable
 * and forces a specific intrinsic size
 */
public final class SizedDrawableWrapper extends Drawable {

    public SizedDrawableWrapper(final Drawable drawable,
                                final int width,
                                final int height) {
        super();

        // A null drawable is rejected immediately, since every method dereferences wrapped.
        if (drawable == null)
            throw new IllegalArgumentException("Argument 'drawable' cannot be null");

        wrapped = drawable;

        wrapped.setBounds(0, 0, width, height);
    }

    public final Drawable wrapped;

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public int getAlpha() {
        return wrapped.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return wrapped.getColorFilter();
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the wrapped drawable's constant state, so drawables created from it are the
        // inner drawable without this wrapper's sizing.
        return wrapped.getConstantState();
    }

    @Override
    public int getIntrinsicHeight() {
        // Reads the wrapped bounds, so a wrapper built at 24x24 reports 48 by 32 after
        // setBounds(0, 0, 48, 32).
        return wrapped.getBounds().height();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getBounds().width();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        // This call and the bounds, state and tint calls below update both this drawable's own
        // fields through super and the wrapped drawable, so getters on either side agree. setState
        // returns the wrapped drawable's result.
        super.jumpToCurrentState();
        wrapped.jumpToCurrentState();
    }

    @Override
    public void setAlpha(int i) {
        wrapped.setAlpha(i);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        wrapped.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public boolean setState(int[] ints) {
        super.setState(ints);
        return wrapped.setState(ints);
    }

    @Override
    public void setTint(int i) {
        super.setTint(i);
        wrapped.setTint(i);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        super.setTintList(tint);
        wrapped.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        super.setTintMode(tintMode);
        wrapped.setTintMode(tintMode);
    }
}
