package app.dialogs2;

import android.view.View;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Holds static helpers only. Being abstract prevents direct instantiation.
 */
public abstract class StickyListUtils {
    /** Excludes the list and its descendants from autofill. */
    public static void disableAutofill(StickyListHeadersListView listView) {
        listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
