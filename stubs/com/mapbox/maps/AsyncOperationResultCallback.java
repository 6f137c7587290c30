// Stand-in for com.mapbox.maps.AsyncOperationResultCallback of the Mapbox SDK: the result of an
// asynchronous operation, an error message or nothing.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface AsyncOperationResultCallback {
    void run(Expected<String, Void> result);
}
