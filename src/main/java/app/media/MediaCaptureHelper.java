/*
 * Picks or captures an image and stores a downscaled copy. The caller starts launchImagePicker or
 * launchCamera from a Fragment. On the result it calls setImageUri with the picked URI, or
 * resetImageUri after a capture. Both paths end in processImageUri, which writes a sampled copy
 * bounded by maxWidth and maxHeight and points imageUri at that copy. launchCamera sets imageUri
 * to the capture file beforehand and grants write access on cameraUri, and resetImageUri later
 * revokes that grant.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.application.hunting.utils.StorageUtils;

import java.io.File;
import java.util.List;

import android.os.ext.SdkExtensions;
import di.AppComponent;
import imaging.ImageUtils;

public final class MediaCaptureHelper {

    /**
     * These request codes let the host's result handler tell a picked image from a camera capture.
     */
    private static final int REQUEST_PICK_IMAGE = 8101;
    private static final int REQUEST_TAKE_PHOTO = 8102;

    public final int maxWidth;
    public final int maxHeight;
    public Uri imageUri;
    public Uri cameraUri;
    public final Context context;

    public MediaCaptureHelper(int maxWidth, int maxHeight) {
        context = AppComponent.getInstance().getContext();
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Treats the URI's path as a file path. Returns null for a null URI or path, or when
     * BitmapFactory cannot decode the file.
     */
    public static Bitmap decodeBitmap(Uri imageUri) {
        Bitmap bitmap = null;
        final File imageFile = imageUri != null ? toFile(imageUri) : null;
        if (imageFile != null) {
            bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        }
        return bitmap;
    }

    public static File toFile(Uri uri) {
        return uri != null && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    public static void launchImagePicker(final Fragment host) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Uses the photo picker action on API 33+, or on API 30-32 when the R extension version is
        // at least 2; otherwise it uses GET_CONTENT. For example, SDK 31 with extension 2 gets
        // PICK_IMAGES and SDK 29 gets GET_CONTENT. The SDK check runs first because SdkExtensions
        // exists only from API 30.
        final Intent intent = new Intent(sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2 ? "android.provider.action.PICK_IMAGES" : "android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        host.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public final void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;

        processImageUri();
    }

    public final void resetImageUri() {
        // imageUri still holds the capture file URI set by launchCamera, so after the write grant
        // on cameraUri is revoked, the captured file is the one downscaled.
        Uri imageUri = this.cameraUri;

        if (imageUri != null) {
            AppComponent.getInstance().getContext().revokeUriPermission(imageUri, 2);
        }

        processImageUri();
    }

    /**
     * If no output file can be created or saving fails, imageUri keeps its current value, so
     * callers see the unscaled source.
     */
    public final void processImageUri() {
        final int sampleSize = ImageUtils.getSampleSize(context, imageUri, maxWidth, maxHeight);
        File scaledFile = StorageUtils.createImageFile();

        if (scaledFile != null) {
            final Uri scaledImageUri = Uri.fromFile(scaledFile);
            if (ImageUtils.saveSampledImage(context, imageUri, scaledImageUri, sampleSize)) {
                imageUri = scaledImageUri;
            }
        }
    }

    public final void launchCamera(Fragment host) {
        Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
        final File imageFile = StorageUtils.createImageFile();

        // imageUri is assigned only when a camera app resolves and the file was created; otherwise
        // camera is nulled and nothing launches.
        if (camera.resolveActivity(context.getPackageManager()) != null && imageFile != null &&
                (imageUri = Uri.fromFile(imageFile)) != null) {

            // Camera apps receive a content URI from the file provider, while imageUri keeps the
            // file URI used later for processing.
            cameraUri = FileProvider.getUriForFile(context, "com.application.hunting.fileprovider", imageFile);
            camera.putExtra("output", cameraUri);
            camera.setFlags(2);
            Uri cameraUri = this.cameraUri;

            // Let every app that handles the capture intent write to the output URI
            if (cameraUri != null) {
                final Context context = AppComponent.getInstance().getContext();
                final List resInfoList = context.getPackageManager().queryIntentActivities(camera, 65536);
                for (Object resInfoObj : resInfoList) {
                    ResolveInfo resolveInfo = (ResolveInfo) resInfoObj;
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, cameraUri, 2);
                }
            }
        } else {
            camera = null;
        }

        if (camera != null) {
            host.startActivityForResult(camera, REQUEST_TAKE_PHOTO);
        }
    }
}
