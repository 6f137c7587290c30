/*
 * When the dialog reached through DialogShowCallback is cancelled, removes the fragment with the
 * big image tag from the hosting activity and clears the fragment's bigImageShown flag.
 */
package app.hunting.map;

import navigation.FragmentNavigator;
import app.ui.callbacks.DialogShowCallback;

public final class BigImageDismissCallback implements DialogShowCallback {
    public final HuntingMapFragment fragment;

    public BigImageDismissCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        FragmentNavigator.removeFragment(fragment.getActivity(),
                "com.application.hunting.ui.BigImageFragment:HuntingMapFragment");
        fragment.bigImageShown = false;
    }
}
