/*
 * Converts drawables, resources and views into bitmaps, and builds drawables from bitmaps and
 * colours. Most entry points are aliases that end in drawableToBitmap, resize or one of the
 * createRoundedDrawable overloads, so a change there reaches every alias. Bitmap sizes are clamped
 * to at least 1 pixel because Bitmap.createBitmap throws on a zero or negative size. Drawables
 * built from bitmaps use the resources of EasyhuntApp.appContext, which must already be set.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.application.hunting.EasyhuntApp;

/**
 * Drawables and bitmaps for icons, map images and round avatars.
 */
public abstract class BitmapUtils {

    /**
     * Null for a missing resource.
     */
    public static Drawable getDrawable(Context context, int drawableResId) {
        // Resource id 0 is never valid, so it gives null without a lookup; an unknown non-zero id
        // makes getDrawable throw Resources.NotFoundException.
        if (drawableResId == 0) return null;
        return context.getDrawable(drawableResId);
    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size times scale (at least 1x1 pixel).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, float scale) {
        // Drawables without an intrinsic size report -1, which the clamp turns into 1. Example: a
        // 24×24 icon at scale 2.5 gives 60×60; at scale 0.01, round(0.24) is 0 and becomes 1.
        int width = Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable paints into an empty rectangle; the new bounds stay on the
        // drawable after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable, float scale) {
        return drawableToBitmap(drawable, scale);
    }

    /**
     * The drawable resource as a bitmap, scaled by scale.
     */
    public static Bitmap loadScaledBitmap(Context context, int drawableResId, float scale) {
        // Needs a non-zero drawableResId, because drawableToBitmap reads the size of the drawable
        // it is given.
        return drawableToBitmap(getDrawable(context, drawableResId), scale);
    }

    /**
     * loadBitmap, getScaledBitmap and getBitmap all end in loadScaledBitmap; the two-argument
     * loadBitmap below fixes scale at 1, the drawable's intrinsic pixel size.
     */
    public static Bitmap loadBitmap(Context context, int drawableResId, float scale) {
        return loadScaledBitmap(context, drawableResId, scale);
    }

    public static Bitmap loadBitmap(Context context, int drawableResId) {
        return loadScaledBitmap(context, drawableResId, 1.0f);
    }

    public static Bitmap getScaledBitmap(Context context, int drawableResId, float scale) {
        return loadScaledBitmap(context, drawableResId, scale);
    }

    public static Bitmap getBitmap(Context context, int drawableResId, float scale) {
        return loadScaledBitmap(context, drawableResId, scale);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width by height without keeping the aspect ratio, so 100×50 scaled
        // to 40×40 distorts; filtering smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The drawable drawn at width x height; null stays null.
     */
    public static Drawable resize(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // A new drawable over the bitmap, made with the application's resources; the input
        // drawable keeps the bounds set above.
        return new BitmapDrawable(EasyhuntApp.appContext.getResources(), bitmap);
    }

    /**
     * Like resize, where a width or height of -1 follows the drawable's aspect ratio from the other
     * side.
     */
    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        // Clamped to 1 so that the ratios below never divide by zero or turn negative for
        // drawables that report -1.
        int intrinsicWidth = Math.max(1, drawable.getIntrinsicWidth());
        int intrinsicHeight = Math.max(1, drawable.getIntrinsicHeight());
        if (width == -1 && height == -1) {
            width = intrinsicWidth;
            height = intrinsicHeight;
        } else if (width == -1) {
            // Example: an intrinsic 100×50 with height 20 gives width round(20 × 100 / 50) = 40.
            width = Math.round(height * (float) intrinsicWidth / intrinsicHeight);
        } else if (height == -1) {
            // Example: an intrinsic 100×50 with width 30 gives height round(30 × 50 / 100) = 15.
            // Other negative values pass through, and resize clamps them to 1.
            height = Math.round(width * (float) intrinsicHeight / intrinsicWidth);
        }
        return resize(drawable, width, height);
    }

    /**
     * The bitmap as a circular drawable, for avatars.
     */
    public static RoundedBitmapDrawable createRoundedDrawable(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(EasyhuntApp.appContext.getResources(), bitmap);
        // Circular clipping replaces any corner radius; anti-aliasing smooths the curved edge.
        drawable.setCircular(true);
        drawable.setAntiAlias(true);
        return drawable;
    }

    /**
     * toIcon, toDrawable, toIconCache, createIconCache and createDrawable all return exactly what
     * createRoundedDrawable returns, a new drawable on each call.
     */
    public static RoundedBitmapDrawable toIcon(Bitmap bitmap) {
        return createRoundedDrawable(bitmap);
    }

    public static RoundedBitmapDrawable toDrawable(Bitmap bitmap) {
        return createRoundedDrawable(bitmap);
    }

    public static RoundedBitmapDrawable toIconCache(Bitmap bitmap) {
        return createRoundedDrawable(bitmap);
    }

    public static RoundedBitmapDrawable createIconCache(Bitmap bitmap) {
        return createRoundedDrawable(bitmap);
    }

    public static RoundedBitmapDrawable createDrawable(Bitmap bitmap) {
        return createRoundedDrawable(bitmap);
    }

    /**
     * A rectangle filled with fillColor, with a 1 px strokeColor border and rounded corners.
     */
    public static GradientDrawable createRoundedDrawable(int fillColor, int strokeColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        // The stroke is 1 pixel, not 1 dp, so the border stays one device pixel wide on dense
        // screens; cornerRadius is in pixels too.
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    public static GradientDrawable createRoundedBackground(int fillColor, int strokeColor, float cornerRadius) {
        return createRoundedDrawable(fillColor, strokeColor, cornerRadius);
    }

    /**
     * Lays the view out and draws it into a bitmap. A width or height of 0 lets the view take the
     * size it wants.
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        // Example: width 200 and height 0 measure the view at exactly 200 wide and let it choose
        // its own height.
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = height > 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int measuredWidth = Math.max(1, view.getMeasuredWidth());
        int measuredHeight = Math.max(1, view.getMeasuredHeight());
        // Layout must follow measure; without it, a view that was never laid out keeps a 0×0 frame
        // and draws nothing. The view keeps this layout afterwards.
        view.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
