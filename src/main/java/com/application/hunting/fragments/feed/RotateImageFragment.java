/*
 * Shows the image whose uri is passed under the imageUriArg argument, and each tap on the text
 * label turns the preview by a quarter turn. When the continue menu action is chosen, the full
 * image is decoded from the content resolver and rotated to match the preview's angle. It is
 * written back over the same uri if it changed, and the post screen is then shown with that uri.
 * The unbinder created when the view is bound is released in onDestroy.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.hunting.map.BaseMapFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.utils.ViewUtils;

import imaging.ImageUtils;

import java.io.IOException;

/**
 * Lets the user rotate the picked image before posting it.
 */
public class RotateImageFragment
extends BaseMapFragment
implements View.OnClickListener {

  @BindView(R.id.rotate_image_view)
  ImageView rotateImageView;

  @BindView(R.id.rotate_text_view)
  TextView rotateTextView;

  public Unbinder unbinder;

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_post_feed_rotate, menu);

    navigationManager.localizeMenu(menu);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    /** Activates the options menu. */
    setHasOptionsMenu(true);
    return inflater.inflate(R.layout.fragment_rotate_image, container, false);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.rotateContinueAction) {
      final Context context = requireActivity().getApplicationContext();
      // This is the same argument key that PostFeedFragment reads its image uri from.
      final Uri uri = (Uri) getArguments().getParcelable("imageUriArg");
      // onClick keeps the rotation at 0, 90, 180 or 270, so the cast loses nothing and one of the
      // cases below matches.
      final int orientation = (int) rotateImageView.getRotation();

      try {
        // Rotating the view only changes how it is drawn, so the stored image is loaded here to
        // apply the same turn to its pixels.
        Bitmap bmOriginal = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        Bitmap bitmap;
        switch (orientation) {
          case 90: {
            bitmap = ImageUtils.rotateBitmap(bmOriginal, ExifInterface.ORIENTATION_ROTATE_90);
            break; }

          case 270: {
            bitmap = ImageUtils.rotateBitmap(bmOriginal, ExifInterface.ORIENTATION_ROTATE_270);
            break; }

          case 180: {
            bitmap = ImageUtils.rotateBitmap(bmOriginal, ExifInterface.ORIENTATION_ROTATE_180);
            break; }

          default:
          case 0:
          case 360: {
            bitmap = bmOriginal;
            break; }
        }

        /** Overwrite the image if different. */
        if (bitmap != null && !bmOriginal.equals(bitmap)) {
          ImageUtils.saveBitmap(context, bitmap, uri);
        }
      } catch (IOException ioe) {
        ioe.printStackTrace();
      }

      /** Continue to the post screen. */
      PostFeedActivity activity = (PostFeedActivity) this.requireActivity();
      Uri imageUri = (Uri) getArguments().getParcelable("imageUriArg");
      String name = PostFeedFragment.class.getName();
      Fragment f = activity.getSupportFragmentManager().findFragmentByTag(name);

      // An existing post screen found by its class-name tag is reused and given the current uri,
      // so it shows this image instead of an earlier one.
      if (f == null) {
        f = PostFeedFragment.newCreateInstance(imageUri);
      } else if (f instanceof PostFeedFragment) {
        ((PostFeedFragment) f).getArguments()
            .putParcelable("imageUriArg", imageUri);
      }

      activity.showFragment(f, name, true);

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu) {
    /** Remove Next step menu options. */
    if (menu.findItem(R.id.postNextStepAction) != null) {
      menu.findItem(R.id.postNextStepAction).setVisible(false);
    }

    menu.findItem(R.id.rotateContinueAction);
  }

  @Override
  public final void onStop() {
    super.onStop();
    ViewUtils.hideKeyboardForActivity(requireActivity());
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstance) {
    super.onViewCreated(view, savedInstance);
    unbinder = ButterKnife.bind(this, view);
    rotateTextView.setText(getString(R.string.rotate_right) + ' ' + navigationManager.getString(R.string.feed_rotate));
    rotateTextView.setOnClickListener(this);
    rotateTextView.setTextColor(Color.WHITE);

    Parcelable imageUri = getArguments().getParcelable("imageUriArg");
    rotateImageView.setImageURI((Uri) imageUri);
  }

  @Override
  public final void onClick(View v) {
    // Each tap adds 90 degrees; from 270 the sum 360 is a multiple of 360 and is reset to 0,
    // keeping the value within one turn.
    rotateImageView.setRotation(rotateImageView.getRotation() + 90);

    if (rotateImageView.getRotation() % 360 == 0) {
      rotateImageView.setRotation(0);
    }
  }
}
