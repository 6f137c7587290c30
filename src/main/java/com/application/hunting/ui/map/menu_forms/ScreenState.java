/*
 * Keeps one shared instance in the static field current, null until some code assigns it.
 */
package com.application.hunting.ui.map.menu_forms;

/**
 * The state a settings form was last left in. AppSettingsFragment drops it once it has filled its
 * views from the stored preferences, so nothing older is shown again.
 */
public final class ScreenState {
    public static ScreenState current;
}
