/*
 * Gives each kind of request failure a fixed pair of string resource ids and turns them into
 * display text on demand. Several kinds share one pair, so callers that must tell failures apart
 * compare the constant, not the text.
 */
package com.application.hunting.network.error;

import com.application.hunting.R;

import localization.StringProvider;

/**
 * What went wrong with a request; each type names the string resources of its title and message.
 */
public enum EHAPIErrorType {
    GENERIC_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    /**
     * NETWORK_ERROR, SERVER_UNAVAILABLE_ERROR and NOT_ONLINE_ERROR differ only by constant: their
     * title and message resources are identical, so a user sees the same text for all three.
     */
    NETWORK_ERROR(R.string.error_network_title, R.string.error_unhandled_retrofit_message),
    SERVER_UNAVAILABLE_ERROR(R.string.error_network_title, R.string.error_unhandled_retrofit_message),
    NOT_ONLINE_ERROR(R.string.error_network_title, R.string.error_unhandled_retrofit_message),
    INTERNAL_SERVER_ERROR(R.string.error_http_request_error_title, R.string.error_generic_message),
    UNEXPECTED_EXCEPTION_RESPONSE_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    INVALID_CREDENTIALS_ERROR(R.string.error_generic_title, R.string.error_login_failed_message),
    UNAUTHORIZED_ERROR(R.string.error_generic_title, R.string.error_login_failed_message),
    KICKED_OUT_ERROR(R.string.error_generic_title, R.string.error_login_failed_message),
    NON_PREMIUM_USER_ERROR(R.string.error_set_team_title, R.string.error_set_team_message),
    DUPLICATE_GUEST_ACCOUNT_ERROR(R.string.error_generic_title, R.string.error_login_with_guest_code_existing_user),
    DUPLICATE_ACCOUNT_EXCEPTION(R.string.error_generic_title, R.string.error_generic_message),
    NOT_HAVE_PERMISSION_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    SOCIAL_ACCOUNT_NOT_CONNECTED_EXCEPTION(R.string.error_generic_title, R.string.error_generic_message),
    INVALID_DATA_EXCEPTION(R.string.error_generic_title, R.string.error_generic_message),
    NEED_ACTIVATION_EXCEPTION(R.string.error_generic_title, R.string.error_generic_message),
    ALREADY_MEMBER_EXCEPTION(R.string.error_set_team_title, R.string.error_set_team_already_member_message),
    CANCELED_REQUEST_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    LOCAL_DB_ERROR(R.string.error_generic_title, R.string.error_generic_message),
    NOT_IMPLEMENTED_YET_ERROR(R.string.error_generic_title, R.string.text_not_implemented_yet),
    APP_KILLED_ERROR(R.string.error_generic_title, R.string.error_generic_message);

    /**
     * Resource ids from R, set once per constant and never changed; the texts themselves are not
     * held here.
     */
    private final int titleRes;
    private final int messageRes;

    EHAPIErrorType(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Resolves the title through the StringProvider singleton on every call, so the text reflects
     * what that provider serves at call time rather than when the enum was loaded.
     */
    public String title() {
        return StringProvider.getInstance().getString(titleRes);
    }

    /**
     * Same lookup as title(), for the message resource.
     */
    public String message() {
        return StringProvider.getInstance().getString(messageRes);
    }
}
