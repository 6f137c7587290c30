/*
 * Receives, on the main thread, the TrackerKey event that carries a selected user's id.
 */
package app.hunting.presenters;

import app.map.keys.TrackerKey;
import app.ui.callbacks.CodeLengthConfig;

public interface UserSelectedSubscriber extends CodeLengthConfig
{
	void onEventMainThread(TrackerKey trackerKey);
}
