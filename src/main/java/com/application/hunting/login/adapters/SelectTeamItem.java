/*
 * Builds the row model for one team in a team-selection list from a login response. The
 * constructor reads the team's id, name, premium flag and offline availability, adds unread counts
 * from the shared UnreadCounters instance and the logged-out flag from LoginManager, and fills the
 * text, colour and visibility fields of the inherited three-field item. These values are set once
 * at construction, so the row does not follow later counter or login changes unless its setters
 * are called. getListFrom turns a whole team list into rows through Item.getListFrom and a
 * SelectTeamItemMapper.
 */
package com.application.hunting.login.adapters;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.List;

import app.push.messaging.UnreadCounters;

import localization.StringProvider;

import app.login.LoginManager;

import mappers.SelectTeamItemMapper;

import app.model.SyncSummary;

public class SelectTeamItem extends TextFieldsButtonsItem {
	private final UsernameAndPasswordLogin$Response.Team team;
	private int field1TextColorRes;
	private boolean field2Visible;
	private boolean field3Visible;

	public SelectTeamItem(UsernameAndPasswordLogin$Response.Team team) {
		this.team = team;

		final StringProvider strings = StringProvider.getInstance();

		final int teamId = team.getId();
		final boolean premiumTeam = team.isPremiumTeam();
		final String teamName = team.getName();

		UnreadCounters counters = UnreadCounters.getInstance();
		// The active counter for the team is looked up twice, once here for the unread count and
		// once below for the chat count.
		int memberCount = UnreadCounters.unreadCountOf(counters.getActiveCounter(teamId));
		SyncSummary.TeamCounts teamCounts = counters.getActiveCounter(teamId);
		// A missing counter for the team counts as zero chat messages.
		int memberChatCount = teamCounts != null ? teamCounts.getChatCount() : 0;
		// The badge shows both counts summed, e.g. 3 unread plus 2 chat messages gives "5".
		int unreadCount = memberChatCount + memberCount;
		boolean isLoggedOut = LoginManager.getInstance().loggedOut.get();
		final boolean availableOffline = team.isAvailableOffline();

		setItemId(teamId);
		setField1Text(teamName);
		// Premium teams get black names and all other teams gray names.
		setField1TextColorRes(premiumTeam ? R.color.black : R.color.gray);
		setField2Text(String.valueOf(unreadCount));
		// The badge is hidden when the user is logged out or the total is zero.
		setField2Visible(!isLoggedOut && unreadCount > 0);
		setField3Text(availableOffline ? "" : strings.getString(R.string.text_not_available_offline));
		// The "not available offline" notice only appears while logged out and only for teams that
		// are not available offline; teams that are available get empty text.
		setField3Visible(isLoggedOut && !availableOffline);
	}

	public static List<SelectTeamItem> getListFrom(List<UsernameAndPasswordLogin$Response.Team> objects) {
		final List<SelectTeamItem> result = Item.getListFrom(objects, new SelectTeamItemMapper());

		return result;
	}

	public UsernameAndPasswordLogin$Response.Team getTeam() {
		return team;
	}

	public int getField1TextColorRes() {
		return field1TextColorRes;
	}

	public void setField1TextColorRes(int field1TextColorRes) {
		this.field1TextColorRes = field1TextColorRes;
	}

	public boolean isField2Visible() {
		return field2Visible;
	}

	public void setField2Visible(boolean field2Visible) {
		this.field2Visible = field2Visible;
	}

	public boolean isField3Visible() {
		return field3Visible;
	}

	public void setField3Visible(boolean field3Visible) {
		this.field3Visible = field3Visible;
	}
}
