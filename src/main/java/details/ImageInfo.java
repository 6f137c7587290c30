/*
 * A holder whose two resource ids start at 0 until they are set.
 */
package details;

/**
 * The icon of a details screen: loaded from url when it has one (placeholderResId shows while
 * loading and on failure), else iconResId. A resource id of 0 means none.
 */
public final class ImageInfo {
    public final String url;
    /**
     * Both ids are plain mutable fields, assigned after construction.
     */
    public int placeholderResId;
    public int iconResId;

    public ImageInfo(String url) {
        this.url = url;
    }
}
