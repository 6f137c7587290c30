/*
 * Two public mutable fields and no logic; a new instance reads level 0 and charging false.
 */
package com.application.hunting.utils;

/**
 * Battery state posted by BatteryStateReceiver: the level as a fraction of the full charge and
 * whether the battery is charging or full.
 */
public final class LayerBase {
    public float level;
    public boolean charging;
}
