/*
 * Immutable request body that holds one token string, read through its getter.
 */
package messaging;

/**
 * The musers/messagingtoken/save body: this device's push token.
 */
public class MessagingTokenRequest {

    private String token;

    public MessagingTokenRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
