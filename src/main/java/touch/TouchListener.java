/*
 * Turns raw touch events into press and release callbacks for subclasses and leaves the view's own
 * touch handling in place.
 */
package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press-and-hold on a view: onPressed when the finger goes down, onReleased when it is lifted or
 * the gesture is cancelled. The touch is not consumed, so the view handles it as usual.
 */
public abstract class TouchListener implements View.OnTouchListener {

    public abstract void onPressed(View v);

    public abstract void onReleased(View v);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getActionMasked drops the pointer index, so a second finger's ACTION_POINTER_DOWN falls
        // to default and does not press again.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onPressed(v);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onReleased(v);
                break;
            default:
                break;
        }
        // Because false is returned, later events of the gesture reach this listener only if the
        // view itself consumes ACTION_DOWN, as a clickable view does; otherwise onReleased never
        // comes.
        return false;
    }
}
