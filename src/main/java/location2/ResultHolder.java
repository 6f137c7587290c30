/*
 * Base for RemoteCall implementations that carry a public succeeded flag, which starts false until
 * a subclass sets it.
 */
package location2;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class ResultHolder implements RemoteCall {

    public boolean succeeded;
}
