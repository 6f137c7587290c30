/*
 * Records one like: who liked which feed entry, and when.
 */
package com.application.hunting.network.model.feed;

public class FeedLike {

	public long id;
	public long feedId;
	public long userId;
	public String fullName;
	public long created;

}
