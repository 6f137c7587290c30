/*
 * Carries the email, password, first and last name, and language for account registration.
 */
package com.application.hunting.network.model;

public class SignUpRequest {
    private String email;
    private String firstName;
    private String lang;
    private String lastName;
    private String password;

    public SignUpRequest(String email, String password, String firstName, String lastName, String lang) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.lang = lang;
    }

    public final String toString() {
        // The password is always written as asterisks, so this text never contains it; the other
        // fields print as given, null included.
        return "email: " + this.email + " | password: ****" + " | firstName: " + this.firstName + " | lastName: " + this.lastName + " | lang: " + this.lang;
    }
}
