package v1;

import androidx.room.e_2;

import app.sqlite2.f_2;

/**
 * Declares f_2 and e_2 but implements no member; subclasses supply them.
 */
public abstract class RoomBackedRecordBase implements f_2, e_2 {

}
