/*
 * Wraps one delegate object whose type depends on the constructor used. One constructor sizes a
 * Picasso LruCache from the device's memory class. Another takes the delegate from a source
 * object, and a third takes any object directly. run executes a wrapped task.
 * isPlayStoreCompatible checks the installed Play Store version against a fixed minimum and logs
 * any failure. Each method casts the delegate to its own expected type.
 */
package app.calendar;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.squareup.picasso.LruCache;

import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

import tasks.TaskWrapper;

import com.google.android.gms.common.wrappers.Wrappers;

/**
 * What delegate holds depends on the constructor used: a TaskWrapper for run, a MeasurementRuntime
 * for isPlayStoreCompatible, or an LruCache. Calling a method on the wrong kind throws
 * ClassCastException.
 */
public final class InstallReferrerCompat implements Runnable {

    public final Object delegate;

    public InstallReferrerCompat(com.google.android.gms.measurement.internal.d_2 source) {
        this.delegate = source.l;
    }

    @Override
    public void run() {
        ((TaskWrapper) this.delegate).task.execute();
    }

    public boolean isPlayStoreCompatible() {
        MeasurementRuntime service = (MeasurementRuntime) this.delegate;
        try {
            // The check fails closed. Both a missing PackageManager wrapper and any exception
            // during the lookup are logged through the runtime's logger and return false.
            PackageManagerWrapper packageInfoSource = Wrappers.packageManager(service.context);
            if (packageInfoSource == null) {
                MeasurementLogger logger = service.logger;
                // The logger is initialised before use on both failure paths.
                MeasurementRuntime.ensureInitialized(logger);
                logger.error.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // The result is true only when the Play Store's versionCode is at least the fixed
            // threshold.
            return packageInfoSource.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementLogger logger = service.logger;
            MeasurementRuntime.ensureInitialized(logger);
            logger.error.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }

    public InstallReferrerCompat(Object delegate) {
        this.delegate = delegate;
    }
	
	public InstallReferrerCompat(Context context) {
		// memory cache of a seventh of the app's memory class
		ActivityManager am = ((ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
		boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
		int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
		// The memory class is in megabytes, so it is first converted to bytes in long arithmetic.
		// For example, a memory class of 256 gives 268435456 bytes, and a seventh of that
		// truncates to 38347922.
		int maxSize = (int) (1024L * 1024L * memoryClass / 7L);
		this.delegate = new LruCache(maxSize);
	}
	
}
