/*
 * When the popup closes, sets the SyledorInfoFragment's menu field to null, so it no longer points
 * at the dismissed PopupMenu.
 */
package syledor.menu;

import android.widget.PopupMenu;

import com.application.hunting.syledor.SyledorInfoFragment;

public final class InfoPopupDismissListener implements PopupMenu.OnDismissListener {
    public final SyledorInfoFragment fragment;

    public InfoPopupDismissListener(SyledorInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        fragment.menu = null;
    }
}
