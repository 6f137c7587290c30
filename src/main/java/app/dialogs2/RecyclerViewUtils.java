/*
 * A helper that gives a RecyclerView a non-reversed LinearLayoutManager with the requested
 * orientation, built from the view's own context.
 */
package app.dialogs2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewUtils {

    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
