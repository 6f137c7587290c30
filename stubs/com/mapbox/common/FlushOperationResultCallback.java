// Stand-in for com.mapbox.common.FlushOperationResultCallback of the Mapbox SDK.
package com.mapbox.common;

import com.mapbox.bindgen.Expected;

public interface FlushOperationResultCallback {
    void run(Expected<String, Void> result);
}
