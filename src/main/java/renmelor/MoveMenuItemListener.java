/*
 * Toolbar menu listener that forwards each item click to the move fragment's onOptionsItemSelected
 * and returns its result, which the toolbar reads as whether the click was handled.
 */
package renmelor;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.map.move_object.RenmeLorFragment;

public final class MoveMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final RenmeLorFragment fragment;

    public MoveMenuItemListener(RenmeLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return fragment.onOptionsItemSelected(item);
    }
}
