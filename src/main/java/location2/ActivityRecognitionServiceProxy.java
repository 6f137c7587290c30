/*
 * Wraps an IBinder and a string in ServiceProxyBase and adds the FeedFooterViewHolder interface,
 * with no behavior of its own.
 */
package location2;

import android.os.IBinder;

import locationservice.ServiceProxyBase;

public final class ActivityRecognitionServiceProxy extends ServiceProxyBase implements FeedFooterViewHolder {
    public ActivityRecognitionServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
