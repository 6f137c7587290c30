/*
 * Edits the current user's profile: photo, email, name, address, country, phone and description.
 * The fragment binds its views, creates and attaches an EditCurrentUserPresenter, and sends each
 * change through the presenter's apiClient with RequestExecutor.enqueue, keeping one callback per
 * request kind on the presenter and cancelling the earlier one before a new request starts. Photo
 * results and the new email come back through onActivityResult, while the save action gathers the
 * form into the UserUpdateRequest held in profileUpdater. Country names are resolved to ISO codes
 * using the list in presenter.subscriptions.
 */
package com.application.hunting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import apicallback.BaseApiCallback;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.dialogs2.CancelClickListener;
import app.ui.callbacks.CountrySelectListener;
import presenter.ProgressListener;
import app.ui.callbacks.EmailChangeCallback;
import app.ui.callbacks.EmailChangeDialogListener;
import callbacks.PhotoUploadCallback;
import app.ui.callbacks.ProfileSaveCallback;

import com.application.hunting.R;
import com.application.hunting.dialogs.EditTextDialog;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.model.feed.Country2;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ItemCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.RequestBodyCallable;
import com.application.hunting.network.retrofit2.SwitchedCall;
import com.application.hunting.utils.DrawableUtils;

import java.io.File;
import java.util.Iterator;

import androidx.appcompat.view.menu.MenuBuilder;

import localization.StringProvider;

import app.media.MediaCaptureHelper;

import okhttp3.MultipartBody;

import app.report.ui.AddCommentCallback;

public class EditCurrentUserFragment extends BaseMapFragment implements ProgressListener {

    public final StringProvider stringProvider;
    /**
     * Created once per fragment and filled again on each save; any setter not called on a given
     * save keeps the value from an earlier one.
     */
    public final UserUpdateRequest profileUpdater;
    /**
     * Assigned in onViewCreated; the click, menu and result handlers read it and assume it is set.
     */
    public EditCurrentUserPresenter presenter;
    public Menu menu;
    /**
     * Created in onViewCreated with the profile photo size and holds the image URI that
     * uploadProfilePhoto sends.
     */
    public MediaCaptureHelper photoHelper;

    @BindView(R.id.email_text_view)
    public TextView emailLabel;
    @BindView(R.id.email_value_button)
    public Button emailButton;
    @BindView(R.id.profile_image_button)
    public ImageButton photoImageButton;
    @BindView(R.id.city_value_text)
    public EditText cityEditText;
    @BindView(R.id.address_value_text)
    public EditText addressEditText;
    @BindView(R.id.postal_value_text)
    public EditText postalEditText;
    @BindView(R.id.description_value_text)
    public EditText descriptionEditText;
    @BindView(R.id.description_text_view)
    public TextView descriptionTextView;
    @BindView(R.id.fullname_text_view)
    public EditText fullnameEditText;
    @BindView(R.id.country_value_text)
    public EditText countryEditText;
    @BindView(R.id.number_value_text)
    public EditText phoneEditText;
    public Unbinder unbinder;

    public EditCurrentUserFragment() {
        this.stringProvider = StringProvider.getInstance();
        this.profileUpdater = new UserUpdateRequest();
    }

    public final void uploadProfilePhoto() {
        EditCurrentUserPresenter presenter = this.presenter;
        // The upload source is whatever URI the helper holds at this moment, set or reset by
        // onActivityResult just before.
        Uri imageUri = this.photoHelper.imageUri;

        // Cancel a previous upload that is still running.
        BaseApiCallback previousCallback = presenter.uploadPhotoCallback;
        // Only one upload runs at a time: the earlier callback is cancelled and replaced on the
        // presenter.
        if (previousCallback != null) {
            previousCallback.cancel();
        }
        presenter.uploadPhotoCallback = new PhotoUploadCallback(presenter);
        // Progress is shown before the request is enqueued; ending it is left to the callback.
        presenter.showProgress();

        // The URI is turned into a File so it can be wrapped as a multipart file part.
        File file = MediaCaptureHelper.toFile(imageUri);
        HuntingApiClient apiClient = (HuntingApiClient) presenter.apiClient;
        PhotoUploadCallback callback = presenter.uploadPhotoCallback;
        MultipartBody.Part body = RequestExecutor.filePart(file);
        // The outcome is handled by the PhotoUploadCallback stored on the presenter, which is
        // handed to both buildCallbackRequest and enqueue.
        RequestExecutor.enqueue(new RequestBodyCallable(apiClient, body), apiClient.buildCallbackRequest(callback, true), callback);
    }

