/*
 * The private constructor keeps this member-less class from being instantiated.
 */
package com.application.hunting.network.model.feed;

/**
 * A team member as invited. The name groups the member roles (NewMember$UserRole); the invite
 * itself travels as MemberInvite. It has no members of its own.
 */
public final class NewMember {

    private NewMember() {
    }
}
