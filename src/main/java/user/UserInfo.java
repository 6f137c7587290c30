/*
 * Holds a user's email, names, device id and language, fixed at construction since no setter
 * exists; device id and language are readable only through toString.
 */
package user;

public class UserInfo {
    private String email;
    private String firstName;
    private String lastName;
    private String deviceId;
    private String lang;

    public UserInfo(String email, String firstName,
                    String lastName, String deviceId, String language) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.deviceId = deviceId;
        this.lang = language;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    /**
     * Joins all five fields with labels and " | "; null fields print as "null", and the output
     * includes the email and names.
     */
    @Override
    public final String toString() {
        return "email: " + this.email + " | firstName: " + this.firstName + " | lastName: " +
                this.lastName + " | deviceId: " + this.deviceId + " | lang: " + this.lang;
    }
}
