/*
 * Logout confirmation dialog built on SimpleDialog from the dialog_logout layout. onCreateDialog
 * first lets the base class create the dialog and its content view, then presets the two switches
 * from the fragment arguments.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public class LogoutDialog extends SimpleDialog {
    public static final int NO_FLAGS = 0x00;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_logout;
    }

    // Presets the switches: "turn off" is always on, "forget me" comes from the arguments.
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle arguments = this.getArguments();
        View contentView = this.contentView;

        // Without arguments or a content view, the switches keep whatever state the layout gives
        // them.
        if (arguments == null || contentView == null) {
            return dialog;
        }

        // Bundle.getBoolean returns false for an absent key, so "forget me" starts off unless the
        // caller stored true under FORGET_ME.
        boolean forgetMeChecked = arguments.getBoolean("FORGET_ME");
        ((CompoundButton) contentView.findViewById(
                R.id.turn_off_switch)).setChecked(true);
        ((CompoundButton) contentView.findViewById(
                R.id.forget_me_switch)).setChecked(forgetMeChecked);
        return dialog;
    }
}
