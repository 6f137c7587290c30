/*
 * Removes a listener registered by RegisterListenerCall, as call type 4, looking it up by key in
 * the connection's listener map.
 */
package app.api.client;

import com.google.android.gms.common.Feature;

import tasks.TaskCompleter;

public final class UnregisterListenerCall extends BaseTaskApiCall {
    public final ListenerId key;

    public UnregisterListenerCall(ListenerId key, TaskCompleter completionSource) {
        super(4, completionSource);
        this.key = key;
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiConnection client) {
        // Auto-resolution is requested only while a registration exists under the key.
        return client.listeners.get(this.key) != null;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection client) {
        ListenerRegistration registration = (ListenerRegistration)client.listeners.get(this.key);
        return null;
    }

    @Override
    public final void trackCompletion(CallTracker tracker, boolean isWriteCall) {
    }

    @Override
    public final void doExecute(ApiConnection client) {
        TaskCompleter completionSource = this.completionSource;
        // Removing first means a second unregister for the same key finds nothing and completes
        // the task with false instead of an error.
        ListenerRegistration listenerHolder = (ListenerRegistration)client.listeners.remove(this.key);
        if(listenerHolder != null) {
            com.google.android.gms.common.api.c_2 api = client.apiClient;
            BuiltListenerUnregisterMethod registration = (BuiltListenerUnregisterMethod)listenerHolder.unregisterMethod;
            registration.builder.unregisterCall.accept(api, completionSource);
            ListenerReference reference = listenerHolder.registerMethod.listenerReference;
            // With its key cleared, a later registration through the same reference skips the map,
            // because RegisterListenerCall stores only non-null keys.
            reference.listener = null;
            reference.key = null;
        } else {
            completionSource.trySetResult(Boolean.valueOf(false));
        }
    }
}
