/*
 * Turns map marker items into bitmaps. Dog items get a dog, low-battery or question-mark icon from
 * a lazily created DogIconFactory, optionally combined with a rotated arrow and a bark text label.
 * Hunt items get an eye or crosshair icon from a lazily created MarkerIconFactory, optionally with
 * a direction arrow. A null item yields a 1x1 transparent bitmap, and any other type yields null.
 * Both factories cache their base bitmaps, so repeated calls reuse them.
 */
package app.map.markers;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.IdleUtils;
import com.google.firebase.sessions.s0_2;

import common.ResourceUtils;
import di.AppComponent;
import app.map.markers2.DogMarkerItem;
import app.map.markers2.HuntItemMarker;
import app.map.markers2.MapMarkerItem;

import java.io.IOException;
import java.io.InputStream;

public final class MarkerRenderer {

    /**
     * Holds the DogIconFactory once renderMarker creates it; renderMarker casts this field back to
     * that type for every dog item.
     */
    public Object dogIconFactory;
    /**
     * Holds the MarkerIconFactory once renderMarker creates it; hunt items cast this field back to
     * that type on each call.
     */
    public Object markerIconFactory;

    public Bitmap renderMarker(MapMarkerItem item) {
        if (item instanceof DogMarkerItem) {
            DogMarkerItem dogItem = (DogMarkerItem) item;
            if (dogIconFactory == null) {
                DogIconFactory factory = new DogIconFactory();
                factory.context = (Context) AppComponent.getInstance().contextProvider.get();
                // Base scale for dog icons; the arrow, battery and question-mark overlays are
                // loaded at half of it.
                factory.scale = 1.0f * 1.51500f;
                dogIconFactory = factory;
            }

            DogIconFactory factory = (DogIconFactory) dogIconFactory;

            Bitmap icon;
            // These three values pick the icon. A battery reading below 25 counts as low, and a
            // missing (null) reading never does.
            IdleUtils.IdleState idleState = dogItem.getIdleState();
            Integer battery = dogItem.position.getBattery();
            float rotation = dogItem.getRotation();
            // Only a non-zero rotation adds an arrow, and the arrow bitmap is loaded again on
            // every such call instead of being cached.
            if (dogItem.getRotation() != 0.0F) {
                Context context = factory.context;
                float arrowScale = factory.scale * 0.50f;
                Bitmap arrow = BitmapUtils.loadScaledBitmap(context, R.drawable.dog_arrow, arrowScale);
                // Active dogs show the low-battery or plain dog icon; any other idle state shows
                // the question mark whatever the battery reads.
                if (idleState == IdleUtils.IdleState.ACTIVE) {
                    if (battery != null && battery < 25)
                        icon = factory.getLowBatteryBitmap();
                    else
                        icon = factory.getDogBitmap();
                } else if (battery != null && battery < 25)
                    icon = factory.getQuestionMarkBitmap();
                else
                    icon = factory.getQuestionMarkBitmap();

                // composeIcon halves the 1.5 offset, so the arrow sits 0.75 dog widths right of
                // centre before rotating by rotation + 270. Example: rotation 90 gives 360, which
                // leaves the arrow directly to the right.
                icon = factory.composeIcon(icon, arrow, 1.5f, 0.00f, rotation + 270.0F);
            } else if (idleState == IdleUtils.IdleState.ACTIVE) {
                if (battery != null && battery < 25) {
                    icon = factory.getLowBatteryBitmap();
                } else {
                    icon = factory.getDogBitmap();
                }
            } else if (battery != null && battery < 25) {
                icon = factory.getQuestionMarkBitmap();
            } else {
                icon = factory.getQuestionMarkBitmap();
            }

            // The label is added only for active dogs that have bark text, and it goes on top of
            // whatever icon was built, arrow included.
            if (dogItem.getIdleState() == IdleUtils.IdleState.ACTIVE && dogItem.getBarkText() != null) {
                String barkText = dogItem.getBarkText();
                // The label view is inflated once and reused for every later dog, so its text is
                // overwritten on each call.
                if (factory.barkLabel == null) {
                    BarkLabel barkLabel = new BarkLabel();
                    barkLabel.context = (Context) AppComponent.getInstance().contextProvider.get();
                    synchronized (barkLabel) {
                        barkLabel.layoutId = R.layout.layout_bark_label;
                        barkLabel.view = ((LayoutInflater) barkLabel.context.getSystemService("layout_inflater"))
                                .inflate(barkLabel.layoutId, null);
                        barkLabel.textView = (TextView) barkLabel.view.findViewById(R.id.text_view_1);
                    }
                    factory.barkLabel = barkLabel;
                }

                BarkLabel label = factory.barkLabel;
                Bitmap labelBitmap;
                // Holding the lock from setText through the bitmap snapshot keeps the captured
                // text the one set here, as long as other users also lock the label.
                synchronized (label) {
                    if (label.view == null) {
                        throw new IllegalStateException("Icon layout not defined.");
                    }
                    TextView textView = label.textView;
                    if (textView != null) {
                        textView.setText(barkText);
                    }
                    labelBitmap = BitmapUtils.createBitmapFromView(label.view, 0, 0);
                }

                // Offsets of -1 move the label up and left by half the dog width and height from
                // the centred icon.
                icon = factory.composeIcon(icon, labelBitmap, -1.0f, -1.0f, 0.0f);
            }

            return icon;
        } else if (item instanceof HuntItemMarker) {
            HuntItemMarker huntItem = (HuntItemMarker) item;
            if (markerIconFactory == null) {
                MarkerIconFactory factory = new MarkerIconFactory();
                factory.context = (Context) AppComponent.getInstance().contextProvider.get();
                factory.scale = 1.0f * 1.51500f;
                markerIconFactory = factory;
            }
            MarkerIconFactory factory = (MarkerIconFactory) markerIconFactory;

            // Each hunt type caches its base bitmap in the factory on first use. An arrow is
            // loaded at 0.35 of scale on each call but is used only for a non-zero direction. In
            // that case a new composed bitmap is returned; otherwise the shared cached instance is
            // returned.
            int direction = huntItem.getDirectionDegrees();
            switch (huntItem.item.getItemType()) {
                case HUNT_ITEM_OBSERVED: {
                    float degrees = direction;
                    Bitmap arrow = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.dog_arrow, factory.scale * 0.35f);
                    if (factory.eyeOrangeBitmap == null)
                        factory.eyeOrangeBitmap = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.eye_orange, factory.scale);
                    if (degrees != 0.0f)
                        return MarkerIconFactory.composeStaticIcon(factory.eyeOrangeBitmap, arrow, degrees + 270.0F);
                    return factory.eyeOrangeBitmap;
                }
                case HUNT_ITEM_SHOT: {
                    float degrees = direction;
                    Bitmap arrow = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.dog_arrow, factory.scale * 0.35f);
                    if (factory.crosshairOrangeBitmap == null)
                        factory.crosshairOrangeBitmap = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.crosshair_orange, factory.scale);
                    if (degrees != 0.0f)
                        return MarkerIconFactory.composeStaticIcon(factory.crosshairOrangeBitmap, arrow, degrees + 270.0F);
                    return factory.crosshairOrangeBitmap;
                }
                case HUNT_ITEM_NOT_FOUND_GAME: {
                    float degrees = direction;
                    Bitmap arrow = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.dog_arrow, factory.scale * 0.35f);
                    if (factory.crosshairRedBitmap == null)
                        factory.crosshairRedBitmap = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.crosshair_red, factory.scale);
                    if (degrees != 0.0f)
                        return MarkerIconFactory.composeStaticIcon(factory.crosshairRedBitmap, arrow, degrees + 270.0F);
                    return factory.crosshairRedBitmap;
                }
                // Unrecognised hunt item types fall back to the orange crosshair and never get a
                // direction arrow.
                default:
                    if (factory.crosshairOrangeBitmap == null)
                        factory.crosshairOrangeBitmap = BitmapUtils.loadScaledBitmap(factory.context, R.drawable.crosshair_orange, factory.scale);
                    return factory.crosshairOrangeBitmap;
            }
        } else if (item == null) {
            // drawColor(0) fills the single pixel with fully transparent black.
            Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(emptyBitmap);
            canvas.drawColor(0);
            Matrix matrix = new Matrix();
            canvas.drawBitmap(emptyBitmap, matrix, null);
            return emptyBitmap;
        } else {
            // Any other MapMarkerItem subtype yields null.
            return null;
        }
    }

    public MarkerRenderer(Context context) {
        int resourceId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.dogIconFactory = "Unity";
            this.markerIconFactory = context.getResources().getString(resourceId);
        } else if (context.getAssets() != null) {
            boolean found = true;

            try {
                AssetManager assets = context.getAssets();
                // AssetManager.open throws IOException when the asset is absent, and that is how
                // found becomes false.
                InputStream stream = assets.open("flutter_assets/NOTICES.Z");
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                found = false;
            }

            if (found) {
                this.dogIconFactory = "Flutter";
                this.markerIconFactory = null;
            } else {
                this.dogIconFactory = null;
                this.markerIconFactory = null;
            }
        } else {
            this.dogIconFactory = null;
            this.markerIconFactory = null;
        }

    }

    /**
     * Leaves both factory fields null, so renderMarker builds each factory on first use.
     */
    public MarkerRenderer() {
    }
}
