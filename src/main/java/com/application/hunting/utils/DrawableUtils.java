/*
 * Static helpers for drawables, state sets, colors, outlines and menu titles. Most stand alone.
 * updateToolbarItem posts a ToolbarItemUpdater to the toolbar, and that updater in turn posts a
 * TextColorUpdater, which may come back to setMenuItemTitleColor. The change therefore lands after
 * the current message, not at call time.
 */
package com.application.hunting.utils;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.R;

import java.util.Arrays;
import java.util.Set;

public abstract class DrawableUtils {

    /**
     * Stacks the icon over the background as a centered layer, and returns the other layer if one
     * is missing. A width or height of -1 falls back to the icon's intrinsic size, then the
     * background's. A size larger than the background is scaled to fit it, keeping its aspect
     * ratio. Example: a 200x100 icon on a 100x100 background has ratio 2.0, above 1.0, so it
     * becomes 100x50.
     */
    public static Drawable layerDrawables(Drawable background, Drawable icon, int width, int height) {

        // 1) if one of the layers is missing, return the other one:
        if (icon == null)
            return background;
        if (background == null)
            return icon;

        // 2) icon and background are non-null, compute necessary icon size:
        if (width == -1) {
            width = icon.getIntrinsicWidth();
            if (width == -1)
                width = background.getIntrinsicWidth();
        }
        if (height == -1) {
            height = icon.getIntrinsicHeight();
            if (height == -1)
                height = background.getIntrinsicHeight();
        }
        if (width > background.getIntrinsicWidth() || height > background.getIntrinsicHeight()) {
            float ratio = ((float) width) / (float) height;
            if (ratio < ((float) background.getIntrinsicWidth()) / background.getIntrinsicHeight()) {
                height = background.getIntrinsicHeight();
                width = (int) (ratio * height);
            }
            else {
                width = background.getIntrinsicWidth();
                height = (int) (width / ratio);
            }
        }

        // 3) combine layers:
        LayerDrawable result = new LayerDrawable(new Drawable[] { background, icon });
        // Only layer 1, the icon, gets a size and gravity; the background fills the bounds.
        result.setLayerSize(1, width, height);
        result.setLayerGravity(1, Gravity.CENTER);
        return result;
    }

    /**
     * A null tint returns the drawable untouched. Otherwise the tint goes on the mutated drawable,
     * so it does not spread to others sharing its state. A null mode keeps the current one.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (drawable == null) {
            return null;
        } else {
            if (tint != null) {
                drawable = drawable.mutate();
                drawable.setTintList(tint);
                if (tintMode != null) {
                    drawable.setTintMode(tintMode);
                }
            }

            return drawable;
        }
    }

    /**
     * Treats 0 as a free slot. Returns the set itself if state_checked comes before any 0,
     * otherwise fills the first 0, otherwise appends. Example: {a, 0} becomes {a, checked} and {a,
     * b} becomes {a, b, checked}.
     */
    public static int[] withCheckedState(int[] StateSet) {
        for (int i = 0; i < StateSet.length; i++) {
            int stateId = StateSet[i];
            if (stateId == android.R.attr.state_checked) {
                return StateSet;
            }

            if (stateId == 0) {
                int[] result = StateSet.clone();
                result[i] = android.R.attr.state_checked;
                return result;
            }
        }

        int[] result = Arrays.copyOf(StateSet, StateSet.length + 1);
        result[StateSet.length] = android.R.attr.state_checked;
        return result;
    }

    public static ColorStateList getDrawableColorList(Drawable resultDrawable) {
        if (resultDrawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) resultDrawable).getColor());
        }
        else if (Build.VERSION.SDK_INT >= 29 && resultDrawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) resultDrawable).getColorStateList();
        }
        return null;
    }

    /**
     * Sums element hashes with null counting as 0, the same rule as Set.hashCode. int overflow
     * wraps, and an empty set gives 0.
     */
    public static int computeSetHash(Set<?> set) {
        int result = 0;
        int ownHash = 0;
        for (Object elem : set) {
            result += elem != null ? elem.hashCode() : ownHash;
        }
        return result;
    }

    public static void updateToolbarItem(Toolbar toolbar, int id, boolean visible, boolean enabled) {
        if (toolbar == null) {
            throw new IllegalArgumentException("Argument 'toolbar' cannot be null");
        }

        toolbar.post(new ToolbarItemUpdater(toolbar, id, visible, enabled, R.color.off_black, R.color.medium_light_gray));
    }

    public static void setMenuItemTitleColor(Menu menu, int menuItemId, int color) {
        if (menu != null) {
            MenuItem item = menu.findItem(menuItemId);
            if (item != null) {
                CharSequence title = item.getTitle();
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                builder.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(builder);
            }
        }
    }

    /**
     * Applies the path as each API level allows. Level 30 and up takes any path. Level 29 tries
     * the convex setter and keeps the outline as it was if that throws. Older levels set it only
     * for a convex path.
     */
    public static void clipOutlinePath(Outline outline, Path path)
    {
        if (Build.VERSION.SDK_INT >= 30)
        {
            outline.setPath(path);
        }
        else if (Build.VERSION.SDK_INT >= 29)
        {
            try
            {
                outline.setConvexPath(path);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else if (path.isConvex())
        {
            outline.setConvexPath(path);
        }
    }
}
