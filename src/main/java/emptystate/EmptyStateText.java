/*
 * An immutable pair of texts; CharSequence lets styled text be passed as well as plain strings.
 */
package emptystate;

/**
 * Title and subtitle shown in an empty image grid.
 */
public final class EmptyStateText {
    public final CharSequence title;
    public final CharSequence subtitle;

    public EmptyStateText(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
