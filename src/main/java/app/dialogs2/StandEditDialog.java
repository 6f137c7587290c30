/*
 * Edits one stand in a dialog: onCreateDialog inflates dialog_stand_editmode and finds the views,
 * then fillFields loads them from the arguments Bundle. That Bundle is the working state: later
 * steps write the new image URI, the delete-image and location-changed flags and the coordinates
 * back into it, and updatePhotoView and updateLocationViews read them there. The position changes
 * through onMoveConfirmed, which uses the stored self location, or through the point picker, where
 * attachLocation packs the current inputs into a bundle and onPointSelected installs a returned
 * bundle as the arguments. Photos arrive through onActivityResult, and onDeleteConfirmed sends a
 * request for the stand id.
 */
package app.dialogs2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ApiErrorMessageConsumer2;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.PostMapEventConsumer;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.RequestCallable;
import com.application.hunting.network.retrofit2.ServiceCallLongC;
import com.application.hunting.network.retrofit2.ApiErrorLogConsumer2;
import com.application.hunting.network.retrofit2.StandTeamConsumer;
import com.application.hunting.utils.AppUtils;
import com.application.hunting.utils.StandBundles;
import com.application.hunting.R;
import com.mapbox.geojson.Point;

import app.media.MediaCaptureHelper;
import colorspinner.ColorSpinnerAdapter;
import eh.StringUtils;
import format.FormatUtils;
import helpers.PhotoLifecycleHelper;
import map.MapHelper;
import renmelor.RenmeLorLightFragment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class StandEditDialog extends ObjectEditorFragment {

    /**
     * Application-wide context taken at construction; most argument keys are resolved through it
     * rather than through getContext(), which returns null while the fragment is detached.
     */
    public final Context context = EasyhuntApp.appContext;

    public static final String redColorName = ColorEnum.RED.getColorName();
    /**
     * Passed to StandBundles.buildStandBundle in attachLocation, next to the selected icon color.
     */
    public static final String blackColorName = ColorEnum.BLACK.getColorName();

    public static final String groundStandType = EasyhuntApp.appContext.getString(R.string.stand_type_ground);

    /**
     * Names of the stand colors in ColorEnum.getStandColors() order, built once when the class
     * loads. The color spinner is filled from this array and attachLocation maps the spinner
     * position back through it by index, so both depend on the same order.
     */
    public static final String[] standColorNames;
    static {
        ColorEnum[] standColors = ColorEnum.getStandColors();
        standColorNames  = new String[standColors.length];
        for (int i = 0; i < standColors.length; i++) {
            standColorNames[i] = standColors[i].getColorName();
        }
    }

    /**
     * Handed to PhotoLifecycleHelper in onCreateDialog.
     */
    public ScrollView scrollView;

    //TextViews
    public TextView numberErrorTextView;
    public TextView nameErrorTextView;
    public TextView gpsTextView;
    public TextView distanceTextView;
    public TextView directionsTextView;
    public TextView descriptionTextView;
    public TextView todoTextView;
    public TextView iconColorTextView;

    //EditTexts
    public EditText editNumber;
    public EditText editName;
    public TextView gpsValueText;
    public TextView distanceValueText;
    public EditText editDirections;
    public EditText editDescription;
    public EditText editTodo;

    public TextView numberTextView;
    public TextView nameTextView;
    public RadioButton towerRadioButton;
    public RadioButton groundRadioButton;

    //Spinners
    public Spinner iconSpinner;

    //the image view and the add image button
    public ImageView towerIconView;
    public ImageButton addImageButton;

    public Button deleteButton;
    public Button moveButton;

    /**
     * Both are created in onCreateDialog; photoSelector holds the image URI that onActivityResult
     * copies into the arguments, and the lifecycle overrides below forward to photoLifecycle.
     */
    public MediaCaptureHelper photoSelector;
    public PhotoLifecycleHelper photoLifecycle;

    /**
     * Working coordinates of the stand: fillFields loads them from the actualLatitude and
     * actualLongitude arguments, onMoveConfirmed and onPointSelected replace them, and
     * attachLocation reads them when it builds the picker bundle.
     */
    public double latitude;
    public double longitude;

    /**
     * Copies the arguments into the views found by onCreateDialog, so it must run after every view
     * field is assigned; each value is read through a resource-string key, so the Bundle must have
     * been built with the same keys.
     */
    public void fillFields() {
        latitude = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLatitude));
        longitude = getArguments().getDouble(getContext().getString(R.string.stand_arguments_actualLongitude));

        //setup radio buttons
        towerRadioButton.setText(R.string.stand_tower);
        groundRadioButton.setText(R.string.stand_ground);

        //Number
        numberTextView.setText(R.string.stand_dialog_number);
        // The limit is appended in parentheses: String.format(" (%d)", 6) gives " (6)", so the
        // label reads as the error text followed by (6); the name label below does the same with
        // 25.
        numberErrorTextView.setText(localizer.getString(R.string.stand_dialog_number_error) + String.format(" (%d)", 6));

        //Name
        nameTextView.setText(R.string.stand_dialog_name);
        nameErrorTextView.setText(localizer.getString(R.string.stand_dialog_name_error) + String.format(" (%d)", 25));

        gpsTextView.setText(R.string.stand_dialog_gps);
        distanceTextView.setText(R.string.stand_dialog_distance);
        directionsTextView.setText(R.string.stand_dialog_directions);
        descriptionTextView.setText(R.string.stand_dialog_description);
        todoTextView.setText(R.string.stand_dialog_todo);

        iconColorTextView.setText(R.string.stand_dialog_iconcolor);

        editNumber.setHint(R.string.stand_dialog_number);
        editNumber.setText(getArguments().getString(context.getString(R.string.stand_arguments_number)));
        //set filter when markertext_type is NUM_WITH_BACKGROUND
        String prefStandMarkerTextType = AppPreferences.prefs.getString("standMarkerTextTypePref", null);
        // The number is capped at 6 characters only when the standMarkerTextTypePref preference
        // resolves to NUM_WITH_BACKGROUND; the preference may be absent, in which case null is
        // passed to fromString.
        if (StandMarkerTextType.fromString(prefStandMarkerTextType) == StandMarkerTextType.NUM_WITH_BACKGROUND) {
            // append a length limit to the existing input filters
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(6);
            InputFilter[] filters = editNumber.getFilters();
            // setFilters replaces the whole array, so the existing filters are copied into an
            // array one slot longer and the length filter goes into the last slot; with one
            // existing filter the new array has two entries and the length filter sits at index 1.
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = lengthFilter;
            editNumber.setFilters(newFilters);
        }

        editName.setHint(R.string.stand_dialog_name);
        editName.setText(getArguments().getString(context.getString(R.string.stand_arguments_name)));

        //GPS & Distance
        updateLocationViews(latitude, longitude);

        editDirections.setHint(R.string.stand_dialog_directions);
        editDirections.setText(getArguments().getString(context.getString(R.string.stand_arguments_directions)));
        editDescription.setHint(R.string.stand_dialog_description);
        editDescription.setText(getArguments().getString(context.getString(R.string.stand_arguments_description)));
        editTodo.setHint(R.string.stand_dialog_todo);
        editTodo.setText(getArguments().getString(context.getString(R.string.stand_arguments_todo)));


        // A list view over standColorNames, used both to build the adapter and to find the stored
        // color's position.
        List<String> colors = Arrays.asList(standColorNames);

        Context appContext = EasyhuntApp.appContext;
        Resources resources = appContext.getResources();
        // Pixel size of each color swatch, set on the adapter before the adapter is attached.
        final int colorSize = resources.getDimensionPixelSize(R.dimen.stand_dialog_color_view_size);

        ColorSpinnerAdapter colorAdapter = new ColorSpinnerAdapter(appContext, colors);
        colorAdapter.iconSize = colorSize;
        iconSpinner.setAdapter(colorAdapter);

        // indexOf returns -1 when the stored icon color is absent or is not a stand color;
        // otherwise the spinner opens on the matching swatch.
        int colorIndex = colors.indexOf(getArguments().getString(context.getString(R.string.stand_arguments_iconColor)));
        iconSpinner.setSelection(colorIndex);

        // Comes after the text fields; it reads only the arguments and towerIconView.
        updatePhotoView();

        //radioGroupButtons
        String standType = getArguments().getString(context.getString(R.string.stand_arguments_type));
        String ground = context.getString(R.string.stand_type_ground);
        if(standType.equals(ground)) {
            groundRadioButton.setChecked(true);
        }
        else {
            towerRadioButton.setChecked(true);
        }

        towerIconView.setOnLongClickListener(new DeletePhotoLongClickListener(this));
        addImageButton.setOnClickListener(new PhotoMenuClickListener(this));
    }

    @Override
    public void onMoveConfirmed() {
        Location location = getArguments().getParcelable(getString(R.string.stand_arguments_self_location));
        if(location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            getArguments().putBoolean(EasyhuntApp.appContext.getString(R.string.stand_arguments_locationChanged), true);
            updateLocationViews(latitude, longitude);
        }
    }

    @Override
    public void attachLocation(RenmeLorLightFragment fragment) {
        String name = editName.getText().toString();
        String number = editNumber.getText().toString();
        String description = editDescription.getText().toString();
        String directions = editDirections.getText().toString();
        String todo = editTodo.getText().toString();
        String standType = getArguments().getString(context.getString(R.string.stand_arguments_type));
        int selectedIconPos = iconSpinner.getSelectedItemPosition();
        // The spinner position indexes standColorNames directly, which works because the adapter
        // was built from the same array in the same order; position 2 selects standColorNames[2].
        String iconColor = standColorNames[selectedIconPos];
        String imageFilename = getImageFilename();
        long id = getArguments().getLong("id");
        double latitude = this.latitude;
        double longitude = this.longitude;
        boolean locationChanged = getArguments().getBoolean(context.getString(R.string.stand_arguments_locationChanged));
        Location selfLocation = getArguments().getParcelable(getString(R.string.stand_arguments_self_location));
        Uri imageUri = getNewImageUri();
        boolean deleteImage = getArguments().getBoolean(context.getString(R.string.stand_arguments_delete_image));

        Bundle standBundle = StandBundles.buildStandBundle(context, name, number, description, directions, todo, standType, iconColor, blackColorName, imageFilename, id, latitude, longitude, locationChanged, selfLocation, imageUri, deleteImage);
        // Point.fromLngLat takes longitude first: latitude 60.5 and longitude 18.2 give
        // fromLngLat(18.2, 60.5).
        Point point = Point.fromLngLat(this.longitude, this.latitude);

        fragment.targetFragmentClass = StandEditDialog.class;
        fragment.targetRequestObject = standBundle;
        fragment.initialPoint = point;
        fragment.targetTag = "m3.u0";
    }

    @Override
    public void onPointSelected(Object result, Point point) {
        this.setArguments((Bundle) result);

        if(point != null) {
            latitude = point.latitude();
            longitude = point.longitude();

            // Writing the picked point back into the arguments keeps them in step with the fields,
            // so a later fillFields, which reads these keys, shows the new position and marks it
            // changed.
            getArguments().putDouble(EasyhuntApp.appContext.getString(R.string.stand_arguments_actualLatitude), latitude);
            getArguments().putDouble(EasyhuntApp.appContext.getString(R.string.stand_arguments_actualLongitude), longitude);
            getArguments().putBoolean(EasyhuntApp.appContext.getString(R.string.stand_arguments_locationChanged), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result is dropped here, including results for request codes that would
        // otherwise reach the superclass.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        Context context = this.context;
        // Code 8101 stores the URI that the result Intent carries, so data must be non-null here;
        // 8102 calls resetImageUri and stores whatever URI photoSelector then holds. Both clear
        // the delete-image flag so hasStandImage counts the new URI again, and both refresh the
        // photo.
        if(requestCode == 8101) {
            photoSelector.setImageUri(data.getData());

            getArguments().putParcelable(context.getString(R.string.stand_arguments_new_image_uri), photoSelector.imageUri);
            getArguments().putBoolean(context.getString(R.string.stand_arguments_delete_image), false);
            updatePhotoView();
        }
        else if(requestCode == 8102) {
            photoSelector.resetImageUri();

            getArguments().putParcelable(context.getString(R.string.stand_arguments_new_image_uri), photoSelector.imageUri);
            getArguments().putBoolean(context.getString(R.string.stand_arguments_delete_image), false);
            updatePhotoView();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The file becomes a multipart part, and RequestCallable bundles that part with the id and
     * body. RequestExecutor runs it with a callback that hands success to StandTeamConsumer and
     * errors to ApiErrorLogConsumer2.
     */
    public void uploadPhoto(long id, EHStand.Request body, File photoFile){
        HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
        StandTeamConsumer standTeamConsumer = new StandTeamConsumer();
        ApiErrorLogConsumer2 standErrorConsumer = new ApiErrorLogConsumer2();
        okhttp3.MultipartBody.Part imagePart = RequestExecutor.filePart(photoFile);
        ErrorHandlingCallback callback = new ConsumerCallbackRequest(huntingApiClient, null, standTeamConsumer, null);
        callback.errorConsumer = standErrorConsumer;
        RequestCallable wrapper = new RequestCallable(huntingApiClient, id, body, imagePart);
        RequestExecutor.executeCall(wrapper, callback, null);
    }

    /**
     * Picks the picture in priority order: a newly picked URI is decoded locally, otherwise the
     * stored filename is loaded through Picasso from the URL that AppUtils.buildOwnFileUrl builds,
     * otherwise a placeholder for the stand type is shown.
     */
    public final void updatePhotoView() {
        if(hasStandImage()) {
            if(getNewImageUri() != null) {
                Bitmap bitmap = MediaCaptureHelper.decodeBitmap(getNewImageUri());
                towerIconView.setImageBitmap(bitmap);
            }
            else if (!TextUtils.isEmpty(getImageFilename())) {
                String imageUrl = AppUtils.buildOwnFileUrl(getImageFilename(), "");

                Resources resources = getResources();
                int photoSize = resources.getDimensionPixelSize(R.dimen.stand_dialog_stand_photo_size);

                // Picasso loads asynchronously and center-crops to a square of
                // stand_dialog_stand_photo_size pixels; it hands the result to StandImageCallback
                // instead of loading straight into the view.
                com.squareup.picasso.RequestCreator requestBuilder = com.squareup.picasso.Picasso.get().load(imageUrl);
                requestBuilder.centerCrop();
                requestBuilder.resize(photoSize, photoSize);
                StandImageCallback callback = new StandImageCallback(this);
                requestBuilder.into(callback);
            }
        }
        else {
            //Show placeholder image:
            String standType = getArguments().getString(context.getString(R.string.stand_arguments_type));
            int placeholderKey = R.drawable.tower_placeholder;
            // Only the ground type string selects the ground placeholder; every other value keeps
            // the tower placeholder.
            if(standType.equals(context.getString(R.string.stand_type_ground))) {
                placeholderKey = R.drawable.ground_placeholder;
            }
            towerIconView.setImageDrawable(getResources().getDrawable(placeholderKey));
        }
    }

    public final String getImageFilename() { return getArguments().getString(context.getString(R.string.stand_arguments_imageFilename)); }

    public final Uri getNewImageUri() {
        return getArguments().getParcelable(context.getString(R.string.stand_arguments_new_image_uri));
    }

    /**
     * True when there is a stored filename or a new URI and the delete flag is not set; a filename
     * with the delete flag set yields false, so the placeholder is shown.
     */
    public final boolean hasStandImage() {
        return (!TextUtils.isEmpty(getImageFilename()) || getNewImageUri() != null)
                && !getArguments().getBoolean(context.getString(R.string.stand_arguments_delete_image));
    }

    /**
     * Shows the coordinates and the distance in metres, as Location.distanceTo returns it, from
     * the stored self location; without a self location the distance text is cleared.
     */
    public final void updateLocationViews(double latitude, double longitude) {
        Location targetLocation = MapHelper.createLocation(latitude, longitude);
        Location originLocation = getArguments().getParcelable(getString(R.string.stand_arguments_self_location));

        gpsValueText.setText(FormatUtils.formatCoordinates(latitude,longitude));

        if(originLocation != null) {
            float distance = targetLocation.distanceTo(originLocation);
            distanceValueText.setText(FormatUtils.formatDistance(distance));
        }
        else {
            distanceValueText.setText(null);
        }

        // The GPS text turns orange once the location-changed flag is set; this method never sets
        // any other color.
        if(getArguments().getBoolean(getContext().getString(R.string.stand_arguments_locationChanged))) {
            int colorValue = getResources().getColor(R.color.orange);
            gpsValueText.setTextColor(colorValue);
        }
    }

    @Override
    public void onEnabledChanged(boolean visible) {
        updatePositiveButton();
        if(deleteButton != null) {
            deleteButton.setActivated(isNetworkAvailable());
        }
    }

    @Override
    public boolean isOfflineAllowed() {
        return isNetworkAvailable();
    }

    @Override
    public void onDeleteConfirmed() {
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        long id = getArguments().getLong(context.getString(R.string.stand_arguments_id));

        PostMapEventConsumer successConsumer = new PostMapEventConsumer(id);
        ApiErrorMessageConsumer2 errorConsumer = new ApiErrorMessageConsumer2();
        ErrorHandlingCallback callback = new ConsumerCallbackRequest(apiClient, null, successConsumer, null);
        callback.errorConsumer = errorConsumer;
        ServiceCallLongC call = new ServiceCallLongC(apiClient, id);
        RequestExecutor.executeCall(call, callback, null);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        photoLifecycle.onPause();
    }

    @Override
    public final void onPause() {
        super.onPause();
        photoLifecycle.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        photoLifecycle.onResume();
    }

    @Override
    public boolean isPositiveEnabled() {
        String number = editNumber.getText().toString();
        boolean valid = StringUtils.isNotBlank(number);
        return valid;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent, because the AlertDialog takes the view through setView.
        View dialogView = inflater.inflate(R.layout.dialog_stand_editmode, null);
        contentView = dialogView;
        disablePositiveOffline();

        scrollView = (ScrollView)contentView.findViewById(R.id.scroll_view);
        towerIconView = (ImageView)contentView.findViewById(R.id.towerIconView);
        addImageButton = (ImageButton)contentView.findViewById(R.id.addImageButton);
        towerRadioButton = (RadioButton)contentView.findViewById(R.id.towerRadioButton);
        groundRadioButton = (RadioButton) contentView.findViewById(R.id.groundRadioButton);

        // TextViews fill the label
        numberTextView = contentView.findViewById(R.id.numberTextView);
        numberErrorTextView = (TextView)contentView.findViewById(R.id.numberErrorTextView);
        nameTextView = contentView.findViewById(R.id.nameTextView);
        nameErrorTextView = (TextView)contentView.findViewById(R.id.nameErrorTextView);
        gpsTextView = (TextView)contentView.findViewById(R.id.gpsTextView);
        distanceTextView = (TextView)contentView.findViewById(R.id.distanceTextView);
        directionsTextView = (TextView)contentView.findViewById(R.id.directionsTextView);
        descriptionTextView = (TextView)contentView.findViewById(R.id.descTextView);
        todoTextView = (TextView)contentView.findViewById(R.id.todoTextView);
        iconColorTextView = (TextView)contentView.findViewById(R.id.iconColorTextView);

        //EditTexts
        editNumber = (EditText)contentView.findViewById(R.id.editNumber);
        editName = (EditText)contentView.findViewById(R.id.editName);
        gpsValueText = (TextView)contentView.findViewById(R.id.gpsValuetext);
        distanceValueText = (TextView)contentView.findViewById(R.id.distanceValueText);
        editDirections = (EditText)contentView.findViewById(R.id.editDirections);
        editDescription = (EditText)contentView.findViewById(R.id.editDescription);
        editTodo = (EditText)contentView.findViewById(R.id.editTodo);

        // Spinner fill the choices
        iconSpinner = (Spinner)contentView.findViewById(R.id.iconSpinner);

        //Radio buttons in radiogroup
        RadioGroup standTypeRadioGroup = (RadioGroup)contentView.findViewById(R.id.standTypeRadiogroup);
        RadioGroup.OnCheckedChangeListener checkedChangeListener = new StandTypeChangeListener(this);
        standTypeRadioGroup.setOnCheckedChangeListener(checkedChangeListener);

        deleteButton = (Button)contentView.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new DeleteObjectClickListener(this));
        if(deleteButton != null) {
            deleteButton.setActivated(isNetworkAvailable());
        }

        moveButton = (Button)contentView.findViewById(R.id.moveButton);
        moveButton.setOnClickListener(new ActionClickListener(0, this));

        // Needs scrollView, which is found earlier in this method.
        photoLifecycle = new PhotoLifecycleHelper(requireActivity(), scrollView);
        
        Resources resources = getResources();
        // The target photo width and height come from integer resources and go to
        // MediaCaptureHelper.
        int width = resources.getInteger(R.integer.stand_photo_width);
        int height = resources.getInteger(R.integer.stand_photo_height);
        photoSelector = new MediaCaptureHelper(width, height);
        
        fillFields();

        editNumber.addTextChangedListener(new StandTextWatcher(this));
        editName.addTextChangedListener(new PhotoVisibilityTextWatcher(this));

        AlertDialog dialog0 = new AlertDialog.Builder(requireActivity())
                .setView(contentView)
                .setTitle(R.string.stand_dialog_title)
                .setPositiveButton(R.string.save_button, new NoOpClickListener())
                .setNegativeButton(R.string.cancel_button, new CancelClickListener())
                .create();

        dialog0.setOnShowListener(new StandDialogShowListener(this));
        return dialog0;
    }

    @Override
    public Location getCurrentLocation() {
        return getArguments().getParcelable(getString(R.string.stand_arguments_self_location));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

}
