/*
 * Carries an edit to a feed entry; the short constructor leaves follower visibility and team unset
 * as null.
 */
package com.application.hunting.network.model.feed;

public class FeedRequest {

	public long id;
	public String description;
	public Boolean availableForFollowers;
	public Long teamId;

	public FeedRequest(long id, String description) {
		this(id, description, null, null);
	}

	public FeedRequest(long id, String description, Boolean availableForFollowers, Long teamId) {
		this.id = id;
		this.description = description;
		this.availableForFollowers = availableForFollowers;
		// A team id of zero is stored as null, so 0L and null both mean no team.
		this.teamId = (teamId == null || teamId == 0L) ? null : teamId;
	}
}
