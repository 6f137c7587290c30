package sticky;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u1_2;

/**
 * Supplies and binds the header view holders used by sticky headers.
 */
public interface StickyHeaderAdapter {
    u1_2 createHeaderViewHolder(RecyclerView parent);

    void bindHeaderViewHolder(u1_2 holder, int position);

    int getItemCount();
}
