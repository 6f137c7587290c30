package app.dialogs2;

/**
 * Mutable holder for a single path, null until set.
 */
public final class PendingImage {
    public String path;
}
