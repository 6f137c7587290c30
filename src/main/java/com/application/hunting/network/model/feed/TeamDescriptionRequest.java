/*
 * Adds an optional team id to a description request and stores the id exactly as given.
 */
package com.application.hunting.network.model.feed;

public class TeamDescriptionRequest extends DescriptionRequest {
	public Long teamId;

	public TeamDescriptionRequest(String description, Long teamId) {
		super(description);
		this.teamId = teamId;
	}
}
