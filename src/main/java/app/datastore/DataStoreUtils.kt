package app.datastore

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.File

object DataStoreUtils {
    /**
     * Gets the preferences DataStore file for the given name.
     */
    fun getDataStoreFile(context: Context, name: String): File {
        // Example: name "settings" gives filesDir/datastore/settings.preferences_pb. The
        // application context makes this the same file for every caller.
        return File(context.applicationContext.filesDir,
            "datastore/${name + ".preferences_pb"}")
    }

    /**
     * Returns null for a wrapped drawable ([j0.f_2]); any other [drawable] is returned as-is.
     */
    fun unwrapDrawable(drawable: Drawable?): Drawable? {
        return if (drawable is androidx.core.graphics.drawable.WrappedDrawable) {
            // The library's own wrapper class is package-private, so only the interface is checked.
            drawable as androidx.core.graphics.drawable.WrappedDrawable
            null
        } else {
            drawable
        }
    }

    /**
     * Apply tint to drawable
     */
    fun setTint(drawable: Drawable, color: Int) {
        drawable.setTint(color)
    }
}
