package app.sqlite;

import app.sqlite2.DatabaseOpenHelper;
import app.sqlite2.OpenHelperConfiguration;
import app.sqlite2.OpenHelperFactory;

public final class SQLiteProgramFactory implements OpenHelperFactory {
    @Override
    public final DatabaseOpenHelper create(OpenHelperConfiguration config) {
        // Passes the configuration's context, name, callback, no-backup flag and options to
        // SQLiteQuery.
        return new SQLiteQuery(config.context, config.name, config.callback, config.useNoBackupDirectory, config.options);
    }
}
