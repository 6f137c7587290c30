package app.dialogs2;

/**
 * The chat message typed in ChatDialog, posted on Send; MapActivity sends it to the team chat.
 */
public final class PendingImage {
    public String text;
}
