/*
 * Splits the credentials array into named fields for the login body. The array needs at least two
 * entries, or the constructor throws ArrayIndexOutOfBoundsException. The third and fourth entries
 * are optional and left null when absent.
 */
package com.application.hunting.network.model;

/**
 * The mlogin body. The credentials array is {username, password, deviceId, language}; the kind
 * (0 = username and password) is not sent.
 */
public class LoginRequest {

    private transient int kind;
    private String username;
    private String password;
    private String deviceId;
    private String language;

    public LoginRequest(int kind, String[] credentials) {
        this.kind = kind;
        this.username = credentials[0];
        this.password = credentials[1];
        // With {user, pass} the length is 2, so deviceId and language stay null. With three
        // entries only language stays null.
        this.deviceId = credentials.length > 2 ? credentials[2] : null;
        this.language = credentials.length > 3 ? credentials[3] : null;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // The password is left out.
        return "LoginRequest{kind=" + kind + ", username=" + username + ", deviceId=" + deviceId + ", language=" + language + "}";
    }
}
