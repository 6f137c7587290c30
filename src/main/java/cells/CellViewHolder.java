/*
 * Uses one inflated cell layout as a stamp. createDrawable restyles the shared dot views, lays the
 * layout out at cellSize and paints it into a new bitmap on every call. Each returned Drawable is
 * therefore independent, while the views themselves are changed by each call.
 */
package cells;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The views of layout_calendar_cell_background, kept by CalendarPickerFragment to paint the
 * background of a calendar day: a fill colour and one dot per invitation answer, below the line
 * where the cell shows its date. ready is false until every view has been looked up.
 */
public final class CellViewHolder {
    public boolean ready;
    public int cellSize;
    public int horizontalPadding;
    public View cellView;
    public View dateView;
    public ImageView[] dotViews;

    /**
     * Draws the cell view, cellSize square, into a bitmap. backgroundColor null leaves the cell
     * transparent; dotsColors null or empty draws no dots, and only as many dots as there are
     * slots are drawn.
     */
    public Drawable createDrawable(Integer backgroundColor, int[] dotsColors) {
        // Dots are an eighth of the cell but at least 1 px. A 40 px cell gets 5 px dots, and a 6
        // px cell gets 1 px instead of 0.
        int dotSize = Math.max(1, cellSize / 8);
        for (int i = 0; i < dotViews.length; i++) {
            ImageView dot = dotViews[i];
            // Slot i takes colour i. Slots beyond the colours array, or every slot when the array
            // is null, become GONE, so they take no room in the layout.
            if (dotsColors != null && i < dotsColors.length) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(dotsColors[i]);
                circle.setSize(dotSize, dotSize);
                dot.setImageDrawable(circle);
                // Half the horizontal padding on each side of a dot gives a gap of
                // horizontalPadding between neighbouring dots.
                dot.setPadding(horizontalPadding / 2, 0, horizontalPadding / 2, 0);
                dot.setVisibility(View.VISIBLE);
            } else {
                dot.setVisibility(View.GONE);
            }
        }
        // The date itself is drawn by the calendar's cell: its line only keeps the dots below it.
        dateView.setVisibility(View.INVISIBLE);
        if (cellView instanceof LinearLayout) {
            ((LinearLayout) cellView).setGravity(android.view.Gravity.CENTER);
        }
        // The view is measured and laid out by hand because it is never attached to a window.
        // Without this it would have no size and would draw nothing into the bitmap.
        int spec = View.MeasureSpec.makeMeasureSpec(cellSize, View.MeasureSpec.EXACTLY);
        cellView.measure(spec, spec);
        cellView.layout(0, 0, cellSize, cellSize);
        Bitmap bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fill goes onto the canvas before the view draws, so the dots are painted over the
        // background colour.
        if (backgroundColor != null) {
            canvas.drawColor(backgroundColor);
        }
        cellView.draw(canvas);
        return new BitmapDrawable(cellView.getResources(), bitmap);
    }
}
