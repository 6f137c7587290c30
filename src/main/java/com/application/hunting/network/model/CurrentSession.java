/*
 * Holds the signed-in user's id, username, email, country and profile image name, built directly
 * or from a login response, and derives the image URL from the id and file name.
 */
package com.application.hunting.network.model;

import android.text.TextUtils;

import com.application.hunting.utils.AppUtils;

public class CurrentSession {
    private String countryIsoCode;
    private Long id;
    private String imageFilename;
    private String username;
    private String email;

    public CurrentSession(Long id, String username, String email, String countryIsoCode, String imageFilename) {
        // Both constructors pass through this check, so a login response without an id or username
        // throws IllegalArgumentException; email, country and image name may be null.
        if (id == null || TextUtils.isEmpty(username)) {
            throw new IllegalArgumentException("Arguments 'id' and 'username' cannot be empty");
        }
        this.id = id;
        this.username = username;
        this.email = email;
        this.countryIsoCode = countryIsoCode;
        this.imageFilename = imageFilename;
    }

    public CurrentSession(UsernameAndPasswordLogin$Response loginResponse) {
        // The country comes from getCountryCode, which falls back to the address country when the
        // plain code is empty.
        this(loginResponse.getId(), loginResponse.getUsername(), loginResponse.getEmail(), loginResponse.getCountryCode(), loginResponse.getImageFilename());
    }

    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getImageFilename() {
        return this.imageFilename;
    }

    public final String getImageUrl() {
        // Built from the user id and image name with an empty prefix; the name may be null or
        // empty, which hasImage reports.
        return AppUtils.buildUserFileUrlWithPrefix(this.id, this.imageFilename, "");
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean hasImage() {
        return !TextUtils.isEmpty(this.imageFilename);
    }

    public final void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public final String toString() {
        return "id: " + this.id + " | username: " + this.username + " | email: " + this.email + " | countryIsoCode: " + this.countryIsoCode + " | imageFilename: " + this.imageFilename;
    }
}
