/*
 * Immutable snapshot of device readings: battery level and velocity, proximity flag, orientation,
 * and RAM and disk usage. equals and hashCode cover all six fields, and batteryLevel is the only
 * one that may be null.
 */
package app.crash.report;

public final class DeviceState extends DeviceStateBase {

    /**
     * Boxed so a missing reading can be null. Double.equals compares bit patterns, so NaN equals
     * NaN while 0.0 and -0.0 differ.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(final Double batteryLevel, final int batteryVelocity, final boolean proximityOn, final int orientation, final long ramUsed, final long diskUsed) {
        super();
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof DeviceStateBase) {
                final DeviceStateBase that = (DeviceStateBase)other;
                if ((batteryLevel == null ? ((DeviceState)that).batteryLevel == null : batteryLevel.equals(((DeviceState)that).batteryLevel)) && batteryVelocity == ((DeviceState)that).batteryVelocity && proximityOn == ((DeviceState)that).proximityOn && orientation == ((DeviceState)that).orientation && ramUsed == ((DeviceState)that).ramUsed && diskUsed == ((DeviceState)that).diskUsed) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR chain as the other report value types.
        // proximityOn contributes 1231 or 1237, the values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        int fieldHash = this.batteryLevel == null ? 0 : this.batteryLevel.hashCode();
        h ^= fieldHash;
        h *= 1000003;
        h ^= this.batteryVelocity;
        h *= 1000003;
        fieldHash = this.proximityOn ? 1231 : 1237;
        h ^= fieldHash;
        h *= 1000003;
        h ^= this.orientation;
        h *= 1000003;
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits before
        // mixing. For ramUsed = 4294967301 (2^32 + 5), used >>> 32 is 1 and 4294967301 ^ 1 =
        // 4294967300, so the int cast keeps 4.
        long h2 = (long)h;
        long used = this.ramUsed;
        h2 ^= (int)(used ^ used >>> 32);
        h = (int)h2;
        h *= 1000003;
        h2 = (long)h;
        used = this.diskUsed;
        h2 ^= (int)(used ^ used >>> 32);
        h = (int)h2;
        return h;
    }

    @Override
    public final String toString() {
        return "Device{batteryLevel=" + this.batteryLevel + ", batteryVelocity=" + this.batteryVelocity + ", proximityOn=" + this.proximityOn + ", orientation=" + this.orientation + ", ramUsed=" + this.ramUsed + ", diskUsed=" + this.diskUsed + "}";
    }
}
