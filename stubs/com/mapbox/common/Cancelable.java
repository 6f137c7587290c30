// Stand-in for com.mapbox.common.Cancelable of the Mapbox SDK: the handle of a subscription.
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
