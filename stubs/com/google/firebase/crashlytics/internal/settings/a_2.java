// Stand-in for Crashlytics' settings provider (SettingsProvider), under its shrunk name:
// firebase-crashlytics is not served here. The crash path only passes it on.
package com.google.firebase.crashlytics.internal.settings;

public class a_2 {
}
