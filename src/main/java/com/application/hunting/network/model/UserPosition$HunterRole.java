/*
 * Lists the hunter roles and maps each one to an index, a color, an icon and a title. DOG is a
 * fourth value that these methods treat as a fallback: it gets index 0, the shooter's title and no
 * icon, and getHunterRoles leaves it out.
 */
package com.application.hunting.network.model;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import localization.StringProvider;

import java.util.ArrayList;
import java.util.List;

public enum UserPosition$HunterRole {
    SHOOTER,
    BEATER,
    DOG_HANDLER,
    DOG;

    public static List<UserPosition$HunterRole> getHunterRoles() {
        ArrayList<UserPosition$HunterRole> roles = new ArrayList();
        for (UserPosition$HunterRole role : values()) {
            if (role != DOG) {
                roles.add(role);
            }
        }
        return roles;
    }

    /**
     * Case-insensitive because the input is upper-cased. Any failure, including a null or unknown
     * name, yields SHOOTER. For example, "beater" gives BEATER and "dog" gives DOG.
     */
    public static UserPosition$HunterRole toHunterRole(String huntRole) {
        try {
            return valueOf(huntRole.toUpperCase());
        } catch (Exception e) {
            return SHOOTER;
        }
    }

    /**
     * Inverse of getIndex for 0 to 2; any other index gives SHOOTER.
     */
    public static UserPosition$HunterRole toHunterRoleFromIndex(int huntRoleIndex) {
        switch (huntRoleIndex) {
            case 0:
                return SHOOTER;
            case 1:
                return BEATER;
            case 2:
                return DOG_HANDLER;
            default:
                return SHOOTER;
        }
    }

    public int getColorResId() {
        switch (this) {
            case BEATER:
                return R.color.green;
            case DOG_HANDLER:
                return R.color.orange;
            case SHOOTER:
                return R.color.blue;
            default:
                return R.color.black;
        }
    }

    public String getColorString() {
        switch (this) {
            case BEATER:
                return "green";
            case DOG_HANDLER:
                // DOG_HANDLER is red here but orange in getColorResId; SHOOTER and DOG both get
                // blue.
                return "red";
            default:
                return "blue";
        }
    }

    public int getIconResId() {
        switch (this) {
            case SHOOTER:
                return R.drawable.settings_shooter;
            case BEATER:
                return R.drawable.settings_beater;
            case DOG_HANDLER:
                return R.drawable.settings_dog_handler;
            default:
                // 0 means there is no drawable for DOG.
                return 0;
        }
    }

    public int getIndex() {
        switch (this) {
            case SHOOTER:
                return 0;
            case BEATER:
                return 1;
            case DOG_HANDLER:
                return 2;
            default:
                return 0;
        }
    }

    public String getLocalizedTitle() {
        return StringProvider.getInstance().translate(getTitle());
    }

    public String getTitle() {
        // Reads the app-wide resource array. Index 0 is used for SHOOTER and DOG, 1 for BEATER and
        // 2 for DOG_HANDLER, so the array needs at least three entries.
        String[] values = EasyhuntApp.appContext.getResources().getStringArray(R.array.hunter_roles_array);
        switch (this) {
            case SHOOTER:
                return values[0];
            case BEATER:
                return values[1];
            case DOG_HANDLER:
                return values[2];
            default:
                return values[0];
        }
    }

    public boolean isBeater() {
        return getIndex() == UserPosition$HunterRole.BEATER.getIndex();
    }

    public boolean isDogHandler() {
        return getIndex() == UserPosition$HunterRole.DOG_HANDLER.getIndex();
    }

    /**
     * Compares indices, so DOG also counts as a shooter because both have index 0.
     */
    public boolean isShooter() {
        return getIndex() == SHOOTER.getIndex();
    }
}
