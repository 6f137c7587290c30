// Stand-in for com.google.android.gms.measurement.internal.zzpc of play-services-measurement (no
// served version has it): the parameters of an upload-batches request, a list of ints written as
// safe parcel field 1 and read back by app.measurement.LocationParcelCreator.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.measurement.LocationParcelCreator;

public final class zzpc implements Parcelable {
    public static final Parcelable.Creator CREATOR = new LocationParcelCreator(0);

    public final List<Integer> values;

    public zzpc(List<Integer> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerList(parcel, 1, values, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
