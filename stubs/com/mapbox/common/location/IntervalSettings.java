// Stand-in for com.mapbox.common.location.IntervalSettings of the Mapbox SDK: how often fixes are
// wanted, in milliseconds.
package com.mapbox.common.location;

public final class IntervalSettings {
    private final Long interval;
    private final Long minimumInterval;
    private final Long maximumInterval;

    IntervalSettings(Long interval, Long minimumInterval, Long maximumInterval) {
        this.interval = interval;
        this.minimumInterval = minimumInterval;
        this.maximumInterval = maximumInterval;
    }

    public Long getInterval() {
        return interval;
    }

    public Long getMinimumInterval() {
        return minimumInterval;
    }

    public Long getMaximumInterval() {
        return maximumInterval;
    }

    public static final class Builder {
        private Long interval;
        private Long minimumInterval;
        private Long maximumInterval;

        public Builder interval(Long value) {
            this.interval = value;
            return this;
        }

        public Builder minimumInterval(Long value) {
            this.minimumInterval = value;
            return this;
        }

        public Builder maximumInterval(Long value) {
            this.maximumInterval = value;
            return this;
        }

        public IntervalSettings build() {
            return new IntervalSettings(interval, minimumInterval, maximumInterval);
        }
    }
}
