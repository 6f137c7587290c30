/*
 * Stateless static helpers that each act only on the views passed in and keep no references.
 */
package androidx.recyclerview.widget;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;

import com.application.hunting.utils.FlagHolder;

/**
 * The app's small view helpers (the shrinker moved them into this package).
 */
public final class x1_2 {

    private x1_2() {
    }

    /**
     * The dialog's positive button must exist before its click handling is replaced: a dialog
     * built without one fails here rather than later.
     */
    public static void b(Button button) {
        if (button == null) {
            throw new NullPointerException("The dialog has no positive button");
        }
    }

    /**
     * True when the field holds no text.
     */
    public static boolean g(EditText editText) {
        // TextUtils.isEmpty also treats a null Editable as empty, while whitespace counts as text,
        // so " " gives false.
        return TextUtils.isEmpty(editText.getText());
    }

    /**
     * The search view takes input only while the flag (the login state) is set.
     */
    public static void j(SearchView searchView, FlagHolder flag) {
        // TYPE_NULL also stops the soft keyboard; the flag is read once, so a later change to it
        // needs another call.
        searchView.setEnabled(flag.value);
        searchView.setInputType(flag.value ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * The same for the framework search view (the conversation recipient picker).
     */
    public static void j(android.widget.SearchView searchView, FlagHolder flag) {
        searchView.setEnabled(flag.value);
        searchView.setInputType(flag.value ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Sets the view's padding on the four sides.
     */
    public static void k(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Scrolls the scroll view so the recycler view's item at the position sits offset pixels below
     * its top. Nothing happens while the item has no view.
     */
    public static void l(int position, NestedScrollView scrollView, RecyclerView recyclerView, int offset) {
        // Both tops are relative to their parents, so the sum assumes the recycler view sits
        // directly in the scrolled content. For example, recycler top 300, item top 120 and offset
        // 40 scroll to 380, and a negative result is clamped to 0.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View item = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
        if (item != null) {
            int targetY = recyclerView.getTop() + item.getTop() - offset;
            scrollView.smoothScrollTo(0, Math.max(0, targetY));
        }
    }

    /**
     * Shows a count badge: the number while it is above zero, hidden otherwise.
     */
    public static void m(TextView badge, int count) {
        // Zero and negative counts both hide the badge and leave its old text in place.
        if (count > 0) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
