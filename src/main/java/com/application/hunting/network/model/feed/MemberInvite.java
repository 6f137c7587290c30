/*
 * Pairs an invitee's email with a role string, both fixed at construction.
 */
package com.application.hunting.network.model.feed;

public class MemberInvite {

	private String email;
	private String role;

	public MemberInvite(String email, String role) {
		this.email = email;
		this.role = role;
	}
}
