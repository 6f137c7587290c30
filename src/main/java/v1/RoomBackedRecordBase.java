package v1;

import androidx.room.DelegatingOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Declares SupportSQLiteOpenHelper and DelegatingOpenHelper but implements no member; subclasses supply them.
 */
public abstract class RoomBackedRecordBase implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

}
