/*
 * Holds one game camera thumbnail row and opens the full-size image when the thumbnail is tapped.
 * The constructor finds its views and sizes the image from the adapter's imageWidth. onClick
 * reaches the owning dialog through the adapter's host, adds a BigImageFragment over the activity
 * content and hides the dialog.
 */
package app.gamecamera;

import app.ui.GameCameraDialogFragment;
import app.ui.MenuPresenterCallback;
import app.ui.StyleLoadedCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.ui.BigImageFragment;

import camera.CameraPhoto;

import navigation.FragmentNavigator;

public final class GameCameraViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener {
	public final GameCameraAdapter adapter;
	public CameraPhoto photo;
	public final ImageView imageView;
	public final TextView timeTextView;

	public GameCameraViewHolder(GameCameraAdapter gameCameraAdapter, View view) {
		super(view);
		adapter = gameCameraAdapter;
		imageView = (ImageView) view.findViewById(R.id.image_view);
		timeTextView = (TextView) view.findViewById(R.id.time_text_view);
		// The adapter's imageWidth must already be set; the minimum height is that width plus 20
		// px.
		imageView.setMinimumHeight(adapter.imageWidth + 20);
		imageView.setOnClickListener(this);
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		MenuPresenterCallback menuPresenterCallback = this.adapter.host;
		if (menuPresenterCallback != null) {
			CameraPhoto cameraPhoto = this.photo;
			GameCameraDialogFragment dialog = (GameCameraDialogFragment) menuPresenterCallback.context;
			// Photos with no full image URL ignore the tap; a missing description becomes an empty
			// caption.
			if (cameraPhoto != null && cameraPhoto.getImageUrl() != null) {
				String string = cameraPhoto.getDescription() != null ? cameraPhoto.getDescription() : "";
				BigImageFragment newInstance = BigImageFragment
						.newInstance(cameraPhoto.getImageUrl(), string);
				newInstance.imageLoader = new StyleLoadedCallback(dialog);
				FragmentNavigator
						.addFragment(dialog.requireActivity(), newInstance,
								"com.application.hunting.ui.BigImageFragment:GameCameraDialog",
								android.R.id.content);
				// The dialog is hidden rather than dismissed, and bigImageShown records that the
				// large image is now on top.
				dialog.getDialog().hide();
				dialog.bigImageShown = true;
			}
		}
	}
}
