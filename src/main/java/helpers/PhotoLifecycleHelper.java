/*
 * Scrolls a form so that the focused field stays in view when the soft keyboard shrinks the
 * visible window. It listens to global layout passes on the activity's decor view and compares
 * each visible-frame height with the previous one. Only a drop in height with a focused field
 * inside the scroll view leads to a smooth scroll. The lifecycle methods are aliases of resume and
 * pause, and the listening flag keeps the listener registered at most once.
 */
package helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * Keeps the focused field of a form visible while the soft keyboard is open: when the visible
 * window shrinks, the form's scroll view scrolls the field (plus offset pixels) into view.
 * Listening follows the screen: resume starts it, pause stops it.
 */
public final class PhotoLifecycleHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public Activity activity;
    public View scrollView;
    public int offset;
    public View rootView;
    public boolean listening;
    /**
     * Zero means that no layout pass has been measured yet, so the first pass only records a
     * baseline.
     */
    public int lastVisibleHeight;

    /**
     * This constructor leaves everything null, so nothing happens until attach is called.
     */
    public PhotoLifecycleHelper() {
    }

    public PhotoLifecycleHelper(Activity activity, View scrollView) {
        this.scrollView = scrollView;
        attach(activity);
    }

    public void attach(Activity activity) {
        this.activity = activity;
        // With a null activity the root stays null, and resume then registers nothing.
        this.rootView = activity != null ? activity.getWindow().getDecorView() : null;
        resume();
    }

    public void resume() {
        // The flag stops a second onStart or onResume from adding the same listener twice.
        if (!listening && rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
        }
    }

    public void pause() {
        if (listening && rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The flag is cleared even when the root is already gone, so a later attach can register
        // again.
        listening = false;
    }

    /**
     * After this call the helper holds no views, and only a new attach brings it back.
     */
    public void destroy() {
        pause();
        rootView = null;
        activity = null;
        scrollView = null;
    }

    /** Stops listening and lets go of the views, as destroy does. */
    public void release() {
        destroy();
    }

    /**
     * onStart and onResume both map to resume and onPause and onStop both map to pause, so any
     * pairing of screen callbacks works.
     */
    public void onStart() {
        resume();
    }

    public void onResume() {
        resume();
    }

    public void onPause() {
        pause();
    }

    public void onStop() {
        pause();
    }

    /** NoteDialog's names for onStart/onStop. */
    public void start() {
        resume();
    }

    public void stop() {
        pause();
    }

    public void onDestroy() {
        destroy();
    }

    @Override
    public void onGlobalLayout() {
        if (rootView == null || scrollView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.height();
        // For example, heights of 1920 and then 1100 count as a shrink because the keyboard
        // opened. A later rise back to 1920 only updates the baseline and does not scroll.
        boolean shrank = lastVisibleHeight != 0 && visibleHeight < lastVisibleHeight;
        lastVisibleHeight = visibleHeight;
        View focused = activity != null ? activity.getCurrentFocus() : null;
        if (!shrank || focused == null) {
            return;
        }
        // The field's top in the scroll view's content coordinates.
        Rect fieldRect = new Rect();
        focused.getDrawingRect(fieldRect);
        // Rects can only be mapped through a ViewGroup, so a plain view as scrollView never
        // scrolls.
        if (!(scrollView instanceof android.view.ViewGroup)) {
            return;
        }
        // The offset call throws when the focused view is not a descendant of the scroll view, for
        // example a field in another part of the window, and such a field is left alone.
        try {
            ((android.view.ViewGroup) scrollView).offsetDescendantRectToMyCoords(focused, fieldRect);
        } catch (IllegalArgumentException notInside) {
            return;
        }
        // A negative offset moves the target upward but is floored at 0. For example, a top of 800
        // with an offset of -100 scrolls to 700, and a top of 50 with the same offset scrolls to
        // 0.
        int y = Math.max(0, fieldRect.top + offset);
        if (scrollView instanceof ScrollView) {
            ((ScrollView) scrollView).smoothScrollTo(0, y);
        } else if (scrollView instanceof NestedScrollView) {
            ((NestedScrollView) scrollView).smoothScrollTo(0, y);
        }
    }
}
