/*
 * Creates objects from safe-parcel data, choosing between two object kinds by type. Each branch
 * validates the object header to learn where the object ends and reads field headers until that
 * point. It sends known field ids to typed readers, skips the rest, then checks that it stopped
 * exactly at the end. newArray applies the same switch so arrays match the created objects.
 */
package app.messaging.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageParcelCreator implements Parcelable.Creator{
    // 0 creates FavaDiagnosticsEntity, anything else CloudMessage
    public final int type;

    public MessageParcelCreator(int i) {
        this.type = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // Returns the end position that bounds the loop below.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                // Fields absent from the parcel keep these defaults.
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header, which hold the field id.
                    // The whole header still goes to the reader because it also encodes the field
                    // size.
                    char c = (char) readInt;
                    if (c == 1) {
                        firstNumber = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c == 2) {
                        text = SafeParcelReader.createString(parcel, readInt);
                    } else if (c != 3) {
                        // Any id other than 1, 2 or 3 is handed to SafeParcelReader.skipUnknownField.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        secondNumber = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Argument order is field 1 (the version), the text, then field 3.
                return new FavaDiagnosticsEntity(firstNumber, text, secondNumber);
            default:
                int intentEnd = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    // Only field 1 holds the Intent; if it is absent, the CloudMessage is built
                    // with null.
                    if (((char) intentHeader) == 1) {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, intentHeader, Intent.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, intentHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, intentEnd);
                return new CloudMessage(intent);
        }
    }

    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new FavaDiagnosticsEntity[i];
            default:
                return new CloudMessage[i];
        }
    }
}
