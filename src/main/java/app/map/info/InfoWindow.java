/*
 * Keeps at most one marker bubble attached to the map view. Callers set selectedMarker and call
 * refresh. refresh detaches the bubble shown before if it differs from the new one, attaches the
 * new one to the MapView, measures it and places its bottom-centre on the marker's screen pixel.
 * close clears the selection, so refresh removes the bubble and leaves nothing shown.
 */
package app.map.info;

import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.ui.bubble.BubbleLayout;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import app.hunting.map.HuntingMapFragment;
import imageloader.MarkerInfo;

/**
 * The one info bubble over the map: the selected marker's bubble, placed with its arrow tip on the
 * marker's position. refresh puts it where selectedMarker says; close takes it away.
 */
public final class InfoWindow {
    public final HuntingMapFragment fragment;
    public MarkerInfo selectedMarker;
    public BubbleLayout shownBubble;

    public InfoWindow(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    public final void refresh() {
        final MapView mapView = fragment.mapView;
        final MarkerInfo marker = selectedMarker;
        // Only Boolean.FALSE hides a marker's bubble; a null visible still shows it.
        final BubbleLayout bubble = marker != null && !Boolean.FALSE.equals(marker.visible) ? marker.bubbleLayout : null;
        // A bubble of an earlier selection is taken off the map first.
        if (shownBubble != null && shownBubble != bubble) {
            mapView.removeView(shownBubble);
        }
        shownBubble = bubble;
        if (bubble == null) {
            return;
        }
        if (bubble.getParent() != mapView) {
            // A view can have only one parent, so the bubble is taken from any other parent before
            // addView.
            if (bubble.getParent() != null) {
                ((ViewGroup) bubble.getParent()).removeView(bubble);
            }
            mapView.addView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // When zIndex is null the bubble keeps whatever Z it already had.
        if (marker.zIndex != null) {
            bubble.setZ(marker.zIndex);
        }
        // UNSPECIFIED lets the bubble take its natural size, which the placement below needs.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bubble.measure(spec, spec);
        // The bubble stands above the point, centred on it.
        final ScreenCoordinate pixel = mapView.getMapboxMap().pixelForCoordinate(marker.position);
        // For pixel (400, 300) and a 200×100 bubble, X = 300 and Y = 200, so the bubble's
        // bottom-middle sits on the marker.
        bubble.setX((float) pixel.getX() - bubble.getMeasuredWidth() / 2f);
        bubble.setY((float) pixel.getY() - bubble.getMeasuredHeight());
    }

    public final void close() {
        selectedMarker = null;
        // With no selection, refresh removes shownBubble and sets it to null.
        refresh();
    }
}
