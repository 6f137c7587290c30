// Stand-in for com.mapbox.maps.RenderedQueryGeometry of the Mapbox SDK: the screen point a query
// looks at.
package com.mapbox.maps;

public final class RenderedQueryGeometry {
    private final ScreenCoordinate screenCoordinate;

    /**
     * Takes only a point; the SDK's query geometry can also be a screen box or a list of points.
     */
    public RenderedQueryGeometry(ScreenCoordinate screenCoordinate) {
        this.screenCoordinate = screenCoordinate;
    }

    public ScreenCoordinate getScreenCoordinate() {
        return screenCoordinate;
    }
}
