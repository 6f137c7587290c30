package app.battery;

/**
 * The BatteryHandlerRegistry entry of Xiaomi (MIUI) phones, whose power keeper stops background
 * apps unless the user allows them; BatterySaverSettingsAction opens that screen and drops the
 * entry when the screen is missing.
 */
public final class XiaomiBatteryHandler {
}
