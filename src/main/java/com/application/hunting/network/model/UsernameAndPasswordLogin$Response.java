/*
 * Models the login reply: user identity, address, image name, language, team and roles, message
 * counters, password-change and unsubscribe-popup flags, and the user's teams as nested Team
 * objects. getCountryCode and getMsgCounters add fallbacks to the raw fields, and CurrentSession
 * is built from this reply. Each Team reports its membership level, subscription and roles, and
 * whether it is kept offline; the basic and premium checks are derived from these.
 */
package com.application.hunting.network.model;

import android.text.TextUtils;

import app.model.Address;
import app.model.SyncSummary;

import com.application.hunting.AppPreferences;
import com.application.hunting.enums.calendar.WhoCanAnswer;
import com.application.hunting.network.model.feed.NewMember$UserRole;

import java.io.Serializable;
import java.util.ArrayList;

public class UsernameAndPasswordLogin$Response {

    private Address address;
    private String countryIsoCode;
    private String email;
    private String fileServerUrl;
    private Long id;
    private String imageFilename;
    private String language;
    private SyncSummary msgcounters;
    private boolean needChangePassword = false;
    private String needChangePasswordReason;
    private ArrayList<String> roles;
    private boolean showUnsubscribeEmailPopup = false;
    private int teamId;
    private String teamName;
    private ArrayList<Team> teams;
    private String unsubscribeEmailPopupText;
    private String username;

    public final String getEmail() {
        return this.email;
    }

    public final String getFileServerUrl() {
        return this.fileServerUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getImageFilename() {
        return this.imageFilename;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final SyncSummary getMsgCounters() {
        // Lazily replaced by an empty SyncSummary so callers never see null; later calls return
        // the same object.
        if (this.msgcounters == null) {
            this.msgcounters = new SyncSummary();
        }
        return this.msgcounters;
    }

    public final String getNeedChangePasswordReason() {
        return this.needChangePasswordReason;
    }

    public final int getTeamId() {
        return this.teamId;
    }

    public final ArrayList getTeams() {
        return this.teams;
    }

    public final String getUnsubscribeEmailPopupText() {
        return this.unsubscribeEmailPopupText;
    }

    public final String getCountryCode() {
        // A non-empty top-level code wins; otherwise the address supplies it; with neither, the
        // result is null.
        if (!TextUtils.isEmpty(this.countryIsoCode)) {
            return this.countryIsoCode;
        }
        if (this.address != null) {
            return this.address.getCountryIsoCode();
        }
        return null;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isNeedChangePassword() {
        return this.needChangePassword;
    }

    public final boolean isShowUnsubscribeEmailPopup() {
        return this.showUnsubscribeEmailPopup;
    }

    public final String toString() {
        // Null roles and teams print as "[]" and a null address as null, so the log line does not
        // fail on those fields.
        String format = String.format("id: %s | username: %s | email: %s | address: %s | imageFilename: %s | roles: %s | teamId: %d | teamName: %s | fileServerUrl: %s | teams: %s | language: %s | msgcounters: %s | needChangePassword: %s | needChangePasswordReason: %s", new Object[]{this.id, this.username, this.email, this.address != null ? this.address.toString() : null, this.imageFilename, this.roles != null ? this.roles.toString() : "[]", Integer.valueOf(this.teamId), this.teamName, this.fileServerUrl, this.teams != null ? this.teams.toString() : "[]", this.language, this.msgcounters, Boolean.valueOf(this.needChangePassword), this.needChangePasswordReason});
        return format;
    }

    /**
     * Serializable team entry; only the id can be set by a constructor, and only the roles by a
     * setter.
     */
    public static class Team implements Serializable {
        public static final String BASIC_MEMBER_STATUS = "BASIC";
        public static final String ETRACK_PLUS_SUBSCRIPTION = "ETRACK_PLUS";

        private String countryIsoCode;
        private int id;
        private String memberStatus;
        private String name;
        private ArrayList<String> roles;
        private String subscription;
        private String whoCanAnswerInCalendar;

        public Team() {}

        public Team(int id) {
            this.id = id;
        }

        public String getCountryIsoCode() {
            return this.countryIsoCode;
        }

        public int getId() {
            return this.id;
        }

        public String getMemberStatus() {
            return this.memberStatus;
        }

        public String getName() {
            return this.name;
        }

        public ArrayList<String> getRoles() {
            return this.roles;
        }

        public String getSubscription() {
            return this.subscription;
        }

        public WhoCanAnswer getWhoCanAnswerCalendarInvitation() {
            // The raw text is converted on every call through WhoCanAnswer.fromString.
            return WhoCanAnswer.fromString(this.whoCanAnswerInCalendar);
        }

        public boolean hasETrackPlusSubscription() {
            // Case-insensitive, so "etrack_plus" also matches; a null subscription gives false.
            return this.subscription != null && this.subscription.equalsIgnoreCase(ETRACK_PLUS_SUBSCRIPTION);
        }

        public boolean hasRole(NewMember$UserRole role) {
            // Matches the enum constant's exact name, case-sensitively; with no role list the
            // answer is false.
            return this.roles != null ? this.roles.contains(role.name()) : false;
        }

        public boolean isAvailableOffline() {
            // The id is boxed as a Long before the lookup in the stored offline team ids, since an
            // Integer would not equal a Long entry.
            return AppPreferences.getTeamsAvailableOffline().contains(Long.valueOf((long) this.id));
        }

        public boolean isPremiumTeam() {
            // Compares with the literal "BASIC", the same text as BASIC_MEMBER_STATUS; a null
            // memberStatus throws NullPointerException here and in isRealBasicTeam.
            return !this.memberStatus.equalsIgnoreCase("BASIC");
        }

        public boolean isRealBasicTeam() {
            // An ETRACK_PLUS subscription counts as basic even when the status is not BASIC:
            // status "GOLD" with that subscription gives isPremiumTeam true but isRealPremiumTeam
            // false.
            if (this.memberStatus.equalsIgnoreCase("BASIC") || hasETrackPlusSubscription()) {
                return true;
            }
            return false;
        }

        public boolean isRealPremiumTeam() {
            return !isRealBasicTeam();
        }

        public void setRoles(ArrayList<String> roles) {
            this.roles = roles;
        }

        public String toString() {
            return String.format("id: %d | name: %s | countryIsoCode: %s | memberStatus: %s | subscription: %s | whoCanAnswerInCalendar: %s | roles: %s", new Object[]{Integer.valueOf(this.id), this.name, this.countryIsoCode, this.memberStatus, this.subscription, this.whoCanAnswerInCalendar, this.roles});
        }
    }
}
