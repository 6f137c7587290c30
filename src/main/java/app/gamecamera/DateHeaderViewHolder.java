/*
 * Holder for a date header row; GameCameraAdapter assigns its textView after inflation and fills
 * it with the date.
 */
package app.gamecamera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
	public DateHeaderViewHolder(View view) {
		super(view);
	}

	public TextView textView;
}
