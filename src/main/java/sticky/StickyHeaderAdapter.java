/*
 * Lets the sticky decoration create and bind header view holders and check positions against the
 * item count.
 */
package sticky;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface StickyHeaderAdapter {
    RecyclerView.ViewHolder createHeaderViewHolder(RecyclerView parent);

    void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    int getItemCount();
}
