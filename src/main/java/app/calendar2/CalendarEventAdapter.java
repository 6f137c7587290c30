/*
 * Shows a list of calendar events as rows that give each event's title, its response deadline and
 * the current user's answer. RecyclerView asks for the row count and ids, creates holders through
 * onCreateViewHolder and fills them through onBindViewHolder. Clicks are handled by
 * CalendarEventViewHolder, not here. The events list and stringProvider are public fields that the
 * owner sets before rows are bound.
 */
package app.calendar2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.DateUtils2;

import app.layout.ViewUtils;
import localization.StringProvider;

import java.util.List;

import org.joda.time.DateTime;

public final class CalendarEventAdapter extends RecyclerView.Adapter {
	public List events;
	public StringProvider stringProvider;

	@Override
	public final int getItemCount() {
		List list = this.events;
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	/**
	 * With a list, the id is the event's own id, so a row keeps its id when the list is reordered;
	 * without a list it returns -1.
	 */
	@Override
	public final long getItemId(int i) {
		List list = this.events;
		if (list != null) {
			return ((EHCalendarEvent) list.get(i)).getId().longValue();
		}
		return -1L;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		CalendarEventViewHolder calendarEventViewHolder = (CalendarEventViewHolder) viewHolder;
		EHCalendarEvent eHCalendarEvent = (EHCalendarEvent) this.events.get(i);
		// The deadline text is the localized "respond until" label, a space, and the event's local
		// date formatted by DateUtils2.
		DateTime time = new DateTime(eHCalendarEvent.getOsaDateAsLocal());
		InvitationAnswer answerByUserId =
				eHCalendarEvent.getAnswerByUserId(AppPreferences.getFeedProfileId());
		calendarEventViewHolder.event = eHCalendarEvent;
		TextView textView = calendarEventViewHolder.answerText;
		ImageView imageView = calendarEventViewHolder.answerImage;
		calendarEventViewHolder.titleText.setText(eHCalendarEvent.getTitle());
		calendarEventViewHolder.responseDateText.setText(
				this.stringProvider.getString(R.string.respond_until) + " " +
						DateUtils2.formatDateTimeLocalized(time));
		// Answers other than YES and NO, such as MAYBE, keep the question icon but still get their
		// own tint and title.
		if (answerByUserId != null) {
			int iconRes = R.drawable.question_icon;
			switch (answerByUserId) {
				case YES:
					iconRes = R.drawable.following_icon;
					break;
				case NO:
					iconRes = R.drawable.decline_icon;
					break;
			}
			imageView.setImageResource(iconRes);
			imageView
					.setColorFilter(CalendarEventUtils.getInvitationColor(answerByUserId));
			textView.setText(answerByUserId.getLocalizedTitle());
			return;
		}
		// Holders are reused, so a row whose user has no answer must clear the icon and text left
		// by a previous event.
		imageView.setImageDrawable(null);
		textView.setText("");
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// The viewType argument is ignored because every row uses the same layout.
		View inflateView = ViewUtils.inflateView(viewGroup, R.layout.calendar_event_item, viewGroup, false);
		CalendarEventViewHolder calendarEventViewHolder = new CalendarEventViewHolder(inflateView);
		ViewGroup itemLayout =
				(ViewGroup) inflateView.findViewById(R.id.calendarEventItemLayout);
		calendarEventViewHolder.titleText =
				(TextView) inflateView.findViewById(R.id.eventTitleTextView);
		calendarEventViewHolder.responseDateText =
				(TextView) inflateView.findViewById(R.id.eventResponseDateTextView);
		calendarEventViewHolder.answerImage =
				(ImageView) inflateView.findViewById(R.id.eventAnswerImageView);
		calendarEventViewHolder.answerText =
				(TextView) inflateView.findViewById(R.id.eventAnswerTextView);
		// The click target is the inner item layout rather than the root view; the holder itself
		// is the listener.
		itemLayout.setOnClickListener(calendarEventViewHolder);
		return calendarEventViewHolder;
	}
}
