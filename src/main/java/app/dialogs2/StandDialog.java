/*
 * Builds a read-only AlertDialog for a stand. It fills fixed captions and per-stand values from
 * the fragment arguments, including the GPS text and the distance from the user's own location. It
 * shows a ground or tower placeholder, the icon colour and a cache-only thumbnail loaded through
 * Picasso. bigImageShown survives recreation through the saved state, so onResume can reconnect
 * the big image fragment and hide this dialog again. On dismiss, any attached host map fragment
 * clears its selection.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.ui.BigImageFragment;
import com.application.hunting.utils.AppUtils;
import com.application.hunting.utils.IconColorUtils;
import com.squareup.picasso.NetworkPolicy;
import app.hunting.map.HuntingMapFragment;
import callbacks.StandDialogHost;
import format.FormatUtils;
import map.MapHelper;

/**
 * Read-only view of a stand built from values in getArguments(). The image filename is read from q again on
 * every getImageFilename call.
 */
public class StandDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The label views get fixed caption strings; the value views show the data from this stand's
     * arguments.
     */
    public TextView
        standTypeText,
        numberLabel,
        nameLabel,
        gpsLabel,
        distanceLabel,
        directionsLabel,
        descriptionLabel,
        todoLabel,
        iconColorLabel,
        numberValue,
        nameValue,
        gpsValue,
        distanceValue,
        directionsValue,
        descriptionValue,
        todoValue;

    /**
     * towerIconView shows the placeholder or the photo and gets the big-image click handler.
     * iconColorImage shows only a background colour.
     */
    public ImageView
        towerIconView,
        iconColorImage;

    /**
     * Assigned from outside. When it is set, its host is cast to HuntingMapFragment in onDismiss,
     * so the host must be of that type.
     */
    public StandDialogHost uploadTask;

    /**
     * The application context is available at construction, so the size fields below can be
     * resolved in field initializers before the fragment is attached.
     */
    public final Context context = EasyhuntApp.appContext;
    /**
     * Both resize dimensions use this single pixel size, so thumbnails and full photos are cropped
     * to a square.
     */
    public final int photoSize = context.getResources().getDimensionPixelSize(R.dimen.stand_dialog_stand_photo_size);
    public final int thumbnailSize = photoSize;
    /**
     * Written to the saved state in onSaveInstanceState and restored in onCreateDialog.
     */
    public boolean bigImageShown = false;

    /**
     * Loads the full-size photo, whose URL is built with an empty prefix instead of "thumb_",
     * cropped to the square size, into ImageBitmapCallback. Unlike the thumbnail request it sets
     * no network policy. Does nothing when there is no filename.
     */
    public static void loadPhoto(StandDialog dialog) {

        if (!TextUtils.isEmpty(dialog.getImageFilename())) {

            String fileUrl = AppUtils.buildOwnFileUrl(dialog.getImageFilename(), "");

            com.squareup.picasso.RequestCreator picassoRequestBuilder = com.squareup.picasso.Picasso.get().load(fileUrl);
            picassoRequestBuilder.centerCrop();
            picassoRequestBuilder.resize(dialog.thumbnailSize, dialog.photoSize);
            picassoRequestBuilder.into(new ImageBitmapCallback(dialog));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After recreation with the big image open, this links the big image fragment back to this
        // dialog through a new StandDialogShowCallback. It then hides this dialog so that only the
        // big image is visible.
        if (bigImageShown) {
            BigImageFragment bigImageFragment = (BigImageFragment) requireActivity().getSupportFragmentManager()
                    .findFragmentByTag("com.application.hunting.ui.BigImageFragment:StandDialog");
            if (bigImageFragment != null) {
                bigImageFragment.imageLoader = new StandDialogShowCallback(this);
            }
            // hide keeps the dialog object alive, unlike dismiss, so onDismiss and the map
            // selection clearing do not run here.
            getDialog().hide();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The same key is read back in onCreateDialog.
        outState.putBoolean("IS_BIG_IMAGE_SHOWN_KEY", bigImageShown);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The map selection is cleared only when a host was attached.
        StandDialogHost uploadTask = this.uploadTask;
        if (uploadTask != null) {
            ((HuntingMapFragment) uploadTask.host).clearMapSelection();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The flag is restored before the views are built; onResume acts on it later.
        if (savedInstanceState != null) {
            bigImageShown = savedInstanceState.getBoolean("IS_BIG_IMAGE_SHOWN_KEY", false);
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // The inflated view is also stored in contentView.
        View v = contentView = inflater.inflate(R.layout.dialog_stand_viewmode, null);

        towerIconView = v.findViewById(R.id.towerIconView);

        standTypeText = v.findViewById(R.id.standText);
        numberLabel = v.findViewById(R.id.numberTextView);
        nameLabel = v.findViewById(R.id.nameTextView);
        gpsLabel = v.findViewById(R.id.gpsTextView);
        distanceLabel = v.findViewById(R.id.distanceTextView);
        directionsLabel = v.findViewById(R.id.directionsTextView);
        descriptionLabel = v.findViewById(R.id.descTextView);
        todoLabel = v.findViewById(R.id.todoTextView);
        iconColorLabel = v.findViewById(R.id.iconColorTextView);

        numberValue = v.findViewById(R.id.numberValueText);
        nameValue = v.findViewById(R.id.nameValueText);
        gpsValue = v.findViewById(R.id.gpsValuetext);
        distanceValue = v.findViewById(R.id.distanceValueText);
        directionsValue = v.findViewById(R.id.directionsValueText);
        descriptionValue = v.findViewById(R.id.descriptionValueText);
        todoValue = v.findViewById(R.id.todoValueText);
        iconColorImage = v.findViewById(R.id.iconColorImageView);

        // The actual coordinates feed both the GPS text and the distance calculation.
        double actualLatitude = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLatitude));
        double actualLongitude = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLongitude));

        Location location = MapHelper.createLocation(actualLatitude, actualLongitude);

        // May be null when no own location was passed in the arguments.
        Location selfLocation = getArguments().getParcelable(getString(R.string.stand_arguments_self_location));

        numberLabel.setText(R.string.stand_dialog_number);
        nameLabel.setText(R.string.stand_dialog_name);
        gpsLabel.setText(R.string.stand_dialog_gps);
        distanceLabel.setText(R.string.stand_dialog_distance);
        directionsLabel.setText(R.string.stand_dialog_directions);
        descriptionLabel.setText(R.string.stand_dialog_description);
        todoLabel.setText(R.string.stand_dialog_todo);
        iconColorLabel.setText(R.string.stand_dialog_iconcolor);
        nameValue.setText(getArguments().getString(context.getString(R.string.stand_arguments_name)));

        numberValue.setText(getArguments().getString(context.getString(R.string.stand_arguments_number)));
        descriptionValue.setText(getArguments().getString(context.getString(R.string.stand_arguments_description)));

        // The distance in metres comes from Location.distanceTo and is then formatted. Without a
        // self location the field is set to null, which leaves it empty.
        distanceValue.setText(
            selfLocation != null
                ? FormatUtils.formatDistance(location.distanceTo(selfLocation))
                : null
        );

        gpsValue.setText(FormatUtils.formatCoordinates(actualLatitude,
                actualLongitude));

        todoValue.setText(getArguments().getString(context.getString(R.string.stand_arguments_todo)));
        directionsValue.setText(getArguments().getString(context.getString(R.string.stand_arguments_directions)));
        String standType = getArguments().getString(context.getString(R.string.stand_arguments_type));

        // A stand type argument is required here, since equals is called on it. Any type other
        // than ground gets the tower placeholder and the tower text.
        if(standType.equals(context.getString(R.string.stand_type_ground))) {
            // The placeholder is set only when there is no filename; otherwise the thumbnail load
            // below supplies the image.
            if (TextUtils.isEmpty(getImageFilename()))
                towerIconView.setImageDrawable(getResources().getDrawable(R.drawable.ground_placeholder));
            standTypeText.setText(R.string.stand_ground);
        } else {
            if (TextUtils.isEmpty(getImageFilename()))
                towerIconView.setImageDrawable(getResources().getDrawable(R.drawable.tower_placeholder));
            standTypeText.setText(R.string.stand_tower);
        }

        // The thumbnail URL uses the "thumb_" prefix. NetworkPolicy.OFFLINE limits the request to
        // Picasso's caches, so nothing is fetched over the network here.
        if(!TextUtils.isEmpty(getImageFilename())) {

            final String thumbnailUrl = AppUtils.buildOwnFileUrl(getImageFilename(), "thumb_");

            com.squareup.picasso.RequestCreator picassoRequestBuilder = com.squareup.picasso.Picasso.get().load(thumbnailUrl);
            picassoRequestBuilder.networkPolicy(NetworkPolicy.OFFLINE);
            picassoRequestBuilder.centerCrop();
            picassoRequestBuilder.resize(thumbnailSize, photoSize);
            picassoRequestBuilder.into(new ImageLoadCallback(this));
        }

        towerIconView.setOnClickListener(new BigImageClickListener(this));

        String iconColorName = getArguments().getString(context.getString(R.string.stand_arguments_iconColor));
        // The bitmap is cleared so that only the background colour, resolved from the stand's icon
        // colour name, is visible.
        iconColorImage.setImageBitmap(null);
        iconColorImage.setBackgroundColor(IconColorUtils.getColor(context, iconColorName));

        AlertDialog.Builder builder   =
                new AlertDialog.Builder(requireActivity())
                        .setView(v)
                        .setTitle(R.string.stand_dialog_title)
                        .setPositiveButton(R.string.stand_dialog_edit, new AddPhotoClickListener(this))
                        .setNegativeButton(R.string.cancel_button, new DismissDialogListener());

        AlertDialog alertDialog = builder.create();

        alertDialog.setOnShowListener(new OfflineButtonEnabler());

        return alertDialog;
    }

    /**
     * Reads the argument on each call. It returns null when the key is absent, which callers test
     * with TextUtils.isEmpty.
     */
    public final String getImageFilename() {

        return getArguments().getString(context.getString(R.string.stand_arguments_imageFilename));
    }
}
