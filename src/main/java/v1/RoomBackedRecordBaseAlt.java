package v1;

import androidx.room.DelegatingOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Declares SupportSQLiteOpenHelper and DelegatingOpenHelper without implementing any member; subclasses supply them.
 */
public abstract class RoomBackedRecordBaseAlt implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

}
