/*
 * Immutable holder of three strings, set once in the constructor and read through getters;
 * newPassword and confirmPassword are stored as given, null included, and this class never
 * compares them.
 */
package account;

/**
 * Body of musers/update-password: the current password and the new one twice.
 */
public class PasswordUpdateRequest {

    private final String oldPassword;
    private final String newPassword;
    private final String confirmPassword;

    public PasswordUpdateRequest(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}
