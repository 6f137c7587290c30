package app.network;

import android.content.BroadcastReceiver;

import app.power.receiver.PowerSaveReceiver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Collects what the network callback and the device-idle receiver report and publishes it on
 * connectivitySubject. LoginManager registers both and NetworkCallbackRemover takes them off.
 */
public final class ConnectivityMonitor {
    public final Subject connectivitySubject = PublishSubject.create().toSerialized();
    public final BroadcastReceiver receiver = new PowerSaveReceiver(this);
    public ConnectivityCallback networkCallback;

    public final void update(ConnectivityInfo info) {
        connectivitySubject.onNext(info);
    }
}
