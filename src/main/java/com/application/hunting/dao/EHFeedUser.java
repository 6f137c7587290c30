/*
 * Holds a user profile as seen in the feed: identity and contact fields, a description, a profile
 * image, two follow relations stored as text and several counters. Besides plain accessors, it
 * derives display values: a trimmed full name, a city-and-country line, the thumbnail URL of the
 * profile image, and the follow states as enum constants. The nested enum defines the text the
 * follow fields must hold, and the nested request class carries a new description on its own.
 */
package com.application.hunting.dao;

import com.application.hunting.utils.AppUtils;

/**
 * Entity mapped to table "EHFEED_USER".
 */
public class EHFeedUser {

    private Long id;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    private String mobile;
    private String address;
    private String zip;
    private String city;
    private String country;
    private String hunterDescription;
    private String imageFilename;
    /**
     * Stored as the text name of a FeedFollowerState constant; any other text reads back as null
     * from getEnumFollowingState.
     */
    private String followingState;
    private String followerState;
    /**
     * The counters are Integer, so null is possible and must be checked before arithmetic.
     */
    private Integer countFollowers;
    private Integer countFollowed;
    private Integer countPersonalFeeds;
    private Integer countNewFollowers;
    private Boolean autoApproveFollowers;
    private Long updated;

    public EHFeedUser() {
    }

    public EHFeedUser(Long id) {
        this.id = id;
    }

    public EHFeedUser(Long id, String username, String firstName, String lastName, String email, String mobile, String address, String zip, String city, String country, String hunterDescription, String imageFilename, String followingState, String followerState, Integer countFollowers, Integer countFollowed, Integer countPersonalFeeds, Integer countNewFollowers, Boolean autoApproveFollowers, Long updated) {
        this.id = id;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.zip = zip;
        this.city = city;
        this.country = country;
        this.hunterDescription = hunterDescription;
        this.imageFilename = imageFilename;
        this.followingState = followingState;
        this.followerState = followerState;
        this.countFollowers = countFollowers;
        this.countFollowed = countFollowed;
        this.countPersonalFeeds = countPersonalFeeds;
        this.countNewFollowers = countNewFollowers;
        this.autoApproveFollowers = autoApproveFollowers;
        this.updated = updated;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHunterDescription() {
        return hunterDescription;
    }

    public void setHunterDescription(String hunterDescription) {
        this.hunterDescription = hunterDescription;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getFollowingState() {
        return followingState;
    }

    public void setFollowingState(String followingState) {
        this.followingState = followingState;
    }

    public String getFollowerState() {
        return followerState;
    }

    public void setFollowerState(String followerState) {
        this.followerState = followerState;
    }

    public Integer getCountFollowers() {
        return countFollowers;
    }

    public void setCountFollowers(Integer countFollowers) {
        this.countFollowers = countFollowers;
    }

    public Integer getCountFollowed() {
        return countFollowed;
    }

    public void setCountFollowed(Integer countFollowed) {
        this.countFollowed = countFollowed;
    }

    public Integer getCountPersonalFeeds() {
        return countPersonalFeeds;
    }

    public void setCountPersonalFeeds(Integer countPersonalFeeds) {
        this.countPersonalFeeds = countPersonalFeeds;
    }

    public Integer getCountNewFollowers() {
        return countNewFollowers;
    }

    public void setCountNewFollowers(Integer countNewFollowers) {
        this.countNewFollowers = countNewFollowers;
    }

    public Boolean getAutoApproveFollowers() {
        return autoApproveFollowers;
    }

    public void setAutoApproveFollowers(Boolean autoApproveFollowers) {
        this.autoApproveFollowers = autoApproveFollowers;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    /**
     * Missing parts count as empty, and trim removes the space left between them. A first name
     * alone gives just that name, and neither part gives an empty string, never "null".
     */
    public String fullName() {
        String first = firstName != null ? firstName : "";
        String last = lastName != null ? lastName : "";
        return (first + " " + last).trim();
    }

    public String getCityCountry() {
        // An empty city is treated like a missing one. The result is then the country, or empty
        // when the country is null too.
        if (city == null || city.length() == 0) {
            return country != null ? country : "";
        }
        // Returns the city alone when the country is missing or empty, otherwise city, comma,
        // space, country.
        return country == null || country.length() == 0 ? city : city + ", " + country;
    }

    public boolean hasProfileImage() {
        // An empty filename counts as no image, and getProfileImageUrl does not check this itself.
        return imageFilename != null && imageFilename.length() != 0;
    }

    public String getProfileImageUrl() {
        // Always asks for the thumbnail, passing the user id, the filename and the "thumb_" prefix
        // to AppUtils.
        return AppUtils.buildUserFileUrlWithPrefix(id, imageFilename, "thumb_");
    }

    public FeedFollowerState getEnumFollowingState() {
        // Null whenever followingState is null or not the exact, case-sensitive name of a
        // constant, so callers switching on the result must handle null.
        return FeedFollowerState.fromString(followingState);
    }

    public FeedFollowerState getEnumFollowerState() {
        return FeedFollowerState.fromString(followerState);
    }

    /**
     * Stored under its name, so queries compare the column with the constant itself. The order is
     * meant: FollowerViewHolder.bindFollowState switches on the ordinals (0 NEW and 2 BLOCKED show
     * as pending, 1 FOLLOW as following, 3 UNFOLLOW offers to follow).
     */
    public enum FeedFollowerState {
        NEW,
        FOLLOW,
        BLOCKED,
        UNFOLLOW;

        /**
         * A linear scan over the four constants using name(), so the match is exact and
         * case-sensitive. Unlike valueOf, it returns null for unknown or null input instead of
         * throwing.
         */
        public static FeedFollowerState fromString(String value) {
            for (FeedFollowerState state : values()) {
                if (state.name().equals(value)) {
                    return state;
                }
            }
            return null;
        }
    }

    /**
     * Holds only the new description in a public field, so the object sent contains that one
     * value.
     */
    public static class UpdateHunterDescriptionRequest {
        public String hunterDescription;

        public UpdateHunterDescriptionRequest(String hunterDescription) {
            this.hunterDescription = hunterDescription;
        }
    }

}
