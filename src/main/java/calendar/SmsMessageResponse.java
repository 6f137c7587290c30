/*
 * A read-only holder; message stays null until the field is filled.
 */
package calendar;

/**
 * The answer to mcalendar-events/sms-message: the invitation text to send by SMS.
 */
public class SmsMessageResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
