package app.crash.report;

/**
 * The device's state when a crash was recorded.
 */
public abstract class DeviceStateBase {
}
