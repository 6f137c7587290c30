/*
 * Shows and edits one map symbol in an AlertDialog: its type, name, description, photo and
 * position. All symbol state lives in the fragment's arguments Bundle: position in spherical
 * Mercator metres, name, description, photo filename or new photo URI, and the delete and moved
 * flags. onCreateDialog builds the views from that Bundle, and the helper methods re-read it on
 * each refresh. A move goes either to the user's own location or through a map picker, which
 * receives the Bundle and hands it back in onPointSelected. Deletion looks the symbol up by id and
 * posts a REMOVE SymbolEvent on the app event bus.
 */
package app.dialogs2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHSymbolDao;
import com.application.hunting.events.map.SymbolEvent;
import com.application.hunting.utils.AppUtils;
import com.mapbox.geojson.Point;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import map.MapHelper;
import format.FormatUtils;
import helpers.PhotoLifecycleHelper;
import app.media.MediaCaptureHelper;
import renmelor.RenmeLorLightFragment;
import app.hunting.dbupdate.AnimalRepository;

public class SymbolDialogFragment extends ObjectEditorFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Labels the positive button Save when id is true and Edit otherwise, then lets
     * updatePositiveButton re-evaluate it. The label step is skipped while no dialog exists yet.
     */
    public static void refreshOkButton(SymbolDialogFragment fragment, boolean id) {
        AlertDialog alertDialog = (AlertDialog) fragment.getDialog();
        if (alertDialog != null) {
            Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            int labelId = id ? R.string.save_button : R.string.edit_button;
            okButton.setText(fragment.localizer.getString(labelId));
        }
        fragment.updatePositiveButton();
    }

    /**
     * Created in onCreateDialog; its imageUri is read back when a pick or capture result arrives.
     */
    public MediaCaptureHelper photoPicker;
    /**
     * Receives onStart, onStop and onPause from this fragment, each after the superclass call.
     */
    public PhotoLifecycleHelper scrollHelper;
    public ScrollView scrollView;
    public ImageView symbolPhotoView;
    public ImageButton addPhotoButton;
    public ViewGroup iconAndTitleContainer;
    public ImageView symbolIconView;
    public TextView symbolTitleView;
    public Spinner typeSpinner;
    public TextView nameLabel;
    public EditText nameEditText;
    public TextView gpsValueView;
    public TextView distanceValueView;
    public TextView descriptionLabel;
    public EditText descriptionEditText;
    public Button moveButton;
    public Button deleteButton;

    /**
     * Enum.valueOf throws when EVENT_TYPE_ARG is missing or names no constant, so every caller
     * must supply it.
     */
    public final SymbolEvent.EventType getEventType() {
        Bundle args = getArguments();
        return SymbolEvent.EventType.valueOf(args.getString("EVENT_TYPE_ARG"));
    }

    /**
     * An absent flag means view mode.
     */
    public final boolean isEditMode() {
        Bundle args = getArguments();
        return args.getBoolean("EDIT_MODE_ARG", false);
    }

    /**
     * In view mode the add-photo button is INVISIBLE rather than GONE, so it keeps its layout
     * space, and the static icon and title replace the spinner and edit fields. Move and delete
     * appear only when editing an existing symbol, never while creating one.
     */
    public final void applyEditMode(boolean editMode) {
        addPhotoButton.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        iconAndTitleContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        if (typeSpinner != null) {
            typeSpinner.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        nameEditText.setVisibility(editMode ? View.VISIBLE : View.GONE);
        descriptionEditText.setVisibility(editMode ? View.VISIBLE : View.GONE);

        if (moveButton != null && deleteButton != null) {
            boolean visibleActions = editMode && getEventType() != SymbolEvent.EventType.CREATE_INPUT;

            moveButton.setVisibility(visibleActions ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(visibleActions ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sources are tried in order. The delete flag, or having neither a stored filename nor a new
     * URI, shows the placeholder. Otherwise a new local photo wins over the stored one, and only
     * then is the server file loaded. A stored filename plus a new URI therefore shows the new
     * photo.
     */
    public final void updatePhoto() {
        Bundle args = getArguments();
        if ((TextUtils.isEmpty(args.getString("SYMBOL_PHOTO_FILENAME_ARG")) && args.getParcelable("SYMBOL_NEW_PHOTO_URI_ARG") == null) ||
                args.getBoolean("SYMBOL_DELETE_PHOTO_ARG")) {
            symbolPhotoView.setImageDrawable(getResources().getDrawable(R.drawable.ground_placeholder));
        } else if (args.getParcelable("SYMBOL_NEW_PHOTO_URI_ARG") != null) {
            Bitmap theImage = MediaCaptureHelper.decodeBitmap((Uri) args.getParcelable("SYMBOL_NEW_PHOTO_URI_ARG"));
            symbolPhotoView.setImageBitmap(theImage);
        } else if (!TextUtils.isEmpty(args.getString("SYMBOL_PHOTO_FILENAME_ARG"))) {
            String imageUrl = AppUtils.buildOwnFileUrl(args.getString("SYMBOL_PHOTO_FILENAME_ARG"), "");
            int photoThumbSize = getResources()
                .getDimensionPixelSize(R.dimen.stand_dialog_stand_photo_size);
            // The remote thumbnail is center-cropped to a square of the photo-size dimension and
            // delivered asynchronously to ThumbnailCallback, which holds this fragment.
            RequestCreator requestCreator = Picasso.get().load(imageUrl);
            requestCreator.centerCrop();
            requestCreator.resize(photoThumbSize, photoThumbSize);
            requestCreator.into(new ThumbnailCallback(this));
        }
    }

    /**
     * Stored Mercator metres are converted back to degrees for display; the distance text is empty
     * when the user's own location is unknown.
     */
    public final void updateLocationTexts() {
        Bundle args = getArguments();
        Point symbolMercatorLocation = MapHelper.mercatorToPoint(args.getDouble("SYMBOL_LATITUDE_ARG"),
            args.getDouble("SYMBOL_LONGITUDE_ARG"));
        double symbolLat = symbolMercatorLocation.latitude();
        double symbolLon = symbolMercatorLocation.longitude();

        Location userLoc = (Location) args.getParcelable("SELF_LOCATION_ARG");
        String userDistance = userLoc != null ? FormatUtils.formatDistance(symbolLat,
            symbolLon, userLoc.getLatitude(), userLoc.getLongitude()) : "";

        gpsValueView.setText(FormatUtils.formatCoordinates(symbolLat, symbolLon));
        distanceValueView.setText(userDistance);
        // A position set by storePosition shows its coordinates in orange.
        if (args.getBoolean("SYMBOL_POSITION_CHANGED_ARG", false)) {
            gpsValueView.setTextColor(EasyhuntApp.appContext.getColor(R.color.orange));
        }
    }

    /**
     * Converts degrees into the Mercator metres the Bundle stores: latitude goes through MapHelper
     * and longitude scales linearly, so 90 degrees becomes 90 × 20037508.34 / 180 ≈ 10018754 m.
     * The moved flag makes updateLocationTexts highlight the new position.
     */
    public final void storePosition(Point loc) {
        Bundle args = getArguments();
        double newLatitude = MapHelper.latToMercator(loc.latitude());
        args.putDouble("SYMBOL_LATITUDE_ARG", newLatitude);
        // Longitude in spherical Mercator metres
        double newLongitude = loc.longitude() * 2.0037508342789244E07 / 180.0;
        args.putDouble("SYMBOL_LONGITUDE_ARG", newLongitude);
        args.putBoolean("SYMBOL_POSITION_CHANGED_ARG", true);
    }

    /**
     * Results other than RESULT_OK are ignored, and only unknown request codes reach the
     * superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle args = getArguments();
        if (resultCode == Activity.RESULT_OK) {
            // 8101: picked image, 8102: captured photo
            if (requestCode == 8101) {
                // A picked image cancels any pending deletion: the URI is stored and the delete
                // flag cleared before the view refreshes.
                photoPicker.setImageUri(data.getData());
                args.putParcelable("SYMBOL_NEW_PHOTO_URI_ARG", photoPicker.imageUri);
                args.putBoolean("SYMBOL_DELETE_PHOTO_ARG", false);
                updatePhoto();
            } else if (requestCode == 8102) {
                // The captured photo comes from the URI the picker already holds, not from data;
                // when the picker holds no URI, the result is dropped.
                if (photoPicker.imageUri != null) {
                    photoPicker.resetImageUri();
                    args.putParcelable("SYMBOL_NEW_PHOTO_URI_ARG", photoPicker.imageUri);
                    args.putBoolean("SYMBOL_DELETE_PHOTO_ARG", false);
                    updatePhoto();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * View mode works offline; edit mode needs a network connection.
     */
    @Override
    public final boolean isOfflineAllowed() {
        return !isEditMode() || isNetworkAvailable();
    }

    /**
     * Guest users never get an enabled positive button.
     */
    @Override
    public final boolean isPositiveEnabled() {
        return !AppPreferences.hasGuestRole();
    }

    @Override
    public final void onStart() {
        // This and the next two lifecycle methods forward to scrollHelper, which onCreateDialog
        // creates; DialogFragment runs onCreateDialog before onStart.
        super.onStart();
        scrollHelper.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        scrollHelper.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        scrollHelper.onPause();
    }

    /**
     * readyForSave is not read: the positive button is re-evaluated, and the delete button is
     * marked activated only while a network is available.
     */
    @Override
    public final void onEnabledChanged(boolean readyForSave) {
        updatePositiveButton();
        if (deleteButton != null) {
            deleteButton.setActivated(isNetworkAvailable());
        }
    }

    /**
     * Null when the caller passed no own location.
     */
    @Override
    public final Location getCurrentLocation() {
        Bundle args = getArguments();

        return (Location) args.getParcelable("SELF_LOCATION_ARG");
    }

    /**
     * Moves the symbol to the user's own location and refreshes the coordinate and distance texts;
     * without a known location nothing changes. Point.fromLngLat takes longitude first.
     */
    @Override
    public final void onMoveConfirmed() {
        Bundle args = getArguments();
        Location selfLocation = (Location) args.getParcelable("SELF_LOCATION_ARG");
        if (selfLocation != null) {
            Point point = Point.fromLngLat(selfLocation.getLongitude(), selfLocation.getLatitude());
            storePosition(point);
            updateLocationTexts();
        }
    }

    /**
     * Prepares the map picker. Typed name and description are copied into the Bundle first so they
     * survive the round trip, and the Bundle itself becomes the request object that
     * onPointSelected later restores. The initial point is the stored position converted back to
     * degrees.
     */
    @Override
    public final void attachLocation(RenmeLorLightFragment data) {
        Bundle args = getArguments();

        args.putString("SYMBOL_NAME_ARG", nameEditText.getText().toString());
        args.putString("SYMBOL_DESCRIPTION_ARG", descriptionEditText.getText().toString());
        Point location = MapHelper.mercatorToPoint(args.getDouble("SYMBOL_LATITUDE_ARG"), args.getDouble("SYMBOL_LONGITUDE_ARG"));

        data.targetFragmentClass = SymbolDialogFragment.class;
        data.targetRequestObject = args;
        data.initialPoint = location;
        data.targetTag = "m3.w2";
    }

    /**
     * Reinstates the Bundle handed out by attachLocation, then moves the symbol when a point was
     * chosen; a null point leaves the stored position unchanged. No texts are refreshed here.
     */
    @Override
    public final void onPointSelected(Object requestObject, Point point) {
        setArguments((Bundle) requestObject);
        if (point != null) {
            storePosition(point);
        }
    }

    /**
     * getLong yields 0 when SYMBOL_ID_ARG is missing, and the posted event carries whatever the id
     * query returns.
     */
    @Override
    public final void onDeleteConfirmed() {
        Bundle args = getArguments();
        Long symbolId = args.getLong("SYMBOL_ID_ARG");
        EHSymbol symbol = (EHSymbol) AnimalRepository.getDaoSession().getEHSymbolDao()
            .queryBuilder().where(EHSymbolDao.Properties.Id.eq(symbolId)).unique();

        SymbolEvent event = new SymbolEvent(SymbolEvent.EventType.REMOVE);
        event.symbol = symbol;
        EasyhuntApp.eventBus.post(event);
    }

    /**
     * Order matters here: contentView is inflated before any findViewById, the photo views exist
     * before updatePhoto, and the location views exist before updateLocationTexts. applyEditMode
     * runs last, so its visibility choices override earlier ones such as the delete button's
     * INVISIBLE.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialog_symbol, null);

        disablePositiveOffline();
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(contentView)
            .setTitle(getString(R.string.map_context_menu_symbol))
            .setPositiveButton(R.string.save_button, new NoOpClickListener4())
            .setNegativeButton(R.string.cancel_button, new DismissClickListener3()).create();
        dialog.setOnShowListener(new PendingShowListener(this));

        scrollView = contentView.findViewById(R.id.scroll_view);
        scrollHelper = new PhotoLifecycleHelper(requireActivity(), scrollView);

        int symbolPhotoMaxWidth = getResources().getInteger(R.integer.symbol_photo_width);
        int symbolPhotoMaxHeight = getResources().getInteger(R.integer.symbol_photo_height);
        // The picker is configured with the maximum photo width and height from integer resources.
        photoPicker = new MediaCaptureHelper(symbolPhotoMaxWidth, symbolPhotoMaxHeight);

        symbolPhotoView = contentView.findViewById(R.id.symbol_photo_image_view);
        addPhotoButton = contentView.findViewById(R.id.add_photo_button);
        symbolPhotoView.setOnLongClickListener(new DeletePhotoLongClickListener2(this));
        addPhotoButton.setOnClickListener(new PhotoMenuClickListener2(this));
        updatePhoto();

        iconAndTitleContainer = contentView.findViewById(R.id.icon_and_title_container);
        symbolIconView = contentView.findViewById(R.id.symbol_icon_image_view);
        symbolTitleView = contentView.findViewById(R.id.symbol_title_text_view);
        // An existing symbol shows its type as icon and title, both looked up by resource name
        // from the lower-cased type; with no string resource, the raw symbol name becomes the
        // title.
        if (getEventType() == SymbolEvent.EventType.UPDATE_INPUT
            && args.getString("SYMBOL_TYPE_ARG") != null) {
            String packageName = EasyhuntApp.appContext.getPackageName();
            String symbolName = MapHelper
                .toSymbolName(args.getString("SYMBOL_TYPE_ARG").toLowerCase());
            int imageId = getResources().getIdentifier(symbolName, "drawable", packageName);
            int titleId = getResources().getIdentifier(symbolName, "string", packageName);
            String symbolTitle = titleId != 0 ? getString(titleId) : symbolName;
            symbolIconView.setImageResource(imageId);
            symbolTitleView.setText(symbolTitle);
        }

        typeSpinner = contentView.findViewById(R.id.dialog_symbol_spinner);

        // The spinner adapter from the layout supplies the type entries. They are copied into
        // parallel name, label and icon arrays of equal length, and the adapter is then replaced
        // by an IconSpinnerAdapter built from them. A label with no string resource falls back to
        // the symbol name.
        String packageName = EasyhuntApp.appContext.getPackageName();
        Adapter adapter = typeSpinner.getAdapter();
        String[] names = new String[adapter.getCount()];
        String[] labels = new String[names.length];
        Integer[] icons = new Integer[names.length];
        for (int i = 0; i < names.length; i++) {
            Object item = adapter.getItem(i);
            names[i] = item.toString();
            String symbolName = MapHelper.toSymbolName(item.toString());
            int labelId = getResources().getIdentifier(symbolName, "string", packageName);
            labels[i] = labelId != 0 ? getString(labelId) : symbolName;
            int iconId = getResources().getIdentifier(symbolName, "drawable", packageName);
            icons[i] = iconId;
        }
        // localize labels
        localizer.translate(labels);
        Context context = requireContext();
        IconSpinnerAdapter iconAdapter = new IconSpinnerAdapter(context,
            android.R.layout.simple_spinner_item, names);
        iconAdapter.context = context;
        iconAdapter.labels = labels;
        iconAdapter.imageIds = icons;
        typeSpinner.setAdapter(iconAdapter);
        typeSpinner.setOnItemSelectedListener(new SymbolTypeSelectedListener(this));

        // Entries are upper-cased before comparison, so an entry "Tower" matches a stored type
        // "TOWER"; without a match the spinner keeps its default selection.
        if (getEventType() == SymbolEvent.EventType.UPDATE_INPUT) {
            String currentType = args.getString("SYMBOL_TYPE_ARG");
            Adapter typeAdapter = typeSpinner.getAdapter();
            for (int i = 0; i < typeAdapter.getCount(); i++) {
                if (typeAdapter.getItem(i).toString().toUpperCase().equals(currentType)) {
                    typeSpinner.setSelection(i);
                    break;
                }
            }
        }

        nameLabel = contentView.findViewById(R.id.nameTextView);
        nameEditText = contentView.findViewById(R.id.nameEditText);
        descriptionLabel = contentView.findViewById(R.id.descriptionTextView);
        descriptionEditText = contentView.findViewById(R.id.descriptionEditText);

        // The read-only label and the edit field both get the stored text; empty values leave the
        // layout's defaults.
        if (!TextUtils.isEmpty(args.getString("SYMBOL_NAME_ARG"))) {
            nameLabel.setText(args.getString("SYMBOL_NAME_ARG"));
            nameEditText.setText(args.getString("SYMBOL_NAME_ARG"));
        }
        if (!TextUtils.isEmpty(args.getString("SYMBOL_DESCRIPTION_ARG"))) {
            descriptionLabel.setText(args.getString("SYMBOL_DESCRIPTION_ARG"));
            descriptionEditText.setText(args.getString("SYMBOL_DESCRIPTION_ARG"));
        }

        gpsValueView = contentView.findViewById(R.id.gpsValueTextView);
        distanceValueView = contentView.findViewById(R.id.distanceValueTextView);
        updateLocationTexts();

        moveButton = contentView.findViewById(R.id.moveButton);
        moveButton.setOnClickListener(new ActionClickListener(0, this));
        deleteButton = contentView.findViewById(R.id.deleteButton);
        // A symbol being created cannot be deleted, so its delete button gets no click listener.
        if (getEventType() == SymbolEvent.EventType.CREATE_INPUT) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setOnClickListener(new DeleteObjectClickListener(this));
        }
        // Activation follows network availability, as in onEnabledChanged.
        if (deleteButton != null) {
            deleteButton.setActivated(isNetworkAvailable());
        }
        applyEditMode(isEditMode());

        return dialog;
    }
}
