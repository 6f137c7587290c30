package common;

import android.os.IInterface;

/**
 * A client bound to a remote service: checkConnected throws unless it is connected, getService
 * answers the bound service's proxy.
 */
public abstract class BaseServiceClient {

    public abstract void checkConnected();

    public abstract IInterface getService();
}
