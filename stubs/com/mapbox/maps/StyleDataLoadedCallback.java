// Stand-in for com.mapbox.maps.StyleDataLoadedCallback of the Mapbox SDK.
package com.mapbox.maps;

public interface StyleDataLoadedCallback {
    void run(StyleDataLoaded styleDataLoaded);
}
