package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder that the feed's view binders create and bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
