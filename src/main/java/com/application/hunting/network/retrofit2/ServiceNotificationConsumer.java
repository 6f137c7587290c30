/*
 * On completion, shows the localized service-running notification, but only when the
 * post_location_show_notification resource flag is true.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import localization.StringProvider;
import notifications.NotificationManagerProvider;

import java.util.function.Consumer;

public final class ServiceNotificationConsumer implements Consumer<Void> {
    public ServiceNotificationConsumer() {
    }

    @Override
    public final void accept(Void unused) {
        if (EasyhuntApp.appContext.getResources().getBoolean(R.bool.post_location_show_notification)) {
            // The text is fetched from StringProvider on each accept rather than once at
            // construction.
            NotificationManagerProvider.showNotification(StringProvider.getInstance().getString(R.string.notification_text_service_running));
        }
    }
}
