/*
 * Base for dialogs that edit a map object. Subclasses supply the location, move, delete and
 * point-selection steps. This class routes a positive result for request code 8001, which the
 * delete confirmation uses, to onDeleteConfirmed. It also pops any "l5.e" back-stack entry when
 * the fragment starts, and clears the map selection on dismiss.
 */
package app.dialogs2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.FragmentManager;

import com.mapbox.geojson.Point;

import app.hunting.map.HuntingMapFragment;
import renmelor.RenmeLorLightFragment;

public abstract class ObjectEditorFragment extends BaseDialogFragment {
    /**
     * May stay null; when set, its selection is cleared on dismiss.
     */
    public HuntingMapFragment mapPicker;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8001:
                    onDeleteConfirmed();
                    break;
                default:
                    // Do nothing
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        var fragmentManager = requireActivity().getSupportFragmentManager();
        // Pop the move-object fragment if it is still present.
        if (fragmentManager.findFragmentByTag("l5.e") != null) {
            // An inclusive pop removes the named entry and every entry above it.
            fragmentManager.popBackStack("l5.e", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mapPicker != null) {
            mapPicker.clearMapSelection();
        }
    }

    public abstract void attachLocation(RenmeLorLightFragment fragment);
    public abstract void onDeleteConfirmed();
    public abstract void onMoveConfirmed();
    public abstract void onPointSelected(Object obj, Point point);
    public abstract Location getCurrentLocation();
}
