// Stand-in for com.google.android.gms.location.zzbe of play-services-location (no served version
// has it): an activity updates request as safe parcel fields, the callback names (1), the
// PendingIntent (2) and the module id (3), read back by location2.ActivityUpdatesRequestCreator.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import location2.ActivityUpdatesRequestCreator;

public final class zzbe implements Parcelable {
    public static final Parcelable.Creator<zzbe> CREATOR = new ActivityUpdatesRequestCreator();

    public final List<String> callbacks;
    public final PendingIntent intent;
    public final String moduleId;

    public zzbe(List<String> callbacks, PendingIntent intent, String moduleId) {
        this.callbacks = callbacks;
        this.intent = intent;
        this.moduleId = moduleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, callbacks, false);
        SafeParcelWriter.writeParcelable(parcel, 2, intent, flags, false);
        SafeParcelWriter.writeString(parcel, 3, moduleId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
