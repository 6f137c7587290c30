/*
 * Turns login-response teams into selection rows. Each heading is the styled title that TeamUtils
 * builds. Premium teams are drawn black and all others gray, using the two-argument SelectionItem
 * constructor with no icon or enabled flag.
 */
package app.menu;

import android.text.SpannableStringBuilder;

import androidx.annotation.ColorRes;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;
import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import app.selection.SelectionListener;

import java.util.List;

/**
 * Adapter the {@link UsernameAndPasswordLogin$Response.Team}s of a
 * {@link UsernameAndPasswordLogin$Response} instance.
 */
public final class TeamAdapter
        extends SelectionAdapter
{

    public TeamAdapter(
            List objects,
            int resource,
            SelectionListener itemSelectedListener)
    {
        super(objects,
                resource,
                itemSelectedListener
        );
    }

    @Override
    public final SelectionItem createItem(Object object)
    {
        UsernameAndPasswordLogin$Response.Team team =
                (UsernameAndPasswordLogin$Response.Team) object;

        SpannableStringBuilder heading =
                TeamUtils.buildTeamTitle(team);

        // Only the color depends on premium status; nothing here disables non-premium rows.
        @ColorRes
        int colorId = team.isPremiumTeam() ? R.color.black : R.color.gray;
        int color = EasyhuntApp.appContext.getColor(colorId);

        return new SelectionItem(heading, color);
    }
}
