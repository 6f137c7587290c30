// Stand-in for com.mapbox.maps.plugin.LocationPuck2D of the Mapbox SDK: a flat puck from a top
// image, a bearing image and a shadow image.
package com.mapbox.maps.plugin;

import com.mapbox.maps.ImageHolder;

import java.util.Objects;

/**
 * Holds only the three images. The SDK's LocationPuck2D also carries a scale expression and an
 * opacity, and those take part in its equality there.
 */
public final class LocationPuck2D extends LocationPuck {
    private final ImageHolder topImage;
    private final ImageHolder bearingImage;
    private final ImageHolder shadowImage;

    public LocationPuck2D(ImageHolder topImage, ImageHolder bearingImage, ImageHolder shadowImage) {
        this.topImage = topImage;
        this.bearingImage = bearingImage;
        this.shadowImage = shadowImage;
    }

    public ImageHolder getTopImage() {
        return topImage;
    }

    public ImageHolder getBearingImage() {
        return bearingImage;
    }

    public ImageHolder getShadowImage() {
        return shadowImage;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocationPuck2D)) {
            return false;
        }
        LocationPuck2D other = (LocationPuck2D) o;
        return Objects.equals(topImage, other.topImage) && Objects.equals(bearingImage, other.bearingImage)
                && Objects.equals(shadowImage, other.shadowImage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(topImage, bearingImage, shadowImage);
    }
}
