/*
 * Holds one map-search row and turns a tap on the row or its go-to button into a camera move on
 * the map behind the search dialog. The object shown is in boundItem, which MapObjectAdapter sets
 * on bind. The map is reached through the adapter's dialog holder, the SearchOnMapDialog and its
 * map host. Ground items are framed by fitting the camera to their coordinates, and every other
 * type is centred on its point. In both branches, location following is switched off and device
 * tracking is stopped before the camera moves, and the dialog is dismissed afterwards.
 */
package app.selection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.BooleanTextItem;
import app.hunting.map.HuntingMapFragment;
import app.map.location.UserLocationController;
import app.measurement.SearchDialogHolder;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.map.enums.UserTrackingMode;
import com.application.hunting.utils.MapTrackingController;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;

import java.util.List;

import map.MapHelper;

public final class MapObjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MapObjectAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button goToButton;

    /**
     * Set on each bind. For users and dogs, onClick replaces it with a freshly built holder before
     * reading the point.
     */
    public MapObjectHolder boundItem;

    /**
     * Views are looked up once here. The delimiter visibility is fixed at creation from
     * showDelimiter, so changing that flag later affects only rows created afterwards.
     */
    public MapObjectViewHolder(MapObjectAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        ViewGroup rootView = itemView.findViewById(R.id.item_icon_title_buttons_root_layout);
        this.iconView = itemView.findViewById(R.id.icon_image_view);
        this.titleView = itemView.findViewById(R.id.title_text_view);
        this.subtitleView = itemView.findViewById(R.id.subtitle_text_view);
        this.goToButton = itemView.findViewById(R.id.button_1);
        View delimiterView = itemView.findViewById(R.id.delimiter_view);

        // Row and button share this holder as their listener.
        rootView.setOnClickListener(this);
        goToButton.setOnClickListener(this);

        int delimiterVisibility = adapter.showDelimiter ? View.VISIBLE : View.GONE;
        delimiterView.setVisibility(delimiterVisibility);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        // Both ids lead to the same action. Nothing happens when the adapter has no dialog holder.
        if (vId == R.id.button_1 || vId == R.id.item_icon_title_buttons_root_layout) {
            SearchDialogHolder holder = adapter.dialogHolder;
            if (holder != null) {
                HuntingMapFragment host;
                UserLocationController cameraController;
                Point point;
                MapTrackingController mapTrackingController;
                MapObjectType type = boundItem.type;
                // Ground items describe an area rather than a point, so the camera is fitted to
                // their coordinate list.
                if (type == MapObjectType.GROUND) {
                    List<Point> coordinates = null;
                    Object object = boundItem.item;
                    if (object instanceof EHBorder)
                        coordinates = ((EHBorder) object).getLatLngList();
                    else if (object instanceof EHGameArea)
                        coordinates = ((EHGameArea) object).getLatLngList();

                    SearchOnMapDialog dialog = (SearchOnMapDialog) holder.dialog;
                    host = dialog.mapActivityHost;

                    // Without a map host or coordinates, nothing happens and the dialog stays
                    // open.
                    if (host != null && coordinates != null) {
                        // disable user tracking if enabled
                        cameraController = host.locationController;
                        // Any active following mode is switched to NOT_FOLLOWING before the camera
                        // moves. The call is skipped when following is already off.
                        if (cameraController != null && cameraController.trackingMode != UserTrackingMode.NOT_FOLLOWING) {
                            cameraController.setTrackingMode(UserTrackingMode.NOT_FOLLOWING);
                        }

                        // stop tracking device if tracking
                        mapTrackingController = host.mapTrackingController;
                        if (mapTrackingController != null && mapTrackingController.isTracking()) {
                            String deviceId = host.mapTrackingController.deviceId;
                            // Tracking is stopped indirectly, by posting a false BooleanTextItem
                            // for the tracked device id on the event bus.
                            EasyhuntApp.eventBus.post(new BooleanTextItem(deviceId, false));
                        }

                        MapView mapView = host.mapView;
                        if (mapView != null) {
                            long trackingAnimationDurationMs = 300;
                            // Zoom, bearing and pitch come from the current camera. The computed
                            // camera fits all coordinates with 10 of padding on each side and a
                            // maximum zoom of 22.
                            CameraState cameraState = mapView.getMapboxMap().getCameraState();
                            CameraOptions options = new CameraOptions.Builder()
                                    .zoom(cameraState.getZoom())
                                    .bearing(cameraState.getBearing())
                                    .pitch(cameraState.getPitch())
                                    .build();
                            EdgeInsets insets = new EdgeInsets(10, 10, 10, 10);
                            CameraOptions camera = mapView.getMapboxMap().cameraForCoordinates(
                                    coordinates,
                                    options,
                                    insets,
                                    22.0,
                                    null
                            );

                            // The animation plugin is looked up by its id. If it or the map view
                            // is missing, the camera does not move, but the dialog is still
                            // dismissed below.
                            CameraAnimationsPlugin animationPlugin = (CameraAnimationsPlugin) mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
                            if (animationPlugin != null) {
                                // 300 ms duration, with the other animation options left null.
                                MapAnimationOptions animation = new MapAnimationOptions(null, trackingAnimationDurationMs, null, null);
                                ((CameraAnimationsPluginImpl) animationPlugin).i(camera, animation);
                            }
                        }
                        dialog.dismiss();
                    }
                }
                else {
                    // Users and dogs are rebuilt from their model objects, so the point read below
                    // reflects the object at click time rather than at bind time.
                    if (type == MapObjectType.USER || type == MapObjectType.DOG) {
                        // rebuild the holder from its object
                        switch (type) {
                            case USER:
                                boundItem = MapObjectHolder.fromUser((EHUser) boundItem.item);
                                break;
                            case DOG:
                                boundItem = MapObjectHolder.fromDog((EHDog) boundItem.item);
                                break;
                        }
                    }

                    point = boundItem.point;
                    // Without a point, nothing happens and the dialog stays open.
                    if (point != null) {
                        SearchOnMapDialog dialog = (SearchOnMapDialog) holder.dialog;
                        host = dialog.mapActivityHost;

                        if (host != null) {
                            // The host's distanceRadius is used as the zoom level but raised to at
                            // least 12. For example, 9.5 becomes 12 while 14 stays 14.
                            double zoom = host.distanceRadius;
                            if (zoom < 12) // use at least zoom level 12
                                zoom = 12;

                            // disable user tracking if enabled
                            cameraController = host.locationController;
                            if (cameraController != null && cameraController.trackingMode != UserTrackingMode.NOT_FOLLOWING) {
                                cameraController.setTrackingMode(UserTrackingMode.NOT_FOLLOWING);
                            }

                            // stop tracking device if tracking
                            mapTrackingController = host.mapTrackingController;
                            if (mapTrackingController != null && mapTrackingController.isTracking()) {
                                String deviceId = host.mapTrackingController.deviceId;
                                EasyhuntApp.eventBus.post(new BooleanTextItem(deviceId, false));
                            }
                            MapHelper.animateCamera(host.mapView, point, zoom, true, 300);
                            // Dismissed only after the camera call and only when a host was found.
                            dialog.dismiss();
                        }
                    }
                }
            }
        }
    }
}
