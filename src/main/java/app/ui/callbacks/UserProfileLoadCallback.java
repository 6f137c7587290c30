/*
 * Fills the edit-user form from a loaded user: on success it hides progress and, when a view is
 * attached, loads the avatar, copies the profile fields into the form and sets whether the email
 * can be edited; on error it shows the presenter's error dialog. EmailChangeCallback creates one
 * of these after a successful email change.
 */
package app.ui.callbacks;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.EditCurrentUserPresenter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import apicallback.BaseApiCallback;
import com.application.hunting.utils.RoundIconTransformation;

public final class UserProfileLoadCallback extends BaseApiCallback {

    public final EditCurrentUserPresenter fragment;

    public UserProfileLoadCallback(EditCurrentUserPresenter editCurrentUserPresenter) {
        super(null);
        this.fragment = editCurrentUserPresenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.fragment.showErrorDialog(eHAPIError, false);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Assumes the result is an EHFeedUser; any other type throws ClassCastException.
        EHFeedUser eHFeedUser = (EHFeedUser) obj;
        EditCurrentUserPresenter editCurrentUserPresenter = this.fragment;
        editCurrentUserPresenter.hideViewProgress();
        if (editCurrentUserPresenter.hasView()) {
            EditCurrentUserFragment editFragment = (EditCurrentUserFragment) editCurrentUserPresenter.view;
            editFragment.getClass();
            if (eHFeedUser.hasProfileImage()) {
                String profileImageUrl = eHFeedUser.getProfileImageUrl();
                RequestCreator requestBuilder = Picasso.get().load(profileImageUrl);
                // The image passes through RoundIconTransformation, and avatar_icon is shown if
                // loading fails.
                requestBuilder.transform(new RoundIconTransformation());
                requestBuilder.error(R.drawable.avatar_icon);
                requestBuilder.into(editFragment.photoImageButton);
            } else {
                // Without a profile image the default avatar is set directly, skipping Picasso.
                editFragment.photoImageButton.setImageResource(R.drawable.avatar_icon);
            }
            // Each field is copied as returned by the user object, so a null value goes straight
            // to setText, which shows it as empty.
            String name = eHFeedUser.fullName();
            editFragment.fullnameEditText.setText(name);
            String email = eHFeedUser.getEmail();
            editFragment.emailButton.setText(email);
            String phone = eHFeedUser.getMobile();
            editFragment.phoneEditText.setText(phone);
            String address = eHFeedUser.getAddress();
            editFragment.addressEditText.setText(address);
            String zip = eHFeedUser.getZip();
            editFragment.postalEditText.setText(zip);
            String city = eHFeedUser.getCity();
            editFragment.cityEditText.setText(city);
            String country = eHFeedUser.getCountry();
            editFragment.countryEditText.setText(country);
            String description = eHFeedUser.getHunterDescription();
            editFragment.descriptionEditText.setText(description);
            // The email button is enabled only when the fragment reports a logged-in user, after
            // its text has already been set.
            editFragment.emailButton.setEnabled(editFragment.isLoggedIn());
        }
    }
}
