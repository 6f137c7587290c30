/*
 * Holds the views of one calendar event row, which CalendarEventAdapter fills, and posts a
 * CalendarEventClickEvent with the bound event on the app-wide EventBus when the row is clicked.
 */
package app.calendar2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarEvent;

import events.CalendarEventClickEvent;

import de.greenrobot.event.EventBus;

public final class CalendarEventViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener {
	public TextView answerText;
	public TextView responseDateText;
	public ImageView answerImage;
	public EHCalendarEvent event;
	public TextView titleText;

	public CalendarEventViewHolder(View view) {
		super(view);
	}

	@Override
	public final void onClick(View view) {
		EHCalendarEvent item = this.event;
		// A click that comes before any event has been bound posts nothing.
		if (item != null) {
			EventBus eventBus = EasyhuntApp.eventBus;
			CalendarEventClickEvent event = new CalendarEventClickEvent(item);
			eventBus.post(event);
		}
	}
}
