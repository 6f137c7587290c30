/*
 * Gives one lazily created AppComponent whose getters and suppliers read the app's static
 * singletons at call time. They therefore see whatever those fields hold when asked.
 */
package di;

import android.content.Context;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import java.util.function.Supplier;

import de.greenrobot.event.EventBus;
import localization.StringProvider;

/**
 * The app-wide dependencies: the application context, the event bus, the API client, the string
 * provider and the Room database, all as EasyhuntApp sets them up in onCreate.
 */
public final class AppComponent {

    public static AppComponent instance;

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    /**
     * The suppliers defer the lookup, so calling get later picks up a context that was set after
     * this component was made.
     */
    public final Supplier<Context> contextProvider = () -> EasyhuntApp.appContext;
    public final Supplier<StringProvider> stringProvider = StringProvider::getInstance;
    public final Supplier<EHRoomDB> roomDatabase = EHRoomDB::getInstance;

    public Context getContext() {
        return EasyhuntApp.appContext;
    }

    public EventBus getEventBus() {
        return EasyhuntApp.eventBus;
    }

    public HuntingApiClient getApiClient() {
        return EasyhuntApp.apiClient;
    }
}
