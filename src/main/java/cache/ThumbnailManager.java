/*
 * A process-wide bitmap cache with a byte budget and a hook that empties it.
 */
package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory thumbnails of the current team's members and dogs, keyed by image URL. A team switch
 * empties it, so no thumbnail of the previous team is shown.
 */
public final class ThumbnailManager {
    /**
     * The 4 MiB capacity is counted in bytes through sizeOf. For example, a 100x100 ARGB_8888
     * bitmap costs 40000, so about 104 fit before the least recently used are evicted.
     */
    public static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ThumbnailManager() {
    }

    public static void reset() {
        cache.evictAll();
    }
}
