/*
 * Mutable screen state with public fields: both lists start empty and both flags start false.
 */
package calmevo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the guest code details screen shows: the detail rows, the joined members, and whether the
 * delete button is shown (canManage) and enabled (premiumUser, the logged-in state). Empty until
 * filled.
 */
public final class DetailsState {
    /**
     * Raw list types, so the elements added are not type-checked.
     */
    public ArrayList rows = new ArrayList();
    public List members = new ArrayList();
    public boolean canManage;
    public boolean premiumUser;
}