    public final void showPhotoOptions() {
        // Validate
        if (this.getContext() == null) {
            // Without a context the popup cannot be built, for example once the fragment is
            // detached.
            return;
        }

        // Create menu
        PopupMenu popup = new PopupMenu(this.getContext(), this.photoImageButton);
        popup.inflate(R.menu.menu_get_photo);

        final MenuBuilder menu = (MenuBuilder) popup.getMenu();
        MenuItem takeFromGallery = menu.findItem(R.id.action_choose_from_gallery);
        // Both photo sources are enabled only for a logged-in user; otherwise they stay visible
        // but disabled.
        takeFromGallery.setEnabled(this.isLoggedIn());

        MenuItem takePhoto = menu.findItem(R.id.action_take_photo);
        takePhoto.setEnabled(this.isLoggedIn());

        // Item clicks are passed to AddCommentCallback together with this fragment.
        popup.setOnMenuItemClickListener(new AddCommentCallback(this));
        // Localizing before show lets the popup open with translated titles.
        this.stringProvider.localizeMenu(menu);
        popup.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 8101) {
            // For 8101 the picked image URI comes from the result data and becomes the upload
            // source.
            this.photoHelper.setImageUri(data.getData());
            this.uploadProfilePhoto();
        } else if (requestCode == 8102) {
            // For 8102 the result data is not read; the helper's URI is reset before uploading.
            this.photoHelper.resetImageUri();
            this.uploadProfilePhoto();
        } else if (requestCode == 0) {
            // The new email arrives as a serializable extra from EditTextDialog; a null or empty
            // value sends nothing.
            String email = (String) data.getSerializableExtra(EditTextDialog.EXTRA_TEXT);
            if (!TextUtils.isEmpty(email)) {
                EditCurrentUserPresenter presenter = this.presenter;

                // Cancel a previous email change that is still running.
                BaseApiCallback previousCallback = presenter.changeEmailCallback;
                // As with photos, a still running email change is cancelled before a new one
                // starts.
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                presenter.changeEmailCallback = new EmailChangeCallback(presenter);
                // The email is sent on its own request, separate from the profile fields saved
                // from the menu.
                UserUpdateRequest.EmailUpdateRequest emailRequest = new UserUpdateRequest.EmailUpdateRequest(email);
                presenter.showProgress();

                HuntingApiClient apiClient = (HuntingApiClient) presenter.apiClient;
                EmailChangeCallback callback = presenter.changeEmailCallback;
                RequestExecutor.enqueue(new SwitchedCall(apiClient, emailRequest, 0), apiClient.buildCallbackRequest(callback, true), callback);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so the options menu callbacks below are called for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Update menu.
        inflater.inflate(R.menu.menu_save, menu);
        // Titles are localized right after inflation, and the menu is kept for later use.
        this.stringProvider.localizeMenu(menu);
        this.menu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_current_user, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                EditCurrentUserPresenter presenter = this.presenter;
                // When validation fails nothing is sent, but the item is still reported as
                // handled.
                if (presenter.isInputValid()) {
                    // The form values are read from the presenter's view cast back to this
                    // fragment type.
                    EditCurrentUserFragment view = (EditCurrentUserFragment) presenter.view;
                    UserUpdateRequest request = view.profileUpdater;

                    // Resolve the selected country name to its ISO code.
                    if (!TextUtils.isEmpty(view.countryEditText.getText().toString())) {
                        String countryName = view.countryEditText.getText().toString();
                        Country2 country = null;
                        // Linear search by exact, case-sensitive name; the first match wins, and
                        // an unknown name leaves the ISO code as it was.
                        Iterator iterator = view.presenter.subscriptions.iterator();
                        while (iterator.hasNext()) {
                            Country2 candidate = (Country2) iterator.next();
                            if (candidate.name.equals(countryName)) {
                                country = candidate;
                                break;
                            }
                        }
                        if (country != null) {
                            request.getAddress().getCountry().setIsoCode(country.isoCode);
                        }
                    }

                    // Fields are copied as raw text, so an empty field sends an empty string
                    // rather than being skipped.
                    request.getAddress().setCity(view.cityEditText.getText().toString());
                    request.getAddress().setStreetAddress(view.addressEditText.getText().toString());
                    request.getAddress().setPostalCode(view.postalEditText.getText().toString());
                    request.setDescription(view.descriptionEditText.getText().toString());
                    request.setPhone(view.phoneEditText.getText().toString());

                    // Everything before the last space is the first name, the rest the last name.
                    String fullName = view.fullnameEditText.getText().toString();
                    // The trimmed name splits at its last space: "  Jo Ann Doe " gives first name
                    // "Jo Ann" and last name "Doe"; a single word is used untrimmed as the first
                    // name and the last name is not set.
                    String trimmedName = fullName.trim();
                    if (!trimmedName.contains(" ")) {
                        request.setFirstName(fullName);
                    } else {
                        request.setFirstName(trimmedName.substring(0, trimmedName.lastIndexOf(' ')));
                        request.setLastName(trimmedName.substring(trimmedName.lastIndexOf(' ') + 1));
                    }

                    // Cancel a previous update that is still running.
                    BaseApiCallback previousCallback = presenter.updateUserCallback;
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    // Same pattern as the other requests: the previous save is cancelled and its
                    // callback replaced before progress is shown.
                    presenter.updateUserCallback = new ProfileSaveCallback(presenter);
                    presenter.showProgress();

                    HuntingApiClient apiClient = (HuntingApiClient) presenter.apiClient;
                    ProfileSaveCallback callback = presenter.updateUserCallback;
                    RequestExecutor.enqueue(new ItemCallable(apiClient, request), apiClient.buildCallbackRequest(callback, true), callback);
                }
                return true;
        }

        // Other items are left for the activity or other fragments to handle.
        return false;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The save item's toolbar state is recomputed from isLoggedIn each time the menu is
        // prepared.
        DrawableUtils.updateToolbarItem(this.getToolbar(), R.id.action_save, true, this.isLoggedIn());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound first, since the lines below write to the bound views.
        this.unbinder = ButterKnife.bind(this, view);

        // Set initial data.
        this.emailLabel.setText(this.stringProvider.getString(R.string.email) + ":");

        // The label is built from separate localized strings joined by a space and ending with a
        // colon.
        this.descriptionTextView.setText(
                this.stringProvider.getString(R.string.about_user)
                        + " "
                        + this.stringProvider.getString(R.string.about_user_max_characters) + ":"
        );

        // Connect controller.
        this.presenter = new EditCurrentUserPresenter();
        // Attaching with the lifecycle lets the presenter follow this fragment's lifecycle.
        this.presenter.attach(this, getLifecycle());

        this.presenter.onStop();

        // Photo dimensions come from integer resources and are passed to MediaCaptureHelper.
        int profilePictureWidth = getResources().getInteger(R.integer.user_photo_width);
        int profilePictureHeight = getResources().getInteger(R.integer.user_photo_height);

        this.photoHelper = new MediaCaptureHelper(profilePictureWidth, profilePictureHeight);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads back the hint just set, so the progress and message appear each time the fragment
        // becomes visible.
        if (getUserVisibleHint()) {
            this.showProgress(true);
            this.showMessage(this.getString(R.string.text_user_info));
        }
    }

