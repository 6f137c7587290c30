package common;

import android.content.Context;

/**
 * Looks resources up by name at run time.
 */
public final class ResourceUtils {

    /** The id of the named resource of the given type in the app package, or 0 when it is not defined. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
