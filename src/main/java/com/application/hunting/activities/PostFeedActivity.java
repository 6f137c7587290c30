/*
 * Runs the flow that prepares an image for a new feed post. It obtains an image from a gallery
 * pick, from a camera capture, or from neither, downsamples and crops it, applies its EXIF
 * rotation, then shows the next fragment. onCreate binds the layout and starts the step named by
 * the "action" extra. onActivityResult routes each request code onward; the crop result ends the
 * chain by storing imageUri and setting showImageOnResume. onResume then shows RotateImageFragment
 * when an image exists and PostFeedFragment when none does. Temp files go in the external pictures
 * directory or a fallback directory, and that whole directory is deleted when the activity
 * finishes.
 */
package com.application.hunting.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.fragments.feed.PostFeedFragment;
import com.application.hunting.fragments.feed.RotateImageFragment;
import com.application.hunting.fragments.feed.FollowersCallbacks;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.StorageUtils;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.sessions.p_2;
import com.soundcloud.android.crop.CropImageActivity;
import app.feed.views.ToolbarHolder;
import app.report.ReportDialogFactory;
import navigation.FragmentNavigator;
import imaging.ImageUtils;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public class PostFeedActivity extends EHCommonActivity {

    /**
     * The cropped image, set after a successful crop. While it is null, the next-step menu item is
     * hidden and showImageFragment chooses PostFeedFragment.
     */
    public Uri imageUri;
    public ToolbarHolder binding;
    /**
     * Set by the crop result or by action 999, and consumed and cleared in onResume. The fragment
     * is therefore added once the activity is resumed, not inside the result callback.
     */
    public boolean showImageOnResume = false;
    /**
     * file: URI of the most recent crop output file.
     */
    public String croppedOutputUri;
    /**
     * file: URI of the camera's temp file, parsed again when the camera returns with request code
     * 2.
     */
    public String cameraOutputUri;
    /**
     * Set when reading the source image throws a SecurityException. onResume shows the message
     * once and clears the flag.
     */
    public boolean securityViolation = false;

    /**
     * Deletes depth first, so each directory is already empty when it is deleted. Null input does
     * nothing, and the results of delete are ignored, so undeletable files remain.
     */
    public static void deleteRecursively(
        File f
    ) {
        if (f != null) {
            if (f.isDirectory()) {
                for (File child : f.listFiles()) {
                    deleteRecursively(child);
                }
            }
            f.delete();
        }
    }

    @Override
    public final TextView getBottomView() {
        return (TextView) binding.sessionInfo.c;
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public final void hideProgress() {
        ((RelativeLayout) binding.feedController.target).setVisibility(View.GONE);
    }

    @Override
    public final void defaultBackPressed() {
        finish();
    }

    @Override
    public final int getContainerId() {
        return R.id.postFeedContentLayout;
    }

    @Override
    public final void onFragmentTagChanged(String tag) {
        binding.titleView.setText(tag);
    }

    @Override
    public final void onNavigationReady() {
        ((RelativeLayout) binding.feedController.target).setVisibility(View.VISIBLE);
    }

    /**
     * Launches CropImageActivity with request code 6709. An image that needs a sample size above 1
     * for a 640×640 target is first written as a downsampled temp copy. The crop output goes to a
     * new temp file whose file: URI is kept in croppedOutputUri. A SecurityException anywhere here
     * sets securityViolation, so onResume reports it instead of the activity failing.
     */
    public final void startCrop(
        Uri imageUri
    ) {
        try {
            int imageSampleSize = ImageUtils.getSampleSize(
                this,
                imageUri,
                640,
                640
            );
            if (imageSampleSize > 1) {
                File sampledImage = null;
                try {
                    // The external pictures directory is used when storage reports "mounted", and
                    // the fallback directory otherwise. This is the same choice onDestroy makes
                    // when it deletes the directory.
                    sampledImage = File.createTempFile("temp_easyhunt_sampled", ".jpg",
                        "mounted".equals(Environment.getExternalStorageState()) ?
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES) :
                            StorageUtils.getFallbackDir());
                    sampledImage.deleteOnExit();
                } catch (IOException e) {
                    e.getMessage();
                }
                // Without a temporary file, or if saving the sampled copy fails, the original URI
                // is cropped instead.
                if (sampledImage != null) {
                    Uri sampledImageUri = Uri.fromFile(sampledImage);
                    if (ImageUtils.saveSampledImage(this,
                        imageUri,
                        sampledImageUri,
                        imageSampleSize)) {
                        // From here on the crop reads the downsampled copy rather than the
                        // caller's URI.
                        imageUri = sampledImageUri;
                    }
                }
            }

            File croppedImage = null;
            try {
                croppedImage = File.createTempFile("temp_easyhunt_cropped", ".jpg",
                    "mounted".equals(Environment.getExternalStorageState()) ?
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES) :
                        StorageUtils.getFallbackDir());
                croppedImage.deleteOnExit();
                croppedOutputUri = "file:" + croppedImage.getAbsolutePath();
            } catch (IOException e) {
                e.getMessage();
            }

            // If the output file could not be created, no crop is launched and the screen stays as
            // it is.
            if (imageUri != null && croppedImage != null) {
                Objects.requireNonNull(croppedOutputUri);
                Uri output = Uri.fromFile(croppedImage);
                Intent intent = new Intent();
                intent.setData(imageUri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                // The explicit class keeps cropping inside the app, whatever other apps could
                // handle the intent.
                intent.setClass(this, CropImageActivity.class);
                startActivityForResult(intent, 6709);
            }
        } catch (SecurityException e) {
            e.getMessage();
            securityViolation = true;
        }
    }

    /**
     * Adds the fragment to the content container under the given tag, skipping one that is already
     * added. The back stack is not touched, and commit runs asynchronously.
     */
    public final void addFragment(
        Fragment fragment, String tag
    ) {
        if (!fragment.isAdded()) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(
                R.id.postFeedContentLayout,
                fragment,
                tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Chooses the next screen by whether an image exists: null gives PostFeedFragment, anything
     * else gives RotateImageFragment with the image and the IMAGE entry type. A fragment already
     * registered under its class-name tag is reused with its imageUriArg argument replaced, so a
     * repeated call updates it rather than creating a second one.
     */
    public final void showImageFragment(
        Uri imageUri
    ) {
        Fragment postFeedFragment;
        if (imageUri == null) {
            String tag = PostFeedFragment.class.getName();
            postFeedFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
            if (postFeedFragment == null) {
                // In this branch imageUri is null, so the new fragment is created without an
                // image.
                postFeedFragment = PostFeedFragment.newCreateInstance(imageUri);
            } else {
                if (postFeedFragment instanceof PostFeedFragment) {
                    ((PostFeedFragment) postFeedFragment).getArguments().putParcelable("imageUriArg", imageUri);
                }
            }
            addFragment(postFeedFragment, tag);
        } else {
            String tag = RotateImageFragment.class.getName();
            postFeedFragment = this.getSupportFragmentManager().findFragmentByTag(tag);
            if (postFeedFragment == null) {
                Bundle args = new Bundle();
                args.putParcelable("imageUriArg", imageUri);
                args.putInt("entryTypeArg",
                    FeedEntry.EntryType.IMAGE.id);
                postFeedFragment = new RotateImageFragment();
                postFeedFragment.setArguments(args);
            } else {
                if (postFeedFragment instanceof RotateImageFragment) {
                    ((RotateImageFragment) postFeedFragment).getArguments().putParcelable("imageUriArg", imageUri);
                }
            }
            addFragment(postFeedFragment, tag);
        }
    }

    /**
     * Routes results by request code. Codes 9162 and 1 crop the returned data URI, 2 crops the
     * camera file named by cameraOutputUri, and 6709 handles the crop. A non-OK result for 9162, 1
     * or 2, or any unknown code, finishes the activity.
     */
    @Override
    public final void onActivityResult(
        int requestCode, int resultCode, Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9162 && resultCode == RESULT_OK) {
            startCrop(data.getData());
        } else {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                Uri output = Uri.parse(cameraOutputUri);
                // Rebuilding the FileProvider URI from the same file yields the content URI that
                // the camera apps were granted write access to, so that grant is revoked before
                // the plain file URI is cropped.
                Uri contentUri = FileProvider.getUriForFile(
                    this, "com.application.hunting.fileprovider",
                    new File(output.getPath())
                );
                this.revokeUriPermission(contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startCrop(output);
            } else {
                if (requestCode == 1 && resultCode == RESULT_OK) {
                    startCrop(data.getData());
                } else {
                    if (requestCode == 6709) {
                        if (resultCode == RESULT_OK) {
                            ((Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toString();
                            // The crop returns its output in EXTRA_OUTPUT. The URI is kept as
                            // imageUri even if the rotation step below throws an IOException.
                            imageUri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                            try {
                                ExifInterface exif = new ExifInterface(imageUri.getPath());
                                int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                    this.getContentResolver(),
                                    imageUri
                                );
                                // The rotated pixels are written back over the same file only when
                                // rotateBitmap returned a non-null bitmap different from the
                                // decoded one.
                                Bitmap bmRotated = ImageUtils.rotateBitmap(bitmap, rotation);
                                if (bmRotated != null && !bitmap.equals(bmRotated)) {
                                    ImageUtils.saveBitmap(this, bmRotated, imageUri);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Display of the fragment waits for onResume.
                            showImageOnResume = true;
                        } else {
                            // Result code 404 carries a Throwable under "error". Its message is
                            // shown in a toast and the activity stays open; any other failure
                            // finishes it.
                            if (resultCode == 404) {
                                Toast.makeText(
                                    this,
                                    "Crop error: " +
                                        ((Throwable) data.getSerializableExtra("error")).getMessage(),
                                    Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * The close button is visible only when the back stack is empty. Each entry's fragment is
     * found by the entry's name, and entries whose name matches no fragment tag are skipped. Only
     * the top entry gets a true visible hint: with 3 entries, indices 0 and 1 get false and index
     * 2 gets true.
     */
    @Override
    public final void onBackStackChanged() {
        updateBackArrow();
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        binding.backButton.setVisibility(backStackEntryCount > 0 ? View.GONE : View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                String tag = fragmentManager.getBackStackEntryAt(i).getName();
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    fragment.setUserVisibleHint(i == count - 1);
                }
            }
        }
    }

    /**
     * Binds the layout by hand and starts the step named by the "action" extra. 997 opens a
     * content picker for images (request 1). 998 captures a photo into a temp file (request 2).
     * 999 only shows the image fragment on resume. With no extra, or with any other value, nothing
     * is started.
     */
    @Override
    public final void onCreate(
        Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_post_feed, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.layout_offline_mode_indicator;
        View offlineModeIndicator = FragmentNavigator.findChildViewById(id, rootView);
        if (offlineModeIndicator != null) {
            p_2 offlineModeBinding = new p_2((TextView) offlineModeIndicator);
            id = R.id.loading_layout;
            View loadingLayout = FragmentNavigator.findChildViewById(id, rootView);
            if (loadingLayout != null) {
                FollowersCallbacks loadingBinding = new FollowersCallbacks((RelativeLayout) loadingLayout);
                id = R.id.postFeedCloseButton;
                ImageButton closeButton = (ImageButton) FragmentNavigator.findChildViewById(id, rootView);
                if (closeButton != null) {
                    id = R.id.postFeedContentLayout;
                    // The content layout is only checked for presence here. Fragments are later
                    // added into it by its id.
                    if ((RelativeLayout) FragmentNavigator.findChildViewById(id, rootView) != null) {
                        // The inflated root view is itself the root layout of the binding.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        id = R.id.postFeedToolbar;
                        Toolbar toolbar = (Toolbar) FragmentNavigator.findChildViewById(id, rootView);
                        if (toolbar != null) {
                            id = R.id.postFeedToolbarTitle;
                            TextView toolbarTitle = (TextView) FragmentNavigator.findChildViewById(id, rootView);
                            if (toolbarTitle != null) {
                                binding = new ToolbarHolder(rootLayout, offlineModeBinding, loadingBinding,
                                    closeButton, toolbar, toolbarTitle);
                                l8_2 contentListener = new l8_2(null);
                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, contentListener);
                                setContentView(binding.rootLayout);
                                setSupportActionBar(binding.toolbar);
                                setupBackArrow();
                                binding.backButton.setOnClickListener(new PostFeedCloseClickListener(this));
                                if (getIntent().hasExtra("action")) {
                                    switch (getIntent().getExtras().getInt("action")) {
                                        case 997:
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent = intent.setType("image/*");
                                                startActivityForResult(intent, 1);
                                            } catch (ActivityNotFoundException e) {
                                                // Without a picker app, the toast is shown and the
                                                // activity stays open with no image.
                                                Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        case 998:
                                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            // Capture proceeds only when some app resolves the
                                            // capture intent. Otherwise nothing happens.
                                            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                                                File photoFile = null;
                                                try {
                                                    photoFile = File.createTempFile("temp_easyhunt", ".jpg",
                                                        "mounted".equals(Environment.getExternalStorageState()) ?
                                                            getExternalFilesDir(Environment.DIRECTORY_PICTURES) :
                                                            StorageUtils.getFallbackDir());
                                                    photoFile.deleteOnExit();
                                                    // The file: form is kept for onActivityResult to
                                                    // locate the photo, while the camera itself receives
                                                    // a content URI from FileProvider.
                                                    cameraOutputUri = "file:" + photoFile.getAbsolutePath();
                                                    Objects.requireNonNull(cameraOutputUri);
                                                } catch (IOException ex) {
                                                    ex.getMessage();
                                                    SnackbarBuilder snackbarBuilder = ReportDialogFactory.create(this);
                                                    snackbarBuilder.text = "Failed to create photo image file.";
                                                    snackbarBuilder.actionResId = android.R.string.ok;
                                                    // LENGTH_INDEFINITE keeps the error on screen until
                                                    // it is dismissed through its OK action.
                                                    snackbarBuilder.duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
                                                    snackbarBuilder.showError();
                                                }

                                                if (photoFile != null) {
                                                    Uri photoFileUri = FileProvider.getUriForFile(
                                                        this, "com.application.hunting.fileprovider",
                                                        photoFile
                                                    );

                                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
                                                    // setFlags replaces any existing flags with the
                                                    // write grant alone.
                                                    cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                    List<ResolveInfo> resInfoList =
                                                        this.getPackageManager()
                                                            .queryIntentActivities(
                                                                cameraIntent,
                                                                PackageManager.MATCH_DEFAULT_ONLY
                                                            );
                                                    // Every package that resolves the capture intent is
                                                    // also granted write access to the photo URI. The
                                                    // handler for request code 2 revokes that access
                                                    // again.
                                                    for (ResolveInfo resolveInfo : resInfoList) {
                                                        String packageName = resolveInfo.activityInfo.packageName;
                                                        this.grantUriPermission(
                                                            packageName,
                                                            photoFileUri,
                                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                        );
                                                    }
                                                    startActivityForResult(cameraIntent, 2);
                                                }
                                            }
                                            break;
                                        case 999:
                                            showImageOnResume = true;
                                            break;
                                    }
                                }
                                // Success returns here. A null from any lookup above falls through
                                // to the exception with the id that failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Example: if postFeedToolbar is absent, id was last set to R.id.postFeedToolbar, and its
        // resource name appears in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(
        Menu menu
    ) {
        this.getMenuInflater().inflate(R.menu.menu_post_feed, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Once finishing, deletes the whole pictures (or fallback) directory, not only this activity's
     * temp files; a destroy to be recreated keeps the photo in use. The directory is chosen by
     * storage state at destroy time, so temp files in the other one stay if the state changed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            deleteRecursively(
                "mounted".equals(Environment.getExternalStorageState()) ?
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES) :
                    StorageUtils.getFallbackDir()
            );
        }
    }

    @Override
    public final boolean onOptionsItemSelected(
        MenuItem item
    ) {
        int id = item.getItemId();
        // The next-step action shows the fragment for the current imageUri. onPrepareOptionsMenu
        // keeps the action visible only while imageUri is set.
        if (id == R.id.postNextStepAction) {
            showImageFragment(imageUri);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The event bus registration spans onResume to onPause, so events reach this activity only
        // while it is in the foreground.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final boolean onPrepareOptionsMenu(
        Menu menu
    ) {
        menu.findItem(R.id.postNextStepAction).setVisible(imageUri != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
        // The flag is cleared before the message is shown, so the message appears once per
        // violation.
        if (securityViolation) {
            securityViolation = false;
            showMessage(getString(R.string.dialog_security_violation_title), true);
        }
        if (showImageOnResume) {
            showImageFragment(imageUri);
            showImageOnResume = false;
        }
    }
}
