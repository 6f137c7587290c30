/*
 * The save handler for NoteDialog. It checks the network, rejects blank text with an error event,
 * then posts a NoteData event with the note's coordinates and text on the app event bus and closes
 * the dialog.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.NoteDialog;
import com.application.hunting.utils.CodecUtils;
import com.application.hunting.utils.FollowClickListener;
import com.mapbox.geojson.Point;
import alerts.ErrorDialogEvent;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final NoteDialog dialog;

    public SaveNoteClickListener(NoteDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NoteDialog noteDialog = dialog;

        // Without a network it shows the no-network dialog and leaves the note dialog open.
        if (!noteDialog.isNetworkAvailable()) {
            FollowClickListener.showNoNetworkDialog(noteDialog.getParentFragmentManager());
            return;
        }

        String noteText = noteDialog.noteEditText.getText().toString();

        // Blank text posts an ErrorDialogEvent and returns before dismissal, so the typed text
        // stays in the dialog.
        if (CodecUtils.isNullOrBlank(noteText)) {
            EasyhuntApp.eventBus.post(new ErrorDialogEvent(
                EasyhuntApp.appContext.getString(R.string.dialog_note_error_title),
                EasyhuntApp.appContext.getString(R.string.dialog_note_error_empty_note_message)));

            return;
        }

        Point notePoint = null;

        // Both coordinate arguments must be present. If either is missing, no event is posted, but
        // the dialog is still dismissed below.
        if (noteDialog.getArguments().containsKey("LONGITUDE_ARG") && noteDialog.getArguments().containsKey("LATITUDE_ARG")) {

            double longitude = noteDialog.getArguments().getDouble("LONGITUDE_ARG");
            double latitude = noteDialog.getArguments().getDouble("LATITUDE_ARG");
            // Point takes longitude first, for example fromLngLat(18.0, 59.3) for 18.0° E, 59.3°
            // N.
            notePoint = Point.fromLngLat(longitude, latitude);

            de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;

            NoteData noteData = new NoteData();

            noteData.location = notePoint;
            noteData.text = noteText;

            eventBus.post(noteData);
        }

        noteDialog.dismiss();
    }
}
