/*
 * Turns user and dog models into team list rows, choosing a role badge colour, subtitle, icon and
 * button state for each. from(Object) picks a path by runtime type: users go through from(EHUser)
 * and then get tagged as MEMBER or GUEST according to hasGuestRole, while dogs get a DOG row
 * coloured by whether they have an owner. The setters return the item, so builders chain them.
 * itemType is what isUserItem and the view holder use to tell rows apart.
 */
package com.application.hunting.team.members.adapters;

import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.IconTitleButtonsItem;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.feed.NewMember$UserRole;

import java.util.List;

import memberlist.TeamMemberItemFactory;
import localization.StringProvider;

public class TeamMemberItem extends IconTitleButtonsItem {
    private boolean button1Enabled;
    private boolean button2Enabled;
    private int subtitleBackgroundColor;
    private ItemType itemType;

    /**
     * Converts each element of a mixed list through a TeamMemberItemFactory, so one list can hold
     * users and dogs together.
     */
    public static <T> List<TeamMemberItem> getListFrom(List<T> fromList) {
        return Item.getListFrom(fromList, new TeamMemberItemFactory());
    }

    /**
     * Leaves itemType unset, so isUserItem is false until fromMember or fromGuest tags the result.
     */
    public static TeamMemberItem from(EHUser member) {
        // Only the first role is read, so getRoles() must be non-empty; any further roles do not
        // affect the badge.
        NewMember$UserRole memberRole = NewMember$UserRole.toUserRole(member.getRoles().get(0).getName());
        int subtitleBackgroundColor;
        switch (memberRole) {
            case ROLE_EDITOR:
                subtitleBackgroundColor = EasyhuntApp.appContext.getColor(R.color.red);
                break;
            case ROLE_TEAMADMIN:
                subtitleBackgroundColor = EasyhuntApp.appContext.getColor(R.color.ocher);
                break;
            case ROLE_GUEST:
                subtitleBackgroundColor = EasyhuntApp.appContext.getColor(R.color.dark_medium_gray);
                break;
            // Any role not listed above, ROLE_USER included, gets a transparent badge.
            default:
                subtitleBackgroundColor = EasyhuntApp.appContext.getColor(R.color.transparent);
                break;
        }
        return (TeamMemberItem) new TeamMemberItem()
                .setSubtitleBackgroundColor(subtitleBackgroundColor)
                .setButton1Enabled(!TextUtils.isEmpty(member.getMobile()))
                .setButton2Enabled(true)
                .setIconUrl(member.getThumbnailUrl())
                .setIconResId(R.drawable.avatar_icon)
                .setTitle(member.getFullName())
                .setInfo(member.getInfo())
                .setSubtitle(memberRole == NewMember$UserRole.ROLE_USER ? "" : memberRole.getLocalizedTitleAlt())
                .setButton1DrawableId(R.drawable.phone_2)
                .setButton2DrawableId(R.drawable.syledor)
                .setItemId(member.getId());
    }

    public static TeamMemberItem fromMember(EHUser member) {
        return from(member).setItemType(ItemType.MEMBER);
    }

    public static TeamMemberItem fromGuest(EHUser guest) {
        return from(guest).setItemType(ItemType.GUEST);
    }

    public static TeamMemberItem from(EHDog dog) {
        TeamMemberItem teamMemberItem = new TeamMemberItem().setItemType(ItemType.DOG);
        // Holds a colour resource id here, which the next line swaps for the resolved colour
        // value: ocher when the dog has an owner, dark red otherwise.
        int subtitleBackgroundColor = dog.hasOwner() ? R.color.ocher : R.color.dark_red;
        subtitleBackgroundColor = EasyhuntApp.appContext.getColor(subtitleBackgroundColor);
        teamMemberItem
                .setSubtitleBackgroundColor(subtitleBackgroundColor)
                .setIconUrl(dog.getThumbnailUrl())
                .setIconResId(R.drawable.dog)
                .setTitle(dog.getName())
                .setSubtitle(dog.hasOwner() ? dog.getDogOwnerName() : StringProvider.getInstance().getString(R.string.dog_no_owner))
                .setItemId(dog.getId());
        return teamMemberItem;
    }
    public static TeamMemberItem from(Object tag) {
        if (tag instanceof EHUser) {
            EHUser tagMember = (EHUser) tag;
            if (!tagMember.hasGuestRole())
                return TeamMemberItem.fromMember(tagMember);
            else
                return TeamMemberItem.fromGuest(tagMember);
        }
        if (tag instanceof EHDog) {
            EHDog tagDog = (EHDog) tag;
            return TeamMemberItem.from(tagDog);
        }
        // An unrecognised tag yields a blank item whose itemType is null.
        return new TeamMemberItem();
    }

    public boolean isUserItem() {
        return itemType == ItemType.MEMBER || itemType == ItemType.GUEST;
    }

    public boolean isCurrentUserItem(Long currentUserId) {
        // The comparison is false when currentUserId is null, and always false for dog rows.
        return isUserItem() && getItemId().equals(currentUserId);
    }

    public int getSubtitleBackgroundColor() {
        return subtitleBackgroundColor;
    }

    public TeamMemberItem setSubtitleBackgroundColor(int subtitleBackgroundColor) {
        this.subtitleBackgroundColor = subtitleBackgroundColor;
        return this;
    }

    public boolean isButton1Enabled() {
        return button1Enabled;
    }

    public TeamMemberItem setButton1Enabled(boolean button1Enabled) {
        this.button1Enabled = button1Enabled;
        return this;
    }

    public boolean isButton2Enabled() {
        return button2Enabled;
    }

    public TeamMemberItem setButton2Enabled(boolean button2Enabled) {
        this.button2Enabled = button2Enabled;
        return this;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public TeamMemberItem setItemType(ItemType itemType) {
        this.itemType = itemType;
        return this;
    }

    public enum ItemType {
        MEMBER, GUEST, DOG
    }

}
