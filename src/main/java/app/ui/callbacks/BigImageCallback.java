/*
 * When the dialog reports cancellation, tells the big-image fragment to cancel its image load; the
 * callback holds no other state.
 */
package app.ui.callbacks;

import com.application.hunting.ui.BigImageFragment;

public final class BigImageCallback implements DialogShowCallback {

    public final BigImageFragment fragment;

    public BigImageCallback(BigImageFragment bigImageFragment) {
        this.fragment = bigImageFragment;
    }

    @Override
    public final void onCancel() {
        this.fragment.cancelImageLoad();
    }
}
