/*
 * Lists member roles from lowest to highest rank and maps each role to a localized title. Both
 * title methods load a string resource array, pass it to StringProvider.translate, and then pick
 * an entry by the role's position. Each array therefore needs at least four entries, ordered
 * guest, user, editor, team admin.
 */
package com.application.hunting.network.model.feed;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import localization.StringProvider;

public enum NewMember$UserRole {
	ROLE_GUEST,
	ROLE_USER,
	ROLE_EDITOR,
	ROLE_TEAMADMIN;

	// ------------------------------------------
	// Static helpers
	// ------------------------------------------

	public static NewMember$UserRole toUserRole(String string) {
		// Matching ignores case, so role_editor gives ROLE_EDITOR. An unknown name such as admin,
		// or a null string whose toUpperCase throws, falls back to ROLE_USER.
		try {
			return NewMember$UserRole.valueOf(string.toUpperCase());
		} catch(Exception e) {
			return ROLE_USER;
		}
	}

	// ------------------------------------------
	// Dynamic helpers
	// ------------------------------------------

	public String getLocalizedTitle() {
		StringProvider sp = StringProvider.getInstance();
		String[] roleResourceArray = EasyhuntApp.appContext.getResources().getStringArray(R.array.user_roles_array);
		sp.translate(roleResourceArray);

		return selectByRole(roleResourceArray);
	}

	public String getLocalizedTitleAlt() {
		StringProvider sp = StringProvider.getInstance();
		String[] roleResourceArray = EasyhuntApp.appContext.getResources().getStringArray(R.array.user_roles_array_alt);
		sp.translate(roleResourceArray);

		return selectByRole(roleResourceArray);
	}

	public final String selectByRole(String[] roleArray) {
		// Indexes follow declaration order, so an array with fewer than four entries throws
		// ArrayIndexOutOfBoundsException for the higher roles.
		switch(this) {
			case ROLE_GUEST:
				return roleArray[0];
			case ROLE_USER:
				return roleArray[1];
			case ROLE_EDITOR:
				return roleArray[2];
			case ROLE_TEAMADMIN:
				return roleArray[3];
			default:
				return roleArray[0];
		}
	}

	public boolean isNotHigherThan(NewMember$UserRole otherRole) {
		// Declaration order serves as rank, so ROLE_EDITOR.isNotHigherThan(ROLE_TEAMADMIN) is true
		// and equal roles also return true; reordering the constants changes every comparison.
		return this.ordinal() <= otherRole.ordinal();
	}
}
