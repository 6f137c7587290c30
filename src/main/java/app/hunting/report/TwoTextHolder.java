/*
 * Plain row holder with two text views, both assigned by its creator after construction.
 */
package app.hunting.report;

import android.view.View;
import android.widget.TextView;

public final class TwoTextHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView firstTextView;
    public TextView secondTextView;

    public TwoTextHolder(View itemView) {
        super(itemView);
    }
}
