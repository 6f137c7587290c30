/*
 * Holds one target object used in two ways. As a remote call, it treats the target as a
 * PendingIntent and sends it to the location service. As a popup menu listener, it treats the
 * target as a SymbolDialogFragment. Each entry point casts the target to its own type, so an
 * instance works only for the role its target matches.
 */
package app.api.client;

import android.app.PendingIntent;
import android.os.Parcel;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

import app.dialogs2.SymbolDialogFragment;
import common.BaseServiceClient;
import location.BaseServiceProxy;
import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelWriter;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback implements PopupMenu.OnMenuItemClickListener, com.google.android.gms.common.api.internal.RemoteCall {
    public final Object target;

    public PendingIntentCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object o, Object o2) {
        PendingIntent pendingIntent = (PendingIntent)this.target;
        BaseServiceClient client = (LocationClient)o;
        TaskCompletionSource completionSource = (TaskCompletionSource)o2;
        retrofit2.n_2 resultForwarder = new retrofit2.n_2(completionSource);
        // Checks the connection before fetching the service. The parcel then carries the pending
        // intent followed by the callback binder, in that order.
        client.checkConnected();
        StatusCallbackStub callback = new StatusCallbackStub(resultForwarder);
        BaseServiceProxy service = (LocationServiceProxy)client.getService();
        Parcel data = service.obtainData();
        ParcelWriter.writeParcelable(data, pendingIntent);
        data.writeStrongBinder(callback);
        service.transact(data, 73);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SymbolDialogFragment dialog= (SymbolDialogFragment) target;
        switch (menuItem.getItemId()) {
            case R.id.action_take_photo:
                dialog.photoPicker.launchCamera(dialog);
                return true;
            // The gallery case falls through to the cancel case, so both report the click as
            // handled.
            case R.id.action_choose_from_gallery:
                dialog.photoPicker.launchImagePicker(dialog);
            case R.id.action_cancel:
                return true;
            default:
                // Other ids return false, leaving the click to other handlers.
                return false;
        }
    }
}
