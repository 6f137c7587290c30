/*
 * Models one feed post and works out from its fields how it should be shown. getEntryType picks a
 * kind by checking the camera name, then the image filename, then the attached calendar event, and
 * falls back to text only. getThumbUrl uses the stored thumbnail path, or builds one from a
 * configured base URL, the creator id and the image filename. The two transient fields are skipped
 * by Java serialization and hold per-view comment display state.
 */
package com.application.hunting.network.model.feed;

import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHFeedUser;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class FeedEntry {

	/**
	 * Parsed once at class load from month-day-year text; if the pattern did not match the
	 * string's layout, parsing would throw and class initialization would fail.
	 */
	public static final DateTime NEW_GALLERIES_START_DATE = DateTime.parse("07-22-2015",
			DateTimeFormat.forPattern("MM-dd-yyyy"));

	public long id;
	public String header;
	public String description;
	public Long huntReportId;
	public String huntReportName;
	public String imageFilename;
	public String imageFilePath;
	public String thumbImageFilepath;
	public boolean availableForFollowers;
	public boolean isLiked;
	public int teamId;
	public String teamName;
	public boolean canEdit;
	public boolean canDelete;

	public EHFeedUser creator;
	public long calendarEventId;
	public String calendarEventTitle;
	public EHCalendarEvent calendarEvent;
	public String cameraName;
	public String galleryName;
	public List<String> cameraImages;
	public List<FeedLike> likes;
	public List<FeedComment> comments;
	public long created;
	public long updated;
	public transient int shownCommentsCount = 0;
	public transient boolean showAllComments = false;

	/**
	 * Order matters: an entry with both a camera name and an image filename is GAME_CAMERA, not
	 * IMAGE. An empty camera name counts as absent, but an empty imageFilename still yields IMAGE
	 * because only null is tested.
	 */
	public final EntryType getEntryType() {
		if (!TextUtils.isEmpty(cameraName)) {
			return EntryType.GAME_CAMERA;
		}
		if (imageFilename != null) {
			return EntryType.IMAGE;
		}
		if (calendarEvent != null) {
			return EntryType.CALENDAR_EVENT;
		}
		return EntryType.TEXT_ONLY;
	}

	public final String getThumbUrl() {
		String url = thumbImageFilepath;
		if (TextUtils.isEmpty(url)) {
			// Reached when the thumbnail path is null or empty, and creator must then be non-null;
			// for creator id 42 and image a.jpg the result is the base URL followed by
			// /42/thumb_a.jpg.
			String baseUrl = EasyhuntApp.appContext.getString(R.string.feed_file_server_base_url);
			url = baseUrl + "/" + creator.getId() + "/thumb_" + imageFilename;
		}
		return url;
	}

	public enum EntryType {
		IMAGE(0), TEXT_ONLY(1), CALENDAR_EVENT(2), GAME_CAMERA(3);

		public final int id;

		EntryType(int i) {
			this.id = i;
		}

		/**
		 * Unknown ids fall back to TEXT_ONLY instead of null, so byId(7) returns TEXT_ONLY.
		 */
		public static EntryType byId(int id) {
			for (EntryType entryType : EntryType.values()) {
				if (entryType.id == id)
					return entryType;
			}
			return TEXT_ONLY;
		}
	}
}
