/*
 * A RecyclerView holder that adds nothing to the base class; it only passes the row view up to it.
 */
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder that the feed's view binders create and bind; a row without data (the
 * empty view) uses it as it is.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
