/*
 * Holds the shown profile's user id and the logged-in user's id, read once at construction, so
 * callers can tell an own profile from another's.
 */
package app.feed3;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.network.model.CurrentSession;

public final class ProfileFeedState extends FeedImagesBase implements FeedEventListener {
	public final Long userId;
	public final Long myUserId;

	public ProfileFeedState(Long userId) {
		this.userId = userId;

		CurrentSession currentUser = AppPreferences.getLoggedUser();
		// No logged user leaves myUserId null, and userId.equals(myUserId) is then false.
		myUserId = currentUser != null ? currentUser.getId() : null;
	}
}
