/*
 * Creates a uniquely named empty JPEG file for a new photo. It prefers the app's external pictures
 * folder and uses getFallbackDir when storage is not mounted or that folder is unavailable.
 */
package com.application.hunting.utils;

import android.os.Environment;

import com.application.hunting.EasyhuntApp;

import org.joda.time.DateTime;

import java.io.File;
import java.io.IOException;

public abstract class StorageUtils {

    /**
     * The app's private files folder, used when external storage is not mounted.
     */
    public static File getFallbackDir() {
        return EasyhuntApp.appContext.getFilesDir();
    }

    /**
     * A new empty JPEG file for a photo, in the app's external pictures folder or the fallback
     * folder. Returns null when no file could be created.
     */
    public static File createImageFile() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so a read-only card also falls
        // back.
        File dir = "mounted".equals(Environment.getExternalStorageState())
                ? EasyhuntApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : getFallbackDir();
        // getExternalFilesDir returns null when shared storage cannot be reached.
        if (dir == null) {
            dir = getFallbackDir();
        }
        String prefix = "JPEG_" + DateTime.now().toString("yyyyMMdd_HHmmss") + "_";
        try {
            // createTempFile inserts a random number between the prefix and ".jpg" and creates the
            // file, so two photos in the same second still get distinct names.
            return File.createTempFile(prefix, ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
