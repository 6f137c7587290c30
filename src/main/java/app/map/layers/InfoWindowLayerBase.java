/*
 * Base for map layers whose markers open an info window. The subclass supplies a MapLayerState
 * through createSource, built once in the constructor, and marker lookup, clear and updateSource
 * all work on its items and map. showInfoWindow builds the window for one marker: it inflates a
 * note, user or generic layout by marker type, fills texts and starts image loads, and wraps the
 * result in a BubbleLayout with padding adjusted for arrow and stroke. It then hooks click
 * listeners onto known view ids and posts the result as a MapEventHolder on the event bus rather
 * than adding it to the map itself.
 */
package app.map.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.events.map.MapEventHolder;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongFetchCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.ui.bubble.BubbleLayout;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.DateUtils2;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.hunting.map.HuntingMapFragment;
import app.map.markers2.DogMarkerItem;
import app.map.markers2.GameCameraMarker;
import app.map.markers2.HuntItemMarker;
import app.map.markers2.MapLayerState;
import app.map.markers2.MapMarkerItem;
import app.map.markers2.NoteMarker;
import app.map.markers2.StandMarker;
import app.map.markers2.StyleImageLoader;
import app.map.markers2.StyleSourceUpdater;
import app.map.markers2.SymbolMarker;
import app.map.markers2.UserMarker;
import di.AppComponent;
import format.FormatUtils;
import imageloader.ImageViewBitmapTarget;
import imageloader.ImageViewDrawableTarget;
import imageloader.MarkerBitmapLoader;
import imageloader.MarkerInfo;
import imageloader.PhotoInfoBinder;
import imageloader.SwitchableBitmapTarget;
import localization.StringProvider;
import map.MapClickListener;
import map.MapConstants;
import map.MapHelper;
import app.time.TimeAgoFormatter;

public abstract class InfoWindowLayerBase extends BaseMapLayer {

    /**
     * Fragment that gives the context and the map view used as inflation parent, and serves as the
     * loader's bitmap source.
     */
    public final HuntingMapFragment host;
    /**
     * Marker state from createSource; its items list is replaced on clear and read by lookups.
     */
    public final MapLayerState source;

    public InfoWindowLayerBase(HuntingMapFragment baseMapFragment, MapView mapView, String sourceId, String layerId) {
        super(mapView.getMapboxMap(), sourceId, layerId);
        this.host = baseMapFragment;
        // createSource runs inside the base constructor, so a subclass override executes before
        // that subclass's own field initializers and must not depend on them.
        source = createSource();
    }

    @Override
    public final MapMarkerItem getMarkerById(String id) {
        // Linear scan in list order where the first item whose id equals the argument wins;
        // Objects.equals lets a null id match an item with a null id, and no match returns null.
        for (MapMarkerItem item : (List<MapMarkerItem>) source.items) {
            if (Objects.equals(item.getId(), id))
                return item;
        }

        return null;
    }

    @Override
    public final void clear() {
        // Swaps in a new empty list before building, so the collection pushed to the map has no
        // features and the old list is left untouched.
        source.items = (ArrayList) new ArrayList();
        updateSource(FeatureCollection.fromFeatures(source.buildFeatures()));
    }

    public final void updateSource(FeatureCollection collection) {
        // Both steps go through getStyle in this order: the image loader is queued only when items
        // is non-null, and the source update with the given collection is always queued.
        List items = source.items;
        if (items != null) {
            source.map.getStyle(new StyleImageLoader(source, 0));
        }
        source.map.getStyle(new StyleSourceUpdater(source, collection, 0));
    }

    public abstract MapLayerState createSource();

    public abstract ArrayList getItems();

    public float getTextScale() {
        // Marker scale divided by the stored text scale preference, which defaults to 1.0; for
        // example a marker scale of 1.5 with a stored 2.0 gives 0.75.
        return AppPreferences.getMarkersScale() / AppPreferences.prefs.getFloat("mapTextScalePref", 1.0f);
    }

    public Map getStyleMap() {
        return MapConstants.DEFAULT_CODEC.getScales();
    }

