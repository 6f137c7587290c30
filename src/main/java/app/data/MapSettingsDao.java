/*
 * Holds three untyped fields that its two constructors fill differently. The database constructor
 * stores a Gson converter, an insert adapter and the database. The layout constructor stores the
 * layout twice and an SDK-chosen delegate.
 */
package app.data;

import android.os.Build;
import android.widget.FrameLayout;

import androidx.appcompat.widget.j0_2;

import com.application.hunting.database.EHRoomDB;

import delegates.Api33Delegate;
import delegates.Api34Delegate;
import delegates.DelegateOwner;

public final class MapSettingsDao {
    public final Object gsonConverter;
    public final Object frame;
    public final Object compat;

    public MapSettingsDao(EHRoomDB db) {
        super();
        this.gsonConverter = new j0_2();
        this.compat = db;
        this.frame = new GlobalMapSettingsInsertAdapter(this);
    }

    public MapSettingsDao(FrameLayout layout) {
        DelegateOwner owner = (DelegateOwner) layout;
        int sdk = Build.VERSION.SDK_INT;
        // API 34 and up gets Api34Delegate, API 33 gets Api33Delegate, and older versions get
        // null.
        this.compat = sdk >= 34 ? new Api34Delegate() : sdk >= 33 ? new Api33Delegate() : null;
        this.frame = (FrameLayout) owner;
        this.gsonConverter = layout;
    }
}
