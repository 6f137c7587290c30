/*
 * Creates the translations open helper on first use and returns the same helper afterwards.
 */
package dbupdate;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.translation.DaoMaster;

/**
 * The database the downloaded translations are kept in, apart from the team data so that a
 * logout or team switch leaves them in place.
 */
public final class TranslationDbHelper {
    public static final String DATABASE_NAME = "translations.db";
    public static DaoMaster.OpenHelper helper;

    private TranslationDbHelper() {
    }

    /**
     * Synchronized so that two threads cannot each create a helper. The null factory argument
     * selects the default cursor factory.
     */
    public static synchronized DaoMaster.OpenHelper getHelper() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(EasyhuntApp.appContext, DATABASE_NAME, null);
        }
        return helper;
    }
}
