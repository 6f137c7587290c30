/*
 * The click handler for the stand edit dialog's save button. It validates the field lengths, then
 * builds an EHStand.Request from the form views and the dialog arguments. It hands the request and
 * any new photo file to the dialog's uploadPhoto and then dismisses. Invalid input shows error
 * labels and leaves the dialog open.
 */
package app.dialogs2;

import android.content.DialogInterface;
import android.view.View;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.utils.FollowClickListener;
import app.media.MediaCaptureHelper;
import map.MapHelper;

import java.io.File;

public final class SaveStandClickListener implements View.OnClickListener {
    public final StandDialogShowListener parent;
    public final DialogInterface dialogInterface;

    public SaveStandClickListener(StandDialogShowListener parent, DialogInterface dialogInterface) {

        this.parent = parent;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public final void onClick(View v) {
        StandEditDialog standDialog = parent.dialog;

        // Without a network it shows the no-network dialog and does nothing else.
        if (!standDialog.isNetworkAvailable()) {
            FollowClickListener.showNoNetworkDialog(standDialog.getParentFragmentManager());
            return;
        }

        StandMarkerTextType standMarkerTextType = StandMarkerTextType.fromString(AppPreferences.prefs.getString("standMarkerTextTypePref", null));
        boolean noErrors = true;
        boolean focusSet = false;
        // The number is limited to 6 characters only when markers show the number with a
        // background. For example, "1234567" fails in that mode but passes in any other mode.
        if (standMarkerTextType == StandMarkerTextType.NUM_WITH_BACKGROUND && standDialog.editNumber.getText().toString().length() > 6) {
            standDialog.editNumber.requestFocus();
            standDialog.numberErrorTextView.setVisibility(View.VISIBLE);
            noErrors = false;
            focusSet = true;
        }

        // A name longer than 25 characters fails. Focus moves to the name only if the number check
        // has not already taken it.
        if (standDialog.editName.getText().toString().length() > 25) {
            if (!focusSet)
                standDialog.editName.requestFocus();
            standDialog.nameErrorTextView.setVisibility(View.VISIBLE);
            noErrors = false;
        }

        // Both checks run before this return, so both error labels can show at once.
        if (!noErrors)
            return;

        // The long under key "id" is passed to uploadPhoto as the hunting area id.
        long huntingAreaId = standDialog.getArguments().getLong("id");

        // The newly picked image URI is converted to a File for the upload.
        File photoFile = MediaCaptureHelper.toFile(standDialog.getNewImageUri());

        // The icon colour name is chosen by spinner position from standColorNames, so the spinner
        // order must match that array; the second colour is always blackColorName. Latitude goes
        // through MapHelper.latToMercator. Longitude is scaled linearly so that 180 degrees maps
        // to 20037508.34 m; 90 degrees, for example, gives about 10018754 m.
        EHStand.Request stand = new EHStand.Request(
            standDialog.editNumber.getText().toString(),
            standDialog.getArguments().getString(standDialog.context.getString(R.string.stand_arguments_type)),
            standDialog.editName.getText().toString(),
            standDialog.editDirections.getText().toString(),
            standDialog.editDescription.getText().toString(),
            standDialog.editTodo.getText().toString(),
            StandEditDialog.standColorNames[standDialog.iconSpinner.getSelectedItemPosition()],
            StandEditDialog.blackColorName,
            standDialog.getImageFilename(),
            standDialog.getArguments().getBoolean(standDialog.context.getString(R.string.stand_arguments_delete_image)),
                MapHelper.latToMercator(standDialog.latitude),
                // longitude in degrees to Web Mercator x
                standDialog.longitude * 2.0037508342789244E7 / 180.0);

        // The dialog is dismissed as soon as uploadPhoto returns.
        standDialog.uploadPhoto(huntingAreaId, stand, photoFile);

        dialogInterface.dismiss();
    }
}