    @OnClick
    public void onButtonClick(View v) {
        final int id = v.getId();

        switch (id) {
            case R.id.profile_image_button:
            case R.id.camera_image_button:
                // The profile image and camera buttons open the same popup.
                this.showPhotoOptions();
                break;
            case R.id.email_value_button: {
                // Changing the email starts with a confirmation dialog; only the positive button
                // continues, through EmailChangeDialogListener.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.requireActivity());
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle(this.getString(R.string.infobox_change_email_title));

                alertDialogBuilder.setMessage(
                        this.navigationManager.getString(R.string.infobox_change_email_message)
                );

                alertDialogBuilder.setPositiveButton(
                        this.getString(R.string.ok_button),
                        new EmailChangeDialogListener(this)
                );

                alertDialogBuilder.setNegativeButton(
                        this.getString(R.string.cancel_button),
                        new CancelClickListener()
                );

                final Dialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                // Localized after show, once the dialog's views have been created.
                this.navigationManager.localizeDialog(alertDialog);
                break;
            }
            case R.id.country_button:
                // The country picker lists presenter.subscriptions, the same list save searches,
                // and reports the choice to CountrySelectListener.
                EHSpinnerWithSearchingDialog countriesDialog = new EHSpinnerWithSearchingDialog(
                        EHSpinnerWithSearchingDialog.SpinnerType.COUNTRY,
                        this.presenter.subscriptions,
                        new CountrySelectListener(this)
                );
                // Shown on the activity's fragment manager rather than this fragment's.
                countriesDialog.show(this.requireActivity().getSupportFragmentManager(), EHSpinnerWithSearchingDialog.class.getName());
                break;
            case R.id.usage_info_image_button:
                FragmentManager fragmentManager = this.getParentFragmentManager();
                String tag = SimpleDialog.class.getName() + "_UsageInfoDialog";
                // A dialog already registered under the tag is reused instead of building another.
                SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                if (dialog == null) {
                    // The message joins localized pieces with a space inside a topic and a blank
                    // line between topics.
                    dialog = SimpleDialog.create(
                            this.getString(R.string.profile_data_usage_info_title),
                            this.stringProvider.getString(R.string.profile_picture_info_message_1)
                                    + " "
                                    + this.stringProvider.getString(R.string.profile_picture_info_message_2)
                                    + "\n\n"
                                    + this.stringProvider.getString(R.string.email_info_message_1)
                                    + " "
                                    + this.stringProvider.getString(R.string.email_info_message_2)
                                    + "\n\n"
                                    + this.stringProvider.getString(R.string.primary_phone_number_info_message)
                                    + "\n\n"
                                    + this.stringProvider.getString(R.string.address_info_message)
                                    + "\n\n"
                                    + this.stringProvider.getString(R.string.cit_info_message)
                                    + "\n\n"
                                    + this.stringProvider.getString(R.string.country_info_message)
                                    + "\n\n"
                                    + this.stringProvider.getString(R.string.about_me_info_message_1)
                                    + " "
                                    + this.stringProvider.getString(R.string.about_me_info_message_2),
                            this.getString(R.string.ok_button),
                            "",
                            -1,
                            null
                    );
                }
                dialog.show(fragmentManager, tag);
                break;
        }
    }
}
