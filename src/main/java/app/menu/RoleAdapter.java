/*
 * Turns hunter roles into selection rows, each showing the role's localized title and icon. The
 * current login state decides whether a row is enabled. Enabled rows are black with their icon
 * unchanged; disabled rows are gray with the icon lightened by a shared color filter.
 */
package app.menu;

import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.UserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.ui.map.menu_forms.RoleFragment;
import com.application.hunting.utils.BitmapUtils;
import app.selection.SelectionListener;
import app.selection.SelectionAdapter;
import app.selection.SelectionItem;

import java.util.List;

/**
 * Adapts {@link UserPosition$HunterRole}s.
 */
public final class RoleAdapter extends SelectionAdapter
{

    public final RoleFragment roleFragment;

    public final LightingColorFilter colorFilter;

    public RoleAdapter(
            RoleFragment roleFragment,
            List objects,
            int resource,
            SelectionListener itemSelectedListener)
    {
        super(objects, resource, itemSelectedListener);

        this.roleFragment = roleFragment;
        // The multiply value 0xFF keeps each channel as it is, and the add value raises red, green
        // and blue by 0x33, so a channel at 0x80 becomes 0xB3.
        this.colorFilter = new LightingColorFilter(0xFFFFFFFF, 0x333333);
    }

    @Override
    public final SelectionItem createItem(Object object)
    {
        UserPosition$HunterRole role = (UserPosition$HunterRole) object;

        boolean isEnabled = app.login.LoginManager.getInstance().isLoggedIn(); // the fragment is not set yet: SelectionAdapter builds items in its constructor

        String heading = role.getLocalizedTitle();

        @ColorRes
        int colorId = isEnabled ? R.color.black : R.color.gray;
        int color = EasyhuntApp.appContext.getColor(colorId);

        Drawable icon = BitmapUtils.getDrawable(
                EasyhuntApp.appContext, role.getIconResId());
        // Passing null clears any filter, so enabled icons draw in their own colors.
        icon.setColorFilter(isEnabled ? null : colorFilter);

        return new SelectionItem(heading, color, icon, isEnabled);
    }
}
