/*
 * Binds a list of MapObjectHolder entries (ground areas, stands, users, dogs and labels) into rows
 * with an icon, a title, a distance subtitle and a go-to button for the map search dialog. The
 * constructor resolves the context, string provider, icon size and labels once from the
 * AppComponent, and onBindViewHolder reads them back through each view holder's adapter reference.
 * Stand icons come from the hosting map fragment's style images and are kept in bitmapCache by
 * icon name, while user and dog pictures load through Picasso. The caller assigns items after
 * construction; until then getItemCount reports zero rows.
 */
package app.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.hunting.map.HuntingMapFragment;
import app.layout.ViewUtils;
import app.measurement.SearchDialogHolder;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.utils.IdleUtils;
import com.mapbox.geojson.Point;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.core.content.ContextCompat;
import di.AppComponent;
import format.FormatUtils;
import app.map.geometry.GameAreaGeometry;
import localization.StringProvider;
import map.MapConstants;
import map.MapHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapObjectAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final StringProvider stringProvider;
    /**
     * Square pixel size that user and dog thumbnails are resized to, read once from a dimension
     * resource.
     */
    public final int iconSizePx;
    public final String distanceLabel;
    public final String goToLabel;
    public final String offlineLabel;

    /**
     * Stand icon bitmaps keyed by icon name. Only non-null bitmaps are stored, so an icon the map
     * cannot supply is looked up again on every bind.
     */
    public final HashMap bitmapCache = new HashMap();

    // data
    public ArrayList items = null;
    /**
     * Route to the search dialog and, through it, the map fragment that supplies stand icons. When
     * null, stands always show the placeholder icon.
     */
    public SearchDialogHolder dialogHolder = null;
    // layout / behavior
    public boolean showDelimiter = false;

    /**
     * Reads every label and the icon size once here, so binds reuse the same strings. Items stays
     * null until the caller sets it.
     */
    public MapObjectAdapter(SearchDialogHolder dialogHolder) {
        AppComponent dependencies = AppComponent.getInstance();
        this.context = (Context) dependencies.contextProvider.get();
        this.stringProvider = (StringProvider) dependencies.stringProvider.get();

        this.iconSizePx = context.getResources().getDimensionPixelSize(R.dimen.map_object_item_icon_size);
        this.distanceLabel = stringProvider.getString(R.string.stand_dialog_distance);
        this.goToLabel = stringProvider.getString(R.string.text_go_to);
        stringProvider.getString(R.string.text_inactive);
        this.offlineLabel = stringProvider.getString(R.string.text_offline);

        this.items = null;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before data arrives.
        if (this.items != null)
            return this.items.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MapObjectViewHolder instances.
        MapObjectViewHolder viewHolder = (MapObjectViewHolder)holder;

        // data
        MapObjectHolder o = (MapObjectHolder) items.get(position);
        // Stored on the view holder so its click handler acts on the object this row currently
        // shows.
        viewHolder.boundItem = o;

        // views
        Button button = viewHolder.goToButton;

        // helpers
        String defaultButtonText = viewHolder.adapter.goToLabel;
        int iconSizePx = viewHolder.adapter.iconSizePx;
        String buttonText;

        // icon
        ImageView iconView = viewHolder.iconView;
        // A recycled row may still have a Picasso request running for its previous item.
        // Cancelling it and clearing the drawable keeps an old picture from landing on the new
        // row.
        Picasso.get().cancelRequest(iconView);
        iconView.setImageDrawable(null); // clear image
        // A type with no case here leaves the icon cleared.
        switch (viewHolder.boundItem.type) {
            case GROUND:
                iconView.setImageResource(R.drawable.hunt_ground);
                break;
            case STAND: {
                EHStand stand = (EHStand) viewHolder.boundItem.item;
                // The name from MapHelper is both the style image name and the cache key. A cache
                // hit skips asking the map fragment.
                String icon = MapHelper.standIconName(stand);
                Bitmap bitmap;
                HashMap cache = viewHolder.adapter.bitmapCache;
                if (cache.containsKey(icon))
                    bitmap = (Bitmap) cache.get(icon);
                else {
                    SearchDialogHolder dialogHolder = viewHolder.adapter.dialogHolder;
                    if (dialogHolder != null) {
                        // The dialog is cast to SearchOnMapDialog, and its map host looks up the
                        // stand image by name. A missing host or a null name yields no bitmap.
                        HuntingMapFragment host = ((SearchOnMapDialog) dialogHolder.dialog).mapActivityHost;
                        if (host != null && icon != null)
                            bitmap = host.getStyleImageBitmap(icon);
                        else
                            bitmap = null;
                        // Only found bitmaps are cached, so a miss is retried on later binds.
                        if (bitmap != null)
                            cache.put(icon, bitmap);
                    } else
                        bitmap = null;
                }
                // Any path that ends with no bitmap, including a null dialog holder, falls back to
                // the stand placeholder.
                if (bitmap != null)
                    iconView.setImageBitmap(bitmap);
                else
                    iconView.setImageResource(R.drawable.stand_placeholder);

                break;
            }
            case USER: {
                EHUser user = (EHUser) viewHolder.boundItem.item;
                // A null or empty thumbnail URL shows the online placeholder without starting a
                // network request.
                String url = user.getThumbnailUrl();
                if (TextUtils.isEmpty(url))
                    iconView.setImageResource(R.drawable.chat_placeholder_online);
                else {
                    // Picasso loads asynchronously, center-crops the image into an iconSizePx
                    // square and shows the placeholder if loading fails.
                    RequestCreator requestBuilder = Picasso.get().load(url);
                    requestBuilder.centerCrop();
                    requestBuilder.resize(iconSizePx, iconSizePx);
                    requestBuilder.error(R.drawable.chat_placeholder_online);
                    requestBuilder.into(iconView);
                }

                break;
            }

            case DOG: {
                EHDog dog = (EHDog) viewHolder.boundItem.item;
                // The image filename only decides whether the dog has a picture. The separate
                // thumbnail URL is what gets loaded.
                String url = dog.getImageFilename();
                if (TextUtils.isEmpty(url))
                    iconView.setImageResource(R.drawable.dog);
                else {
                    String thumbnailUrl = dog.getThumbnailUrl();
                    RequestCreator requestBuilder = Picasso.get().load(thumbnailUrl);
                    requestBuilder.centerCrop();
                    requestBuilder.resize(iconSizePx, iconSizePx);
                    requestBuilder.error(R.drawable.dog);
                    requestBuilder.into(iconView);
                }

                break;
            }
            case LABEL: {
                iconView.setImageResource(R.drawable.ic_label_24dp);
                break;
            }
        }

        // title
        viewHolder.titleView.setText(viewHolder.boundItem.name);

        // subtitle
        String distanceString;
        // Distance needs both the object's point and the stored device location. If either is
        // missing, distanceString stays null.
        Location location = MapConstants.STORE_SERIALIZER.currentLocation();
        Point point = viewHolder.boundItem.point;
        if (point != null && location != null) {
            double lat = point.latitude();
            double lng = point.longitude();
            double deviceLatitude = location.getLatitude();
            double deviceLongitude = location.getLongitude();
            distanceString = FormatUtils.formatDistance(lat, lng, deviceLatitude, deviceLongitude);
        }
        else
            distanceString = null;
        String infoString;
        // Only a non-empty distance produces subtitle text. Otherwise the subtitle is set to an
        // empty string, so a recycled row shows no stale distance.
        if (!TextUtils.isEmpty(distanceString))
            infoString = androidx.concurrent.futures.b_2.b(viewHolder.adapter.distanceLabel, ": ", distanceString);
        else
            infoString = "";
        viewHolder.subtitleView.setText(infoString);

        // button
        MapObjectType itemType = viewHolder.boundItem.type;
        // Users and dogs show the offline label when their idle state is OFFLINE or null. Any
        // other state, and every other type, shows the go-to label.
        if (itemType == MapObjectType.USER || itemType == MapObjectType.DOG) {
            IdleUtils.IdleState idleState = viewHolder.boundItem.idleState;
            if (idleState != null) {
                switch (idleState) {
                    case OFFLINE:
                        buttonText = viewHolder.adapter.offlineLabel;
                        break;
                    default:
                        buttonText = defaultButtonText;
                        break;
                }
            } else
                buttonText = viewHolder.adapter.offlineLabel;
        } else
            buttonText = defaultButtonText;
        button.setText(buttonText);
        button.setTextColor(ContextCompat.getColorStateList(EasyhuntApp.appContext, R.color.button_go_to_map_object_text));

        boolean buttonEnabled;
        // The button is enabled only when there is a place to move the camera to, and what counts
        // as one depends on the type.
        switch (viewHolder.boundItem.type) {
            case USER:
            case DOG:
                MapObjectHolder holder1 = viewHolder.boundItem;
                if (holder1.point != null) {
                    IdleUtils.IdleState idleState = holder1.idleState;
                    // Users and dogs need a point and an idle state that is neither null nor
                    // OFFLINE. For example, a dog with a point but a null idle state gets a
                    // disabled button.
                    buttonEnabled = idleState != null && idleState != IdleUtils.IdleState.OFFLINE;
                }
                else
                    buttonEnabled = false;
                break;
            case GROUND: {
                Object object = viewHolder.boundItem.item;
                // Ground items carry either an EHBorder, which needs positions, or an EHGameArea,
                // which needs geometry points. Any other object disables the button.
                if (object instanceof EHBorder)
                    buttonEnabled = ((EHBorder)object).getPositions() != null;
                else if (object instanceof EHGameArea) {
                    GameAreaGeometry geo = ((EHGameArea)object).getGeometry();
                    buttonEnabled = geo != null && geo.getPoints() != null;
                }
                else
                    buttonEnabled = false;
                break;
            }
            case STAND:
            case LABEL:
                // Stands and labels are enabled exactly when they have a point, matching the point
                // check in the view holder's click handler.
                buttonEnabled = viewHolder.boundItem.point != null;
                break;
            // Reached only by a type not listed above. Such a type is always enabled.
            default:
                buttonEnabled = true;
        }
        button.setEnabled(buttonEnabled);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps this adapter, from which it reads labels, the bitmap cache and the
        // dialog holder.
        View view = ViewUtils.inflateView(parent, R.layout.item_icon_title_buttons, parent, false);
        return new MapObjectViewHolder(this, view);
    }
}
