/*
 * Rebuilds either a PointOfInterest or a WebImage from a Parcel, chosen by the kind passed to the
 * constructor. 0 gives PointOfInterest and any other value gives WebImage. Both branches read
 * tagged fields until dataPosition reaches the bound from b_2.w, keep recognised values in locals
 * and then call the type's constructor. newArray makes the matching typed array with the same kind
 * test.
 */
package maps.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.common.base.b_2;

public final class PointOfInterestImageCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor. 0 selects PointOfInterest and every other value selects
     * WebImage.
     */
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object pointOfInterest;
        switch(this.kind) {
            case 0: {
                int end = b_2.w(parcel);
                LatLng latLng = null;
                String placeId = null;
                String name = null;
                // Tags 2, 3 and 4 carry latLng, placeId and name. Any missing one reaches the
                // constructor as null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 2: {
                            latLng = (LatLng) b_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            placeId = b_2.f(parcel, header);
                            break;
                        }
                        case 4: {
                            name = b_2.f(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);
                pointOfInterest = new PointOfInterest(latLng, placeId, name);
                break;
            }
            default: {
                int end = b_2.w(parcel);
                int height = 0;
                Uri uri = null;
                int width = 0;
                // The chain starts versionCode and width at 0, and height is also 0. So a parcel
                // with only tag 2 gives a WebImage with that uri and a size of 0 by 0.
                int versionCode = width;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            versionCode = b_2.q(parcel, header);
                            break;
                        }
                        case 2: {
                            uri = (Uri) b_2.e(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 3: {
                            width = b_2.q(parcel, header);
                            break;
                        }
                        case 4: {
                            height = b_2.q(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }
                b_2.j(parcel, end);
                // The arguments follow tag order 1 to 4: versionCode, uri, width, height.
                pointOfInterest = new WebImage(versionCode, uri, width, height);

                break;
            }
        }

        return pointOfInterest;
    }

    @Override
    public final Object[] newArray(int size) {
        // Filled by either branch of the switch and returned once after it.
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

    public PointOfInterestImageCreator(int kind) {
        super();
        this.kind = kind;
    }
}
