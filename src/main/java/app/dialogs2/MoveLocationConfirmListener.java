/*
 * The move dialog's no button. It creates a RenmeLorLightFragment and passes it to the editor's
 * attachLocation. It then hands the fragment to u7_2.g with the activity's fragment manager and
 * tag "l5.e", and dismisses both the alert and the editor. ObjectEditorFragment.onStart pops an
 * "l5.e" entry, so both places must use the same tag.
 */
package app.dialogs2;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.u7_2;

import renmelor.RenmeLorLightFragment;

public final class MoveLocationConfirmListener implements DialogInterface.OnClickListener {
    public final ActionClickListener owner;

    public MoveLocationConfirmListener(ActionClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        RenmeLorLightFragment mapObjectLightFragment = new RenmeLorLightFragment();
        ObjectEditorFragment fragment = (ObjectEditorFragment) owner.fragment;
        fragment.attachLocation(mapObjectLightFragment);
        u7_2.g(
                fragment.requireActivity().getSupportFragmentManager(),
                mapObjectLightFragment, "l5.e");
        dialog.dismiss();
        fragment.dismiss();
    }
}
