/*
 * A fragment form for editing an own dog, or for entering a new one when no dog is given.
 * newInstance stores the dog as JSON in the arguments. onViewCreated parses it back, attaches a
 * fresh OwnDogEditState holding it, binds the views and their listeners, and fills the fields from
 * the dog or from defaults. A DogDraft keeps the chosen gender and birth date. A chosen photo is
 * kept as a file on the state, and onActivityResult feeds photo and birthday picker results into
 * the draft, the state and the views.
 */
package app.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dialogs.DateTimePickerDialog;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.map.menu_forms.OwnDogHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import app.hunting.map.BaseMapFragment;
import imaging.PhotoTransformation;
import localization.StringProvider;
import app.media.MediaCaptureHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class EditOwnDogFragment extends BaseMapFragment
        implements OwnDogListContract
{
    public static final String DIALOG_TAG =
            "com.application.hunting.dialogs.e" + ":SelectBirthday:";

    /**
     * Supplies the localized texts used for the field labels.
     */
    public final StringProvider stringProvider = StringProvider.getInstance();

    // The state
    public OwnDogEditState ownDogState;
    /**
     * Holds the selected gender and date of birth
     */
    public final DogDraft birthdayHelper = new DogDraft();
    // UI elements
    public TextView breedTextView;
    /**
     * The view fields are null until onViewCreated binds them, and they are only bound while the
     * state reports an attached view.
     */
    public TextView genderTextView;
    public TextView descriptionTextView;
    public ImageButton dogImageButton;
    public EditText dogNameEditText;
    public EditText breedEditText;
    public Spinner genderSpinner;
    public TextView ageTextView;
    public Button   ageButton;
    public EditText descriptionEditText;
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    public MediaCaptureHelper photoHelper;

    /**
     * Returns a form whose arguments hold the dog as JSON under DOG_ARG; a null dog leaves the
     * bundle empty, so the form opens blank.
     */
    public static EditOwnDogFragment newInstance(EHDog dog)
    {
        EditOwnDogFragment fragment = new EditOwnDogFragment();

        Bundle args = new Bundle();
        if(dog != null)
        {
            Gson gson = new Gson();
            String dogString = gson.toJson(dog);
            args.putString("DOG_ARG", dogString);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Results with any code other than RESULT_OK change nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            // Media results
            if(requestCode == 8101)
            {
                // For request 8101 the returned intent's data URI becomes the image URI, and
                // updatePhoto shows it.
                photoHelper.setImageUri(intent.getData());
                updatePhoto();
            }
            else if(requestCode == 8102)
            {
                // For request 8102 the helper's URI is reset instead, and then the photo is
                // redrawn from it.
                photoHelper.resetImageUri();
                updatePhoto();
            }
            else if(requestCode == 800001)
            {
                // The picker returns a Joda DateTime under RESULT_DATE_TIME_KEY; if that extra is
                // missing, the draft and the button stay unchanged.
                DateTime birthday = (DateTime) intent.getSerializableExtra(DateTimePickerDialog.RESULT_DATE_TIME_KEY);
                if(birthday != null)
                {
                    // Milliseconds become whole seconds, so 1,500,000,000,123 ms becomes
                    // 1,500,000,000 s; the same value sets the draft and the age text on the
                    // button.
                    Long birthdayLong = birthday.getMillis() / 1000;
                    birthdayHelper.setDateOfBirth(birthdayLong);
                    String ageString = EHDog.getAgeStringFromDate(birthdayLong);
                    ageButton.setText(ageString);
                }
            }
        }
    }

    @Override
    public View onCreateView(
            @NonNull
                    LayoutInflater inflater,
              ViewGroup container,
              Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_own_dog, container, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * The state is attached before views are bound, and the adapter and photo helper are set up
     * before dog data fills the fields.
     */
    @Override
    public void onViewCreated(
            @NonNull
                    View view,
              Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, or without DOG_ARG, dog stays null and the form is filled with
        // defaults.
        Bundle args = getArguments();
        EHDog dog = null;
        String dogString;
        if (args != null)
        {
            dogString = args.getString("DOG_ARG", null);

            if (dogString != null)
            {
                // If the JSON is malformed, the exception is swallowed and the form opens as for a
                // new dog.
                try
                {
                    Gson gson = new Gson();
                    dog = gson.fromJson(dogString, EHDog.class);
                } catch (Exception ignore)
                {
                }
            }
        }

        // Each view creation makes a new state that holds the parsed dog.
        ownDogState = new OwnDogEditState();
        ownDogState.dog = dog;
        // attach binds the state to this fragment and its lifecycle; the hasView check below
        // depends on it.
        ownDogState.attach(this, getLifecycle());

        if (ownDogState != null && ownDogState.hasView())
        {

            dogImageButton = getView().findViewById(R.id.dog_image_button);
            dogImageButton.setOnClickListener(new ConfirmDialogClickListener(this));
            dogNameEditText = getView().findViewById(R.id.dog_name_text_view);
            breedTextView = getView().findViewById(R.id.breed_text_view);
            breedEditText = getView().findViewById(R.id.breed_edit_text);
            genderTextView = getView().findViewById(R.id.gender_text_view);
            genderSpinner = getView().findViewById(R.id.gender_spinner);
            ageTextView = getView().findViewById(R.id.age_text_view);
            ageButton = getView().findViewById(R.id.age_button);
            ageButton.setOnClickListener(new AgeButtonClickListener(this));
            descriptionTextView = getView().findViewById(R.id.description_text_view);
            descriptionEditText = getView().findViewById(R.id.description_value_text);

            ImageButton cameraButton = getView().findViewById(R.id.camera_image_button);
            cameraButton.setOnClickListener(new ForwardingClickListener(this));
        }

        // Label the edit fields
        breedTextView.setText(stringProvider.getString(R.string.dog_breed) + ":");
        genderTextView.setText(stringProvider.getString(R.string.dog_gender) + ":");
        ageTextView.setText(stringProvider.getString(R.string.dog_age) + ":");
        descriptionTextView.setText(stringProvider.getString(R.string.dog_info) + ":");

        // Find the header
        MenuFormHeaderFragment headerFragment =
                (MenuFormHeaderFragment) getChildFragmentManager().
                        findFragmentById(R.id.form_header_fragment);

        // The header is a child fragment; if it is missing, no action listener is set.
        if (headerFragment != null)
        {
            // Set the listener on the header
            headerFragment.actionClickListener = new androidx.viewpager2.widget.p_2(this);
        }

        // The photo helper is sized from the integer resources for user photos.
        int width = getResources().getInteger(R.integer.user_photo_width);
        int height = getResources().getInteger(R.integer.user_photo_height);
        photoHelper = new MediaCaptureHelper(width, height);

        // Build the list of gender names
        List<String> genderTypeList = new ArrayList<>();
        // Spinner positions follow the GenderType declaration order, so a constant's ordinal is
        // its spinner index.
        for (OwnDogHelper.GenderType genderType : OwnDogHelper.GenderType.values())
        {
            genderTypeList.add(genderType.toString());
        }

        ArrayAdapter<String> genderAdapter =
                new ArrayAdapter<String>(
                        getContext(),
                        R.layout.gender_spinner_item_view,
                        genderTypeList);
        genderSpinner.setAdapter(genderAdapter);
        genderSpinner.setOnItemSelectedListener(new GenderSpinnerListener(this));

        /*
         * Populate text fields with details from previous dog if one is found.
         */
        if (dog != null)
        {
            String genderString = dog.getGender();
            // The draft starts from the dog's saved gender and birth date, so fields the user
            // leaves alone keep the dog's values.
            birthdayHelper.setGender(genderString);

            Long dogBirthdate = dog.getDateOfBirth();
            birthdayHelper.setDateOfBirth(dogBirthdate);

            String imageUrl = dog.getImageUrl();
            // An empty URL skips loading and keeps the layout's image; a failed load shows the dog
            // drawable.
            if(imageUrl.length() != 0)
            {
                 Picasso.get()
                        .load(imageUrl)
                        .transform(new PhotoTransformation())
                         .error(R.drawable.dog)
                        .into(dogImageButton);
            }
            dogNameEditText.setText(dog.getName());
            breedEditText.setText(dog.getBreed());
            // For example, the third GenderType constant has ordinal 2 and selects spinner
            // position 2.
            genderSpinner.setSelection(dog.getGenderType().ordinal());
            ageButton.setText(dog.getAgeString());
            descriptionEditText.setText(dog.getMisc());
        } else
        {
            // A new dog starts at the first gender, with a placeholder label on the age button.
            genderSpinner.setSelection(0);
            String defaultAge = StringProvider.getInstance().getString(R.string.action_tracking_mode_none);
            ageButton.setText(defaultAge);
        }
    }

    /**
     * Shows the image behind the helper's current URI and records its file on the state. If the
     * URI maps to no file, nothing changes. If decoding fails, the button gets a null bitmap but
     * the file is still recorded.
     */
    public final void updatePhoto()
    {
        File file = MediaCaptureHelper.toFile(photoHelper.imageUri);

        if (file != null)
        {
            // Display a scaled image and set as imageview icon.
            Bitmap imageBitmap = MediaCaptureHelper.decodeBitmap(photoHelper.imageUri);

            if (imageBitmap != null)
            {
                // The same PhotoTransformation is applied to images loaded from a URL, so both
                // kinds look alike.
                PhotoTransformation imageTransformer = new PhotoTransformation();
                imageBitmap = imageTransformer.transform(imageBitmap);
            }

            // Display the image.
            dogImageButton.setImageBitmap(imageBitmap);
            ownDogState.photoFile = file;
        }
    }

    /**
     * A popup menu for picking the photo.
     *
     * @param view The fragment.
     */
    public static void showPhotoMenu(EditOwnDogFragment view)
    {
        // Once the fragment has no context, no menu is shown.
        if (view.getContext() != null)
        {
            PopupMenu popupMenu =
                    new PopupMenu(view.getContext(), view.dogImageButton);
            popupMenu.inflate(R.menu.menu_get_photo);
            popupMenu.setOnMenuItemClickListener(new PhotoMenuItemListener(view));
            // Menu titles are localized through the navigation manager before the menu is shown.
            view.navigationManager.localizeMenu(popupMenu.getMenu());

            popupMenu.show();
        }
    }
}
