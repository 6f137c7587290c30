/*
 * Turns a server error response into an EHAPIErrorType by matching the exception name the server
 * reports against a fixed set of known names. Any name not listed, and a missing name, yield
 * UNEXPECTED_EXCEPTION_RESPONSE_ERROR.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.ErrorResponse;

public final class ErrorTypeMapper2 extends ErrorTypeMapper {

    @Override
    public final EHAPIErrorType getErrorType(Object object) {
        ErrorResponse errorResponse = (ErrorResponse) object;
        EHAPIErrorType eHAPIErrorType = EHAPIErrorType.GENERIC_ERROR;
        String name = errorResponse.getError().getName();
        if (name != null) {
            switch (name) {
                case "InvalidUsernameOrPasswordException":
                    return EHAPIErrorType.INVALID_CREDENTIALS_ERROR;
                // Two different server names map to NON_PREMIUM_USER_ERROR: this one and
                // FreeUserNotAllowedException further down.
                case "NotFoundTeamException":
                    return EHAPIErrorType.NON_PREMIUM_USER_ERROR;
                case "KickedOutException":
                    return EHAPIErrorType.KICKED_OUT_ERROR;
                case "DuplicateGuestAccountException":
                    return EHAPIErrorType.DUPLICATE_GUEST_ACCOUNT_ERROR;
                case "NotOnlineException":
                    return EHAPIErrorType.NOT_ONLINE_ERROR;
                case "NotHavePermissionException":
                    return EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR;
                case "DuplicateAccountException":
                    return EHAPIErrorType.DUPLICATE_ACCOUNT_EXCEPTION;
                case "SocialAccountNotConnectedException":
                    return EHAPIErrorType.SOCIAL_ACCOUNT_NOT_CONNECTED_EXCEPTION;
                case "InvalidDataException":
                    return EHAPIErrorType.INVALID_DATA_EXCEPTION;
                // Matching is exact and case-sensitive, so the incoming string must equal this
                // case label character for character.
                case "UnathorizedException":
                    return EHAPIErrorType.UNAUTHORIZED_ERROR;
                case "NeedActivationException":
                    return EHAPIErrorType.NEED_ACTIVATION_EXCEPTION;
                case "FreeUserNotAllowedException":
                    return EHAPIErrorType.NON_PREMIUM_USER_ERROR;
                case "AlreadyMemberException":
                    return EHAPIErrorType.ALREADY_MEMBER_EXCEPTION;
                default:
                    break;
            }
        }
        // Reached for unknown names, e.g. "TimeoutException", and for null, because the default
        // case only breaks out of the switch.
        return EHAPIErrorType.UNEXPECTED_EXCEPTION_RESPONSE_ERROR;
    }
}
