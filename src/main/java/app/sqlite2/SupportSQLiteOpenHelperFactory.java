/*
 * Creates this package's open helper from an androidx SupportSQLiteOpenHelper.Configuration.
 */
package app.sqlite2;

public interface SupportSQLiteOpenHelperFactory {
	SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration);
}
