/*
 * Completes a service connection. Under the connection's lock it clears the connecting flag. If
 * owner.isConnected() is false, it stores the remote service, restarts the idle timer and runs the
 * pending tasks. Afterwards, outside the lock, it may shut down the owner's executor.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {
    public final MeasurementService remoteService;
    public final MeasurementServiceConnection connection;

    public ServiceConnectedTask(MeasurementServiceConnection connection, MeasurementService remoteService) {
        this.remoteService = remoteService;
        this.connection = connection;
    }

    @Override
    public final void run() {
        MeasurementServiceConnection serviceConnection = this.connection;
        synchronized (serviceConnection) {
            serviceConnection.connecting = false;
            EventApiService owner = serviceConnection.owner;
            // An owner that is already connected keeps its existing service, and the new one is
            // ignored.
            if (!owner.isConnected()) {
                MeasurementLogger logger = owner.runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.verbose.log("Connected to remote service");
                MeasurementService service = this.remoteService;
                owner.checkOnWorkerThread();
                owner.service = service;
                owner.restartIdleTimer();
                // Pending tasks run only after service has been assigned.
                owner.runPendingTasks();
            }
        }
        EventApiService eventApiService = this.connection.owner;
        // When Flags.shutdownExecutorOnConnect is enabled, the executor is stopped with
        // shutdownNow and the field is set to null, so a later connection finds nothing to stop.
        if (eventApiService.runtime.config.isEnabled(null, Flags.shutdownExecutorOnConnect)) {
            ExecutorService executorService = eventApiService.executor;
            if (executorService != null) {
                executorService.shutdownNow();
                eventApiService.executor = null;
            }
        }
    }
}
