/*
 * Entry list snapshot that also carries the profile's feed user, which
 * ProfilePresenter.buildSnapshot sets after construction.
 */
package app.feed3;

import app.feed2.EntryList;

import com.application.hunting.dao.EHFeedUser;

import java.util.List;

public final class FeedUserState extends EntryList {
	public EHFeedUser user;

	public FeedUserState(List entries) {
		super(entries);
	}
}
