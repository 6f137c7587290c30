/*
 * Serves two roles, and the target must match the role in use: as a RemoteCall it casts target to
 * PendingIntent, and as a search listener it casts target to SearchOnMapDialog. Either role given
 * the other kind of target fails with ClassCastException.
 */
package app.dialogs2;

import android.app.PendingIntent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.SearchView;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.google.android.gms.internal.location.zzbe;

public final class SearchQueryListener implements SearchView.OnQueryTextListener, com.google.android.gms.common.api.internal.RemoteCall {

    public final Object target;

    public SearchQueryListener(Object targetObject) {
        this.target = targetObject;
    }

    @Override
    public void accept(Object device, Object taskCompletionSource) throws android.os.RemoteException {
        PendingIntent pendingIntent = (PendingIntent)this.target;
        com.google.android.gms.internal.location.zzda client = (com.google.android.gms.internal.location.zzda) device;
        com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) taskCompletionSource;

        client.zzx(pendingIntent, completionSource);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // On each text change the query is stored under searchOnMapTextPref with apply(), and then
        // the dialog reapplies its type selection and the text filter.
        SharedPreferences.Editor editor = AppPreferences.prefs.edit();
        String prefKeyMapSearchQuery = "searchOnMapTextPref";
        editor.putString(prefKeyMapSearchQuery, query).apply();

        SearchOnMapDialog self = (SearchOnMapDialog)this.target;
        self.restoreObjectTypeSelection();
        self.applyTextAndTypeFilter();
        return true;
    }
}
