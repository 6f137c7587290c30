package maps.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Kind 0 reads PointOfInterest and any other value reads WebImage. newArray mirrors the mapping.
 */
public final class PointOfInterestImageCreator implements Parcelable.Creator {
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object pointOfInterest;
        switch(this.kind) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                LatLng latLng = null;
                String placeId = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 2: {
                            latLng = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            placeId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 4: {
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Absent fields reach the constructor as null latLng, placeId or name.
                pointOfInterest = new PointOfInterest(latLng, placeId, name);
                break;
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int height = 0;
                Uri uri = null;
                int width = 0;
                // versionCode, width and height start at 0 and stay so if fields 1, 3 or 4 are
                // missing. uri stays null without field 2.
                int versionCode = width;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 3: {
                            width = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            height = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field ids 1 to 4 match the constructor arguments in order: version, uri, width,
                // height.
                pointOfInterest = new WebImage(versionCode, uri, width, height);

                break;
            }
        }

        return pointOfInterest;
    }

    @Override
    public final Object[] newArray(int size) {
        Object[] objectArray;
        switch(this.kind) {
            case 0: {
                objectArray =new PointOfInterest[size];
                break;
            }
            default: {
                objectArray = new WebImage[size];
                break;
            }
        }

        return objectArray;
    }

    /**
     * kind is fixed here. 0 and every other value give the only two behaviours.
     */
    public PointOfInterestImageCreator(int kind) {
        super();
        this.kind = kind;
    }
}
