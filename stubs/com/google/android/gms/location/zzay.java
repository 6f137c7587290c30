// Stand-in for com.google.android.gms.location.zzay of play-services-location (no served version
// has it): the client identity carried by a LocationSettingsRequest, three strings written as safe
// parcel fields 5, 1 and 2 and read back by location2.ClientInfoCreator.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import location2.ClientInfoCreator;

public final class zzay implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ClientInfoCreator();

    public final String field5;
    public final String field1;
    public final String field2;

    public zzay(String field5, String field1, String field2) {
        this.field5 = field5;
        this.field1 = field1;
        this.field2 = field2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, field1, false);
        SafeParcelWriter.writeString(parcel, 2, field2, false);
        SafeParcelWriter.writeString(parcel, 5, field5, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
