/*
 * Builds a MapClickedFeaturesFragment for SimpleFragmentDialog. It passes the clicked features as
 * a serializable argument and links the new fragment back to HuntingMapFragment as its
 * featuresHolder.
 */
package app.hunting.map;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.fragments.MapClickedFeaturesFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class MapFeaturesBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final HuntingMapFragment fragment;
    public final ArrayList features;

    public MapFeaturesBuilder(HuntingMapFragment fragment, ArrayList features) {
        this.fragment = fragment;
        this.features = features;
    }

    @Override
    public Fragment createFragment() {
        MapClickedFeaturesFragment clickedFeaturesFragment = new MapClickedFeaturesFragment();
        Bundle args = new Bundle();
        // The list goes into the arguments bundle as a Serializable, so its items must be
        // serializable when the bundle is saved.
        args.putSerializable("FEATURES_LIST_ARG", features);
        clickedFeaturesFragment.setArguments(args);
        // featuresHolder is set directly on the fragment rather than through the bundle, so it is
        // not part of the arguments.
        clickedFeaturesFragment.featuresHolder = fragment;
        return clickedFeaturesFragment;
    }
}
