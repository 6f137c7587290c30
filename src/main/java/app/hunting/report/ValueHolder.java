/*
 * Plain row holder with a single text view that its creator sets after construction.
 */
package app.hunting.report;

import android.view.View;
import android.widget.TextView;

public final class ValueHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView textView;

    public ValueHolder(View itemView) {
        super(itemView);
    }
}
