// Stand-in for com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar of
// play-services-measurement-api (no served version has it). Its component factory makes the
// AnalyticsConnector; with no analytics service here, the connector keeps the user properties and
// conditional user properties it is given, and hands logged events to the listener registered for
// their origin.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnalyticsConnectorRegistrar {
    /** The most user properties one origin may set, as Analytics allows. */
    static final int MAX_USER_PROPERTIES = 25;

    private AnalyticsConnectorRegistrar() {
    }

    /** The component factory: one connector for the component container it is given. */
    public static AnalyticsConnector _lambda$getComponents$0(Object container) {
        // The container is ignored, and each call makes a new connector with state of its own. The
        // library's factory reads FirebaseApp, Context and Subscriber from the container and
        // returns one shared AnalyticsConnectorImpl instance.
        return new LocalAnalyticsConnector();
    }

    static final class LocalAnalyticsConnector implements AnalyticsConnector {
        private final Map<String, Object> userProperties = new HashMap<>();
        private final List<ConditionalUserProperty> conditionalProperties = new ArrayList<>();
        private final Map<String, AnalyticsConnectorListener> listeners = new HashMap<>();
        private final Map<String, Set<String>> eventNames = new HashMap<>();

        @Override
        public synchronized void logEvent(String origin, String name, Bundle params) {
            AnalyticsConnectorListener listener = listeners.get(origin);
            Set<String> names = eventNames.get(origin);
            if (listener != null && (names == null || names.contains(name))) {
                Bundle event = new Bundle();
                event.putString("events", name);
                if (params != null) {
                    event.putBundle("params", params);
                }
                listener.onMessageTriggered(2, event);
            }
        }

        @Override
        public synchronized void setUserProperty(String origin, String name, Object value) {
            userProperties.put(name, value);
        }

        @Override
        public synchronized Map<String, Object> getUserProperties(boolean includeInternal) {
            return new HashMap<>(userProperties);
        }

        @Override
        public synchronized AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin,
                                                                                        AnalyticsConnectorListener listener) {
            listeners.put(origin, listener);
            return new AnalyticsConnectorHandle() {
                @Override
                public void unregister() {
                    synchronized (LocalAnalyticsConnector.this) {
                        listeners.remove(origin);
                        eventNames.remove(origin);
                    }
                }

                @Override
                public void registerEventNames(Set<String> names) {
                    synchronized (LocalAnalyticsConnector.this) {
                        eventNames.put(origin, new HashSet<>(names));
                    }
                }

                @Override
                public void unregisterEventNames() {
                    synchronized (LocalAnalyticsConnector.this) {
                        eventNames.remove(origin);
                    }
                }
            };
        }

        @Override
        public synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
            clearConditionalUserProperty(property.name, null, null);
            conditionalProperties.add(property);
        }

        @Override
        public synchronized void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
            conditionalProperties.removeIf(property -> property.name != null && property.name.equals(userPropertyName));
        }

        @Override
        public synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
            List<ConditionalUserProperty> out = new ArrayList<>();
            for (ConditionalUserProperty property : conditionalProperties) {
                boolean originMatches = origin == null || origin.equals(property.origin);
                boolean nameMatches = propertyNamePrefix == null || (property.name != null && property.name.startsWith(propertyNamePrefix));
                if (originMatches && nameMatches) {
                    out.add(property);
                }
            }
            return out;
        }

        @Override
        public int getMaxUserProperties(String origin) {
            return MAX_USER_PROPERTIES;
        }
    }
}
