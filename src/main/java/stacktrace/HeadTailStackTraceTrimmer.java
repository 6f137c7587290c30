/*
 * Trims stack traces to 1024 frames by keeping both ends, and also serves a Long flag value and an
 * analytics component through its other interfaces.
 */
package stacktrace;

import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import app.measurement.FlagRegistry;
import app.measurement.FlagSupplier;

import java.util.List;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HeadTailStackTraceTrimmer implements GeometryLayer, FlagSupplier, ComponentFactory {
    @Override
    public Object getValue() {
        List flags = FlagRegistry.flags;
        v9_2.e.get();
        return (Long) x9_2.D.b();
    }

    @Override
    public Object create(ComponentContainer configReader) {
        // Component creation is delegated to the registrar's factory lambda.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(configReader);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        } else {
            StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
            System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
            System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
            return stackTraceElementArr2;
        }
    }
}
