package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Used in {@link GameCameraDialogFragment} to span the images of the grid for the returned
 * images when displaying them to user.
 */
public final class GameImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GameCameraDialogFragment fragment;
    public final int spanCount;

    public GameImageSpanSizeLookup(GameCameraDialogFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    /**
     * Positions where adapter.e returns 1 take one cell. Any other value spans all columns, e.g. 3
     * cells with 3 columns.
     */
    @Override
    public final int getSpanSize(int position) {
        return fragment.adapter.getItemViewType(position) != 1 ? spanCount : 1;
    }
}
