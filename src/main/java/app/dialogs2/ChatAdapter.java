/*
 * Supplies the rows of the chat list. Each row shows the sender's name, the message text or a
 * report-item summary, the time and an icon. Rows are grouped under a sticky header that separates
 * today's messages from the rest. The adapter reads the list passed to its constructor for rows
 * and the owning ChatDialog's messages list for headers; ChatDialog passes in that same list
 * object, changes it in place and calls notifyDataSetChanged. Users, report items and animals are
 * looked up in AnimalRepository on every bind, and icon taps go to a ChatItemClickListener.
 */
package app.dialogs2;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHUser;
import com.application.hunting.events.map.TeamChangedEvent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.hunting.dbupdate.AnimalRepository;
import localization.StringProvider;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ChatAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	public final LayoutInflater inflater;
	public final List<EHChatMessage> messages;
	/**
	 * Owning dialog. The adapter uses it for the header list, the localizer, the logged-in
	 * username and, through the click listener, for dismissal.
	 */
	public final ChatDialog fragment;

	@Override
	public final long getHeaderId(final int position) {
		// Timestamps are in seconds, so multiplying by 1000 gives milliseconds; for example, 90
		// becomes 90000. There are only two header ids: 1 for today and 0 for every other day, so
		// all earlier messages share one header.
		return DateUtils.isToday(this.fragment.messages.get(position).getUpdated() * 1000L) ? 1L : 0L;
	}

	@Override
	public final View getHeaderView(final int position, final View convertView, final ViewGroup parent) {
		final View view = convertView == null ? this.inflater.inflate(R.layout.list_header, parent, false) : convertView;
		final TextView titleView = (TextView) view.findViewById(R.id.title);
		final ChatDialog fragment = this.fragment;
		// Anything not from today gets the yesterday label, including messages older than
		// yesterday.
		if (DateUtils.isToday(fragment.messages.get(position).getUpdated() * 1000L)) {
			titleView.setText(R.string.today_chat);
		} else {
			titleView.setText(R.string.yesterday_chat);
		}
		fragment.localizer.localizeView(view);
		return view;
	}

	@Override
	public final int getCount() {
		return this.messages.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.messages.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The position is used as the id, so ids shift whenever the list is rebuilt.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final View view = convertView == null ? this.inflater.inflate(R.layout.dialog_chat_item, null) : convertView;
		final TextView messageView = (TextView) view.findViewById(R.id.messageText);
		final EHChatMessage message = this.messages.get(position);
		// If no user record matches, the raw username is shown instead of a full name.
		final EHUser user = AnimalRepository.findUser(message.getUsername());
		final TextView usernameView = (TextView) view.findViewById(R.id.usernameText);
		if (user == null) {
			usernameView.setText(message.getUsername());
		} else {
			usernameView.setText(user.getFirstName() + " " + user.getLastName());
		}
		EHHuntingReportItem reportItem = null;
		// Only messages with a ShootObservedId have a report item, and its animal is then looked
		// up by code.
		if (message.getShootObservedId() != null) {
			reportItem = AnimalRepository.getReportItem(message.getShootObservedId());
		}
		EHAnimal animal = null;
		if (reportItem != null) {
			animal = AnimalRepository.getAnimalByCode(reportItem.getAnimalCode());
		}
		if (reportItem != null) {
			// With type string T, no matching animal, person P and an empty stand, the text is "T:
			// " followed by a line with the hunter label and P. The stand line is added only when
			// the stand is non-empty.
			String text = reportItem.getTypeString() + ": " + (animal != null ? animal.getName() : "");
			if (reportItem.getPerson() != null) {
				text = text + "\n" + StringProvider.getInstance().getString(R.string.hunter) + " " + reportItem.getPerson();
			}
			if ((reportItem.getStand() != null) && (reportItem.getStand().length() != 0)) {
				text = text + "\n" + StringProvider.getInstance().getString(R.string.stand_dialog_title) + ": " + reportItem.getStand();
			}
			messageView.setText(text);
		} else {
			messageView.setText(message.getMessage());
		}
		final TextView timeView = (TextView) view.findViewById(R.id.timeText);
		final long updatedInMillis = message.getUpdated() * 1000L;
		final Date date = new Date(updatedInMillis);
		// The time is formatted as hours and minutes in the device's default time zone.
		timeView.setText(new SimpleDateFormat("HH:mm").format(date));
		final ImageView chatIconView = (ImageView) view.findViewById(R.id.chatIcon);
		// Rows are recycled, so a photo load started for an earlier message may still be pending
		// on this icon. Cancelling it first stops a late result from overwriting this row.
		final Object pendingTarget = chatIconView.getTag(R.id.chatIcon);
		if (pendingTarget instanceof Target) {
			Picasso.get().cancelRequest((Target) pendingTarget);
		}
		final ImageView chatIconFrameView = (ImageView) view.findViewById(R.id.chatIconFrame);
		// Icon priority is the notification icon, then the report item's image, then the sender's
		// photo over a placeholder. Only the photo case clips to the outline and shows the frame.
		if (message.getIsNotification()) {
			chatIconView.setImageResource(R.drawable.note_icon);
			chatIconView.setClipToOutline(false);
			chatIconFrameView.setVisibility(View.GONE);
		} else if (reportItem != null) {
			chatIconView.setImageResource(reportItem.getImageIdentifier());
			chatIconView.setClipToOutline(false);
			chatIconFrameView.setVisibility(View.GONE);
		} else {
			chatIconView.setImageResource(R.drawable.chat_placeholder_online);
			chatIconView.setClipToOutline(true);
			chatIconFrameView.setVisibility(View.VISIBLE);
			if (user != null) {
				final String photoUrl = user.getThumbnailUrl();
				if (!TextUtils.isEmpty(photoUrl)) {
					final Target target = new PhotoImageLoadCallback(this, chatIconView, chatIconFrameView);
					// The target is kept in the view tag so that the cancel above can find it, and
					// because Picasso holds Target instances only weakly.
					chatIconView.setTag(R.id.chatIcon, target);
					Picasso.get().load(photoUrl).into(target);
				}
			}
		}
		final boolean isCurrentUser = message.getUsername().equals(this.fragment.username);
		// An icon is clickable only with a known user plus one of: a notification, the current
		// user's own message, or at least one position. For example, another user's plain message
		// with no positions gives false, so the icon is dimmed to alpha 130 of 255.
		final boolean clickable = (((user != null) && (message.getIsNotification() || isCurrentUser)) || ((user != null) && (user.getPositions().size() != 0)));
		chatIconView.setImageAlpha(clickable ? 255 : 130);
		// Other users' ordinary messages stretch the image to the view bounds. Notifications and
		// the current user's own messages keep the image's aspect ratio.
		final boolean fillWide = !message.getIsNotification() && !isCurrentUser;
		chatIconView.setScaleType(fillWide ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		// A fresh listener is attached on every bind, so a recycled row never acts on the previous
		// message.
		chatIconView.setOnClickListener(new ChatItemClickListener(this, message, reportItem, clickable));
		return view;
	}

	public ChatAdapter(final ChatDialog fragment, final FragmentActivity context, final List<EHChatMessage> shownMessages) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
		this.messages = shownMessages;
	}

	/**
	 * Empties the shared list, so the chat shows no rows after a team change; nothing is reloaded
	 * here.
	 */
	public void onEventMainThread(final TeamChangedEvent teamChangedEvent) {
		final ChatDialog fragment = this.fragment;
		fragment.messages.clear();
		fragment.adapter.notifyDataSetChanged();
	}
}
