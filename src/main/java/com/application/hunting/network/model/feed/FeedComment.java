/*
 * Holds one comment on a feed entry with its creator and creation time; the nested CommentRequest
 * carries only the target feed id and text.
 */
package com.application.hunting.network.model.feed;

import com.application.hunting.dao.EHFeedUser;

public class FeedComment {

	public long id;
	public long feedId;
	public String text;
	public long created;
	public EHFeedUser creator;

	public static class CommentRequest {
		public long feedId;
		public String text;
	}
}
