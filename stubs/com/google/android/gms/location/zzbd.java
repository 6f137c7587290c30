// Stand-in for com.google.android.gms.location.zzbd of play-services-location (no served version
// has it): a location request as safe parcel fields, priority (1), number of updates (2), interval
// (3) and expiration time (4), read back by location2.LocationRequestCreator.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import location2.LocationRequestCreator;

public final class zzbd implements Parcelable {
    public static final Parcelable.Creator<zzbd> CREATOR = new LocationRequestCreator();

    public final int priority;
    public final int numUpdates;
    public final long interval;
    public final long expirationTime;

    public zzbd(int priority, int numUpdates, long interval, long expirationTime) {
        this.priority = priority;
        this.numUpdates = numUpdates;
        this.interval = interval;
        this.expirationTime = expirationTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, priority);
        SafeParcelWriter.writeInt(parcel, 2, numUpdates);
        SafeParcelWriter.writeLong(parcel, 3, interval);
        SafeParcelWriter.writeLong(parcel, 4, expirationTime);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
