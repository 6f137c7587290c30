// Stand-in for com.mapbox.common.location.LocationProviderRequest of the Mapbox SDK: interval,
// accuracy and the smallest displacement (metres) wanted between fixes.
package com.mapbox.common.location;

public final class LocationProviderRequest {
    private final IntervalSettings interval;
    private final AccuracyLevel accuracy;
    private final Float displacement;

    LocationProviderRequest(IntervalSettings interval, AccuracyLevel accuracy, Float displacement) {
        this.interval = interval;
        this.accuracy = accuracy;
        this.displacement = displacement;
    }

    public IntervalSettings getInterval() {
        return interval;
    }

    public AccuracyLevel getAccuracy() {
        return accuracy;
    }

    public Float getDisplacement() {
        return displacement;
    }

    public static final class Builder {
        private IntervalSettings interval;
        private AccuracyLevel accuracy;
        private Float displacement;

        public Builder interval(IntervalSettings value) {
            this.interval = value;
            return this;
        }

        public Builder accuracy(AccuracyLevel value) {
            this.accuracy = value;
            return this;
        }

        public Builder displacement(Float value) {
            this.displacement = value;
            return this;
        }

        public LocationProviderRequest build() {
            return new LocationProviderRequest(interval, accuracy, displacement);
        }
    }
}
