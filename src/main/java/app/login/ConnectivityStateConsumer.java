/*
 * Takes each ConnectivityInfo from LoginManager's connectivity stream. It stores the network state
 * on the manager and re-emits it through stateSubject, which drives login re-evaluation.
 */
package app.login;

import androidx.annotation.NonNull;

import app.network.ConnectivityInfo;
import io.reactivex.functions.Consumer;

public final class ConnectivityStateConsumer implements Consumer {
    public final LoginManager manager;

    public ConnectivityStateConsumer(@NonNull LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object obj) {
        // The cast is unchecked, so any item that is not a ConnectivityInfo throws
        // ClassCastException.
        ConnectivityInfo connectivityInfo = (ConnectivityInfo) obj;
        manager.networkState = connectivityInfo.state;
        manager.stateSubject.onNext(connectivityInfo.state);
    }
}
