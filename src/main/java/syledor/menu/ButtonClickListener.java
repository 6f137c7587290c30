package syledor.menu;

import android.view.View;

import app.hunting.map.BaseMapFragment;
import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

/**
 * A buttonId of 0 sends clicks to SyledorInfoFragment and any other value to
 * InviteMemberFragment. A target of the wrong type makes the cast throw.
 */
public final class ButtonClickListener extends DebouncingOnClickListener {
    public final int buttonId;
    public final BaseMapFragment target;

    public ButtonClickListener(BaseMapFragment target, int buttonId) {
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
