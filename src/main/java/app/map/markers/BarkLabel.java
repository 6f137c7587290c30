/*
 * Holds an inflated bark-label view and its text view; MarkerRenderer fills it and locks on it.
 */
package app.map.markers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class BarkLabel {

    public View view;
    public TextView textView;

    public int layoutId;
    public Context context;
}
