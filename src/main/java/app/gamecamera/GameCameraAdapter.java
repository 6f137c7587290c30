/*
 * Shows game camera photos grouped by date, with each date header followed by that date's photos
 * and the newest date first. rebuildItems flattens the photosByDate map into items, a list of
 * TypedItem entries tagged 0 for headers and 1 for photos. getItemViewType reads that tag,
 * onCreateViewHolder picks the holder type from it, and onBindViewHolder fills the holder. items
 * changes only when rebuildItems runs after photosByDate is set.
 */
package app.gamecamera;

import app.layout.ViewUtils;
import app.ui.MenuPresenterCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import di.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import camera.CameraPhoto;

public final class GameCameraAdapter extends RecyclerView.Adapter {
	public ArrayList items;
	public MenuPresenterCallback host;
	public int imageWidth;
	public HashMap photosByDate;

	@Override
	public final int getItemCount() {
		ArrayList arrayList = this.items;
		if (arrayList != null) {
			return arrayList.size();
		}
		return 0;
	}

	@Override
	public final long getItemId(int i) {
		// Ids are positions, so a row's id belongs to its place in the list and not to a photo or
		// date.
		return i;
	}

	@Override
	public final int getItemViewType(int i) {
		return ((TypedItem) this.items.get(i)).viewType;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		if (viewHolder instanceof GameCameraViewHolder) {
			GameCameraViewHolder gameCameraViewHolder = (GameCameraViewHolder) viewHolder;
			CameraPhoto cameraPhoto = (CameraPhoto) ((TypedItem) this.items.get(i)).item;
			gameCameraViewHolder.photo = cameraPhoto;
			RequestCreator request = Picasso.get().load(cameraPhoto.getThumbnailUrl());
			request.fit();
			request.centerCrop();
			request.error(R.drawable.tower_placeholder);
			request.into(gameCameraViewHolder.imageView);
			gameCameraViewHolder.timeTextView.setText(cameraPhoto.getTimeText());
			return;
		}
		DateHeaderViewHolder dateHeaderViewHolder = (DateHeaderViewHolder) viewHolder;
		String dateText = (String) ((TypedItem) this.items.get(i)).item;
		dateHeaderViewHolder.textView.setText(dateText);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// The photo width is computed only while it is still 0, and before the holder is built,
		// because the GameCameraViewHolder constructor reads it. For example, a 1080 px parent
		// with 3 columns gives 360.
		if (i == 1) {
			if (this.imageWidth == 0) {
				this.imageWidth = viewGroup.getWidth() /
						AppComponent.getInstance().getContext().getResources()
								.getInteger(R.integer.game_camera_images_number_of_columns);
			}
			return new GameCameraViewHolder(this,
					ViewUtils.inflateView(viewGroup, R.layout.item_game_camera_image, viewGroup,
							false));
		}
		View inflateView = ViewUtils.inflateView(viewGroup, R.layout.date_text_item, viewGroup,
				false);
		DateHeaderViewHolder dateHeaderViewHolder = new DateHeaderViewHolder(inflateView);
		dateHeaderViewHolder.textView = (TextView) inflateView.findViewById(R.id.text_view_1);
		return dateHeaderViewHolder;
	}

	public final void rebuildItems() {
		// items is replaced with a new empty list even when there are no photos, so an empty or
		// null map yields zero rows.
		this.items = new ArrayList();
		if (this.photosByDate != null && this.photosByDate.size() != 0) {
			ArrayList arrayList = new ArrayList(this.photosByDate.keySet());
			// Example: keys 200 and 100 produce header 200, its photos, then header 100 and its
			// photos.
			Collections.sort(arrayList, new DescendingLongComparator());
			Iterator iterator = arrayList.iterator();
			while (iterator.hasNext()) {
				// keys are timestamps in seconds
				Long timestamp = (Long) iterator.next();
				String dateText =
						new DateTime(timestamp.longValue() * 1000L)
								.toString(EasyhuntApp.appContext.getString(R.string.text_elapsed_time_for_report));
				this.items.add(new TypedItem(dateText, 0));
				List<CameraPhoto> list = (List<CameraPhoto>) this.photosByDate.get(timestamp);
				for (CameraPhoto cameraPhoto : list) {
					this.items.add(new TypedItem(cameraPhoto, 1));
				}
			}
		}
	}
}
