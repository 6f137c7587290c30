/*
 * Turns map marker items into selection rows, each with a title and an icon bitmap taken from the
 * map style through the fragment's featuresHolder, and turns icons on.
 */
package app.hunting.map;

import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.q0_2;
import app.map.markers2.MapMarkerItem;
import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import com.application.hunting.fragments.MapClickedFeaturesFragment;

import java.util.List;

public final class MapFeatureAdapter extends SelectionAdapter {

    public final MapClickedFeaturesFragment fragment;

    public MapFeatureAdapter(MapClickedFeaturesFragment mapClickedFeaturesFragment, List list, q0_2 itemCallback) {
        super(list, -1, itemCallback);
        this.fragment = mapClickedFeaturesFragment;
        // The super constructor made the rows before the fragment was set: they are made again.
        for (int i = 0; i < list.size(); i++) {
            items.set(i, createItem(list.get(i)));
        }
        showIcons = true;
    }

    /**
     * The item must be a MapMarkerItem. Without the fragment, as during the super constructor, the
     * row gets no drawable at all. Otherwise a BitmapDrawable wraps the style image named by
     * iconImageName, and it wraps a null bitmap when featuresHolder or the name is null.
     */
    @Override
    public final SelectionItem createItem(Object obj) {
        MapMarkerItem item = (MapMarkerItem) obj;
        String title = item.getTitle();
        String iconImageName = item.getIconImageName();
        MapClickedFeaturesFragment mapClickedFeaturesFragment = this.fragment;
        if (mapClickedFeaturesFragment == null) {
            return new SelectionItem(title, (BitmapDrawable) null);
        }
        HuntingMapFragment mapHost;
        BitmapDrawable drawable = new BitmapDrawable(mapClickedFeaturesFragment.getResources(),
                (mapHost = mapClickedFeaturesFragment.featuresHolder) != null && iconImageName != null ? ((HuntingMapFragment) mapHost).getStyleImageBitmap(iconImageName) : null);
        return new SelectionItem(title, drawable);
    }
}
