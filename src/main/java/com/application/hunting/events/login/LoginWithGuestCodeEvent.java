/*
 * Groups the guest code login events as nested classes. The abstract outer class holds no state.
 */
package com.application.hunting.events.login;

/**
 * Events of the guest code login.
 */
public abstract class LoginWithGuestCodeEvent {

    /**
     * Asks for a login with a guest code and the guest's details. It is also kept as JSON under
     * loginWithGuestCodePref, so the field names are the stored keys.
     */
    public static final class LogIn {
        private final String guestCode;
        private final String email;
        private final String firstName;
        private final String lastName;

        /**
         * Nothing is checked, so null or empty values are kept as given. Fields are final and have
         * getters only, so an instance keeps the values it was built with.
         */
        public LogIn(String guestCode, String email, String firstName, String lastName) {
            this.guestCode = guestCode;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public String getGuestCode() {
            return guestCode;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
