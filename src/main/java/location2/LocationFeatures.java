/*
 * Declares the feature list, each entry a name with a version number, and keeps direct handles to
 * two of the entries.
 */
package location2;

import com.google.android.gms.common.Feature;

public abstract class LocationFeatures {
    public static final Feature supportContextFeature;
    public static final Feature getCurrentLocationFeature;
    /**
     * The two named fields are assigned inside the array initializer, so they are the same objects
     * as the third and fourth entries.
     */
    public static final Feature[] allFeatures = {
            new Feature("name_ulr_private", 1L),
            new Feature("name_sleep_segment_request", 1L),
            supportContextFeature = new Feature("support_context_feature_id", 1L),
            getCurrentLocationFeature = new Feature("get_current_location", 2L)
    };
}
