/*
 * Callback with one method, invoked with the view that was clicked.
 */
package app.ui.callbacks;

import android.view.View;

public interface ClickListener {

    void onClick(View view);
}
