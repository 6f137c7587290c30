/*
 * Carries a comment's id and its new text as a plain two-field data holder.
 */
package com.application.hunting.network.model.feed;

public class CommentUpdate {

	public long id;
	public String text;

	public CommentUpdate() {
	}

	public CommentUpdate(long id, String text) {
		this.id = id;
		this.text = text;
	}
}
