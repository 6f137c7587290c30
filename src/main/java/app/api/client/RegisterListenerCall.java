/*
 * Registers a listener as call type 3. doExecute runs the registration's remote call, then files
 * the holder in the connection's listener map under its key, where UnregisterListenerCall later
 * looks it up.
 */
package app.api.client;

import com.google.android.gms.common.Feature;

import tasks.TaskCompleter;

public final class RegisterListenerCall extends BaseTaskApiCall {
    public final ListenerRegistration holder;

    public RegisterListenerCall(ListenerRegistration holder, TaskCompleter completionSource) {
        super(3, completionSource);
        this.holder = holder;
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiConnection client) {
        // Auto-resolution is requested for every registration, whatever the connection.
        return true;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection client) {
        return null;
    }

    @Override
    public final void trackCompletion(CallTracker tracker, boolean isWriteCall) {
    }

    @Override
    public final void doExecute(ApiConnection client) {
        ListenerRegisterMethod registration = this.holder.registerMethod;
        com.google.android.gms.common.api.c_2 apiClient = client.apiClient;
        TaskCompleter completionSource = this.completionSource;
        BuiltListenerRegisterMethod latestRegistration = (BuiltListenerRegisterMethod) registration;
        latestRegistration.builder.registerCall.accept(apiClient, completionSource);
        // The map entry is added only after the remote call returns, so a call that throws leaves
        // no entry. A null key skips storing.
        ListenerId key = holder.registerMethod.listenerReference.key;
        if (key != null) {
            client.listeners.put(key, this.holder);
        }

    }
}