    public final void showInfoWindow(MapMarkerItem target, float zIndex) {
        final BubbleLayout layout;
        HuntingMapFragment hmf = host;

        Context context = hmf.getContext();

        // Qualified id made of layer id, a dot and marker id, so layer notes with marker 42 gives
        // notes.42; it is null when either part is empty. It is computed before infoWindowLayerId
        // is reused below for image names and URLs.
        String infoWindowLayerId = target != null ? target.getId() : null;
        String markerInfoId =
                (!TextUtils.isEmpty(layerId) && !TextUtils.isEmpty(infoWindowLayerId)) ? layerId + "." + infoWindowLayerId : null;
        List viewIds = MapHelper.viewIds;
        // target is dereferenced here with no null check, so callers must pass a marker; its
        // coordinates become the point stored in the MarkerInfo.
        Point point = Point.fromLngLat(target.getLongitude2().doubleValue(), target.getLatitude2().doubleValue());
        final MarkerBitmapLoader loader = new MarkerBitmapLoader();
        // The loader carries the string provider, the context and the fragment; the later casts of
        // bitmapSource back to HuntingMapFragment rely on this assignment.
        loader.cache = (StringProvider) AppComponent.getInstance().stringProvider.get();
        // Fragment.getContext returns null when the fragment is not attached; this fails before
        // any view is inflated.
        if (context == null) {
            throw new IllegalArgumentException("Argument 'context' cannot be null");
        }
        loader.context = context;
        loader.bitmapSource = hmf;
        View infoWindow;
        if (target instanceof NoteMarker) {
            ViewGroup root = ((HuntingMapFragment) loader.bitmapSource).mapView;
            // Each layout is inflated with the map view as parent for layout parameters but not
            // attached to it.
            infoWindow = LayoutInflater.from(context).inflate(R.layout.map_info_window_note, root, false);
            NoteMarker note = (NoteMarker) target;
            com.application.hunting.dao.EHUser user = note.user2;
            EHChatMessage mes = note.message;
            // infoWindowLayerId now holds the note author's thumbnail URL, or null when the note
            // has no user, which later selects the placeholder.
            infoWindowLayerId = user == null ? null : user.getThumbnailUrl();
            Long created = mes.getUpdated();
            // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so views take their natural size; the
            // icon's measured width and height are later used as the Picasso resize target.
            int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
            infoWindow.measure(spec, spec);
            ((TextView) infoWindow.findViewById(R.id.nameText)).setText(mes.getFirstName() + " " + mes.getLastName());
            ((TextView) infoWindow.findViewById(R.id.messageText)).setText(mes.getMessage());
            ((TextView) infoWindow.findViewById(R.id.timeSinceWritten)).setText(TimeAgoFormatter.getInstance().format(created.longValue()));
            TextView text = (TextView) infoWindow.findViewById(R.id.timeLeftBeforeRemoved);
            String left = null;
            DateTimeZone zone = DateUtils2.timeZone;
            StringProvider cache = StringProvider.getInstance();
            // seconds left until the note is removed
            long time = created + EasyhuntApp.noteLifetimeSeconds - DateTime.now().getMillis() / 1000;
            // Under a minute, including already expired notes with a negative count, shows the
            // fixed text. Otherwise hours are used only above 1: 6200 seconds gives 103 minutes
            // and 1 hour, so 103 minutes is shown, while 7300 seconds shows 2 hours.
            if (time < 60) {
                left = cache.getString(R.string.note_removed_after_less_than_one_min);
            } else {
                long min = time / 60;
                long hours = time / 3600;
                left = cache.getString(R.string.note_removed_after) + " " + (hours > 1 ? String.format("%d %s", new Object[]{Long.valueOf(hours), cache.getString(R.string.note_hours)}) : String.format("%d %s", new Object[]{Long.valueOf(min), cache.getString(R.string.note_minutes)}));
            }
            int visibility = 4;
            if (!TextUtils.isEmpty(left)) {
                text.setText(left);
            } else {
                text.setVisibility(View.INVISIBLE);
            }
            // 4 is View.INVISIBLE and 0 View.VISIBLE; for guest users the delete button keeps its
            // space but is not shown.
            visibility = AppPreferences.hasGuestRole() ? 4 : 0;
            ((ImageButton) infoWindow.findViewById(R.id.deleteMessageButton)).setVisibility(visibility);

            ImageView view = (ImageView) infoWindow.findViewById(R.id.userIcon);
            String thumbnailUrl = infoWindowLayerId;
            if (TextUtils.isEmpty(thumbnailUrl)) {
                view.setImageResource(R.drawable.chat_placeholder_online);
            } else {
                // Picasso loads the thumbnail centre-cropped to the icon's measured size and falls
                // back to the placeholder on error.
                RequestCreator builder = Picasso.get().load(thumbnailUrl);
                builder.centerCrop();
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                builder.resize(width, height);
                builder.error(R.drawable.chat_placeholder_online);
                builder.into(new SwitchableBitmapTarget(view, 0));
            }
        } else if (target instanceof UserMarker) {
            ViewGroup root = ((HuntingMapFragment) loader.bitmapSource).mapView;
            infoWindow = LayoutInflater.from(context).inflate(R.layout.map_info_window_user, root, false);
            UserMarker um = (UserMarker) target;
            com.application.hunting.dao.EHUser user = um.user;
            EHUserPosition userPosition = um.userPosition;
            // The user marker must carry a user and a position; both are dereferenced without
            // checks.
            infoWindowLayerId = user.getThumbnailUrl();
            // Stored location compared with the marker; when null the distance row is set to GONE
            // (8) and never filled.
            Location cur = MapConstants.STORE_SERIALIZER.getValue();
            int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
            infoWindow.measure(spec, spec);
            ((TextView) infoWindow.findViewById(R.id.userNameTextView)).setText(user.getFullName() != null ? user.getFullName() : "");
            TextView text = (TextView) infoWindow.findViewById(R.id.distanceTextView);
            if (cur != null) {
                Double lat = userPosition.getLatitude();
                Double lon = userPosition.getLongitude();
                Double curLat = cur.getLatitude();
                Double curLon = cur.getLongitude();
                String dist = FormatUtils.formatDistance(lat, lon, curLat, curLon);
                text.setText((loader.cache).getString(R.string.stand_dialog_distance) + ": " + dist);
            }
            text.setVisibility(cur != null ? 0 : 8);
            text = (TextView) infoWindow.findViewById(R.id.last_updated_text_view);
            String lastUpdated = (loader.cache).getString(R.string.dog_last_position);
            Long created = userPosition.getUpdated();
            text.setText(lastUpdated + ": " + TimeAgoFormatter.getInstance().format(created.longValue()));
            ((ImageButton) infoWindow.findViewById(R.id.callUserImageButton)).setEnabled(!TextUtils.isEmpty(user.getMobile()));
            ImageView view = (ImageView) infoWindow.findViewById(R.id.userIconImageView);
            String thumbnailUrl = infoWindowLayerId;
            if (TextUtils.isEmpty(thumbnailUrl)) {
                view.setImageResource(R.drawable.chat_placeholder_online);
            } else {
                RequestCreator builder = Picasso.get().load(thumbnailUrl);
                builder.centerCrop();
                int left = view.getMeasuredWidth();
                int w2 = view.getMeasuredHeight();
                builder.resize(left, w2);
                builder.error(R.drawable.chat_placeholder_online);
                builder.into(new ImageViewBitmapTarget(view));
            }
        } else {
            ViewGroup root = ((HuntingMapFragment) loader.bitmapSource).mapView;
            infoWindow = LayoutInflater.from(context).inflate(R.layout.map_info_window, root, false);
            // Type icon: a dog uses the dog drawable scaled by 2, a stand a named icon with a
            // placeholder fallback, a symbol its icon name, a hunt item a crosshair or eye name
            // and a camera a fixed name. Any other marker type leaves it null.
            Bitmap iconBitmap = null;
            if (target instanceof DogMarkerItem) {
                iconBitmap = BitmapUtils.getScaledBitmap(context, R.drawable.dog, 2.0f);
            } else if (target instanceof StandMarker) {
                iconBitmap = loader.loadBitmap(MapHelper.standIconName(((StandMarker) target).stand));
                if (iconBitmap == null) {
                    iconBitmap = BitmapUtils.getScaledBitmap(context, R.drawable.stand_placeholder, 1.0f);
                }
            } else if (target instanceof SymbolMarker) {
                iconBitmap = loader.loadBitmap(((SymbolMarker) target).getIconImageName());
            } else if (target instanceof HuntItemMarker) {
                HuntItemMarker mi = (HuntItemMarker) target;
                // For example a shot item loads crosshair_orange, a not-found-game item
                // crosshair_red and every other type eye_orange.
                switch (mi.item.getItemType()) {
                    case HUNT_ITEM_SHOT:
                        infoWindowLayerId = "crosshair_orange";
                        break;
                    case HUNT_ITEM_NOT_FOUND_GAME:
                        infoWindowLayerId = "crosshair_red";
                        break;
                    default:
                        infoWindowLayerId = "eye_orange";
                        break;
                }
                iconBitmap = loader.loadBitmap(infoWindowLayerId);
            } else if (target instanceof GameCameraMarker) {
                iconBitmap = loader.loadBitmap("game_camera");
            }

            // Only dogs, stands, symbols and hunt items can have a remote thumbnail; the others
            // show the type icon or, for cameras, what the fetch binds.
            String imageUrl = null;
            if (target instanceof DogMarkerItem) {
                imageUrl = ((DogMarkerItem) target).dog.getThumbnailUrl();
            } else if (target instanceof StandMarker) {
                imageUrl = ((StandMarker) target).stand.getThumbnailUrl();
            } else if (target instanceof SymbolMarker) {
                imageUrl = ((SymbolMarker) target).symbol.getThumbnailUrl();
            } else if (target instanceof HuntItemMarker) {
                imageUrl = ((HuntItemMarker) target).item.getThumbnailUrl();
            }

            Location cur = MapConstants.STORE_SERIALIZER.getValue();

            // Only dog positions and hunt items carry an update time; for the rest the time view
            // keeps its layout visibility.
            Long created = null;
            if (target instanceof DogMarkerItem) {
                created = ((DogMarkerItem) target).position.getUpdated();
            } else if (target instanceof HuntItemMarker) {
                created = ((HuntItemMarker) target).item.getUpdated();
            }

            int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
            infoWindow.measure(spec, spec);

            ImageView view = (ImageView) infoWindow.findViewById(R.id.icon_image_view);
            TextView textViewName = (TextView) infoWindow.findViewById(R.id.title_text_view);
            TextView distance = (TextView) infoWindow.findViewById(R.id.distance_text_view);
            TextView time = (TextView) infoWindow.findViewById(R.id.last_updated_text_view);
            String text = null;
            if (target instanceof DogMarkerItem) {
                EHDog dog = ((DogMarkerItem) target).dog;
                text = dog.getName() != null ? dog.getName() : "";
            } else if (target instanceof StandMarker) {
                text = ((StandMarker) target).stand.getNum();
            } else if (target instanceof SymbolMarker) {
                SymbolMarker mi = (SymbolMarker) target;
                // The lowercased symbol type is mapped to a resource name and looked up as a
                // string. getIdentifier returns 0 when none exists, so the raw name is used, and
                // either result then goes through translate.
                String str = MapHelper.toSymbolName(mi.symbol.getType().toLowerCase());
                String pkg = context.getPackageName();
                int id = context.getResources().getIdentifier(str, "string", pkg);
                text = id != 0 ? context.getString(id) : str;
                text = (loader.cache).translate(text);
            } else if (target instanceof HuntItemMarker) {
                HuntItemMarker mi = (HuntItemMarker) target;
                text = mi.item.getAnimalName();
            } else if (target instanceof GameCameraMarker) {
                text = ((GameCameraMarker) target).camera.getName();
            }
            textViewName.setText(text);

            if (target instanceof HuntItemMarker) {
                // Hunt items reuse the distance row for the hunter's name; cameras get no text
                // here, and their binder receives that row.
                HuntItemMarker mi = (HuntItemMarker) target;
                String hunter = mi.item.getPerson();
                distance.setText((loader.cache).getString(R.string.hunter) + " " + hunter);
            } else if (cur != null && !(target instanceof GameCameraMarker)) {
                Double lat = target.getLatitude2();
                Double lon = target.getLongitude2();
                Double curLat = cur.getLatitude();
                Double curLon = cur.getLongitude();
                String str = FormatUtils.formatDistance(lat, lon, curLat, curLon);
                distance.setText((loader.cache).getString(R.string.stand_dialog_distance) + ": " + str);
            }

            // Visible with a known location or for hunt items and cameras, otherwise GONE; for
            // example a dog with no stored location shows no distance row.
            distance.setVisibility((cur != null || (target instanceof HuntItemMarker) || (target instanceof GameCameraMarker)) ? 0 : 8);

            if (created != null && !(target instanceof GameCameraMarker)) {
                time.setText((loader.cache).getString(R.string.dog_last_position) + ": " + TimeAgoFormatter.getInstance().format(created.longValue()));
                time.setVisibility(View.VISIBLE);
            }

            if (target instanceof GameCameraMarker) {
                // camera info is fetched from the server and bound when it arrives
                Long id = ((GameCameraMarker) target).camera.getId();
                HuntingApiClient api = EasyhuntApp.apiClient;
                // The binder gets the image view, type icon, time and distance views and fills
                // them from the fetched camera data.
                PhotoInfoBinder binder = new PhotoInfoBinder(loader, view, iconBitmap, time, distance);
                ConsumerCallbackRequest request = api.buildCallbackRequest(binder, true);
                RequestExecutor.executeCall(new LongFetchCallable(api, id), request, binder);
            } else if (TextUtils.isEmpty(imageUrl)) {
                // With no URL the type icon is shown as is, which is null for marker types that
                // have none.
                view.setImageBitmap(iconBitmap);
            } else {
                RequestCreator builder = Picasso.get().load(imageUrl);
                builder.centerCrop();
                int left = view.getMeasuredWidth();
                int top = view.getMeasuredHeight();
                builder.resize(left, top);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), iconBitmap);
                // The type icon drawable is the request's error image.
                builder.error(drawable);
                builder.into(new ImageViewDrawableTarget(view));
            }
        }

        ViewGroup root = ((HuntingMapFragment) loader.bitmapSource).mapView;
        // The content is wrapped in a bubble that is inflated the same way and is also not
        // attached to the map view.
        layout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_info_window_bubble, root, false);
        layout.addView(infoWindow);

        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        // Measured with an UNSPECIFIED spec to get the bubble's natural width for the arrow
        // position; a width of 0 skips the whole padding adjustment.
        layout.measure(spec, spec);

        int width = layout.getMeasuredWidth();
        if (width > 0) {
            // The arrow is centred: width 300 with arrow width 20 gives 140.
            float arrowPosition = (width - layout.getArrowWidth()) / 2.0f;
            float arrowWidth = layout.arrowWidth;
            float arrowHeight = layout.arrowHeight;

            int left = layout.getPaddingLeft();
            int right = layout.getPaddingRight();
            int top = layout.getPaddingTop();
            int bottom = layout.getPaddingBottom();

            // remove the arrow size from the padding on the side the arrow points to
            switch (layout.arrowDirection.value) {
                // Value 0 trims the left padding and 1 the right, both by arrow width; 2 trims the
                // top and 3 the bottom, both by arrow height; other values trim nothing. The int
                // cast truncates, so padding 30 with arrow width 12.5 becomes 17.
                case 0:
                    left = (int) (left - arrowWidth);
                    break;
                case 1:
                    right = (int) (right - arrowWidth);
                    break;
                case 2:
                    top = (int) (top - arrowHeight);
                    break;
                case 3:
                    bottom = (int) (bottom - arrowHeight);
                    break;
            }

            // A positive stroke width is taken from all four sides as well.
            if (layout.strokeWidth > 0.0f) {
                left = (int) (left - layout.strokeWidth);
                right = (int) (right - layout.strokeWidth);
                top = (int) (top - layout.strokeWidth);
                bottom = (int) (bottom - layout.strokeWidth);
            }

            layout.setPadding(left, top, right, bottom);
            layout.arrowPosition = arrowPosition;
            (layout).applyPadding();
        }

        MarkerInfo markerInfo = new MarkerInfo(target, point, layout);
        // This is the layer-qualified id computed at the start, not the reused image name.
        markerInfo.title = markerInfoId;
        // zIndex comes from the caller; the notes click path passes 100.
        markerInfo.zIndex = zIndex;
        markerInfo.visible = true;
        markerInfo.selected = false;

        List<Integer> ids = MapHelper.viewIds;
        // Every id in MapHelper.viewIds that exists in this bubble gets a MapClickListener
        // carrying the MarkerInfo; ids absent from the inflated layout are skipped.
        for (Integer viewId : ids) {
            View view = layout.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(new MapClickListener(markerInfo));
            }
        }

        // The window is not added to the map here; the MarkerInfo is posted on the event bus for
        // its subscribers.
        MapEventHolder event = new MapEventHolder();
        event.eventModel = markerInfo;
        EasyhuntApp.eventBus.post(event);
    }
}
