// Stand-in for com.mapbox.maps.Image of the Mapbox SDK: a style image as RGBA pixels.
package com.mapbox.maps;

import com.mapbox.bindgen.DataRef;

public final class Image {
    private final int width;
    private final int height;
    private final DataRef data;

    public Image(int width, int height, DataRef data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public DataRef getData() {
        return data;
    }
}
