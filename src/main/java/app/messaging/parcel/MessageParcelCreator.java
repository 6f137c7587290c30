package app.messaging.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.common.base.b_2;

/**
 * Parcelable creator whose output class is chosen by type.
 */
public final class MessageParcelCreator implements Parcelable.Creator{
    // 0 creates FavaDiagnosticsEntity, anything else CloudMessage
    public final int type;

    public MessageParcelCreator(int i) {
        this.type = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // Fields are read until the data position reaches end. The char cast keeps the low
                // 16 bits of each header as the field id.
                int end = b_2.w(parcel);
                String text = null;
                // Ids that never appear keep these defaults: null text and zero numbers.
                int firstNumber = 0;
                int secondNumber = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        firstNumber = b_2.q(parcel, readInt);
                    } else if (c == 2) {
                        text = b_2.f(parcel, readInt);
                    } else if (c != 3) {
                        // Any id other than 1, 2 or 3 is handed to b_2.u.
                        b_2.u(parcel, readInt);
                    } else {
                        secondNumber = b_2.q(parcel, readInt);
                    }
                }
                b_2.j(parcel, end);
                // Argument order is text, then field 1, then field 3.
                return new FavaDiagnosticsEntity(text, firstNumber, secondNumber);
            default:
                int intentEnd = b_2.w(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    // Only id 1 carries the intent; without it the CloudMessage is built with a
                    // null intent.
                    if (((char) intentHeader) == 1) {
                        intent = (Intent) b_2.e(parcel, intentHeader, Intent.CREATOR);
                    } else {
                        b_2.u(parcel, intentHeader);
                    }
                }
                b_2.j(parcel, intentEnd);
                return new CloudMessage(intent);
        }
    }

    /**
     * The array type matches what createFromParcel returns for the same type.
     */
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new FavaDiagnosticsEntity[i];
            default:
                return new CloudMessage[i];
        }
    }
}
