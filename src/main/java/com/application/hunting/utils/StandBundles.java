/*
 * Packs a stand's fields into an argument Bundle whose keys are read from string resources, so
 * code reading these arguments must look up the same resource strings. createStandArguments fills
 * the bundle from an EHStand with fixed defaults for the change-related values. buildStandBundle
 * takes every value explicitly.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import com.application.hunting.R;
import com.application.hunting.dao.EHStand;

public abstract class StandBundles {
    public static Bundle createStandArguments(Context context, EHStand stand, double lat, double lng, Location mSelfLocation) {
        return StandBundles.buildStandBundle(context,
                stand.getName(),
                stand.getNum(),
                stand.getDescription(),
                stand.getDirections(),
                stand.getRenovation(),
                stand.getType(),
                stand.getColor(),
                stand.getFontColor(),
                stand.getImageFilename(),
                stand.getId(),
                lat,
                lng,
                false,
                mSelfLocation,
                null, false);
    }

    /**
     * Writes one entry per parameter after context, sixteen in all: nine strings, the id as a
     * long, two coordinates as doubles, two booleans, and the location and image Uri as
     * parcelables. A null string or parcelable is stored as a null entry, and if two resource keys
     * had the same text the later put would replace the earlier.
     */
    public static Bundle buildStandBundle(Context context,
                                          String name,
                                          String num,
                                          String description,
                                          String directions,
                                          String todo,
                                          String type,
                                          String iconColor,
                                          String fontColor,
                                          String imageFilename,
                                          long id,
                                          double actualLatitude,
                                          double actualLongitude,
                                          boolean isLocationChanged,
                                          Location selfLocation,
                                          Uri newImageUri,
                                          boolean deleteImage) {
        final Bundle arguments = new Bundle();
        String key;

        // Each key is resolved through context on every call, so a renamed resource changes the
        // key for both writer and reader together.
        key = context.getString(R.string.stand_arguments_name);
        arguments.putString(key, name);

        key = context.getString(R.string.stand_arguments_number);
        arguments.putString(key, num);

        key = context.getString(R.string.stand_arguments_description);
        arguments.putString(key, description);

        key = context.getString(R.string.stand_arguments_directions);
        arguments.putString(key, directions);

        key = context.getString(R.string.stand_arguments_todo);
        arguments.putString(key, todo);

        key = context.getString(R.string.stand_arguments_type);
        arguments.putString(key, type);

        key = context.getString(R.string.stand_arguments_iconColor);
        arguments.putString(key, iconColor);

        key = context.getString(R.string.stand_arguments_fontColor);
        arguments.putString(key, fontColor);

        key = context.getString(R.string.stand_arguments_imageFilename);
        arguments.putString(key, imageFilename);

        key = context.getString(R.string.stand_arguments_id);
        arguments.putLong(key, id);

        key = context.getString(R.string.stand_arguments_actualLatitude);
        arguments.putDouble(key, actualLatitude);

        key = context.getString(R.string.stand_arguments_actualLongitude);
        arguments.putDouble(key, actualLongitude);

        key = context.getString(R.string.stand_arguments_locationChanged);
        arguments.putBoolean(key, isLocationChanged);

        key = context.getString(R.string.stand_arguments_self_location);
        // Location and Uri are Parcelable, so they go in with putParcelable and are read back with
        // getParcelable under the same key.
        arguments.putParcelable(key, selfLocation);

        key = context.getString(R.string.stand_arguments_new_image_uri);
        arguments.putParcelable(key, newImageUri);

        key = context.getString(R.string.stand_arguments_delete_image);
        arguments.putBoolean(key, deleteImage);
        return arguments;
    }
}
