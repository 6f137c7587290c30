/*
 * Turns any click into a call to EditOwnDogFragment.showPhotoMenu with the stored fragment; the
 * clicked view itself is not used.
 */
package app.menu;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {

    public final EditOwnDogFragment fragment;

    public ForwardingClickListener(EditOwnDogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditOwnDogFragment.showPhotoMenu(fragment);
    }
}
