package syledor.menu;

import android.view.View;

import app.hunting.map.BaseMapFragment;
import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

/**
 * A buttonId of 0 dispatches to SyledorInfoFragment and any other value to InviteMemberFragment.
 * The target must be the matching type or the cast throws.
 */
public final class InfoOrInviteClickListener extends DebouncingOnClickListener {
    public final int buttonId;
    public final BaseMapFragment target;

    public InfoOrInviteClickListener(BaseMapFragment target, int buttonId) {
        this.buttonId = buttonId;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        switch (buttonId) {
            case 0:
                ((SyledorInfoFragment) target).onButtonClick(view);
                break;
            default:
                ((InviteMemberFragment) target).onClick(view);
                break;
        }
    }
}
