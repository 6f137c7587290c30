/*
 * Holds an untyped list of images together with a flag about further pages.
 */
package images;

import java.util.ArrayList;

/**
 * The images to show and whether more pages can be loaded (loaded).
 */
public final class FeedImagesResult {
    public ArrayList images;
    public boolean loaded;
}
